package com.valdevan.games.android.fragtask.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.HTDialogFragment
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.event.FragTaskRedeemEvent
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.free.merge.building.android.StringFog

class FragTaskRedeemDialog: HTDialogFragment() {

    private var mName: String? = null
    private var mCard: String? = null
    private var mPhone: String? = null
    private var mAddress: String? = null
    private var prizeKey: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_lottery_redeem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
    }

    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attr = window?.attributes
        attr?.gravity = Gravity.CENTER
        attr?.height = ViewGroup.LayoutParams.MATCH_PARENT
        attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attr
    }

    private fun initViews() {
        val name = String.format(getString(R.string.redeem_name), mName)
        requireView().findViewById<TextView>(R.id.tv_name).text = name
        val card = String.format(getString(R.string.redeem_card), mCard)
        requireView().findViewById<TextView>(R.id.tv_card).text = card
        val phone = String.format(getString(R.string.redeem_phone), mPhone)
        requireView().findViewById<TextView>(R.id.tv_phone).text = phone
        val address = String.format(getString(R.string.redeem_address), mAddress)
        requireView().findViewById<TextView>(R.id.tv_address).text = address
        requireView().findViewById<TextView>(R.id.tv_address).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_result).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_change).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener { requestRedeem() }
    }

    private fun initData() {
        val data = arguments
        data?.let {
            prizeKey = data.getString(StringFog.decrypt(""))
            mName = data.getString(StringFog.decrypt(""))
            mCard = data.getString(StringFog.decrypt(""))
            mPhone = data.getString(StringFog.decrypt(""))
            mAddress = data.getString(StringFog.decrypt(""))
        }
    }

    fun requestRedeem(){
        val event = FragTaskRedeemEvent(
            prizeKey,
            mName,
            mCard,
            mPhone,
            mAddress
        )
        RxBus.getInstance().post(event)
    }

    fun showSuccess(){
        requireView().findViewById<RelativeLayout>(R.id.rl_info)?.visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_result)?.visibility = View.VISIBLE
    }

    companion object {
        private val TAG = FragTaskRedeemDialog::class.java.simpleName
        fun getInstance(prizeKey: String?, name: String?, card:String?, phone: String?, address:String?): FragTaskRedeemDialog {
            val fragment = FragTaskRedeemDialog()
            val bundle = Bundle()
            bundle.putString(StringFog.decrypt(""), prizeKey)
            bundle.putString(StringFog.decrypt(""), name)
            bundle.putString(StringFog.decrypt(""), card)
            bundle.putString(StringFog.decrypt(""), phone)
            bundle.putString(StringFog.decrypt(""), address)
            fragment.arguments = bundle
            return fragment
        }
    }

}
