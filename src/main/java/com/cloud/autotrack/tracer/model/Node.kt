package com.cloud.autotrack.tracer.model

import com.cloud.typedef.TrackOrigin
import com.cloud.typedef.TrackType

/** One user action in the chain that DataChainCreator links up and sends. */
open class DataNode {
    var id: String? = null
    var name: String? = null
    var type: TrackType? = null
    var timeStamp: Long = 0
    var origin: TrackOrigin? = null
    var pre: DataNode? = null
    var next: DataNode? = null
}

/** A session start or restart. */
class SessionEventNode : DataNode() {
    var eventSubType: TrackType.Event? = null
    var originName: String? = null

    init {
        type = TrackType.EVENT
        timeStamp = com.cloud.autotrack.tracer.Tracer.getTraceConfig().timeStamp
    }
}
