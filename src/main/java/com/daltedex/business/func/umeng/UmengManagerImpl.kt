package com.daltedex.business.func.umeng

import android.app.Activity
import com.daltedex.business.bbase
import com.valdevan.games.free.merge.building.android.StringFog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

class UmengManagerImpl private constructor(): UmengManager() {
    private var isUmengSDKInit = false

    companion object {
        @Volatile
        private var sInstance: UmengManagerImpl? = null

        @JvmStatic
        fun registerInstance() {
            val instance
                    = sInstance
                       ?: synchronized(this) {
                            sInstance
                                ?: UmengManagerImpl().also { sInstance = it }
                        }
            bbase.Ext.setUmengManager(instance)
        }
    }

    override fun init() {
        if (bbase.account().umeng == null) return
        initUmengSdk()
    }

    private fun initUmengSdk() {
        UMConfigure.setProcessEvent(false)
        UMConfigure.setLogEnabled(bbase.isDebug())
        UMConfigure.setEncryptEnabled(true)
        UMConfigure.init(bbase.app(), bbase.account().umeng.appKey, bbase.getChannelCode(), 1, bbase.account().umeng.messageSecret)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        PushAgent.getInstance(bbase.app()).setResourcePackageName(bbase.account().manifestPkg)
        UmengPushAgentHelper.registerPushAgent(bbase.app())
        UmengPushAgentHelper.sendRegisterBroadcast(bbase.app())
        isUmengSDKInit = true
    }

    override fun destroy() {
    }

    override fun doTest() {
    }

    override fun onAppStart(ctx: Activity) {
        if (isUmengSDKInit) {
            PushAgent.getInstance(ctx).onAppStart()
        }
    }

    override fun record(key:String, value: String) {
        if (isUmengSDKInit) {
            val newKey = makeKeyValid(key)
            MobclickAgent.onEvent(bbase.app(), newKey, value)
            bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + newKey)
        }
    }

    override fun record(key: String, params: Map<String, Any?>) {
        if (isUmengSDKInit) {
            val newKey = makeKeyValid(key)
            val newParams = makeValueValid(params)
            bbase.log(StringFog.decrypt(""),
                    StringFog.decrypt("") + newKey + StringFog.decrypt("") + newParams)
            MobclickAgent.onEventObject(bbase.app(), newKey, newParams)
        }
    }

    // Replaces every character matched by the pattern so the key is accepted as an event id
    private fun makeKeyValid(key: String): String {
        return Regex(StringFog.decrypt("")).replace(key, StringFog.decrypt(""))
    }

    private fun makeValueValid(map: Map<String, Any?>): Map<String, Any?> {
        val newMap = mutableMapOf<String, Any?>()
        map.forEach {
            newMap[makeKeyValid(it.key)] = it.value
        }
        return newMap
    }
}
