package com.cloud.autotrack.tracer.model

import android.os.SystemClock
import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackType

class PageNode : DataNode() {

    var startTime = 0L
    var endTime = 0L

    var startElapsedTime = 0L
    var endElapsedTime = 0L

    var subType: TrackType.Page? = null
    var originName: String? = null
    var originId: String? = null

    init {
        type = TrackType.PAGE
        val config = Tracer.getTraceConfig()
        timeStamp = config.getTimeStamp()
        endTime = timeStamp
        endElapsedTime = SystemClock.elapsedRealtime()
    }

}
