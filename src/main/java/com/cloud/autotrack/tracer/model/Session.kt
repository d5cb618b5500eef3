package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.utils.Utils
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

data class Session(
    var id: String,
    var origin: String,
    var start_page: String?,
    var gesid: Long = 0,
    var time_stamp: Long = 0,
    var start_time: Long = 0,
    var end_time: Long = 0,
    var duration: Long = 0
) {

    val type = TrackType.SESSION

    fun toMap(): Map<String, String?> = run {
        val tracer = Tracer.getInstance()
        val startPageName = tracer.getStartPageName()

        mapOf(
            StringFog.decrypt("") to id,
            StringFog.decrypt("") to origin,
            StringFog.decrypt("") to startPageName,
            StringFog.decrypt("") to gesid.toString(),
            StringFog.decrypt("") to time_stamp.toString(),
            StringFog.decrypt("") to start_time.toString(),
            StringFog.decrypt("") to end_time.toString(),
            StringFog.decrypt("") to duration.toString(),
        )
    }

    companion object {

        var startTime: Long = -1

        fun create(id: String): Session {
            val curTime = System.currentTimeMillis()
            val duration = curTime - startTime

            return Session(
                id = id,
                origin = Tracer.getInstance().getOrigin().name,
                start_page = Tracer.getInstance().getStartPageName(),
                gesid = Utils.getGesid(),
                time_stamp = curTime,
                start_time = startTime,
                end_time = curTime,
                duration = duration
            )
        }
    }

}
