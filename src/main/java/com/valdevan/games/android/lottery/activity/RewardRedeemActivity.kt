package com.valdevan.games.android.lottery.activity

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
import com.valdevan.games.android.lottery.R
import com.valdevan.games.android.lottery.bean.BaseResponse
import com.valdevan.games.android.lottery.dialog.RedeemDialog
import com.valdevan.games.android.lottery.event.RedeemEvent
import com.valdevan.games.android.lottery.helper.ExceptionHelper
import com.valdevan.games.android.lottery.helper.UsageHelper
import com.valdevan.games.android.lottery.manager.LotteryManager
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
import me.drakeet.support.toast.ToastCompat
import java.util.HashMap
import java.util.concurrent.TimeUnit

class RewardRedeemActivity : BBaseActivity() {
    private var mType: String? = null
    private var mSource: String? = null

    private var mDialog: RedeemDialog? = null

    private var mDisposable: CompositeDisposable? = null

    private var mIsNameEmpty = true
    private var mIsCardEmpty = true
    private var mIsPhoneInvalid = true
    private var mIsAddressEmpty = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_redeem)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.lottery_color_primary)
            fitsSystemWindows(true)
            statusBarDarkFont(false)
            init()
        }
        initData()
        initViews()
        recordPageShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.clear()
        RxBus.getInstance().unSubscribe(this)
    }

    private fun initData() {
        if (intent != null) {
            if (intent.hasExtra(StringFog.decrypt(""))) {
                mType = intent.getStringExtra(StringFog.decrypt(""))
                TLog.d(TAG, StringFog.decrypt("") + mType)
            }
            if (intent.hasExtra(StringFog.decrypt(""))) {
                mSource = intent.getStringExtra(StringFog.decrypt(""))
                TLog.d(TAG, StringFog.decrypt("") + mSource)
            }
        }

        mDisposable = CompositeDisposable()
        val disposable = RxBus.getInstance().doSubscribe(RedeemEvent::class.java, Consumer {
            onRedeemEvent(it)
        })
        RxBus.getInstance().addSubscription(this, disposable)
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.redeem_title)

        if (StringFog.decrypt("") == mType) {
            findViewById<TextView>(R.id.tv_description).setText(R.string.redeem_description_charge)
            findViewById<EditText>(R.id.et_name).setHint(R.string.redeem_name_hint_charge)
            findViewById<EditText>(R.id.et_phone).setHint(R.string.redeem_phone_hint_charge)
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_description).setText(R.string.redeem_description)
            findViewById<EditText>(R.id.et_name).setHint(R.string.redeem_name_hint)
            findViewById<EditText>(R.id.et_phone).setHint(R.string.redeem_phone_hint)
            findViewById<RelativeLayout>(R.id.rl_address).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        }

        updateButtonStatus()
        findViewById<EditText>(R.id.et_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsNameEmpty = TextUtils.isEmpty(s)
                updateButtonStatus()
            }
        })
        findViewById<EditText>(R.id.et_card).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsCardEmpty = TextUtils.isEmpty(s)
                updateButtonStatus()
            }
        })
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // a phone number counts as valid only with exactly 11 characters
                mIsPhoneInvalid = s.length != 11
                updateButtonStatus()
            }
        })
        findViewById<EditText>(R.id.et_address).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mIsAddressEmpty = TextUtils.isEmpty(s)
                updateButtonStatus()
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            if (isButtonEnable()) {
                showRedeemDialog()
            } else {
                ToastCompat.makeText(this, R.string.redeem_submit_toast, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateButtonStatus() {
        val submit = findViewById<TextView>(R.id.tv_submit)
        submit.setBackgroundResource(
            if (isButtonEnable()) {
                R.drawable.bg_redeem_submit_button
            } else {
                R.drawable.bg_redeem_submit_button_disable
            }
        )
    }

    private fun isButtonEnable(): Boolean {
        return if (StringFog.decrypt("") == mType) {
            !mIsPhoneInvalid
        } else {
            !(mIsNameEmpty || mIsPhoneInvalid || mIsAddressEmpty || mIsCardEmpty)
        }
    }

    private fun onRedeemEvent(event: RedeemEvent) {
        getObservable(event)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    showRedeemSuccessDialog()
                    recordRedeemResult(
                        event.type,
                        event.name,
                        event.phone,
                        event.address,
                        200,
                        StringFog.decrypt("")
                    )
                },
                {
                    val exceptionModel = ExceptionHelper.handleException(it)
                    if (NetUtils.isHttpException(exceptionModel.errorCode)) {
                        ToastCompat.makeText(this, R.string.redeem_submit_fail, Toast.LENGTH_SHORT).show()
                    } else {
                        ToastCompat.makeText(this, exceptionModel.resultMessage, Toast.LENGTH_SHORT).show()
                    }
                    recordRedeemResult(
                        event.type,
                        event.name,
                        event.phone,
                        event.address,
                        exceptionModel.errorCode,
                        exceptionModel.resultMessage
                    )
                    finishPage()
                }
            )?.let {
                mDisposable?.add(it)
            }
    }

    private fun getObservable(event: RedeemEvent): Observable<BaseResponse<Any>>? {
        var observable: Observable<BaseResponse<Any>>? = null
        if (StringFog.decrypt("") == mSource) {
            observable = LotteryManager.getInstance().redeemGift(
                event.type,
                event.name,
                event.phone,
                event.address,
                event.card
            )
        }
        return observable
    }

    private fun showRedeemDialog() {
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        val card = findViewById<EditText>(R.id.et_card).text.toString()
        val phone = findViewById<EditText>(R.id.et_phone).text.toString()
        val address = findViewById<EditText>(R.id.et_address).text.toString()
        mDialog = RedeemDialog.getInstance(
            mType,
            name,
            card,
            phone, address
        )
        mDialog!!.show(supportFragmentManager, StringFog.decrypt(""))
    }

    private fun showRedeemSuccessDialog() {
        mDialog?.showSuccess()
        val disposable = Observable.just("").delay(
            1000L,
            TimeUnit.MILLISECONDS
        )
            .subscribe(
                {
                    finishPage()
                },
                {
                    finishPage()
                }
            )
        mDisposable!!.add(disposable)
    }

    private fun finishPage() {
        mDialog?.let {
            it.dismiss()
            mDialog = null
        }
        finish()
    }

    private fun recordPageShow() {
        val params = HashMap<String, Any?>()
        params[StringFog.decrypt("")] = mType
        params[StringFog.decrypt("")] = mSource
        UsageHelper.record(StringFog.decrypt(""), params)
    }

    private fun recordRedeemResult(
        type: String,
        name: String,
        phone: String,
        address: String,
        code: Int,
        message: String
    ) {
        val params = HashMap<String, Any?>()
        params[StringFog.decrypt("")] = type
        params[StringFog.decrypt("")] = mSource
        params[StringFog.decrypt("")] = name
        params[StringFog.decrypt("")] = phone
        params[StringFog.decrypt("")] = address
        params[StringFog.decrypt("")] = code
        params[StringFog.decrypt("")] = message
        UsageHelper.record(StringFog.decrypt(""), params)
    }

    companion object {
        private val TAG = RewardRedeemActivity::class.java.simpleName
    }
}
