package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackType

internal class NotificationNode : DataNode() {
    var subType: TrackType.Event? = null
    var path_id: String? = null

    init {
        timeStamp = Tracer.getTraceConfig().timeStamp
    }
}
