package com.valdevan.games.android.lottery.helper

/** Records of the lottery page's funnel: page shown and closed, draw and task taps, result and sign popups. */
object LotteryRecordHelper {
    @JvmStatic
    fun luckyPageShow(totalFragmentNum: Float?, source: String) =
        UsageHelper.record("lucky_page_show", mapOf("fragment_num" to totalFragmentNum, "source" to source))

    @JvmStatic
    fun luckyPageClose(way: String) = UsageHelper.record("lucky_page_close", mapOf("way" to way))

    @JvmStatic
    fun luckyTaskClick(taskId: String, status: String) =
        UsageHelper.record("lucky_task_click", mapOf("task_id" to taskId, "status" to status))

    @JvmStatic
    fun luckyDrawClick(drawStatus: String, useCard: Boolean) =
        UsageHelper.record("lucky_draw_click", mapOf("draw_status" to drawStatus, "use_card" to useCard))

    @JvmStatic
    fun luckyDrawPopShow(source: String, awardType: String?, extra: String?) =
        UsageHelper.record("lucky_draw_pop_show", mapOf("source" to source, "award_type" to awardType, "extra" to extra))

    @JvmStatic
    fun luckyDrawPopBtnClick() = UsageHelper.record("lucky_draw_pop_btn_click", emptyMap<String, Any>())

    @JvmStatic
    fun luckyDrawPopClose(way: String) = UsageHelper.record("lucky_draw_pop_close", mapOf("way" to way))

    @JvmStatic
    fun luckyCheckPopShow(totalSignNum: Int?, awardType: String?) =
        UsageHelper.record("lucky_check_pop_show", mapOf("total_sign_num" to totalSignNum, "award_type" to awardType))
}
