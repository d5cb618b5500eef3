package com.cloud.autotrack.tracer.collect

/**
 * 事件收集
 */
interface IEventCollect {
    /**
     * sessionId is accepted but the collector does not store it on the node it creates.
     */
    fun onSessionEventStart(sessionId: String)
    fun onSessionEventRestart(sessionId: String)
    fun onSessionPause(sessionId: String?)
    fun onSessionStop(sessionId: String?)
    /**
     * The origin and target fields default to null, so a caller can report a page with just its
     * name.
     */
    fun onPageShow(
        name: String,
        originId: String? = null,
        originName: String? = null,
        targetId: String? = null,
    )

    fun onPageHide(
        name: String,
        originId: String? = null,
        originName: String? = null,
        targetId: String? = null,
    )

    fun onClick(name: String, pathId: String, pageId: String? = null)
}
