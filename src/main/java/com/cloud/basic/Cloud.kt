package com.cloud.basic

import android.content.Context

/** The application context of the tracking SDK, set by Tracer.init. */
object Cloud {
    @JvmStatic
    lateinit var context: Context
}
