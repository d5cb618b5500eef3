package com.valdevan.games.android.fragtask.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.valdevan.games.android.fragtask.FragTaskRecordHelper
import com.valdevan.games.android.fragtask.api.bean.ClaimResp
import com.valdevan.games.android.fragtask.api.bean.FragTaskEvent
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.android.common.model.route.RouteEvent
import com.valdevan.games.free.merge.building.android.StringFog

class FragTaskRedeemCatDialog(context: Context) : AppCompatDialog(context, R.style.CustomDialog) {

    var claimResp: ClaimResp? = null
    var closeListener: ((showPendingDialog: Boolean) -> Unit)? = null

    companion object {
        private var TAG = FragTaskRedeemCatDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_frag_redeem_cat)
        if (claimResp == null) {
            dismiss()
        } else {
            initViews()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (layoutParams != null) {
            window?.attributes = layoutParams
        }
    }

    override fun show() {
        super.show()
        postRefreshEvent()
    }

    override fun onStop() {
        super.onStop()
        findViewById<ImageView>(R.id.bgLight)?.clearAnimation()
    }

    private fun initViews() {
        initListener()
        initView()
        startRotateAnim(findViewById(R.id.bgLight))
    }

    private fun startRotateAnim(view: View?) {
        view?.let {
            view.clearAnimation()
            val rotate = RotateAnimation(
                0f,
                359f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            val linearInterpolator = LinearInterpolator()
            rotate.interpolator = linearInterpolator
            rotate.duration = 2400
            rotate.repeatCount = -1
            rotate.repeatMode = Animation.RESTART
            view.startAnimation(rotate)
        }
    }

    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.cl_action)?.let {
            it.setOnClickListener(CloseClickListener(this))
        }
        findViewById<ImageView>(R.id.iv_close)?.let {
            it.setOnClickListener(CloseClickListener(this))
        }
        findViewById<TextView>(R.id.btnMore)?.let {
            it.setOnClickListener(MoreClickListener(this))
        }
        setOnKeyListener(object: DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event != null && event.repeatCount == 0 && event.action == KeyEvent.ACTION_UP) {
                        dismiss()
                        closeListener?.let{
                            it(true)
                        }
                        setOnKeyListener(null)
                    }
                }
                return false
            }

        })
    }

    private fun initView() {
        claimResp?.prize?.let { prize ->
            Glide.with(context)
                .asBitmap()
                .load(prize.image)
                .into(findViewById<ImageView>(R.id.iv_award)!!)
            findViewById<TextView>(R.id.tv_title)?.let {
                it.text = context.getString(R.string.cat_profit_dialog_title, prize.intro)
            }

            FragTaskRecordHelper.welfareCenterExchangePop(prize.award_type)
        }
    }

    private class CloseClickListener(val dialog: FragTaskRedeemCatDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            dialog.closeListener?.let {
                it(false)
            }
        }

    }

    private class MoreClickListener(val dialog: FragTaskRedeemCatDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            dialog.closeListener?.let {
                it(false)
            }
            RxBus.getInstance().post(FragTaskEvent(StringFog.decrypt("")))
            RxBus.getInstance().post(
                RouteEvent(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
                )
            )
        }
    }

    private fun postRefreshEvent() {
        RxBus.getInstance().post(FragTaskEvent(StringFog.decrypt("")))
    }
}
