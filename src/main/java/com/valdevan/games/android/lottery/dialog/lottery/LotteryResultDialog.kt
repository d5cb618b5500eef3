package com.valdevan.games.android.lottery.dialog.lottery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Color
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.HTDialogFragment

import com.bumptech.glide.Glide
import com.daltedex.business.bbase
import com.daltedex.business.utils.Utils
import com.valdevan.games.android.common.dp2px
import com.valdevan.games.android.common.setVisible
import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.bean.lottery.LotteryPlayResult
import com.valdevan.games.android.lottery.common.LotteryConst
import com.valdevan.games.android.lottery.event.LotteryDialogEvent
import com.valdevan.games.android.lottery.helper.AdHelper
import com.valdevan.games.android.lottery.helper.LotteryHelper
import com.valdevan.games.android.lottery.helper.LotteryRecordHelper
import com.valdevan.games.android.lottery.helper.UsageHelper
import com.valdevan.games.android.lottery.utils.GsonUtils
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.android.lottery.utils.ScreenUtil
import com.valdevan.games.android.lottery.utils.TLog
import com.valdevan.games.android.lottery.view.CircleCountDownView
import com.valdevan.games.free.merge.building.android.StringFog
import com.eldedor.android.mediation.api.IEmbeddedMaterial

class LotteryResultDialog : HTDialogFragment() {
    private var TAG                   = LotteryResultDialog::class.java.simpleName
    private val mEventId = Utils.getStringMD5(bbase.getToken() + TAG + System.currentTimeMillis())
    private var mPlayResult: LotteryPlayResult? = null
    private var mIsSpec               = false

    private var mHasGetLayout         = false
    private var mHasGetHeight         = false

    private var mAdEnterAnimSet: AnimatorSet? = null
    private var mIsForbidBack         = true
    private var mSource: String?      = ""

    private var mType: String? = ""
    private var mNativeAd: IEmbeddedMaterial? = null
    private val mAdSpace
        get() = if (Lottery.isConfigValid()) Lottery.requireLotteryConfig().nativeAdId else 0

