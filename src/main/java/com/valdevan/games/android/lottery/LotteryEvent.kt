package com.valdevan.games.android.lottery

/** Events of the lottery page passed through RxBus. */
sealed class LotteryEvent {
    /** A draw's result arrived: the wheel may stop on it. */
    object OnDrawWheel : LotteryEvent()
}
