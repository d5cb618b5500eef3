package com.valdevan.games.android.lottery.bean.lottery

import android.content.Context

import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.common.LotteryConst
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

data class LotteryTask(
    @SerializedName("max_num") val max_num: Int,
    @SerializedName("prize_id") val prize_id: Int,
    @SerializedName("show") val show: Boolean,
    @SerializedName("task_id") val task_id: String,
    @SerializedName("task_type") val task_type: String,
    @SerializedName("user_current_num") var user_current_num: Int,
    @SerializedName("extra") val extra: Boolean
) {

    companion object {
        @JvmField
        val WATCH_AD = StringFog.decrypt("")
        @JvmField
        val COMPOUND_20 = StringFog.decrypt("")
        @JvmField
        val UNLOCK_FLOOR_LEVEL_2 = StringFog.decrypt("")
        @JvmField
        val UNLOCK_FLOOR_LEVEL_5 = StringFog.decrypt("")
        @JvmField
        val UNLOCK_FLOOR_LEVEL_8 = StringFog.decrypt("")
        @JvmField
        val NEW_USER_WELFARE = StringFog.decrypt("")
        @JvmField
        val NEW_USER_REDPACKET = StringFog.decrypt("")
    }

    val isSupportTask: Boolean
        get() {
            return Lottery.requireLotteryTaskFilter().isSupportTask(this)
        }

    fun isTaskVisible(fromAds: Boolean = false, ads_key: String = ""): Boolean {
        return Lottery.requireLotteryTaskFilter().isTaskVisible(this, fromAds, ads_key)
    }

    // 一次性任务
    val isOnceTask: Boolean
        get() {
            return task_type == StringFog.decrypt("")
        }

    fun isOnceTaskShow(fromAds: Boolean = false, ads_key: String = ""): Boolean {
        return isOnceTask && isSupportTask && isTaskVisible(fromAds, ads_key)
    }

    // 每日任务
    val isDailyTask: Boolean
        get() {
            return task_type == StringFog.decrypt("")
        }

    fun isDailyTaskShow(fromAds: Boolean = false, ads_key: String = ""): Boolean {
        return isDailyTask && isSupportTask && isTaskVisible(fromAds, ads_key)
    }


    // 任务状态
    fun getTaskStatus(): LotteryConst.TASK_STATUS {
        return if (isTaskComplete()) LotteryConst.TASK_STATUS.COMPLETE else LotteryConst.TASK_STATUS.TODO
    }

    fun isTaskComplete(): Boolean {
        return user_current_num >= max_num
    }

    fun getTaskTitle(context: Context): String {
        val title = when (task_id) {
            WATCH_AD -> context.getString(R.string.lottery_task_watch_video_title)
            else -> Lottery.getTaskHandler()?.getTaskTitle(context, task_id) ?: ""
        }
        return title
    }

    fun getTaskAction(context: Context): String {
        //去看广告
        val taskAction = when (task_id) {
            WATCH_AD -> context.getString(R.string.lottery_action_watch_ad)
            else -> Lottery.getTaskHandler()?.getTaskAction(context, task_id)
                ?: context.getString(R.string.lottery_action_other)
        }
        return taskAction
    }

    fun getTaskCompleteAction(context: Context): String {
        val completeAction = when (task_id) {
            WATCH_AD -> context.getString(R.string.lottery_action_complete_watch_ad)
            else -> Lottery.getTaskHandler()?.getTaskCompleteAction(context, task_id)
                ?: context.getString(R.string.lottery_action_complete_other)
        }
        return completeAction
    }

}
