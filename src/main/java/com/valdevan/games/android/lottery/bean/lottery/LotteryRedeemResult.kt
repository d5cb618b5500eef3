package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

/**
 * Only the fragment list comes back, and it may be null.
 */
data class LotteryRedeemResult(
        @SerializedName(value = "fragment")
        val fragment: List<LotteryFragment>?
)
