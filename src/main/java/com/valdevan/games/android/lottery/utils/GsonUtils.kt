package com.valdevan.games.android.lottery.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    /** Null for a null or malformed text. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json == null) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            TLog.e("GsonUtils", "fromJson failed: $e")
            null
        }
    }
}
