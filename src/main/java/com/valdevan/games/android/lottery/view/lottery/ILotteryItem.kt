package com.valdevan.games.android.lottery.view.lottery

import com.valdevan.games.android.lottery.bean.lottery.LotteryItem

/** A cell of the wheel. */
interface ILotteryItem {
    fun bind(item: LotteryItem)
    fun setFocus(focus: Boolean)
}
