package com.valvatec.game.antiaddiction

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import com.valdevan.games.free.merge.building.android.StringFog
import com.valvatec.game.antiaddiction.server.Authentication
import kotlin.jvm.JvmStatic

object AntiAddictionSDK {
    /**
     * 试玩模式
     */
    const val PLAY_MODE_TRIAL = 1
    /**
     * 正常模式
     */
    const val PLAY_MODE_NORMAL = 2
    /**
     * 未知模式
     */
    const val PLAY_MODE_UNKNOWN = 0

    /**
     * 宽松模式
     */
    const val POLICY_MODE_LENIENT = 1
    /**
     * 严格模式
     */
    const val POLICY_MODE_STRICT = 2
    /**
     * 服务器控制模式
     */
    const val POLICY_MODE_SERVER = 3

    @JvmStatic
    var enableDebugLog = false

    lateinit var mContext : Context
    internal lateinit var mAssist : IAntiAddictionAssist
    internal lateinit var mSettings: IAntiAddictionSettings

    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    @JvmStatic
    var isPlaying : Boolean = false
        private set
    @JvmStatic
    var isInitialized : Boolean = false
        private set

    /**
     * Must run before any other member that reads mSettings or mAssist, which are lateinit and
     * throw if unset.
     */
    @JvmStatic
    fun initialize(context : Context, assist : IAntiAddictionAssist) {
        mContext = context
        mAssist = assist
        mSettings = AntiAddictionSettingsImpl(mContext)
        // Starts a new day's play total when the last recorded timestamp is not today; a stored 0
        // also counts as not today.
        if (DateUtils.isToday(mSettings.getLastRecordPlayTimestamp()) == false) {
            mSettings.setPlayDurationOfDay(0)
            mSettings.setLastRecordPlayTimestamp(System.currentTimeMillis())
        }
        // isInitialized is set only after settings and the duration monitor are ready.
        PlayDurationMonitor.setup();
        isInitialized = true

        checkIfResendUserInfo()
    }

    /**
     * Retries an upload that never succeeded, only when both name and ID number were stored
     * earlier.
     */
    private fun checkIfResendUserInfo() {
        if (mSettings.getHasUploadedUserInfo() == false
                && mSettings.getUserName().isNotEmpty() && mSettings.getUserIdCardNumber().isNotEmpty()) {
            // Runs 10000 ms later on the main looper.
            mHandler.postDelayed({
                Authentication.uploadUserInfo(mSettings.getUserName(), mSettings.getUserIdCardNumber())
            }, 10000L)
        }
    }

    @JvmStatic
    fun authenticateUser(userName : String?, idCardNumber : String?, key : Int, callback : AuthenticateCallback?) {
        // Settings are persisted only after both checks pass; on failure nothing stored is
        // changed.
        if (UserInfoVerifier.isValidName(userName) && UserInfoVerifier.isValidIdCardNumber(key, idCardNumber)) {
            mSettings.setAuthenticated(true)
            mSettings.setUserName(userName!!)
            mSettings.setUserIdCardNumber(idCardNumber!!)
            callback?.onAuthenticated(true)
            // The upload follows the callback, so the caller learns the result without waiting on
            // the network.
            Authentication.uploadUserInfo(userName!!, idCardNumber!!)
        } else {
            callback?.onAuthenticated(false)
        }
    }

    @JvmStatic
    fun isAuthenticated() = mSettings.isAuthenticated()

    @JvmStatic
    fun getAge() : Int {
        if (mSettings.isAuthenticated()) {
            return UserInfoVerifier.getVerifiedAge(mSettings.getUserIdCardNumber())
        }
        return 0
    }

    @JvmStatic
    fun start(playMode : Int) {
        // The mode is stored even when unknown, but only trial and normal mark playing.
        mSettings.setCurrentPlayMode(playMode)
        when (playMode) {
            PLAY_MODE_TRIAL -> {
                isPlaying = true
                // A zero timestamp means never started; only the first start in each mode is
                // recorded.
                if (mSettings.getFirstTrialModeTimestamp() == 0L) {
                    mSettings.setFirstTrialModeTimestamp(System.currentTimeMillis())
                }
            }
            PLAY_MODE_NORMAL -> {
                isPlaying = true
                if (mSettings.getFirstNormalModeTimestamp() == 0L) {
                    mSettings.setFirstNormalModeTimestamp(System.currentTimeMillis())
                }
            }
        }
    }

    @JvmStatic
    fun stop() {
        isPlaying = false
    }

    /**
     * 获取游戏模式
     */
    @JvmStatic
    fun getPlayMode() = mSettings.getCurrentPlayMode()
    /**
     * 获取试玩模式的首次游戏时间
     */
    @JvmStatic
    fun getTrialTime() = mSettings.getFirstTrialModeTimestamp()
    /**
     * 获取当天总游戏时长
     */
    @JvmStatic
    fun getPlayDurationOfDay() = mSettings.getPlayDurationOfDay()
    /**
     * 获取当前时间戳
     */
    @JvmStatic
    fun getCurrentTime() = System.currentTimeMillis()
    @JvmStatic
    fun getIdentifier() = mAssist.getIdentifier()

    interface AuthenticateCallback {
        fun onAuthenticated(success: Boolean)
    }
}
