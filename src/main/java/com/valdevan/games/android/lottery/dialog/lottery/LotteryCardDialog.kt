package com.valdevan.games.android.lottery.dialog.lottery

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.HTDialogFragment

import com.valdevan.games.android.lottery.Lottery
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.bean.lottery.LotteryCard
import com.valdevan.games.android.lottery.helper.LotteryHelper
import com.valdevan.games.android.lottery.helper.UsageHelper
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.android.lottery.utils.TLog
import com.valdevan.games.free.merge.building.android.StringFog

class LotteryCardDialog : HTDialogFragment() {
    private val TAG = LotteryCardDialog::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_lottery_privilege_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initBack()
        LotteryHelper.setTodayCardUsed()
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        val param: WindowManager.LayoutParams? = window?.attributes
        param?.gravity = Gravity.CENTER
        param?.height = WindowManager.LayoutParams.MATCH_PARENT
        param?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = param
    }

    private fun initViews() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_go_lucky).setOnClickListener {
            RxBus.getInstance().post(LotteryCard(true, 100))
            recordClick(StringFog.decrypt(""))
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_go_lucky_normal).setOnClickListener {
            RxBus.getInstance().post(LotteryCard(false, 100))
            recordClick(StringFog.decrypt(""))
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            if(!Lottery.enableShowCardWhenEnter()){
                RxBus.getInstance().post(LotteryCard(false, 100))
            }
            recordClick(StringFog.decrypt(""))
            dismiss()
        }


    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        TLog.d(TAG, StringFog.decrypt(""))
        if(!Lottery.enableShowCardWhenEnter()) {
            RxBus.getInstance().post(LotteryCard(false, 100))
        }
        recordClick(StringFog.decrypt(""))
    }

    private fun initBack() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    internal fun recordClick(result: String?) {
        val params: MutableMap<String, String?> = mutableMapOf()
        params[StringFog.decrypt("")] = result
        UsageHelper.record(StringFog.decrypt(""), params)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            LotteryCardDialog().show(fragmentManager, StringFog.decrypt(""))
        }
    }
}
