package com.valdevan.games.android.lottery.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that empties over a few seconds, then tells its listener (e.g. the close button appears). */
class CircleCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCountDownFinishListener {
        fun countDownFinished()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val bounds = RectF()
    private var progress = 1f
    private var listener: OnCountDownFinishListener? = null
    private var animator: ValueAnimator? = null

    fun setAddCountDownListener(listener: OnCountDownFinishListener) {
        this.listener = listener
    }

    fun startCountDown(millis: Long = DEFAULT_MILLIS) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f).setDuration(millis).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.countDownFinished()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint)
    }

    companion object {
        const val DEFAULT_MILLIS = 3000L
    }
}
