package com.cloud.autotrack.tracer.collect

/** The whole session, from the app's first start to its end. */
interface ISessionCollect {
    fun onTotalSessionStart()
    fun onTotalSessionEnd()
}
