package com.cloud.autotrack.tracer.collect

import com.cloud.autotrack.tracer.model.DataNode
import com.cloud.typedef.TrackType

/**
 * 路由事件收集
 */
interface IPageCollect {
    /**
     * Returns the node that was added to the chain, so the caller can keep it for later updates.
     */
    fun onPageRecord(
        name: String,
        startTime: Long,
        startElapsedTime: Long,
        id: String? = null,
        page: TrackType.Page?,
    ): DataNode
}
