package com.valdevan.games.android.lottery.event

/** A button of a lottery dialog was tapped; type names which. */
data class LotteryDialogEvent(val type: String)

/** The page info should be loaded again. */
class LotteryRefreshEvent

interface OnDestroyListener {
    fun onDestroy()
}
