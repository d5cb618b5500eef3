package com.valdevan.games.android.fragtask

import com.valdevan.games.android.lottery.helper.UsageHelper

/** Usage records of the fragment-task (welfare centre) page. */
object FragTaskRecordHelper {
    @JvmStatic
    fun welfareCenterExchangePop(awardType: String?) =
        UsageHelper.record("welfare_center_exchange_pop", mapOf("award_type" to awardType))
}
