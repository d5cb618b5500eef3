package com.valdevan.games.android.lottery.bean.lottery

import com.google.gson.annotations.SerializedName
import com.valdevan.games.android.lottery.common.LotteryConst
import com.valdevan.games.android.lottery.manager.SpManager

/** The fragments collected towards one prize. */
data class LotteryFragment(
    @SerializedName("award_type") val award_type: String,
    @SerializedName("image") val image: String?,
    @SerializedName("intro") val intro: String?,
    @SerializedName("min_claim_num") val min_claim_num: Int,
    @SerializedName("user_get_num") val user_get_num: Float,
    @SerializedName("claim_prize_num") val claim_prize_num: Int
) {
    val redeemStatus: LotteryConst.REDEEM_STATUS
        get() = when {
            min_claim_num > 0 && user_get_num >= min_claim_num -> LotteryConst.REDEEM_STATUS.WAIT_REDEEM
            user_get_num > 0 -> LotteryConst.REDEEM_STATUS.NOT_REDEEM
            else -> LotteryConst.REDEEM_STATUS.NONE
        }
}

/** The card that makes the next draw a sure win (offered only at probability 100). */
data class LotteryCard(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("probability") val probability: Int
)

/** One cell of the wheel. */
data class LotteryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("award_type") val award_type: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("intro") val intro: String?,
    @SerializedName("is_spec") val isSpec: Boolean
)

/** A user who recently claimed a prize. */
data class LotteryClaimUser(
    @SerializedName("name") val name: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("prize") val prize: String?
)

/** A notice the server asks the page to show. */
data class LotteryNotify(
    @SerializedName("notify_id") val notify_id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("action") val action: Int,
    @SerializedName("can_cancel") val can_cancel: Boolean,
    @SerializedName("max_show_num") val max_show_num: Int
) {
    fun canCancel(): Boolean = can_cancel

    /** Shown until it has been shown max_show_num times (0: no limit). */
    fun canShow(): Boolean = max_show_num <= 0 || getNotifyNum(notify_id, 0) < max_show_num

    companion object {
        private const val KEY_PREFIX = "lottery_notify_num_"

        @JvmStatic
        fun getNotifyNum(id: String, def: Int): Int = SpManager.getInstance().getInt(KEY_PREFIX + id, def)

        @JvmStatic
        fun putNotifyNum(id: String, num: Int) = SpManager.getInstance().putInt(KEY_PREFIX + id, num)
    }
}
