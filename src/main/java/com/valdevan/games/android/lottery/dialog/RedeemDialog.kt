package com.valdevan.games.android.lottery.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.HTDialogFragment

import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.event.RedeemEvent
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.free.merge.building.android.StringFog

class RedeemDialog : HTDialogFragment() {
    companion object {
        private val TAG = RedeemDialog::class.java.simpleName

        fun getInstance(redeemType: String?, name: String?, card: String?, phone: String?, address: String?): RedeemDialog {
            val dialog = RedeemDialog()
            val args = Bundle()
            args.putString(StringFog.decrypt(""), redeemType)
            args.putString(StringFog.decrypt(""), name)
            args.putString(StringFog.decrypt(""), card)
            args.putString(StringFog.decrypt(""), phone)
            args.putString(StringFog.decrypt(""), address)
            dialog.arguments = args
            return dialog
        }
    }

    private var mType: String? = null
    private var mName: String? = null
    private var mCard: String? = null
    private var mPhone: String? = null
    private var mAddress: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (dialog != null) {
            requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.dialog_lottery_redeem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    private fun initViews() {
        var Name = String.format(getString(R.string.redeem_name), mName)
        requireView().findViewById<TextView>(R.id.tv_name).text = Name
        var Card = String.format(getString(R.string.redeem_card), mCard)
        requireView().findViewById<TextView>(R.id.tv_card).text = Card
        var Phone = String.format(getString(R.string.redeem_phone), mPhone)
        requireView().findViewById<TextView>(R.id.tv_phone).text = Phone
        if (StringFog.decrypt("") == mType) {
            requireView().findViewById<TextView>(R.id.tv_address).visibility = View.GONE
        } else {
            var Address = String.format(getString(R.string.redeem_address), mAddress)
            requireView().findViewById<TextView>(R.id.tv_address).text = Address
            requireView().findViewById<TextView>(R.id.tv_address).visibility = View.VISIBLE
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_result).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_change).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@RedeemDialog.dismiss()
            }
        })
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requestRedeem()
            }
        })
    }

    private fun initData() {
        if (arguments != null) {
            mType = requireArguments().getString(StringFog.decrypt(""))
            mName = requireArguments().getString(StringFog.decrypt(""))
            mCard = requireArguments().getString(StringFog.decrypt(""))
            mPhone = requireArguments().getString(StringFog.decrypt(""))
            mAddress = requireArguments().getString(StringFog.decrypt(""))
        }
    }

    internal fun requestRedeem() {
        val redeemEvent = RedeemEvent(mType, mName, mCard, mPhone, mAddress)
        RxBus.getInstance().post(redeemEvent)
    }

    fun showSuccess() {
        requireView().findViewById<RelativeLayout>(R.id.rl_info)?.visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_result)?.visibility = View.VISIBLE
    }
}
