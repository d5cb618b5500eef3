package com.cloud.autotrack.debugView

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/** Keeps the debug overlay on screen while the app runs: shows the controller's view and runs its modules. */
class DebugViewService : Service() {
    private var controller: DebugViewController? = null

    inner class LocalBinder : Binder() {
        val service: DebugViewService
            get() = this@DebugViewService
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    fun setDebugViewController(controller: DebugViewController?) {
        this.controller = controller
    }

    fun startModules() {
        controller?.show()
    }

    override fun onDestroy() {
        controller?.hide()
        controller = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, DebugViewService::class.java)
    }
}
