package com.valdevan.games.android.lottery.utils

import com.valdevan.games.android.lottery.helper.ExceptionHelper

object NetUtils {
    /** True for a failure of the transport (HTTP status or no network), false for the server's own codes. */
    @JvmStatic
    fun isHttpException(code: Int): Boolean =
        code in 400..599 || code == ExceptionHelper.ERROR_NETWORK || code == ExceptionHelper.ERROR_UNKNOWN
}
