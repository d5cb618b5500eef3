package com.valdevan.games.android.lottery.dialog.lottery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.HTDialogFragment

import com.bumptech.glide.Glide
import com.daltedex.business.bbase
import com.daltedex.business.utils.Utils
import com.valdevan.games.android.common.dp2px
import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.bean.lottery.LotterySignAwardResult
import com.valdevan.games.android.lottery.helper.AdHelper
import com.valdevan.games.android.lottery.helper.UsageHelper
import com.valdevan.games.android.lottery.utils.GsonUtils
import com.valdevan.games.android.lottery.utils.ScreenUtil
import com.valdevan.games.android.lottery.utils.TLog
import com.valdevan.games.android.lottery.view.CircleCountDownView
import com.valdevan.games.free.merge.building.android.StringFog
import com.eldedor.android.mediation.api.IEmbeddedMaterial

class LotterySignAwardDialog : HTDialogFragment() {

    companion object {
        fun show(manager: FragmentManager, source: String, signResult: String) {
            val dialog = LotterySignAwardDialog()
            val bundle = Bundle()
            bundle.putString(StringFog.decrypt(""), source)
            bundle.putString(StringFog.decrypt(""), signResult)
            dialog.arguments = bundle
            dialog.show(manager, StringFog.decrypt(""))
        }
    }

    private var mAdEnterAnimSet: AnimatorSet? = null

    private var mHasGetHeight = false

    private var mHasGetLayout = false

    private var mNativeAd: IEmbeddedMaterial? = null

    private var mSignResult: LotterySignAwardResult? = null

    private var TAG = LotterySignAwardDialog::class.java.simpleName

    private var mSource: String? = ""

    private var mType: String? = ""

    private val mEventId = Utils.getStringMD5(bbase.getToken() + TAG + System.currentTimeMillis())

    private var mIsForbidBack = true

