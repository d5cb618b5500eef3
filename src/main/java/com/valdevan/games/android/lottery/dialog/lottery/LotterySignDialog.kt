package com.valdevan.games.android.lottery.dialog.lottery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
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
import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.bean.lottery.LotterySignResult
import com.valdevan.games.android.lottery.event.LotteryDialogEvent
import com.valdevan.games.android.lottery.event.OnDestroyListener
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

/**
 * Description: 签到结果页
 */
class LotterySignDialog : HTDialogFragment() {
    private var TAG = LotterySignDialog::class.java.simpleName

    private var mSignResult: LotterySignResult? = null
    private var mSource: String? = ""
    private var mHasGotAward = true
    private var mHasClickBack = false
    private var mType: String? = ""
    private var mHasGetLayout: Boolean = false
    private var mHasGetHeight: Boolean = false
    private var mAdEnterAnimSet: AnimatorSet? = null
    private var mNativeAd: IEmbeddedMaterial? = null
    private val mEventId = Utils.getStringMD5(bbase.getToken() + TAG + System.currentTimeMillis())
    private var mIsForbidBack = true
    private var mAutoSignOnHome = false

    private var mOnDestroyListener: OnDestroyListener? = null

    private fun getMAdSpace(): Int = if (Lottery.isConfigValid()) Lottery.requireLotteryConfig().nativeAdId else 0

