package com.valdevan.games.android.fragtask.widget

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import com.valdevan.games.android.common.utils.setOnAntiShakeClickListener
import com.valdevan.games.android.fragtask.api.bean.SignInInfo
import com.valdevan.games.android.fragtask.api.bean.SignInItem
import com.valdevan.games.android.lottery.R
import com.valdevan.games.free.merge.building.android.StringFog

class FragTaskPunchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    var onRoadMapItemClickListener: ((SignInItem) -> Unit)? = null
        set(value) {
            field = value
            // The adapter is initialized before any setter call can run, because the setter only
            // runs after construction.
            mRoadMapAdapter.onItemClickListener = value
        }

    private val mRoadMapAdapter = RoadMapAdapter()

    init {
        inflate(context, R.layout.view_frag_task_punch, this)
        findViewById<RecyclerView>(R.id.roadmap_recycler_view).run {
            adapter = mRoadMapAdapter
            // Fixed size lets data changes skip re-measuring the RecyclerView.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * A null info hides the whole layout, and nothing here makes it visible again. Null items
     * leave the previous roadmap in place.
     */
    fun setRoadMapData(signInInfo: SignInInfo?) {
        if (signInInfo == null) {
            this.visibility = View.GONE
            return
        }
        signInInfo.items?.let {
            mRoadMapAdapter.updateItems(it)
        }
    }


    class RoadMapAdapter : RecyclerView.Adapter<RoadMapHolder>() {

        private val mItems: MutableList<SignInItem> = ArrayList()

        var onItemClickListener: ((SignInItem) -> Unit)? = null

        /**
         * The list is copied into mItems, so later changes to the caller's list do not reach the
         * adapter until the next call.
         */
        fun updateItems(list: List<SignInItem>) {
            mItems.clear()
            mItems.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoadMapHolder {
            return RoadMapHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_punch_road_map_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return mItems.size
        }

        override fun onBindViewHolder(holder: RoadMapHolder, position: Int) {
            val item = mItems[position]
            // The listener closes over this position's item and is set again on every bind, so a
            // recycled view never reports an older item.
            holder.itemView.setOnAntiShakeClickListener {
                onItemClickListener?.invoke(item)
            }

            // Unknown statuses keep the current image
            val resId = when (item.status) {
                0 -> {
                    R.drawable.ic_frag_task_piece_unlock
                }

                1 -> {
                    R.drawable.ic_frag_task_piece_unlock
                }

                2 -> {
                    R.drawable.ic_frag_task_piece_done
                }

                3 -> {
                    R.drawable.ic_frag_task_piece_normal
                }

                else -> {
                    null
                }
            }
            // When the status is outside 0..3, resId is null and the image keeps whatever a
            // recycled holder showed last.
            resId?.let { holder.imgFragment.setImageResource(it) }
            holder.textFragmentAmount.visibility = run {
                // The count is hidden for finished nodes and for nodes worth a single fragment.
                // For example, fragNum 3 with status 1 shows, while fragNum 1 or status 2 hides.
                if (item.status == 2 || item.fragNum <= 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            holder.textFragmentAmount.text = buildSpannedString {
                append(StringFog.decrypt("YQ=="))
                // Size 9 is in dp because the second argument is true, so only the number is drawn
                // small, after the prefix.
                inSpans(AbsoluteSizeSpan(9, true)) {
                    append("${item.fragNum}")
                }
            }
            // dayIndex is zero-based, so dayIndex 0 is shown as day 1.
            holder.textNodeIdx.text = holder.textNodeIdx.context.getString(R.string.x_days, item.dayIndex + 1)
        }

    }

    class RoadMapHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgFragment: ImageView = view.findViewById(R.id.img_fragment)
        val textFragmentAmount: TextView = view.findViewById(R.id.text_fragment_amount)
        val textNodeIdx: TextView = view.findViewById(R.id.text_node_idx)
    }
}
