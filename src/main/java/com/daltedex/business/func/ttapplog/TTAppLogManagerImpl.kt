package com.daltedex.business.func.ttapplog

import android.app.Activity
import com.bytedance.common.utility.Logger
import com.daltedex.business.bbase
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaConfigBuilder
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.lib.EventUtils
import org.json.JSONException
import org.json.JSONObject

class TTAppLogManagerImpl : TTAppLogManager() {
    private var initialized: Boolean = false
    companion object {
        @Volatile private var sInstance:TTAppLogManagerImpl? = null
        @JvmStatic
        fun registerInstance() {
            val tmp = sInstance
                    ?: synchronized(this) {
                        sInstance
                                ?: TTAppLogManagerImpl().also { sInstance = it }
                    }
            bbase.Ext.setTtAppLogManager(tmp)
        }
    }

    override fun init() {
        val ttAppLog = bbase.account().ttAppLog ?: return
        Logger.setLogLevel(if (bbase.isDebug()) 2 else 4)
        TeaAgent.init(TeaConfigBuilder.create(bbase.app())
                .setAppName(ttAppLog.appName)
                .setAid(ttAppLog.appId.toInt())
                .setChannel(bbase.getChannelCode())
                .createTeaConfig())
        initialized = true
    }

    override fun recordActivityResume(activity: Activity) {
        if (!initialized) return
        TeaAgent.onResume(activity)
    }

    override fun recordActivityPause(activity: Activity) {
        if (!initialized) return
        TeaAgent.onPause(activity)
    }

    override fun setUserUniqueId(userUniqueId: String) {
        if (!initialized) return
        TeaAgent.setUserUniqueID(userUniqueId)
    }

    override fun recordEvent(event: TTLogEvent) {
        if (!initialized) return
        when (event) {
            is TTLogEvent.Login -> EventUtils.setLogin(event.method, event.isSuccess)
            is TTLogEvent.Register -> EventUtils.setRegister(event.method, event.isSuccess)
            is TTLogEvent.AccessAccount -> EventUtils.setAccessAcount(event.accountType, event.isSuccess)
            is TTLogEvent.Quest -> EventUtils.setQuest(event.questId, event.questType, event.questName, event.questNo, event.isSuccess, event.description)
            is TTLogEvent.UpdateLevel -> EventUtils.setUpdateLevel(event.level)
            is TTLogEvent.ViewContent -> EventUtils.setViewContent(event.contentType, event.contentName, event.contentId)
            is TTLogEvent.AddCart -> EventUtils.setAddCart(event.contentType, event.contentName, event.contentId, event.contentNum, event.isSuccess)
            is TTLogEvent.Checkout -> EventUtils.setCheckout(event.contentType, event.contentName, event.contentId, event.contentNum, event.isVirtualCurrency, event.virtualCurrency, event.currency, event.isSuccess)
            is TTLogEvent.Purchase -> EventUtils.setPurchase(event.contentType, event.contentName, event.contentId, event.contentNum, event.paymentChannel, event.currency, event.isSuccess, event.currencyAmount)
        }
    }

    override fun recordEvent(eventName: String, params: Map<String, Any?>?) {
        if (!initialized) return
        val jsonParams = JSONObject()
        params?.entries?.forEach {
            try {
                jsonParams.putOpt(it.key, convertType(it.value))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        AppLogNewUtils.onEventV3(eventName, jsonParams)
    }

    // Integers and strings pass through, everything else is sent as its string form
    private fun convertType(value: Any?): Any? {
        return when (value) {
            is Int, is String -> value
            else -> value.toString()
        }
    }
}
