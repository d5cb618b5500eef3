package com.valdevan.games.android.fragtask.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.daltedex.business.base.BBaseActivity
import com.valdevan.games.android.fragtask.api.FragTaskApi
import com.valdevan.games.android.fragtask.api.bean.ClaimResp
import com.valdevan.games.android.fragtask.dialog.FragTaskRedeemDialog
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.event.FragTaskRedeemEvent
import com.valdevan.games.android.lottery.helper.ExceptionHelper
import com.valdevan.games.android.lottery.utils.NetUtils
import com.valdevan.games.android.lottery.utils.RxBus
import com.valdevan.games.android.lottery.utils.TLog
import com.valdevan.games.free.merge.building.android.StringFog
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.drakeet.support.toast.ToastCompat

/**
 * Collects the name, card, phone and address for a prize, confirms them in a dialog, then submits
 * the claim when a FragTaskRedeemEvent arrives on the bus.
 */
class FragTaskRedeemActivity : BBaseActivity() {

    private var mDisposable: CompositeDisposable? = null
    private var prizeKey: String? = null

    private var mDialog: FragTaskRedeemDialog? = null

    /**
     * All four flags start true, so submit looks disabled until every field has been edited into a
     * valid state.
     */
    private var mIsNameEmpty = true
    private var mIsCardEmpty = true
    private var mIsPhoneInvalid = true
    private var mIsAddressEmpty = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_redeem)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.lottery_color_primary)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        initData()
        initViews()
    }

    /**
     * Clearing the disposables drops any pending claim result or close delay, so neither can act
     * on a destroyed activity; the bus subscription is removed as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.clear()
        RxBus.getInstance().unSubscribe(this)
    }

    private fun initData() {
        if (intent != null && intent.hasExtra(StringFog.decrypt("SRNRHFF+AEE="))) {
            prizeKey = intent.getStringExtra(StringFog.decrypt("SRNRHFF+AEE="))
            TLog.d(TAG, StringFog.decrypt("UA9REnBUEVlGQUQKTFJzVUBBBUY=")+prizeKey)
        }

        mDisposable = CompositeDisposable()

        // The claim is not sent from the submit button; it waits for this event, which is
        // registered against this activity so onDestroy can unsubscribe it.
        val disposable = RxBus.getInstance().doSubscribe(FragTaskRedeemEvent::class.java, Consumer<FragTaskRedeemEvent> { t ->  onRedeemEvent(t) })
        RxBus.getInstance().addSubscription(this, disposable)
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.redeem_title)
        findViewById<TextView>(R.id.tv_description).setText(R.string.redeem_description)
        findViewById<EditText>(R.id.et_name).setHint(R.string.redeem_name_hint)
        findViewById<EditText>(R.id.et_phone).setHint(R.string.redeem_phone_hint)

        findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE

        updateButtonStatus()

        findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsNameEmpty = TextUtils.isEmpty(s)
                updateButtonStatus()
            }
        })
        findViewById<EditText>(R.id.et_card).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsCardEmpty = TextUtils.isEmpty(s)
                updateButtonStatus()
            }
        })
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A phone number is only accepted with exactly 11 characters
                mIsPhoneInvalid = s.length != 11
                updateButtonStatus()
            }
        })
        findViewById<EditText>(R.id.et_address).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsAddressEmpty = TextUtils.isEmpty(s)
                updateButtonStatus()
            }
        })

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The button is never actually disabled, only restyled, so the click is still delivered
        // and shows a toast when any field is missing or the phone is not valid.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            if (isButtonEnable()) {
                showRedeemDialog()
            } else {
                ToastCompat.makeText(this, R.string.redeem_submit_toast, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateButtonStatus() {
        findViewById<TextView>(R.id.tv_submit).setBackgroundResource(if (isButtonEnable()) R.drawable.bg_redeem_submit_button else R.drawable.bg_redeem_submit_button_disable)
    }

    /**
     * Name, card and address need only be non-empty; phone must pass the length check.
     */
    private fun isButtonEnable(): Boolean {
        return !mIsNameEmpty && !mIsPhoneInvalid && !mIsAddressEmpty && !mIsCardEmpty
    }

    /**
     * Either outcome ends the page. On success it closes after the success dialog's delay. On
     * failure it closes at once after a toast.
     */
    private fun onRedeemEvent(event: FragTaskRedeemEvent) {
        val disposable = getObservable(event)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showRedeemSuccessDialog()
            }, {
                val exception = ExceptionHelper.handleException(it)
                // HTTP-level failures get a generic message. Other errors show the message carried
                // by the handled exception.
                if (NetUtils.isHttpException(exception.errorCode)) {
                    ToastCompat.makeText(this, R.string.redeem_submit_fail, Toast.LENGTH_SHORT).show()
                } else {
                    ToastCompat.makeText(this, exception.resultMessage, Toast.LENGTH_SHORT).show()
                }
                finishPage()
            })
        // Kept in the composite so onDestroy can cancel a request still in flight.
        mDisposable?.add(disposable)
    }

    private fun getObservable(event: FragTaskRedeemEvent): Observable<ClaimResp> {
        return FragTaskApi.claim(event.type, event.name, event.phone, event.address, event.card)
    }

    /**
     * Fields are read only at submit time, so the dialog shows exactly what is in the inputs now;
     * prizeKey may be null if the launching intent lacked it.
     */
    private fun showRedeemDialog() {
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        val card = findViewById<EditText>(R.id.et_card).text.toString()
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        val address = findViewById<EditText>(R.id.et_address).text.toString()
        mDialog = FragTaskRedeemDialog.getInstance(prizeKey, name, card, phone, address)
        mDialog?.show(supportFragmentManager, StringFog.decrypt("ayR8I3F4"))
    }

    private fun showRedeemSuccessDialog() {
        mDialog?.showSuccess()
        // Waits 1000 ms so the success state stays visible before the page closes. An error in the
        // timer still closes the page.
        val disposable = Observable.just("")
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribe({
                finishPage()
            }, {
                finishPage()
            })
        mDisposable!!.add(disposable)
    }

    /**
     * The dialog is dismissed and cleared before finishing so it is not left attached to a
     * finishing activity. Calling this twice is harmless because the second call skips the
     * dismiss.
     */
    private fun finishPage() {
        mDialog?.let {
            it.dismiss()
            mDialog = null
        }
        finish()
    }

    companion object {
        private val TAG = FragTaskRedeemActivity::class.java.simpleName

        /**
         * A null context is ignored and nothing is launched.
         */
        fun start(context: Context?, prizeKey: String) {
            if (context != null) {
                val intent = Intent(context, FragTaskRedeemActivity::class.java)
                intent.putExtra(StringFog.decrypt("SRNRHFF+AEE="), prizeKey)
                context.startActivity(intent)
            }
        }
    }
}
