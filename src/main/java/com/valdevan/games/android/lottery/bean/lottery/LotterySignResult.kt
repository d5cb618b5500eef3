package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * Reply to a sign-in request, holding the same flags and counters as LotterySign plus the rewards
 * granted, but no award list.
 */
data class LotterySignResult (

    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("fragment")
    val fragment: List<LotteryFragment>,
    @SerializedName("free_draw")
    val free_draw: Int,
    @SerializedName("max_sign_in_num")
    val max_sign_in_num: Int,
    @SerializedName("prize")
    val prize: LotteryPrize,
    @SerializedName("toast")
    val toast: LotteryToast,
    @SerializedName("today_sign_in")
    val today_sign_in: Boolean,
    @SerializedName("total_sign_in_num")
    val total_sign_in_num: Int,
    @SerializedName("today_sign_in_award")
    val today_sign_in_award: Boolean
)
