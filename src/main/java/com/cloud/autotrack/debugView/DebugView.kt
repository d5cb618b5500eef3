package com.cloud.autotrack.debugView

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings

import com.cloud.autotrack.debugView.base.AbstractBaseModule
import com.cloud.autotrack.tracer.utils.SPUtils
import com.valdevan.games.free.merge.building.android.StringFog

import kotlin.TypeCastException

class DebugView(private val application: Context, private val modules: List<AbstractBaseModule<*>>, private val config: Config) {

    private var mDebugViewService: DebugViewService? = null
    private var mMainHandler = Handler(Looper.getMainLooper())
    private var mDebugViewController: DebugViewController? = null

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            if (binder == null) {
                throw TypeCastException(StringFog.decrypt(""))
            }
            mDebugViewService = (binder as DebugViewService.LocalBinder).service
            mDebugViewService?.setDebugViewController(mDebugViewController)
            mDebugViewService?.startModules()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * 显示 view
     */
    fun show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(application)) {
                if (!config.isAlwaysShowOverlaySetting) {
                    val spUtils = SPUtils.getInstance(StringFog.decrypt(""))
                    val alwaysShowOverlay = spUtils.getBoolean(StringFog.decrypt(""), false)
                    if (alwaysShowOverlay) {
                        return
                    }
                    spUtils.put(StringFog.decrypt(""), true)
                }
                val intent = Intent(StringFog.decrypt(""), Uri.parse(StringFog.decrypt("") + application.packageName))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(intent)
            } else {
                mDebugViewController = DebugViewController(application, config)
                mDebugViewController?.setModules(modules)
                startAndbindDebugViewService()
            }
        } else {
            mDebugViewController = DebugViewController(application, config)
            mDebugViewController?.setModules(modules)
            startAndbindDebugViewService()
        }
    }

    private fun startAndbindDebugViewService() {
        val intent = DebugViewService.createIntent(application)
        application.startService(intent)
        val bindAuto = application.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        if (!bindAuto) {
            throw RuntimeException(StringFog.decrypt(""))
        }
    }

    /**
     * 卸载
     */
    fun uninstall() {
        unBindDebugViewService()
        val intent = DebugViewService.createIntent(application)
        application.stopService(intent)
    }

    private fun unBindDebugViewService() {
        mDebugViewService?.let {
            application.unbindService(mServiceConnection)
            mDebugViewService = null
        }
    }

    class Config(val bgColor: Int, val viewWidth: Int, val maxLines: Int, val isAlwaysShowOverlaySetting: Boolean)
}