    companion object
    {
        fun show(manager: FragmentManager, source: String, rst: String)
        {
            LotteryResultDialog().let {
                val bundle = Bundle()
                bundle.putString(StringFog.decrypt(""), rst)
                bundle.putString(StringFog.decrypt(""), source)
                it.arguments = bundle
                it.show(manager, StringFog.decrypt(""))
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val layoutId =
                if (mIsSpec) if (isVideoStatus()) R.layout.dialog_lottery_result_spec_tall else R.layout.dialog_lottery_result_spec
                else
                    if (isVideoStatus()) R.layout.dialog_lottery_result_tall else R.layout.dialog_lottery_result
        return inflater.inflate(layoutId, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        requestAd()

        LotteryRecordHelper.luckyDrawPopShow(StringFog.decrypt(""), mPlayResult?.prize?.award_type, null)
    }

    override fun onStart()
    {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes?.apply {
                gravity = Gravity.CENTER
                height = WindowManager.LayoutParams.MATCH_PARENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        if (mNativeAd != null)
        {
            showAd()
        }
    }

    override fun onPause()
    {
        super.onPause()
        mNativeAd = null
    }

    override fun onDestroy()
    {
        super.onDestroy()
        if (mAdEnterAnimSet != null && mAdEnterAnimSet!!.isRunning)
        {
            mAdEnterAnimSet?.cancel()
            mAdEnterAnimSet = null
        }
    }

    private fun initData()
    {
        arguments?.let {
            mPlayResult = GsonUtils.fromJson<LotteryPlayResult>(it.getString(StringFog.decrypt("")), LotteryPlayResult::class.java)
            mSource = it.getString(StringFog.decrypt(""))
        }

        mIsSpec = mPlayResult?.site_map?.isSpec ?: false
        mType = mPlayResult?.prize?.award_type
    }

    private fun initViews()
    {
        initListener()
        initView()
        initCountDown()
        initClick()
    }

    private fun initListener()
    {
        requireView().findViewById<ConstraintLayout>(R.id.cl_content).addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
            {
                v?.removeOnLayoutChangeListener(this)

                mHasGetLayout = true

                if (mNativeAd != null && mHasGetHeight) showAd()
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.cl_container).addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
            {
                v?.removeOnLayoutChangeListener(this)

                mHasGetHeight = true

                if (mNativeAd != null && mHasGetLayout) showAd()
            }
        })
    }

    private fun initView()
    {
        mPlayResult?.toast?.apply {
            context?.let { Glide.with(it).asBitmap().load(image).into(requireView().findViewById<ImageView>(R.id.iv_award)) }

            requireView().findViewById<TextView>(R.id.tv_title).text = title
            requireView().findViewById<TextView>(R.id.tv_sub_title).text = sub_title

            requireView().findViewById<TextView>(R.id.tv_action).text =
                    if (Lottery.enableResultDialogText()) {
                        when (LotteryHelper.getPageInfo()?.getDrawStatus())
                        {
                            LotteryConst.DRAW_STATUS.HAS_CHANCE -> {
                                getString(R.string.lottery_tips_action_draw_next)
                            }
                            LotteryConst.DRAW_STATUS.VIDEO_TASK -> {
                                getString(R.string.lottery_tips_action_watch_video)
                            }
                            LotteryConst.DRAW_STATUS.OTHER_TASK -> {
                                getString(R.string.lottery_tips_action_other_task)
                            }
                            else -> {
                                getString(R.string.lottery_tips_action_fragment_lack)
                            }
                        }
                    } else {
                        getString(R.string.lottery_tips_action_fragment_lack)
                    }

            requireView().findViewById<AppCompatImageView>(R.id.iv_ads)?.setVisible(isVideoStatus())

        }
    }

    private fun isVideoStatus() =
            if (Lottery.enableResultDialogText()) {
                LotteryHelper.getPageInfo()?.getDrawStatus() == LotteryConst.DRAW_STATUS.VIDEO_TASK
            } else {
                false
            }

    private fun initCountDown()
    {
        mIsForbidBack = true

        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).visibility = View.VISIBLE
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).setAddCountDownListener(object : CircleCountDownView.OnCountDownFinishListener{
            override fun countDownFinished()
            {
                requireView().findViewById<CircleCountDownView>(R.id.count_down_view)?.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_close)?.visibility = View.VISIBLE
                mIsForbidBack = false
            }
        })
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).startCountDown()

    }

    private fun initClick()
    {
        requireView().findViewById<ConstraintLayout?>(R.id.cl_action)?.setOnClickListener {
            RxBus.getInstance().post(LotteryDialogEvent(StringFog.decrypt("")))
            recordClickOk()
            LotteryRecordHelper.luckyDrawPopBtnClick()
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            recordClick(StringFog.decrypt(""))
            dismiss()
            LotteryRecordHelper.luckyDrawPopClose(StringFog.decrypt(""))
        }

        requireView().findViewById<TextView?>(R.id.btnVideoCancel)?.setOnClickListener {
            recordClick(StringFog.decrypt(""))
            dismiss()
        }

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener{
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (mIsForbidBack)
                    {
                        TLog.d(TAG, StringFog.decrypt(""))
                        return true
                    }
                    else if (event.action == KeyEvent.ACTION_UP)
                    {
                        TLog.d(TAG, StringFog.decrypt(""))
                        recordClick(StringFog.decrypt(""))
                        LotteryRecordHelper.luckyDrawPopClose(StringFog.decrypt(""))
                    }
                }
                return false
            }
        })

    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        RxBus.getInstance().post(LotteryDialogEvent(StringFog.decrypt("")))
        TLog.d(TAG, StringFog.decrypt(""))
    }

    fun recordClickOk()
    {
        if (Lottery.enableResultDialogText()) {
            when (LotteryHelper.getPageInfo()?.getDrawStatus())
            {
                LotteryConst.DRAW_STATUS.HAS_CHANCE -> {
                    recordClick(StringFog.decrypt(""))
                }
                LotteryConst.DRAW_STATUS.VIDEO_TASK -> {
                    recordClick(StringFog.decrypt(""))
                }
                LotteryConst.DRAW_STATUS.OTHER_TASK -> {
                    recordClick(StringFog.decrypt(""))
                }
                else -> recordClick(StringFog.decrypt(""))
            }
        } else {
            recordClick(StringFog.decrypt(""))
        }
    }

    private fun requestAd()
    {
        UsageHelper.recordADShouldShow(mAdSpace, mEventId)
        AdHelper.setNeedFunctionConfig(mAdSpace, true)

        context?.let {
            val trueWidth = Utils.getTrueScreenWidth(it)
            val templateWidth = trueWidth.toFloat() - dp2px(it, 45 + 47)
            bbase.carrack().setTemplateSize(mAdSpace, templateWidth)

        }

        AdHelper.requestAds(mAdSpace, mEventId, object : AdHelper.AdsShowCallback{
            override fun showAd(mEmbeddedAd: IEmbeddedMaterial)
            {
                mNativeAd = mEmbeddedAd
                showAd()
            }
        })
    }

    private fun showAd()
    {
        requireView().findViewById<FrameLayout>(R.id.ad_view)?.let {
            AdHelper.showAd_lottery(it, mNativeAd)

            showAnim()
        }
    }

    private fun showAnim()
    {
        if (context == null)
        {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }

        if (!mIsForeground)
        {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }

        if (!mHasGetLayout || !mHasGetHeight)
        {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }

        val contentHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_content).top + requireView().findViewById<ConstraintLayout>(R.id.cl_content).height
        val contentViewHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_content).height

        val tallViewHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_container).height
        val scale = 1.786F
        val adHeight =  ScreenUtil.dp2px(12F) + (ScreenUtil.getDisplayWidth(context) - ScreenUtil.dp2px(92F)) / scale
        val tallMoveHeight = tallViewHeight - adHeight
        val contentOffset = (tallMoveHeight - contentViewHeight) / 2 + 0.0468F * tallViewHeight//额外向上偏移容器高度的4.68%
        val finalContentOffset = -(contentHeight - tallMoveHeight + contentOffset)

        val adAnim = ObjectAnimator.ofFloat(requireView().findViewById<FrameLayout>(R.id.fl_ad_view), StringFog.decrypt(""), 0f, 1f)
        val animContentTranslate = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.cl_content), StringFog.decrypt(""), 0f, finalContentOffset)
        val animAdTranslate = ObjectAnimator.ofFloat(requireView().findViewById<FrameLayout>(R.id.fl_ad_view), StringFog.decrypt(""), 0f, finalContentOffset - 1)

        UsageHelper.recordADShown(mAdSpace, mEventId, null)

        requireView().findViewById<FrameLayout>(R.id.fl_ad_view).visibility = View.VISIBLE

        mAdEnterAnimSet = AnimatorSet().apply {
            duration = 250L

            play(animContentTranslate).with(animAdTranslate).before(adAnim)
            start()
        }
    }

    private fun recordClick(click: String)
    {
        UsageHelper.record(StringFog.decrypt(""), mutableMapOf(
                StringFog.decrypt("") to mSource,
                StringFog.decrypt("") to click,
                StringFog.decrypt("") to mType
        ))
    }

}
