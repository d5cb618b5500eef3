package com.cloud.autotrack.tracer.utils

import android.content.Context
import com.cloud.basic.Cloud

class SPUtils private constructor(name: String) {
    private val prefs = Cloud.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(name: String): SPUtils = SPUtils(name)
    }
}
