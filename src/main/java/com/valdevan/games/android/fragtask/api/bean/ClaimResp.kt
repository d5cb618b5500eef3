package com.valdevan.games.android.fragtask.api.bean

import com.valdevan.games.android.lottery.bean.lottery.LotteryPrize
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * prize is null when the response carries no "prize" key.
 */
data class ClaimResp(
    @SerializedName("prize") val prize: LotteryPrize?
) {
    override fun toString(): String {
        return "${StringFog.decrypt("eg1ZD1lnAEsWGUYRX01dDQ==")}$prize${StringFog.decrypt("EA==")}"
    }
}
