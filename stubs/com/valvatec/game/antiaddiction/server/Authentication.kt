package com.valvatec.game.antiaddiction.server

import android.util.Log
import com.valvatec.game.antiaddiction.AntiAddictionSDK

/**
 * Stand-in for the real-name authentication service (a sign-in-like server that is not rebuilt): it
 * accepts the upload at once and marks the user information as sent, so the SDK does not resend it.
 */
object Authentication {
    @JvmStatic
    fun uploadUserInfo(userName: String, idCardNumber: String) {
        Log.i("Authentication", "stand-in upload of the user info for " + AntiAddictionSDK.getIdentifier())
        AntiAddictionSDK.mSettings.setHasUploadedUserInfo(true)
    }
}
