package com.daltedex.business.func.umeng

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daltedex.business.bbase
import com.daltedex.business.utils.Utils
import com.valdevan.games.free.merge.building.android.StringFog
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

object UmengPushAgentHelper {

    private val TAG = StringFog.decrypt("")
    private val ACTION_PUSH_AGENT_REGISTER = StringFog.decrypt("")
    private var mUmengPushDeviceToken: String? = null

    @JvmStatic
    fun getUmengPushDeviceToken(): String? {
        return mUmengPushDeviceToken
    }

    fun registerPushAgent(context: Context) {
        bbase.log(TAG, StringFog.decrypt("") + Utils.getProcessName(context, android.os.Process.myPid()))
        PushAgent.getInstance(context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                bbase.log(TAG, StringFog.decrypt("") + deviceToken + "]")
                mUmengPushDeviceToken = deviceToken
            }
            override fun onFailure(command: String?, errorResult: String?) {
                bbase.log(TAG, StringFog.decrypt("") + command + StringFog.decrypt("") + errorResult)
            }
        })
    }

    fun sendRegisterBroadcast(context: Context) {
        val registerIntent = Intent(ACTION_PUSH_AGENT_REGISTER)
        registerIntent.`package` = context.packageName
        context.sendBroadcast(registerIntent)
    }

    class UmengPushAgentReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (ACTION_PUSH_AGENT_REGISTER == intent?.action) {
                if (context != null) {
                    registerPushAgent(context)
                }
            }

        }
    }

}
