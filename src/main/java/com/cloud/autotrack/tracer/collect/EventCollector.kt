package com.cloud.autotrack.tracer.collect

import com.cloud.autotrack.tracer.model.AdNode
import com.cloud.autotrack.tracer.model.ClickNode
import com.cloud.autotrack.tracer.model.DataNode
import com.cloud.autotrack.tracer.model.PageEventNode
import com.cloud.autotrack.tracer.model.SessionEvent
import com.cloud.autotrack.tracer.model.SessionEventNode
import com.cloud.autotrack.tracer.utils.DataSender
import com.cloud.autotrack.tracer.utils.Utils
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

/**
 * 事件收集器
 * 用于收集自定义事件和系统事件
 * 包括：页面显示、页面隐藏、前后台切换、点击事件等
 */
class EventCollector : IEventCollect {
    /**
    * session 事件
    */
    override fun onSessionEventStart(sessionId: String) {
        // Session start and restart are built the same way, differing only in eventSubType.
        val sessionEventNode = SessionEventNode()
        sessionEventNode.id = Utils.createPageId()
        sessionEventNode.eventSubType = TrackType.Event.SESSION_START
        // The node must join the chain before sessionOriginName runs, since the lookup walks
        // node.pre, which is only linked once the node is in the chain.
        DataChainCreator.addNodeToChain(sessionEventNode)
        sessionEventNode.originName = sessionOriginName(sessionEventNode)
    }

    override fun onSessionEventRestart(sessionId: String) {

        val node = SessionEventNode()
        node.id = Utils.createPageId()
        node.eventSubType = TrackType.Event.SESSION_RESTART
        DataChainCreator.addNodeToChain(node)
        node.originName = sessionOriginName(node)

    }

    override fun onSessionPause(sessionId: String?) {

        // Pause and stop bypass the node chain and go straight to DataSender, so they never become
        // a previous node for later events.
        DataSender.onDataSend(StringFog.decrypt("fDd9KGA="), SessionEvent.create(TrackType.Event.SESSION_PAUSE, sessionId).toMap())
    }

    override fun onSessionStop(sessionId: String?) {

        DataSender.onDataSend(StringFog.decrypt("fDd9KGA="), SessionEvent.create(TrackType.Event.SESSION_END, sessionId).toMap())
    }

    /**
    * Page event
    */
    override fun onPageShow(name: String, originId: String?, originName: String?, targetId: String?) {
        val node = PageEventNode()
        node.eventSubType = TrackType.Event.PAGE_SHOW
        node.id = Utils.createPageId()
        node.name = name
        node.originId = originId
        node.originName = originName
        node.targetId = targetId
        DataChainCreator.addNodeToChain(node)
    }

    override fun onPageHide(name: String, originId: String?, originName: String?, targetId: String?) {
        val node = PageEventNode()
        node.eventSubType = TrackType.Event.PAGE_HIDE
        node.id = Utils.createPageId()
        node.name = name
        node.originName = originName
        node.originId = originId
        node.targetId = targetId
        DataChainCreator.addNodeToChain(node)
    }

    override fun onClick(name: String, pathId: String, pageId: String?) {
        val node = ClickNode()
        node.name = name
        node.id = Utils.createPageId()
        node.page_id = pageId
        node.path_id = pathId
        DataChainCreator.addNodeToChain(node)
    }

    /**
    * 会话事件的起源名称。
    * 取链表中该事件之前第一个非广告节点的名称*/
    private fun sessionOriginName(node: DataNode): String? {
        // 从当前事件往前查找上一个事件，
        // 如果上一个事件是广告事件，应该被跳过。
        var previous = node.pre
        // Walks backwards past every AdNode; if the chain holds only ad nodes before this one, or
        // nothing at all, the origin name is null.
        while (previous != null) {
            if (!skipNode(previous)) {
                return previous.name
            } else {
                previous = previous.pre
            }
        }
        return null
    }

    /**
     * A null node is never skipped, but the loop above never passes null here anyway.
     */
    private fun skipNode(node: DataNode?): Boolean {
        return node != null && (node is AdNode)
    }
}
