package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.collect.SessionCollector
import com.cloud.autotrack.tracer.utils.Utils
import com.cloud.typedef.TrackType

data class SessionEvent(
    val id: String?,
    val sub_type: TrackType.Event?,
    val origin: String,
    val start_page: String?,
    val gesid: Long,
    val timestamp: Long,
    val session: String,
    val from_origin: String?
) {
    val type = TrackType.EVENT

    fun toMap(): Map<String, String?> = mapOf(
        "id" to id,
        "type" to type.name,
        "sub_type" to sub_type?.type,
        "origin" to origin,
        "start_page" to start_page,
        "gesid" to gesid.toString(),
        "timestamp" to timestamp.toString(),
        "session" to session,
        "from_origin" to from_origin
    )

    companion object {
        /** pageName: the page the user was on when the session paused or ended. */
        fun create(event: TrackType.Event, pageName: String?): SessionEvent = SessionEvent(
            id = Utils.createPageId(),
            sub_type = event,
            origin = Tracer.getInstance().origin.name,
            start_page = Tracer.getInstance().startPageName,
            gesid = Utils.getGesid(),
            timestamp = Tracer.getTraceConfig().timeStamp,
            session = SessionCollector.sessionId,
            from_origin = pageName
        )
    }
}
