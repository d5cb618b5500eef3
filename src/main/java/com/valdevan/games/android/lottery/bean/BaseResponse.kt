package com.valdevan.games.android.lottery.bean

import com.google.gson.annotations.SerializedName

/** The game server's envelope: code 0 is success, any other code comes with a message. */
data class BaseResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: T?
) {
    fun isSuccess(): Boolean = code == 0
}
