package com.daltedex.business

import android.content.Context

import com.daltedex.business.func.carrack.CarrackManager
import com.daltedex.business.func.noah.usage.UsageManager

import kotlin.jvm.JvmStatic

object BBaseCore {

    private lateinit var mContext: Context

    @JvmStatic
    var isDebug = false

    @JvmStatic
    fun app(): Context {
        return mContext
    }

    @JvmStatic
    fun modules(): Modules {
        return Modules
    }

    @JvmStatic
    fun getToken(): String? {
        return bbase.getToken()
    }

    @JvmStatic
    fun getChannelCode(): String {
        return bbase.getChannelCode()
    }

    @JvmStatic
    fun getRecommendChannelCode(): String {
        return bbase.getChannelCode()
    }

    object Modules {
        @JvmStatic
        fun usage(): UsageManager {
            return bbase.usage()
        }

        @JvmStatic
        fun carrack(): CarrackManager {
            return bbase.carrack()
        }

    }

}
