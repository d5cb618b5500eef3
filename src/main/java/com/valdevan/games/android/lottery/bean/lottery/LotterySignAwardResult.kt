package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * Reply to claiming the sign-in award, carrying fragments, free draw count, prize and toast.
 */
data class LotterySignAwardResult (
    @SerializedName("fragment")
    val fragment:List<LotteryFragment>,
    @SerializedName("free_draw")
    val free_draw: Int,
    @SerializedName("prize")
    val prize: LotteryPrize,
    @SerializedName("toast")
    val toast: LotteryToast
)
