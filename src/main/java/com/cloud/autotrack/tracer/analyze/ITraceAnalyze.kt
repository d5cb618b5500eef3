package com.cloud.autotrack.tracer.analyze

import android.app.Activity
import androidx.fragment.app.Fragment

/** Page and app life-cycle events that the tracker analyses. */
interface ITraceAnalyze {
    fun onActivityChange(activity: Activity)
    fun onActivityResume(activity: Activity)
    fun onActivityPause(activity: Activity)
    fun onFragmentVisible(fragment: Fragment)
    fun onFragmentInVisible(fragment: Fragment)
    fun onFragmentResume(fragment: Fragment)
    fun onFragmentPause(fragment: Fragment)
    fun onAppFront(activity: Activity)
    fun onAppBackground(activity: Activity)
    fun onAppKilled()
}