    companion object {
        fun show(manager: FragmentManager, source: String, result: String) {
            val dialog = LotterySignDialog()
            val bundle = Bundle()
            bundle.putString(StringFog.decrypt(""), source)
            bundle.putString(StringFog.decrypt(""), result)
            dialog.arguments = bundle
            dialog.show(manager, StringFog.decrypt(""))
        }

        fun instance(source: String, result: String): LotterySignDialog {
            val dialog = LotterySignDialog()
            val bundle = Bundle()
            bundle.putString(StringFog.decrypt(""), source)
            bundle.putString(StringFog.decrypt(""), result)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_lottery_result, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        requestAd()
        LotteryRecordHelper.luckyCheckPopShow(mSignResult?.total_sign_in_num, mSignResult?.prize?.award_type)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params?.apply {
                gravity = Gravity.CENTER
                height = WindowManager.LayoutParams.MATCH_PARENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = params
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
        if (mAdEnterAnimSet?.isRunning == true) {
            mAdEnterAnimSet?.cancel()
            mAdEnterAnimSet = null
        }
        mOnDestroyListener?.onDestroy()
    }

    private fun initData() {
        arguments?.apply {
            mSignResult = GsonUtils.fromJson(getString(StringFog.decrypt("")), LotterySignResult::class.java)
            mSource = getString(StringFog.decrypt(""))
        }
        mHasGotAward = mSignResult?.today_sign_in_award ?: true

        mType = mSignResult?.prize?.award_type
    }

    private fun initViews() {
        initListener()
        initView()
        initCountDown()
        initClick()
    }

    private fun initListener() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_content)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v?.removeOnLayoutChangeListener(this)
                    mHasGetLayout = true
                    if (mNativeAd != null && mHasGetHeight) {
                        showAd()
                    }
                }
            })
        requireView().findViewById<ConstraintLayout>(R.id.cl_container)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v?.removeOnLayoutChangeListener(this)
                    mHasGetHeight = true
                    if (mNativeAd != null && mHasGetLayout) {
                        showAd()
                    }
                }
            })
    }

    private fun initView() {
        if (context == null) {
            return
        }
        if (activity == null || activity!!.isFinishing) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity?.isDestroyed == true) {
            return
        }
        mSignResult?.toast?.apply {
            if (context != null) {
                Glide.with(context!!).asBitmap()
                    .load(image)
                    .into(requireView().findViewById<ImageView>(R.id.iv_award))
            }
            requireView().findViewById<TextView>(R.id.tv_title).text = title
            requireView().findViewById<TextView>(R.id.tv_sub_title).text = sub_title
        }
        if (!mHasGotAward) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_ads)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_action).text = getString(R.string.lottery_dialog_get_award)
        }
    }

    private fun initCountDown() {
        mIsForbidBack = true
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).visibility = View.VISIBLE
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).setAddCountDownListener(
            object : CircleCountDownView.OnCountDownFinishListener {
                override fun countDownFinished() {
                    requireView().findViewById<CircleCountDownView>(R.id.count_down_view)?.visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_close)?.visibility = View.VISIBLE
                    mIsForbidBack = false
                }
            }
        )
        requireView().findViewById<CircleCountDownView>(R.id.count_down_view).startCountDown()
    }

    private fun initClick() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_action).setOnClickListener {
            if (mAutoSignOnHome) {
                if (mHasGotAward) {
                    Lottery.startLotteryActivity(context, StringFog.decrypt(""))
                } else {
                    Lottery.startLotteryActivity(context, StringFog.decrypt(""))
                }
            } else {
                if (!mHasGotAward) {
                    RxBus.getInstance().post(LotteryDialogEvent(StringFog.decrypt("")))
                }
            }
            recordClick(StringFog.decrypt(""))
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            recordClick(StringFog.decrypt(""))
            if (mAutoSignOnHome) {
                LotteryHelper.homeAutoSignClose()
            }
            dismiss()
        }

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mAutoSignOnHome && !mHasClickBack) {
                        mHasClickBack = true
                        LotteryHelper.homeAutoSignClose()
                    }
                    if (mIsForbidBack) {
                        TLog.d(TAG, StringFog.decrypt(""))
                        return true
                    } else {
                        if (event.action == KeyEvent.ACTION_UP) {
                            TLog.d(TAG, StringFog.decrypt(""))
                            recordClick(StringFog.decrypt(""))
                        }
                        return false
                    }
                }
                return false
            }
        })
    }

    fun autoSingOnHome() {
        mAutoSignOnHome = true
    }

    fun setOnDestroyListener(listener: OnDestroyListener) {
        this.mOnDestroyListener = listener
    }

    private fun requestAd() {
        UsageHelper.recordADShouldShow(getMAdSpace(), mEventId)
        AdHelper.setNeedFunctionConfig(getMAdSpace(), true)

        if (context != null) {
            val trueWidth = Utils.getTrueScreenWidth(context!!).toFloat()
            val defaultSize = trueWidth - dp2px(context!!, 92)
            bbase.carrack().setTemplateSize(getMAdSpace(), defaultSize)
        }

        AdHelper.requestAds(
            getMAdSpace(), mEventId,
            object : AdHelper.AdsShowCallback {
                override fun showAd(nativeAd: IEmbeddedMaterial?) {
                    mNativeAd = nativeAd
                    showAd()
                }
            }
        )
    }

    private fun showAd(): Unit {
        val adContainer = requireView().findViewById<FrameLayout>(R.id.ad_view)
        if (adContainer != null) {
            AdHelper.showAd_lottery(adContainer, mNativeAd)
            showAnim()
        }
    }

    private fun showAnim() {
        if (context == null) {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }
        if (!mIsForeground) {
            TLog.d(TAG, StringFog.decrypt(""))
            return
        }
        if (mHasGetLayout && mHasGetHeight) {
            val expandPanelY = requireView().findViewById<ConstraintLayout>(R.id.cl_content).top
            val expandPanelHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_content).height

            val boxHeight = requireView().findViewById<ConstraintLayout>(R.id.cl_container).height

            // 广告卡片高度（含上边距）
            val adHeight = (ScreenUtil.getDisplayWidth(context) - ScreenUtil.dp2px(92F)) / 1.786f + ScreenUtil.dp2px(12F)

            val boxHeightF = boxHeight.toFloat()
            val remainHeight = boxHeightF - adHeight

            //是否需要调上去-expandPanelTargetY是负数，向上移动距离
            val expandPanelTargetY: Float = -(expandPanelY + expandPanelHeight - remainHeight +
                ((remainHeight - expandPanelHeight) / 2 + 0.0468f * boxHeightF))

            val paramAdCardTransY = ObjectAnimator.ofFloat(requireView().findViewById<FrameLayout>(R.id.fl_ad_view), StringFog.decrypt(""), 0f, 1f)
            val paramExpandPanelTransY = ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.cl_content), StringFog.decrypt(""), 0f, expandPanelTargetY)
            val paramAdCardTransYAnimator = ObjectAnimator.ofFloat(
                requireView().findViewById<FrameLayout>(R.id.fl_ad_view),
                StringFog.decrypt(""), 0f,
                expandPanelTargetY - 1
            )

            UsageHelper.recordADShown(getMAdSpace(), mEventId, null)

            requireView().findViewById<FrameLayout>(R.id.fl_ad_view).visibility = View.VISIBLE

            val expandAnimator = AnimatorSet()
            expandAnimator.duration = 250
            expandAnimator.play(paramExpandPanelTransY).with(paramAdCardTransYAnimator).before(paramAdCardTransY)
            mAdEnterAnimSet = expandAnimator
            expandAnimator.start()
        } else {
            TLog.d(TAG, StringFog.decrypt(""))
        }
    }

    internal fun recordClick(action: String) {
        val map = mutableMapOf<String, Any?>(
            StringFog.decrypt("") to mSource,
            StringFog.decrypt("") to mHasGotAward,
            StringFog.decrypt("") to action,
            StringFog.decrypt("") to mType
        )
        if (mAutoSignOnHome) {
            map[StringFog.decrypt("")] = StringFog.decrypt("")
        }
        UsageHelper.record(StringFog.decrypt(""), map)
    }
}
