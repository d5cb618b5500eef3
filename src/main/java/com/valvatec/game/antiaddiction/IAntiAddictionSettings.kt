package com.valvatec.game.antiaddiction

/** The SDK's stored state: the user's real-name data, play modes and today's play time. */
internal interface IAntiAddictionSettings {
    fun isAuthenticated(): Boolean
    fun setAuthenticated(authenticated: Boolean)
    fun getUserName(): String
    fun setUserName(name: String)
    fun getUserIdCardNumber(): String
    fun setUserIdCardNumber(number: String)
    fun getHasUploadedUserInfo(): Boolean
    fun setHasUploadedUserInfo(uploaded: Boolean)
    fun getCurrentPlayMode(): Int
    fun setCurrentPlayMode(mode: Int)
    fun getFirstTrialModeTimestamp(): Long
    fun setFirstTrialModeTimestamp(timestamp: Long)
    fun getFirstNormalModeTimestamp(): Long
    fun setFirstNormalModeTimestamp(timestamp: Long)
    fun getPlayDurationOfDay(): Long
    fun setPlayDurationOfDay(duration: Long)
    fun getLastRecordPlayTimestamp(): Long
    fun setLastRecordPlayTimestamp(timestamp: Long)
}
