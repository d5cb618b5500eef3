package com.eldedor.android.mediation.wrapper

import androidx.lifecycle.LifecycleObserver

class ResumePopup : ActivityPopup(), LifecycleObserver {
    private var mLastIsRunInBackground = false

    /**
     * Shows only on a background-to-foreground transition for an activity matching the trigger
     * class; foreground-to-foreground events only request material.
     */
    protected override fun dispatchShow(status : PopupLifecycle.ActivityStatus) {
        if (mLastIsRunInBackground && !status.isRunInBackground) {
            if (super.getShowTrigger().clzz.isAssignableFrom(status.activity.javaClass)) {
                checkAndShowMaterial()
            }
        } else if (!mLastIsRunInBackground && !status.isRunInBackground) {
            checkAndRequestMaterial()
        }
        // Remembered after dispatch so the next event can detect the transition.
        mLastIsRunInBackground = status.isRunInBackground
    }

    open class Builder : ActivityPopup.Builder() {
        override fun build(): ResumePopup {
            val p = ResumePopup()
            putValues(p)
            return p
        }
    }
}
