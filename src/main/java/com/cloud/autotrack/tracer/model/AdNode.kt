package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackType

/**
 * @description 广告节点
 */
class AdNode : DataNode() {
    init {
        type = TrackType.AD
        timeStamp = Tracer.getTraceConfig().timeStamp
    }
    // 人为定义的广告对象
    var subType: TrackType.Ad? = null
    // 页面ID
    var page_id: String? = null
    // 明确的标识某个广告的扩展ID
    var ext_id: String? = null
}
