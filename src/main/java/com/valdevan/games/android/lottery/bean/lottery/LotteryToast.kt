package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName

data class LotteryToast(
    @SerializedName("image") val image: String?,
    @SerializedName("sub_title") val sub_title: String?,
    @SerializedName("title") val title: String?
)
