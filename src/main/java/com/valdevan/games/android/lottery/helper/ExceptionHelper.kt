package com.valdevan.games.android.lottery.helper

import retrofit2.HttpException
import java.io.IOException

/** A server's refusal: its code and message (BaseResponse code other than 0). */
class ApiException(val code: Int, message: String?) : RuntimeException(message)

object ExceptionHelper {
    const val ERROR_UNKNOWN = 1000
    const val ERROR_NETWORK = 1001

    data class ExceptionModel(val errorCode: Int, val resultMessage: String)

    @JvmStatic
    fun handleException(t: Throwable): ExceptionModel = when (t) {
        is ApiException -> ExceptionModel(t.code, t.message ?: "")
        is HttpException -> ExceptionModel(t.code(), t.message())
        is IOException -> ExceptionModel(ERROR_NETWORK, t.message ?: "network error")
        else -> ExceptionModel(ERROR_UNKNOWN, t.message ?: t.toString())
    }
}
