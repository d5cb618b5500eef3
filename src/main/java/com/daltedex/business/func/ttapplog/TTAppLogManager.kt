package com.daltedex.business.func.ttapplog

import android.app.Activity

abstract class TTAppLogManager {
    abstract fun init()

    abstract fun recordActivityResume(activity: Activity)

    abstract fun recordActivityPause(activity: Activity)

    abstract fun setUserUniqueId(userUniqueId: String)

    abstract fun recordEvent(event: TTLogEvent)

    abstract fun recordEvent(eventName: String, params: Map<String, Any?>?)
}
