package com.daltedex.business

import android.app.Application
import android.content.Context

import com.daltedex.business.func.apptracer.AppTracerImpl
import com.daltedex.business.func.carrack.CarrackManager
import com.daltedex.business.func.carrack.CarrackManagerImpl
import com.daltedex.business.func.dmp.DmpManagerImpl
import com.daltedex.business.func.luckwind.LuckWindManagerImpl
import com.daltedex.business.func.noah.eden.Activator
import com.daltedex.business.func.noah.usage.UsageManager
import com.daltedex.business.func.noah.usage.UsageManagerImpl
import com.daltedex.eden.mdid.OaidManager

import kotlin.jvm.JvmStatic

object BBaseCore {

    private lateinit var mContext: Context

    @JvmStatic
    var isDebug = false

    /** Sets the business base going: registers and starts each manager, the tracer, the OAID and the activation. */
    @JvmStatic
    fun init(app: Application) {
        mContext = app
        bbase.Ext.setApp(app)
        try {
            OaidManager.init(app)
            OaidManager.requestOaid(app, bbase.isDebug())
        } catch (e: ClassCastException) {
            // the OAID's preference keys are hidden strings, blank here: reading them back may meet another value
            bbase.loge(e.toString())
        }
        UsageManagerImpl.registerInstance()
        DmpManagerImpl.registerInstance()
        AppTracerImpl.registerInstance()
        CarrackManagerImpl.registerInstance()
        LuckWindManagerImpl.registerInstance()
        bbase.usage().init()
        bbase.dmp().init()
        bbase.tracer().init()
        bbase.carrack().init()
        bbase.luckWind().init()
        try {
            (bbase.tracer() as AppTracerImpl).register(app)
        } catch (e: ClassCastException) {
            // the tracer's preference keys are hidden strings, blank here: they collide with other values
            // kept under "", and reading back the last session's durations fails; tracing itself goes on
            bbase.loge(e.toString())
        }
        bbase.Ext.startActivation()
        Activator.getInstance(app).startTimerCheck()
    }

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
