package com.daltedex.business.func.umeng

import android.app.Activity

abstract class UmengManager {
    abstract fun init()

    abstract fun destroy()

    abstract fun doTest()

    abstract fun onAppStart(ctx: Activity)

    abstract fun record(key: String, value: String)

    abstract fun record(key: String, params: Map<String, Any?>)
}
