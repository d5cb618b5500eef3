package com.valdevan.games.android.fragtask.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.daltedex.business.bbase
import com.daltedex.business.utils.Utils
import com.valdevan.games.android.common.dp2px
import com.valdevan.games.android.fragtask.FragTaskConstants
import com.valdevan.games.android.fragtask.api.bean.FragItem
import com.valdevan.games.android.fragtask.api.bean.FragTaskEvent
import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.helper.AdHelper
import com.valdevan.games.android.lottery.helper.UsageHelper
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.android.lottery.utils.ScreenUtil
import com.valdevan.games.android.lottery.utils.TLog
import com.valdevan.games.free.merge.building.android.StringFog
import com.eldedor.android.mediation.api.IEmbeddedMaterial

class FragTaskResultDialog(context: Context) : AppCompatDialog(context, R.style.CustomDialog) {
    private val mEventId = Utils.getStringMD5(bbase.getToken() + TAG + System.currentTimeMillis())
    private var mNativeAd: IEmbeddedMaterial? = null
    private val prizes = mutableListOf<PrizeItem>()
    var closeListener: ((Boolean) -> Unit)? = null

    fun addPrizes(prizes: List<String>) {
        this.prizes.clear()
        val prize = linkedMapOf<String, Int>()
        prizes.forEach {
            if (prize.containsKey(it)) {
                prize[it] = (prize[it] ?: 1).plus(1)
            } else {
                prize[it] = 1
            }
        }
        prize.forEach { item ->
            PrizeItem.from(item.key, item.value)?.let {
                this.prizes.add(it)
            }
        }
    }

    private val mAdSpace: Int
        get() = Lottery.fragTaskNativeAdId

    private var mHasGetLayout: Boolean = false
    private var mHasGetHeight: Boolean = false
    private var mAdEnterAnimSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_frag_task_result)
        if (prizes.isEmpty()) {
            dismiss()
            return
        }
        initViews()
        requestAd()
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.gravity = Gravity.CENTER
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    override fun show() {
        super.show()
        mNativeAd?.let {
            showAd()
        }
        postRefreshEvent()
    }

    override fun onStop() {
        super.onStop()
        mNativeAd = null
        mAdEnterAnimSet?.let {
            if (it.isRunning) {
                it.cancel()
                mAdEnterAnimSet = null
            }
        }
    }

    private fun initViews() {
        initListener()
        initView()
    }

    private fun initListener() {
        val onClickListener = View.OnClickListener {
            dismiss()
            closeListener?.invoke(false)
        }
        findViewById<ConstraintLayout>(R.id.cl_action)?.setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(onClickListener)
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0 && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                closeListener?.invoke(true)
                setOnKeyListener(null)
            }
            return@setOnKeyListener false
        }
        // The ad is only shown once both the content and the container have been laid out
        findViewById<ConstraintLayout>(R.id.cl_content)!!.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                v?.removeOnLayoutChangeListener(this)
                mHasGetLayout = true
                if (mNativeAd != null && mHasGetHeight) {
                    showAd()
                }
            }
        })

        findViewById<ConstraintLayout>(R.id.cl_container)!!.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                v?.removeOnLayoutChangeListener(this)
                mHasGetHeight = true
                if (mNativeAd != null && mHasGetLayout) {
                    showAd()
                }
            }
        })
    }

    private fun initView() {
        if (prizes.isEmpty()) return
        val imageUrl =
            FragItem.prizeImageUrl(prizes.takeIf { it.size == 1 }
                ?.get(0)?.fragType ?: "")

        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(findViewById<ImageView>(R.id.iv_award)!!)

        val text = buildString {
            prizes.forEach {
                append(StringFog.decrypt(""))
                append(it.introName)
                append(StringFog.decrypt(""))
                append(it.fragNum)
                append(context.getString(R.string.fragment_unit))
                append("\n")
            }
        }.dropLast(1)
        findViewById<TextView>(R.id.tv_title)?.text = text
    }

    private fun requestAd() {
        UsageHelper.recordADShouldShow(mAdSpace, mEventId)
        AdHelper.setNeedFunctionConfig(mAdSpace, true)
        context?.let {
            val width = Utils.getTrueScreenWidth(it) - it.dp2px(92)
            bbase.carrack().setTemplateSize(mAdSpace, width.toFloat())
        }
        AdHelper.requestAds(mAdSpace, mEventId, object : AdHelper.AdsShowCallback {
            override fun showAd(ads: IEmbeddedMaterial?) {
                mNativeAd = ads
                showAd()
            }
        })
    }

    private fun showAd() {
        findViewById<FrameLayout>(R.id.ad_view)?.let {
            AdHelper.showAd_lottery(it, mNativeAd)
            showAnim()
        }
    }

    private fun showAnim() {
        if (context == null) {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }
        if (!mHasGetLayout || !mHasGetHeight) {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }
        val startTop: Int = findViewById<ConstraintLayout>(R.id.cl_content)!!.top
        val startHeight: Int = findViewById<ConstraintLayout>(R.id.cl_content)!!.height

        val containerHeight: Int = findViewById<ConstraintLayout>(R.id.cl_container)!!.height

        val endHeight =
            (ScreenUtil.getDisplayWidth(context) - ScreenUtil.dp2px(92f)) / 1.786f + ScreenUtil.dp2px(
                12f
            )

        val endTop = (containerHeight - endHeight)

        // Upward offset that moves the content out of the way of the ad
        val deltaHeight: Float =
            -(startTop + startHeight - endTop + ((endTop - startHeight) / 2 + 0.0468f * containerHeight))

        val alphaAnim =  ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_ad_view),StringFog.decrypt(""),0f,1f)
        val translationYAnim =  ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_content),StringFog.decrypt(""), 0f, deltaHeight)
        val adTranslationAnim =  ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_ad_view),StringFog.decrypt(""), 0f, deltaHeight -1f)
        UsageHelper.recordADShown(mAdSpace, mEventId, null)
        findViewById<FrameLayout>(R.id.fl_ad_view)!!.visibility = View.VISIBLE
        mAdEnterAnimSet = AnimatorSet()
        mAdEnterAnimSet?.let {
            it.duration = 250L
            it.play(translationYAnim).with(adTranslationAnim).before(alphaAnim)
            it.start()
        }

    }



    private fun postRefreshEvent() {
        RxBus.getInstance().post(FragTaskEvent(StringFog.decrypt("")))
    }

    data class PrizeItem(val fragType: String, val image: String, val introName: String, val fragNum: Int) {
        companion object {
            fun from(fragType: String, fragNum: Int): PrizeItem? {
                FragTaskConstants.fragTaskInfoCache?.findFragItemByType(fragType)?.let {
                    return PrizeItem(it.fragType, it.image, it.introName, fragNum)
                } ?: return null
            }
        }
    }

    companion object {
        private var TAG = FragTaskResultDialog::class.java.simpleName

    }
}
