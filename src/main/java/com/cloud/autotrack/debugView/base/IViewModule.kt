package com.cloud.autotrack.debugView.base

import android.view.View
import android.view.ViewGroup

/** The view side of a debug-overlay module. */
interface IViewModule<T> {
    fun onCreateView(parent: ViewGroup?): View?
    fun onData(data: T)
}
