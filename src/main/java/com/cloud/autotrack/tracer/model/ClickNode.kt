package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackType

/**
 * @description Click事件节点事件
 */
class ClickNode : DataNode() {
    init {
        type = TrackType.EVENT
        timeStamp = Tracer.getTraceConfig().timeStamp
    }
    // EVENT种类
    var eventSubType: TrackType.Event? = TrackType.Event.CLICK
    // 上报的PAGE_ID
    var page_id: String? = null
    // 路径ID
    var path_id: String? = null


}
