package com.cloud.autotrack.tracer.collect

import com.cloud.autotrack.tracer.IExternalCollect
import com.cloud.autotrack.tracer.model.AdNode
import com.cloud.autotrack.tracer.model.NotificationNode
import com.cloud.autotrack.tracer.utils.Utils
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

/**
 * Each external event becomes a node appended to the shared chain, so later session events can
 * take their origin name from it.
 */
class ExternalCollector : IExternalCollect {


    override fun onPushNotificationClick(name: String?) {
        val node = NotificationNode()
        node.id = Utils.createPageId()
        node.name = name
        node.subType = TrackType.Event.PUSH_CLICK
        DataChainCreator.addNodeToChain(node)
    }

    /**
     * The flag argument does not change the node that is built.
     */
    override fun onNormalNotificationClick(name: String?, pathId: String?, flag: Boolean) {
        val node = NotificationNode()
        node.id = Utils.createPageId()
        node.name = name
        node.path_id = pathId
        node.subType = TrackType.Event.NOTIFICATION_CLICK
        DataChainCreator.addNodeToChain(node)
    }

    override fun onOuterPopupClick(name: String?, pathId: String?) {
        val node = NotificationNode()
        node.id = Utils.createPageId()
        node.name = name
        node.path_id = pathId
        node.subType = TrackType.Event.OUTER_POPUP_CLICK
        DataChainCreator.addNodeToChain(node)
    }

    /**
     * An id passed by the caller is kept as is, so repeated events for one ad can share an id;
     * only a null id gets a freshly generated one.
     */
    override fun onADEvent(ad: TrackType.Ad, name: String, extId: String?, id: String?, pageId: String?) {
        val node = AdNode()
        node.id = id ?: Utils.createId(StringFog.decrypt("eAU="))
        node.name = name
        node.subType = ad
        node.ext_id = extId
        node.page_id = pageId
        DataChainCreator.addNodeToChain(node)
    }
}
