package com.eldedor.android.mediation.wrapper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.valdevan.games.free.merge.building.android.StringFog
import java.util.Observable

/**
 * Counts started-but-not-stopped activities across the app and republishes every lifecycle
 * callback to observers as an ActivityStatus.
 */
class PopupLifecycle() : Observable(), Application.ActivityLifecycleCallbacks {
    private var mActivityCount = 0
    private var mIsRunInBackground = false

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {
        // The background flag clears on the first start after all activities stopped, so that
        // ON_START already reports foreground.
        ++mActivityCount
        if (mIsRunInBackground) {
            mIsRunInBackground = false
        }
        onActivityStatusChanged(activity, Lifecycle.Event.ON_START)
    }

    override fun onActivityResumed(activity: Activity) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_RESUME)
    }

    override fun onActivityPaused(activity: Activity) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_PAUSE)
    }

    override fun onActivityStopped(activity: Activity) {
        // The background flag is set only once every started activity has stopped; switching
        // between activities keeps the count above zero.
        --mActivityCount

        if (mActivityCount == 0) {
            mIsRunInBackground = true
        }
        onActivityStatusChanged(activity, Lifecycle.Event.ON_STOP)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        onActivityStatusChanged(activity, Lifecycle.Event.ON_DESTROY)
    }

    private fun onActivityStatusChanged(activity: Activity, event: Lifecycle.Event) {
        // The flag is captured before notifying, so observers see the state as of this event.
        val status = ActivityStatus(activity, event, mIsRunInBackground)
        // Observable drops notifyObservers unless setChanged was called first.
        setChanged()
        notifyObservers(status)
    }

    data class ActivityStatus(var activity : Activity, var event : Lifecycle.Event, var isRunInBackground : Boolean) {
        override fun toString(): String {
            return StringFog.decrypt("eAJMD0JcEUE1RVcXQ0QQUVoVURBdQRwF") + activity + StringFog.decrypt("FUFdEFFbEQU=") + event + StringFog.decrypt("FUFRFWZAC3EIc1cAXVBKX0wPXFs=") + isRunInBackground + StringFog.decrypt("EA==")
        }
    }
}
