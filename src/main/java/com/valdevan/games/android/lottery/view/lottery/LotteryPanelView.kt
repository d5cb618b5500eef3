package com.valdevan.games.android.lottery.view.lottery

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valdevan.games.android.common.isVisible
import com.valdevan.games.android.common.setVisible
import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.bean.lottery.LotteryItem
import com.valdevan.games.android.lottery.common.LotteryConst
import com.valdevan.games.android.lottery.helper.LotteryHelper
import com.valdevan.games.android.lottery.utils.TLog
import com.valdevan.games.free.merge.building.android.StringFog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class LotteryPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface LotteryPanelStateListener {
        fun onPanelStateStop()
        fun onPanelStateStart(isManual: Boolean)
    }

    private val TAG = this::class.java.simpleName

    // constant
    private val ITEM_SIZE = 8

    // item views
    private val mItemViews by lazy { Array<ILotteryItem?>(ITEM_SIZE) { null } }

    // current panel index
    private var currentIndex = 0

    // stop index
    private var finishIndex = 0

    // for disposable
    private var panelDisposable: Disposable? = null
    private var recoverDisposable: Disposable? = null
    private var isShouldStop = false

    // for listener
    private var mListener: LotteryPanelStateListener? = null

    // check if panel is running
    private var isPanelRunning = false

    // default speed
    private val DEFAULT_SPEED = 50L

    // minimum running time before the panel may stop
    private val DEFAULT_TIME = 1500L

    // for animator
    private var mHandScaleAnim: ObjectAnimator? = null
    private var mFloatAnim: ObjectAnimator? = null
    private var mMarqueeAnim: ValueAnimator? = null

    // guide
    private var doHandAnimateDisposable: Disposable? = null
    private var checkHandDisposable: Disposable? = null
    private var hasPlayHandCheck = false
    private var isHandAnimating = false

    // continue click
    private var lastClickPlayTime = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lottery_panel, this)
        // items in clockwise order around the grid
        mItemViews[0] = findViewById<LotteryItemView>(R.id.item_view_1)
        mItemViews[1] = findViewById<LotteryItemView>(R.id.item_view_2)
        mItemViews[2] = findViewById<LotteryItemView>(R.id.item_view_3)
        mItemViews[3] = findViewById<LotteryItemView>(R.id.item_view_6)
        mItemViews[4] = findViewById<LotteryItemView>(R.id.item_view_9)
        mItemViews[5] = findViewById<LotteryItemView>(R.id.item_view_8)
        mItemViews[6] = findViewById<LotteryItemView>(R.id.item_view_7)
        mItemViews[7] = findViewById<LotteryItemView>(R.id.item_view_4)

        findViewById<ConstraintLayout>(R.id.cl_center).setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickPlayTime > 1000) {
                play(true)
                lastClickPlayTime = SystemClock.elapsedRealtime()
            }
        }

        val tran = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y,
            0f,
            14f,
            0f
        )
        val sX = PropertyValuesHolder.ofFloat(
            View.SCALE_X,
            1f,
            0.8f,
            1f
        )
        val sY = PropertyValuesHolder.ofFloat(
            View.SCALE_Y,
            1f,
            0.8f,
            1f
        )
        mHandScaleAnim = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ImageView>(R.id.iv_hand),
            tran,
            sX,
            sY
        ).apply {
            duration = 1000
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        findViewById<ImageView>(R.id.iv_hand)?.setVisible(false)

        mFloatAnim = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(R.id.cl_draw),
            StringFog.decrypt(""),
            0f,
            22f,
            0f
        ).apply {
            duration = 1000
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        mMarqueeAnim = ValueAnimator.ofInt(0, 2).apply {
            duration = 500
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                findViewById<ConstraintLayout>(R.id.cl_lottery)?.setBackgroundResource(
                    if (value == 0) R.drawable.bg_lottery_panel_1
                    else R.drawable.bg_lottery_panel_2
                )
            }
        }
        runFloatAnim()
    }

    private fun refreshHandVisible() {
        findViewById<ImageView>(R.id.iv_hand)?.apply {
            setVisible(Lottery.enableLotteryPlayGuide() && isHandAnimating && LotteryHelper.getPageInfo()?.getDrawStatus() != LotteryConst.DRAW_STATUS.NO_CHANCE)
        }
        TLog.d(
            TAG,
            StringFog.decrypt("") +
                findViewById<ImageView>(R.id.iv_hand)?.isVisible() +
                StringFog.decrypt("") + isHandAnimating +
                StringFog.decrypt("") + LotteryHelper.getPageInfo()?.getDrawStatus()
        )
    }

    private fun startHandAnimate() {
        TLog.d(TAG, StringFog.decrypt(""))
        stopHandAnimate()
        isHandAnimating = true
        refreshHandVisible()
        mHandScaleAnim?.start()
        doHandAnimateDisposable = Observable.just(System.currentTimeMillis())
            .delay(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stopHandAnimate()
                startCheckHand(5)
            }
    }

    private fun stopHandAnimate() {
        TLog.d(TAG, StringFog.decrypt(""))
        isHandAnimating = false
        refreshHandVisible()
        mHandScaleAnim?.cancel()
        if (doHandAnimateDisposable != null && !doHandAnimateDisposable!!.isDisposed) {
            doHandAnimateDisposable?.dispose()
        }
    }

    private fun startCheckHand(time: Long) {
        hasPlayHandCheck = false
        stopCheckHand()
        checkHandDisposable = Observable.just(System.currentTimeMillis())
            .delay(time, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!hasPlayHandCheck) {
                    startHandAnimate()
                }
            }
    }

    private fun stopCheckHand() {
        if (checkHandDisposable != null && !checkHandDisposable!!.isDisposed) {
            checkHandDisposable?.dispose()
        }
    }

    fun startCheckHandAfterPlay() {
        TLog.d(TAG, StringFog.decrypt(""))
        if (Lottery.enableLotteryPlayGuide()) {
            startCheckHand(5)
        }
    }

    fun startCheckHandWhenEnter() {
        TLog.d(TAG, StringFog.decrypt(""))
        if (Lottery.enableLotteryPlayGuide()) {
            startCheckHand(2)
        }
    }

    fun setListener(listener: LotteryPanelStateListener) {
        mListener = listener
    }

    fun bindItemInfo(list: List<LotteryItem>?) {
        if (list != null && list.size >= ITEM_SIZE) {
            for (i in 0..7) {
                mItemViews[i]?.bind(list[i])
            }
        }
    }

    fun updateChance(chance: Int, status: LotteryConst.DRAW_STATUS) {
        if (context != null) {
            val chanceDesc = when (status) {
                LotteryConst.DRAW_STATUS.HAS_CHANCE,
                LotteryConst.DRAW_STATUS.USE_CARD -> String.format(
                    context.getString(R.string.lottery_left_chance),
                    chance
                )
                LotteryConst.DRAW_STATUS.VIDEO_TASK -> context.getString(R.string.lottery_watch_video_chance)
                LotteryConst.DRAW_STATUS.OTHER_TASK -> context.getString(R.string.lottery_other_task_chance)
                LotteryConst.DRAW_STATUS.NO_CHANCE -> String.format(
                    context.getString(R.string.lottery_left_chance),
                    0
                )
            }
            findViewById<TextView>(R.id.tv_chance)?.apply {
                text = chanceDesc
            }
        }
        refreshHandVisible()
    }

    fun playAgain() {
        TLog.d(TAG, StringFog.decrypt(""))
        play(false)
    }

    fun start() {
        runMarqueeAnim()
        isPanelRunning = true
        mItemViews[currentIndex]?.setFocus(true)
        panelDisposable = Observable
            .interval(DEFAULT_SPEED, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ l ->
                if (shouldStop(l)) {
                    mListener?.onPanelStateStop()
                    runFloatAnim()
                    recoverItem(currentIndex)
                    stop()
                } else {
                    mItemViews[currentIndex]?.setFocus(false)
                    currentIndex += 1
                    currentIndex %= ITEM_SIZE
                    mItemViews[currentIndex]?.setFocus(true)
                }
            }, {
                TLog.d(TAG, StringFog.decrypt("") + it)
            })
    }

    fun setFinishIndex(finishIndex: Int) {
        TLog.d(TAG, StringFog.decrypt("") + finishIndex)
        isShouldStop = true
        this.finishIndex = finishIndex
    }

    fun destroy() {
        mFloatAnim?.end()
        mMarqueeAnim?.end()
        if (Lottery.enableLotteryPlayGuide()) {
            stopCheckHand()
            stopHandAnimate()
        }
        mListener = null
        stop()
        recoverDisposable?.dispose()
    }

    internal fun play(isManual: Boolean) {
        TLog.d(TAG, StringFog.decrypt("") + isManual)
        if (!isPanelRunning) {
            hasPlayHandCheck = true
            if (Lottery.enableLotteryPlayGuide()) {
                stopCheckHand()
                stopHandAnimate()
            }
            mListener?.onPanelStateStart(isManual)
        }
    }

    // stops at once on an invalid index, otherwise after the minimum time once the target item is reached
    private fun shouldStop(l: Long): Boolean {
        return finishIndex < 0 || finishIndex > 7 || (l * DEFAULT_SPEED > DEFAULT_TIME && isShouldStop && currentIndex == finishIndex)
    }

    private fun recoverItem(index: Int) {
        recoverDisposable = Observable
            .just(index)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                mItemViews[t]?.setFocus(false)
            }
    }

    private fun stop() {
        TLog.d(TAG, StringFog.decrypt(""))
        if (panelDisposable?.isDisposed == false) {
            panelDisposable?.dispose()
        }
        reset()
    }

    private fun reset() {
        isPanelRunning = false
        isShouldStop = false
        currentIndex = 0
        finishIndex = 0
    }

    private fun runFloatAnim() {
        TLog.d(TAG, StringFog.decrypt(""))
        mFloatAnim?.start()
        mMarqueeAnim?.cancel()
    }

    private fun runMarqueeAnim() {
        TLog.d(TAG, StringFog.decrypt(""))
        mFloatAnim?.end()
        mMarqueeAnim?.start()
    }
}
