package com.cloud.autotrack.tracer.collect

import com.cloud.autotrack.tracer.model.DataNode
import com.cloud.autotrack.tracer.model.PageNode
import com.cloud.typedef.TrackType

/**
 * 页面路由访问记录收集器
 * 该收集器用于：
 * Activity, Fragment
 * 该类功能：收集页面访问记录，包括上一个页面的记录
 * 也被用来作为一个节点加入到链表中
 */

class PageCollector : IPageCollect {
    /**
     * The last recorded page; it is null until the first call, so the first page has no origin.
     */
    private var mOriginPageRecord: DataNode? = null

    /**
     * 记录该页面访问
     */
    override fun onPageRecord(
        name: String,
        startTime: Long,
        startElapsedTime: Long,
        id: String?,
        page: TrackType.Page?,
    ): DataNode {

        val node = PageNode()
        node.id = id
        node.name = name
        // A null page type is recorded as an activity.
        node.subType = page ?: TrackType.Page.ACTIVITY
        node.originId = mOriginPageRecord?.id
        node.originName = mOriginPageRecord?.name
        // 开始时间
        node.startTime = startTime
        node.startElapsedTime = startElapsedTime
        DataChainCreator.addNodeToChain(node)
        // 更新上一个节点
        mOriginPageRecord = node
        return node
    }
}
