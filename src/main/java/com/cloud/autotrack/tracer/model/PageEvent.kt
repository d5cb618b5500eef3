package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackOrigin
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

data class PageEvent(
    var id: String?,
    var sub_type: TrackType.Event?,
    var origin: TrackOrigin,
    var start_page: String?,
    var name: String?,
    var gesid: Long = 0,
    var time_stamp: Long = 0,
    var session: String,
    var target_id: String?,
    var origin_name: String?,
    var origin_id: String?
){

    var type: TrackType = TrackType.EVENT

    fun toMap(): Map<String, String?> {
        val config = Tracer.getInstance()
        return mapOf<String, String?>(
            StringFog.decrypt("") to id,
            StringFog.decrypt("") to type.name,
            StringFog.decrypt("") to sub_type?.type,
            StringFog.decrypt("") to origin.name,
            StringFog.decrypt("") to config.getStartPageName(),
            StringFog.decrypt("") to name,
            StringFog.decrypt("") to gesid.toString(),
            StringFog.decrypt("") to time_stamp.toString(),
            StringFog.decrypt("") to session,
            StringFog.decrypt("") to target_id,
            StringFog.decrypt("") to origin_name,
            StringFog.decrypt("") to origin_id,
        )
    }

}
