package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackType

class PageEventNode : DataNode() {

    var eventSubType: TrackType.Event? = null
    var originId: String? = null
    var originName: String? = null
    var targetId: String? = null

    init {
        type = TrackType.EVENT
        val config = Tracer.getTraceConfig()
        timeStamp = config.getTimeStamp()
    }

}
