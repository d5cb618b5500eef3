package com.valdevan.games.android.fragtask.api.bean

import com.google.gson.annotations.SerializedName

/** The punch-in road map: one item a day. */
data class SignInInfo(@SerializedName("items") val items: List<SignInItem>?)

/** One day of the road map: status 0 locked, 1 to punch in today, 2 punched in, 3 missed; fragNum its reward. */
data class SignInItem(
    @SerializedName("status") val status: Int,
    @SerializedName("frag_num") val fragNum: Int,
    @SerializedName("day_index") val dayIndex: Int
)
