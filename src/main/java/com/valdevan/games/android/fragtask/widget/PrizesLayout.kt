package com.valdevan.games.android.fragtask.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.valdevan.games.android.common.utils.setOnAntiShakeClickListener
import com.valdevan.games.android.common.utils.NumberUtils
import com.valdevan.games.android.fragtask.api.bean.FragItem
import com.valdevan.games.android.lottery.R

class PrizesLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onPrizeClick: ((FragItem) -> Unit)? = null

    private fun initView(context: Context) {
        inflate(context, R.layout.view_frag_task_prizes, this)
        val view = findViewById<TextView>(R.id.prizeBtn)
        view?.setOnAntiShakeClickListener {
            mPrizeInfo?.run {
                onPrizeClick?.invoke(this)
            }
        }
    }

    var mPrizeInfo: FragItem? = null

    init {
        initView(context)
    }

    private fun setInfo(image: String, name: String, current: Float, max: Float) {
        findViewById<ImageView>(R.id.prizeImage)?.let {
            Glide.with(context).asBitmap().load(image).into(it)
        }
        findViewById<TextView>(R.id.prizeName)?.text = name
        findViewById<ProgressBar>(R.id.progressBar)?.max = max.toInt()
        findViewById<ProgressBar>(R.id.progressBar)?.progress = current.toInt()
        if (max.toInt() > 0 && current.toInt() >= max.toInt()) {
            findViewById<TextView>(R.id.prizeBtn)?.text =
                context.getString(R.string.txt_lw_exchange)
        } else {
            findViewById<TextView>(R.id.prizeBtn)?.text =
                "${NumberUtils.formatFloat(current)}/${NumberUtils.formatFloat(max)}"
        }
    }


    fun setInfo(prizeInfo: FragItem) {
        mPrizeInfo = prizeInfo
        with(prizeInfo) {
            setInfo(image, introName, userCurrentGetNum, minClaimNum)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
