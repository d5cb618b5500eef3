package com.valdevan.games.android.fragtask.api.bean

import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Every field is optional; Gson leaves null fields out of the request by default unless
 * serializeNulls is turned on.
 */
data class ClaimReq(
    @SerializedName("frag_type") val fragType: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("id_card") val idCard: String?,
) {
    override fun toString(): String {
        return "${StringFog.decrypt("eg1ZD1lnAElOV0QCUWNBQFxc")}$fragType${StringFog.decrypt("FUFWB1lQWA==")}$name${StringFog.decrypt("FUFIDltbAAU=")}$phone${StringFog.decrypt("FUFZAlBHAEsVDA==")}$address${StringFog.decrypt("FUFRAndUF1xb")}$idCard${StringFog.decrypt("EA==")}"
    }
}
