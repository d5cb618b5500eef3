package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * award_num is a Float, so fractional awards deserialize without loss; text fields may be null.
 */
data class LotteryPrize(
        @SerializedName(value = "award_num")
        val award_num: Float,
        @SerializedName(value = "award_type")
        val award_type: String?,
        @SerializedName(value = "id")
        val id: Int,
        @SerializedName(value = "image")
        val image: String?,
        @SerializedName(value = "intro")
        val intro: String?,
        @SerializedName(value = "kind")
        val kind: String?
)
