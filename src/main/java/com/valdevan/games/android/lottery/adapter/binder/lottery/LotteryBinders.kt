package com.valdevan.games.android.lottery.adapter.binder.lottery

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevan.games.android.common.utils.NumberUtils
import com.valdevan.games.android.lottery.bean.lottery.LotteryClaimUser
import com.valdevan.games.android.lottery.bean.lottery.LotteryFragment
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAward
import com.valdevan.games.android.lottery.bean.lottery.LotteryTask
import com.valdevan.games.android.lottery.utils.RxBus
import me.drakeet.multitype.ItemViewBinder

/** A row of two texts: a title on the left, a value or action on the right. */
class TwoTextHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setPadding(16, 12, 16, 12)
    addView(TextView(context).apply { setTextColor(Color.BLACK) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    addView(TextView(context).apply { setTextColor(Color.parseColor("#FFE65100")) })
}) {
    val title: TextView = (itemView as ViewGroup).getChildAt(0) as TextView
    val value: TextView = (itemView as ViewGroup).getChildAt(1) as TextView
}

/** A task: its title and the action (or done) text; a tap posts the task. */
class LotteryTaskBinder : ItemViewBinder<LotteryTask, TwoTextHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TwoTextHolder(parent)

    override fun onBindViewHolder(holder: TwoTextHolder, item: LotteryTask) {
        val context = holder.itemView.context
        holder.title.text = item.getTaskTitle(context)
        holder.value.text = if (item.isTaskComplete()) item.getTaskCompleteAction(context) else item.getTaskAction(context)
        holder.itemView.setOnClickListener { RxBus.getInstance().post(item) }
    }
}

/** A prize's fragments: its name and "collected/needed"; a tap posts the fragment. */
class LotteryFragmentBinder : ItemViewBinder<LotteryFragment, TwoTextHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TwoTextHolder(parent)

    override fun onBindViewHolder(holder: TwoTextHolder, item: LotteryFragment) {
        holder.title.text = item.intro
        holder.value.text = "${NumberUtils.formatFloat(item.user_get_num)}/${item.min_claim_num}"
        holder.itemView.setOnClickListener { RxBus.getInstance().post(item) }
    }
}

/** A user who claimed a prize. */
class LotteryClaimUserBinder : ItemViewBinder<LotteryClaimUser, TwoTextHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TwoTextHolder(parent)

    override fun onBindViewHolder(holder: TwoTextHolder, item: LotteryClaimUser) {
        holder.title.text = item.name
        holder.value.text = item.prize
    }
}

/** A day of the sign-in row, marked once signed (day_num up to the total signed). */
class LotterySignBinder(private val totalSignNum: Int) : ItemViewBinder<LotterySignAward, TwoTextHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = TwoTextHolder(parent)

    override fun onBindViewHolder(holder: TwoTextHolder, item: LotterySignAward) {
        holder.title.text = item.day_num.toString()
        holder.value.text = if (item.day_num <= totalSignNum) "\u2713" else ""
        holder.itemView.visibility = View.VISIBLE
    }
}
