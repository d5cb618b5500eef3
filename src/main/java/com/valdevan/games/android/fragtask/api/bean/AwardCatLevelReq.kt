package com.valdevan.games.android.fragtask.api.bean

import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Request body naming one level; Gson sends the field under the key "level".
 */
data class AwardCatLevelReq(
    @SerializedName("level") val level: Int
) {
    override fun toString(): String {
        return "${StringFog.decrypt("eBZZFFB2BEwqVEAGWmVdQRENXRBRWVg=")}$level${StringFog.decrypt("EA==")}"
    }
}
