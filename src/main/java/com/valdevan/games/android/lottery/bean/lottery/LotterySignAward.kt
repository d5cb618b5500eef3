package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * One reward entry, keyed by its sign-in day number.
 */
data class LotterySignAward (
    @SerializedName("day_num")
    val day_num: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("prize_id")
    val prize_id: Int)
