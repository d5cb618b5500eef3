package com.valdevan.games.android.fragtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valdevan.games.android.common.utils.setOnAntiShakeClickListener
import com.valdevan.games.android.fragtask.api.bean.TaskInfo
import com.valdevan.games.android.fragtask.api.bean.TaskItem
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.merge.model.MergeController
import com.valdevan.games.free.merge.building.android.StringFog

class FragTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mTaskAdapter = ActivityTaskAdapter()
    private val mTaskItems = mutableListOf<ActivityTaskItem>()

    init {
        inflate(context, R.layout.view_frag_task_list_view, this)
        findViewById<RecyclerView>(R.id.task_recycler_view).adapter = mTaskAdapter
        findViewById<RecyclerView>(R.id.task_recycler_view).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.task_recycler_view).isNestedScrollingEnabled = false
    }

    fun setData(info: TaskInfo?) {
        if (info == null) return
        mTaskItems.clear()
        info.tasks?.let {
            mTaskItems.addAll(it.mapNotNull { item -> ActivityTaskItem.from(item) })
        }
        mTaskAdapter.updateItems(mTaskItems)
    }

    var onTaskItemClickListener: ((ActivityTaskItem) -> Unit)? = null
        set(value) {
            field = value
            mTaskAdapter.onItemClickListener = value
        }

    class ActivityTaskAdapter : RecyclerView.Adapter<ActivityTaskItemHolder>() {

        private val mItems = mutableListOf<ActivityTaskItem>()

        var onItemClickListener: ((ActivityTaskItem) -> Unit)? = null

        fun updateItems(list: List<ActivityTaskItem>) {
            mItems.clear()
            mItems.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ActivityTaskItemHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_activity_task_item, parent, false)
            return ActivityTaskItemHolder(v)
        }

        override fun getItemCount() = mItems.size

        override fun onBindViewHolder(holder: ActivityTaskItemHolder, position: Int) {
            val item = mItems[position]
            holder.imageView.setImageResource(item.imageResourceId)
            holder.titleView.text = item.title
            holder.subtitleView.text = item.subtitle
            holder.timesView.text = item.pieceTip
            holder.doneView.text = item.getActionText()
            holder.itemView.setOnAntiShakeClickListener {
                onItemClickListener?.invoke(item)
            }
        }
    }

    class ActivityTaskItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val imageView: ImageView = v.findViewById(R.id.img_activity)
        val titleView: TextView = v.findViewById(R.id.text_activity_title)
        val subtitleView: TextView = v.findViewById(R.id.text_activity_subtitle)
        val timesView: TextView = v.findViewById(R.id.text_activity_times)
        val doneView: TextView = v.findViewById(R.id.btn_done)
    }

    data class ActivityTaskItem(
        val taskKey: String,
        val imageResourceId: Int,
        val title: String,
        val subtitle: String,
        val progress: Int,
        val target: Int,
        val pieceTip: String,

        ) {
        companion object {
            fun from(item: TaskItem): ActivityTaskItem? {
                return when (item.taskId) {
                    StringFog.decrypt("") -> ActivityTaskItem(
                        taskKey = item.taskId,
                        imageResourceId = R.drawable.ic_frag_task_task_list_lottery,
                        title = StringFog.decrypt(""),
                        subtitle = StringFog.decrypt(""),
                        progress = item.todayDoNum,
                        target = item.maxDoNum,
                        pieceTip = StringFog.decrypt("")
                    )

                    StringFog.decrypt("") -> ActivityTaskItem(
                        taskKey = item.taskId,
                        imageResourceId = R.drawable.ic_frag_task_task_list_video,
                        title = StringFog.decrypt(""),
                        subtitle = StringFog.decrypt("") + "${item.maxDoNum}" + StringFog.decrypt("") + "${item.todayDoNum}" + "/" + "${item.maxDoNum}" + ")",
                        progress = item.todayDoNum,
                        target = item.maxDoNum,
                        pieceTip = "+${item.fragNum * item.maxDoNum}"
                    )

                    StringFog.decrypt("") -> ActivityTaskItem(
                        taskKey = item.taskId,
                        imageResourceId = R.drawable.ic_frag_task_task_list_merge,
                        title = StringFog.decrypt(""),
                        subtitle = StringFog.decrypt(""),
                        progress = item.todayDoNum,
                        target = item.maxDoNum,
                        pieceTip = "+${item.fragNum * item.maxDoNum}"
                    )

                    else -> null
                }
            }
        }

        fun getActionText(): String {
            return when (taskKey) {
                StringFog.decrypt("") -> {
                    //是否看完所有广告
                    if (isTaskDone) {
                        StringFog.decrypt("")

                    } else StringFog.decrypt("")
                }

                StringFog.decrypt("") -> {
                    //是否完成合并
                    if (isTaskDone) {
                        StringFog.decrypt("")

                    } else {
                        if (MergeController.todayMergeCount() >= 10) StringFog.decrypt("")
                        else StringFog.decrypt("")
                    }

                }
                StringFog.decrypt("") -> StringFog.decrypt("")

                else -> ""
            }

        }

        val isTaskDone: Boolean
            get() = progress >= target
    }
}
