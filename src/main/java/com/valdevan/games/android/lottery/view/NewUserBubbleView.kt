package com.valdevan.games.android.lottery.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.valdevan.games.android.lottery.R

/** One new-user gift bubble: "get" when its gift can be taken, dimmed otherwise. */
class NewUserBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setEnableGet(false)
    }

    fun setEnableGet(enable: Boolean) {
        setText(if (enable) R.string.lottery_new_user_get else R.string.lottery_new_user_gift)
        setBackgroundColor(if (enable) Color.parseColor("#FFFF7043") else Color.parseColor("#FFBDBDBD"))
        setTextColor(Color.WHITE)
    }
}
