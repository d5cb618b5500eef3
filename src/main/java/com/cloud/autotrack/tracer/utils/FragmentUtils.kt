package com.cloud.autotrack.tracer.utils

import androidx.fragment.app.Fragment

object FragmentUtils {
    /** Added, not hidden and its view shown on screen. */
    @JvmStatic
    fun isHumanVisible(fragment: Fragment): Boolean {
        val view = fragment.view
        return fragment.isAdded && !fragment.isHidden && view != null && view.isShown
    }
}
