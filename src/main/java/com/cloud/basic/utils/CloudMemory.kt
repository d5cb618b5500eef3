package com.cloud.basic.utils

import java.util.concurrent.ConcurrentHashMap

class CloudMemory private constructor() {

    private val stringMap = ConcurrentHashMap<String, String>()
    private val intMap = ConcurrentHashMap<String, Int>()

    companion object {
        fun getInstance(): CloudMemory {
            return SingletonHolder.INSTANCE
        }
    }

    private object SingletonHolder {
        internal val INSTANCE = CloudMemory()
    }

    fun putString(key: String, value: String) {
        stringMap[key] = value
    }

    fun getString(key: String): String = stringMap[key] ?: ""

    fun getStringOrDefault(key: String, defaultValue: String): String = stringMap[key] ?: defaultValue

    fun putInt(key: String, value: Int) {
        intMap[key] = value
    }

    fun getIntOrDefault(key: String, defaultValue: Int): Int = intMap[key] ?: defaultValue
}
