package com.valdevan.games.android.lottery.common

object LotteryConst {
    /** What a tap on the wheel does, in order of priority (see LotteryPageInfo.getDrawStatus). */
    enum class DRAW_STATUS { HAS_CHANCE, USE_CARD, VIDEO_TASK, OTHER_TASK, NO_CHANCE }

    enum class SIGN_STATUS { NOT_SIGN, WAIT_AWARD, HAS_SIGN }

    enum class TASK_STATUS { TODO, COMPLETE, DONE }

    /** A prize's fragments: enough to redeem, not enough yet, or none collected. */
    enum class REDEEM_STATUS { WAIT_REDEEM, NOT_REDEEM, NONE }
}
