package com.valdevan.games.android.lottery.utils

import android.util.Log

object TLog {
    @JvmStatic
    fun d(tag: String?, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String) {
        Log.e(tag, msg)
    }
}
