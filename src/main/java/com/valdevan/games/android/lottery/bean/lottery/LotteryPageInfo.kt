package com.valdevan.games.android.lottery.bean.lottery

import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.common.LotteryConst
import com.valdevan.games.android.lottery.helper.LotteryHelper
import com.valdevan.games.free.merge.building.android.StringFog
import com.google.gson.annotations.SerializedName

/**
 * Gson response model for the lottery page. List and object fields are nullable and may be absent,
 * so every helper below treats a null list as having nothing pending.
 */
data class LotteryPageInfo(
        @SerializedName(value = "claim_users")
        var claim_users: List<LotteryClaimUser>?,
        @SerializedName(value = "free_draw")
        var free_draw: Int,
        @SerializedName(value = "fragment")
        val fragment: List<LotteryFragment>?,
        @SerializedName(value = "site_maps")
        val site_maps: List<LotteryItem>?,
        @SerializedName(value = "tasks")
        val tasks: List<LotteryTask>?,
        @SerializedName(value = "show_win_prize_card")
        val show_win_prize_card: LotteryCard?,
        @SerializedName(value = "sign_in")
        val sign_in: LotterySign?,
        @SerializedName(value = "rule_text")
        val rule_text: String?,
        @SerializedName(value = "period")
        val period: String,
        @SerializedName(value = "period_total_draw_num")
        var period_total_draw_num: Int?,
        @SerializedName(value = "uid")
        val uid: Long
) {
        /**
         * The order sets priority: an unused full-probability card wins, then remaining free
         * draws, then the video task, then other tasks. A card is offered on entry only when
         * enableShowCardWhenEnter is off, otherwise only after cardClick.
         */
        fun getDrawStatus(cardClick : Boolean = false): LotteryConst.DRAW_STATUS {
                return if (couldShowCard() && !LotteryHelper.hasUsedCardToday() && (!Lottery.enableShowCardWhenEnter() || cardClick)) {
                        LotteryConst.DRAW_STATUS.USE_CARD
                } else if (hasLeftChance()) {
                        LotteryConst.DRAW_STATUS.HAS_CHANCE
                } else if (!isVideoTaskComplete()) {
                        LotteryConst.DRAW_STATUS.VIDEO_TASK
                } else if (!isTaskAllComplete()) {
                        LotteryConst.DRAW_STATUS.OTHER_TASK
                } else {
                        LotteryConst.DRAW_STATUS.NO_CHANCE
                }
        }

        /**
         * A card counts only when enabled and its probability is exactly 100; a missing card or
         * any lower value gives false.
         */
        fun couldShowCard(): Boolean {
                return show_win_prize_card?.let {
                        it.enable && it.probability == 100
                } ?: false
        }

        /**
         * Zero or a negative count means no free draw is left.
         */
        fun hasLeftChance(): Boolean {
                return free_draw > 0
        }

        /**
         * Only the first task whose id matches the decrypted id decides the result. With no such
         * task, or null tasks, it reports complete, so VIDEO_TASK is skipped.
         */
        fun isVideoTaskComplete(): Boolean {
                tasks?.forEach {
                        if (it.task_id == StringFog.decrypt("TgBMBVxqBFw=")) {
                                return it.isTaskComplete()
                        }
                }
                return true
        }

        /**
         * Unsupported or hidden tasks are ignored; an empty or null list counts as all complete.
         */
        fun isTaskAllComplete(): Boolean {
                tasks?.forEach {
                        if (it.isSupportTask && it.isTaskVisible()) {
                                if (!it.isTaskComplete()) {
                                        return false
                                }
                        }
                }
                return true
        }

        /**
         * Same rule as isTaskAllComplete, limited to daily tasks.
         */
        fun isDailyTaskAllComplete(): Boolean {
                tasks?.filter { it.isDailyTask }?.forEach {
                        if (it.isSupportTask && it.isTaskVisible()) {
                                if (!it.isTaskComplete()) {
                                        return false
                                }
                        }
                }
                return true
        }

        /**
         * Same rule as isTaskAllComplete, limited to once tasks.
         */
        fun isOnceTaskAllComplete(): Boolean {
                tasks?.filter { it.isOnceTask }?.forEach {
                        if (it.isSupportTask && it.isTaskVisible()) {
                                if (!it.isTaskComplete()) {
                                        return false
                                }
                        }
                }
                return true
        }
}
