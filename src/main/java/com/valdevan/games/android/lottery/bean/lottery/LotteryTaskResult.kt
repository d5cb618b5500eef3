package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

data class LotteryTaskResult(
    @SerializedName("fragment") val fragment: List<LotteryFragment>?,
    @SerializedName("free_draw") val free_draw: Int,
    @SerializedName("prize") val prize: LotteryPrize?,
    @SerializedName("task") val task: LotteryTask?
)
