package com.valvatec.game.antiaddiction

import android.content.Context

/** IAntiAddictionSettings kept in a SharedPreferences file. */
internal class AntiAddictionSettingsImpl(context: Context) : IAntiAddictionSettings {
    private val prefs = context.getSharedPreferences("anti_addiction", Context.MODE_PRIVATE)

    override fun isAuthenticated() = prefs.getBoolean("authenticated", false)
    override fun setAuthenticated(authenticated: Boolean) = prefs.edit().putBoolean("authenticated", authenticated).apply()
    override fun getUserName(): String = prefs.getString("user_name", "") ?: ""
    override fun setUserName(name: String) = prefs.edit().putString("user_name", name).apply()
    override fun getUserIdCardNumber(): String = prefs.getString("id_card_number", "") ?: ""
    override fun setUserIdCardNumber(number: String) = prefs.edit().putString("id_card_number", number).apply()
    override fun getHasUploadedUserInfo() = prefs.getBoolean("user_info_uploaded", false)
    override fun setHasUploadedUserInfo(uploaded: Boolean) = prefs.edit().putBoolean("user_info_uploaded", uploaded).apply()
    override fun getCurrentPlayMode() = prefs.getInt("play_mode", AntiAddictionSDK.PLAY_MODE_UNKNOWN)
    override fun setCurrentPlayMode(mode: Int) = prefs.edit().putInt("play_mode", mode).apply()
    override fun getFirstTrialModeTimestamp() = prefs.getLong("first_trial_time", 0L)
    override fun setFirstTrialModeTimestamp(timestamp: Long) = prefs.edit().putLong("first_trial_time", timestamp).apply()
    override fun getFirstNormalModeTimestamp() = prefs.getLong("first_normal_time", 0L)
    override fun setFirstNormalModeTimestamp(timestamp: Long) = prefs.edit().putLong("first_normal_time", timestamp).apply()
    override fun getPlayDurationOfDay() = prefs.getLong("play_duration_of_day", 0L)
    override fun setPlayDurationOfDay(duration: Long) = prefs.edit().putLong("play_duration_of_day", duration).apply()
    override fun getLastRecordPlayTimestamp() = prefs.getLong("last_record_play_time", 0L)
    override fun setLastRecordPlayTimestamp(timestamp: Long) = prefs.edit().putLong("last_record_play_time", timestamp).apply()
}
