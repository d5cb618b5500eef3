package com.valdevan.games.free.merge.building.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valdevan.games.android.gameplugin.utils.TLog

/**
 * Tap on the reminder notification: opens the app's launcher screen, handing on the reminder's data.
 */
class NotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != NotifyHelper.ACTION_ENTER_MAIN_PAGE) return
        val data = intent.getSerializableExtra(EXTRA_DATA) as? NotifyData
        TLog.d("NotifyReceiver", "enter main page, data=$data")
        NotifyHelper.cancelNotification(context)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launch.putExtra(EXTRA_DATA, data)
        context.startActivity(launch)
    }

    companion object {
        const val EXTRA_DATA = "extra_data"
    }
}
