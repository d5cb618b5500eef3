package com.valdevan.games.android.lottery.view.lottery

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valdevan.games.android.lottery.bean.lottery.LotteryItem

/** A cell of the wheel: the prize's image and name, lit while the wheel passes over it. */
class LotteryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ILotteryItem {

    private val image = ImageView(context)
    private val name = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(name)
        name.setTextColor(Color.parseColor("#FF5D4037"))
        setFocus(false)
    }

    override fun bind(item: LotteryItem) {
        name.text = item.intro
        if (!item.image.isNullOrEmpty()) {
            Glide.with(this).load(item.image).into(image)
        }
    }

    override fun setFocus(focus: Boolean) {
        setBackgroundColor(if (focus) Color.parseColor("#FFFFD54F") else Color.parseColor("#FFFFF8E1"))
    }
}