    private val mAdSpace: Int
        get() = if (Lottery.isConfigValid()) Lottery.requireLotteryConfig().nativeAdId else 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_lottery_result, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        requestAd()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ColorDrawable(
                    0
                )
            )
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    override fun onResume() {
        super.onResume()
        if (mNativeAd != null) {
            showAd()
        }
    }

    override fun onPause() {
        super.onPause()
        mNativeAd = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mAdEnterAnimSet != null && mAdEnterAnimSet!!.isRunning) {
            mAdEnterAnimSet!!.cancel()
            mAdEnterAnimSet = null
        }
    }

    private fun initData() {
        arguments?.let {
            mSignResult = GsonUtils.fromJson(
                it.getString(StringFog.decrypt("")),
                LotterySignAwardResult::class.java
            )
            mSource = it.getString(StringFog.decrypt(""))
        }
        mType = mSignResult?.prize?.award_type
    }

    private fun initViews() {
        initListener()

        initView()

        initCountDown()

        initClick()
    }

    private fun initListener() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_content).addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                p0: View?,
                p1: Int,
                p2: Int,
                p3: Int,
                p4: Int,
                p5: Int,
                p6: Int,
                p7: Int,
                p8: Int
            ) {
                p0?.removeOnLayoutChangeListener(this)
                mHasGetLayout = true
                if (mNativeAd != null && mHasGetHeight) {
                    showAd()
                }
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.cl_container)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    p0: View?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int,
                    p5: Int,
                    p6: Int,
                    p7: Int,
                    p8: Int
                ) {
                    p0?.removeOnLayoutChangeListener(this)
                    mHasGetHeight = true
                    if (mNativeAd != null && mHasGetLayout) {
                        showAd()
                    }
                }
            })
    }

    private fun initView() {
        mSignResult?.toast?.let { toast ->
            context?.let {
                Glide.with(it).asBitmap().load(toast.image)
                    .into(requireView().findViewById<ImageView>(R.id.iv_award))
            }
            requireView().findViewById<TextView>(R.id.tv_title).text = toast.title
            requireView().findViewById<TextView>(R.id.tv_sub_title).text = toast.sub_title
        }
    }

    private fun initCountDown() {
        mIsForbidBack = true
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).visibility =
            View.VISIBLE
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view)
            .setAddCountDownListener(object :
                CircleCountDownView.OnCountDownFinishListener {
                override fun countDownFinished() {
                    requireView().findViewById<CircleCountDownView>(R.id.count_down_view)
                        ?.visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_close)?.visibility = View.VISIBLE
                    mIsForbidBack = false
                }
            })
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).startCountDown()
    }

    private fun initClick() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_action).setOnClickListener {
            recordClick(StringFog.decrypt(""))
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            recordClick(StringFog.decrypt(""))
            dismiss()
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mIsForbidBack) {
                    TLog.d(TAG, StringFog.decrypt(""))
                    return@setOnKeyListener true
                }
                if (event.action == KeyEvent.ACTION_UP) {
                    TLog.d(TAG, StringFog.decrypt(""))
                    recordClick(StringFog.decrypt(""))
                }
            }
            false
        }
    }

    private fun requestAd() {
        UsageHelper.recordADShouldShow(mAdSpace, mEventId)
        AdHelper.setNeedFunctionConfig(mAdSpace, true)
        context?.let {
            val screenWidth = Utils.getTrueScreenWidth(it)
            val adWidth = screenWidth - dp2px(it, 92)
            bbase.carrack().setTemplateSize(mAdSpace, adWidth.toFloat())
        }
        AdHelper.requestAds(mAdSpace, mEventId, object : AdHelper.AdsShowCallback {
            override fun showAd(material: IEmbeddedMaterial?) {
                mNativeAd = material
                showAd()
            }

        })
    }

    private fun showAd() {
        requireView().findViewById<FrameLayout>(R.id.ad_view)?.let {
            AdHelper.showAd_lottery(
                it,
                mNativeAd
            )
            showAnim()
        }
    }

    private fun showAnim() {
        val ctx = context
        if (ctx == null) {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }
        if (!mIsForeground) {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }
        if (!(mHasGetLayout && mHasGetHeight)) {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }
        val contentTop = requireView().findViewById<ConstraintLayout>(R.id.cl_content).top
        val contentHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_content).height
        val containerHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_container).height
        val adViewHeight = (ScreenUtil.getDisplayWidth(ctx) - ScreenUtil.dp2px(92f)) / 1.786f +
                ScreenUtil.dp2px(12f)
        val containerHeightF = containerHeight.toFloat()
        // Space left in the container once the ad view is placed
        val spaceHeight = containerHeightF - adViewHeight
        // Shift the content up so that content and ad fit together within the container
        val moveY = -(contentTop + contentHeight - spaceHeight +
                ((spaceHeight - contentHeight) / 2 + 0.0468f * containerHeightF))
        val alpha = ObjectAnimator.ofFloat(requireView().findViewById<FrameLayout>(R.id.fl_ad_view), StringFog.decrypt(""), 0f, 1f)
        val contentTransY = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.cl_content), StringFog.decrypt(""), 0f, moveY)
        val adViewTransY = ObjectAnimator.ofFloat(requireView().findViewById<FrameLayout>(R.id.fl_ad_view), StringFog.decrypt(""), 0f, moveY - 1)
        UsageHelper.recordADShown(mAdSpace, mEventId, null)
        requireView().findViewById<FrameLayout>(R.id.fl_ad_view).visibility = View.VISIBLE
        val set = AnimatorSet()
        set.duration = 250
        set.play(contentTransY).with(adViewTransY).before(alpha)
        mAdEnterAnimSet = set
        set.start()
    }

    fun recordClick(action: String) {
        UsageHelper.record(
            StringFog.decrypt(""),
            mutableMapOf(
                StringFog.decrypt("") to mSource,
                StringFog.decrypt("") to action,
                StringFog.decrypt("") to mType
            )
        )
    }
}
