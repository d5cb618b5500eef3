package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

data class NotificationEvent(
    val id: String?,
    val type: TrackType = TrackType.EVENT,
    val sub_type: TrackType.Event?,
    val start_page: String?,
    val name: String?,
    val session: String,
    val gesid: Long,
    val path_id: String?,
    val timestamp: Long
) {
    fun toMap(): Map<String, String?> =
        LinkedHashMap<String, String?>().apply {
            val tracer = Tracer.getInstance()
            this[StringFog.decrypt("")] = id
            this[StringFog.decrypt("")] = type.name
            this[StringFog.decrypt("")] = sub_type?.type
            this[StringFog.decrypt("")] = tracer.startPageName
            this[StringFog.decrypt("")] = gesid.toString()
            this[StringFog.decrypt("")] = name
            this[StringFog.decrypt("")] = session
            this[StringFog.decrypt("")] = timestamp.toString()
            this[StringFog.decrypt("")] = path_id
        }
}
