package com.valdevan.games.android.lottery.helper

import android.text.format.DateUtils
import com.valdevan.games.android.lottery.bean.lottery.LotteryFragment
import com.valdevan.games.android.lottery.bean.lottery.LotteryItem
import com.valdevan.games.android.lottery.bean.lottery.LotteryPageInfo
import com.valdevan.games.android.lottery.bean.lottery.LotteryPlayResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAwardResult
import com.valdevan.games.android.lottery.bean.lottery.LotterySignResult
import com.valdevan.games.android.lottery.bean.lottery.LotteryTask
import com.valdevan.games.android.lottery.bean.lottery.LotteryTaskResult
import com.valdevan.games.android.lottery.common.LotteryConst
import com.valdevan.games.android.lottery.manager.SpManager
import com.valdevan.games.android.lottery.utils.GsonUtils
import java.net.URLEncoder

/**
 * The lottery page info of the last load, with each later result (draw, sign-in, task, redeem) merged in.
 * It is also kept URL-encoded under KEY_LOTTERY_PAGE_INFO, where the reminder notification reads it.
 */
object LotteryHelper {
    const val KEY_LOTTERY_PAGE_INFO = "KEY_LOTTERY_PAGE_INFO"

    private var pageInfo: LotteryPageInfo? = null

    /** A once-task of the new-user gift bubbles, with the state its bubble shows. */
    class NewUserGift(val task_id: String, val trigger: String, private val status: LotteryConst.TASK_STATUS) {
        /** Done but not taken yet: a tap takes the gift. */
        val enable: Boolean get() = status == LotteryConst.TASK_STATUS.COMPLETE

        fun getTaskStatus(): LotteryConst.TASK_STATUS = status
    }

    @JvmStatic
    fun getPageInfo(): LotteryPageInfo? = pageInfo

    @JvmStatic
    @Synchronized
    fun setPageInfo(info: LotteryPageInfo?) {
        pageInfo = info
        if (info != null) {
            SpManager.getInstance().putString(KEY_LOTTERY_PAGE_INFO, URLEncoder.encode(GsonUtils.toJson(info), "UTF-8"))
        }
    }

    /** The new-user gifts: the page's once-tasks (at most five), TODO until done, DONE once taken. */
    @JvmStatic
    val newUserGifts: List<NewUserGift>
        get() = pageInfo?.tasks.orEmpty().filter { it.isOnceTask }.take(5).map {
            val status = when {
                !it.isTaskComplete() -> LotteryConst.TASK_STATUS.TODO
                it.extra -> LotteryConst.TASK_STATUS.DONE
                else -> LotteryConst.TASK_STATUS.COMPLETE
            }
            NewUserGift(it.task_id, it.task_type, status)
        }

    /** Where the wheel stops: the cell with the result's id, or -1. */
    @JvmStatic
    fun getFinishIndex(items: List<LotteryItem>?, result: LotteryItem?): Int {
        if (items == null || result == null) return -1
        return items.indexOfFirst { it.id == result.id }
    }

    @JvmStatic
    fun mergePlayResult(result: LotteryPlayResult) = update { copy(free_draw = result.free_draw).withFragments(result.fragment) }

    @JvmStatic
    fun mergeSignResult(result: LotterySignResult) = update {
        sign_in?.apply {
            enable = result.enable
            today_sign_in = result.today_sign_in
            total_sign_in_num = result.total_sign_in_num
            today_sign_in_award = result.today_sign_in_award
        }
        copy(free_draw = result.free_draw).withFragments(result.fragment)
    }

    @JvmStatic
    fun mergeSignAwardResult(result: LotterySignAwardResult) = update {
        sign_in?.today_sign_in_award = true
        copy(free_draw = result.free_draw).withFragments(result.fragment)
    }

    @JvmStatic
    fun mergeTaskResult(result: LotteryTaskResult) = update {
        val task: LotteryTask? = result.task
        val tasks = if (task == null) tasks else tasks?.map { if (it.task_id == task.task_id) task else it }
        copy(free_draw = result.free_draw, tasks = tasks).withFragments(result.fragment)
    }

    @JvmStatic
    fun mergeFragments(fragments: List<LotteryFragment>?) = update { withFragments(fragments) }

    private fun LotteryPageInfo.withFragments(fragments: List<LotteryFragment>?) =
        if (fragments == null) this else copy(fragment = fragments)

    @Synchronized
    private fun update(change: LotteryPageInfo.() -> LotteryPageInfo) {
        pageInfo?.let { setPageInfo(it.change()) }
    }

    @JvmStatic
    fun setPlayed() = SpManager.getInstance().putBoolean(SpManager.LOTTERY_PLAYED, true)

    @JvmStatic
    fun setTodayCardUsed() = SpManager.getInstance().putLong(SpManager.LAST_USE_LOTTERY_CARD, System.currentTimeMillis())

    @JvmStatic
    fun hasUsedCardToday(): Boolean = DateUtils.isToday(SpManager.getInstance().getLong(SpManager.LAST_USE_LOTTERY_CARD, 0L))

    /** The home auto-sign popup was closed: counts the closes in a row and keeps the time. */
    @JvmStatic
    fun homeAutoSignClose() {
        val sp = SpManager.getInstance()
        sp.putInt(SpManager.HOME_LOTTERY_AUTO_SIGN_CONTINUITY_CLOSE_COUNT, sp.getInt(SpManager.HOME_LOTTERY_AUTO_SIGN_CONTINUITY_CLOSE_COUNT, 0) + 1)
        sp.putLong(SpManager.LAST_HOME_LOTTERY_AUTO_SIGN_CLOSE_TIME, System.currentTimeMillis())
    }
}
