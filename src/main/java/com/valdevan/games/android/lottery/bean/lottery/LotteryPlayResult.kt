package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * Gson result of one draw; free_draw is the remaining count after it, and prize, site_map and
 * toast may be null.
 */
data class LotteryPlayResult(
        @SerializedName(value = "fragment")
        val fragment: List<LotteryFragment>?,
        @SerializedName(value = "free_draw")
        val free_draw: Int,
        @SerializedName(value = "prize")
        val prize: LotteryPrize?,
        @SerializedName(value = "site_map")
        val site_map: LotteryItem?,
        @SerializedName(value = "toast")
        val toast: LotteryToast?,
        @SerializedName(value = "today_draw_num")
        val today_draw_num: Int,
        @SerializedName(value = "total_draw_day")
        val total_draw_day: Int
)
