package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.collect.SessionCollector
import com.cloud.autotrack.tracer.utils.TraceLog
import com.cloud.autotrack.tracer.utils.Utils
import com.cloud.typedef.TrackTarget
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

internal fun PageNode.toPageRecord(target: TrackTarget = TrackTarget.PAGE_TRANSFOR): Page? {
    var nextPage: DataNode? = this.next
    while (nextPage != null && nextPage !is PageNode) {
        nextPage = nextPage.next
    }
    if (id == nextPage?.id) {
        TraceLog.e(StringFog.decrypt(""), StringFog.decrypt(""))
        return null
    }
    return Page(
        id = id,
        type = TrackType.PAGE,
        sub_type = TrackType.Page.ACTIVITY,
        origin = origin ?: Tracer.getInstance().origin,
        start_page = Tracer.getInstance().startPageName,
        name = name,
        gesid = Utils.getGesid(),
        time_stamp = timeStamp,
        session = SessionCollector.sessionId,
        start_time = startTime,
        end_time = endTime,
        duration = this.endElapsedTime - this.startElapsedTime,
        target = target.name,
        target_id = nextPage?.id,
        origin_name = originName,
        origin_id = originId
    )
}

internal fun PageEventNode.toEventRecord(): PageEvent {
    // A following page with the same name is passed over once; the next other page ends the search
    var curNode: DataNode? = this.next
    var isFirst = true
    while (curNode != null) {
        if (curNode is PageNode && (curNode.name != name || !isFirst)) {
            break
        }
        if (curNode is PageNode) {
            isFirst = false
        }
        curNode = curNode.next
    }

    return PageEvent(
        id = id,
        sub_type = eventSubType,
        origin = origin ?: Tracer.getInstance().origin,
        start_page = Tracer.getInstance().startPageName,
        name = name,
        gesid = Utils.getGesid(),
        time_stamp = timeStamp,
        session = SessionCollector.sessionId,
        target_id = curNode?.id,
        origin_name = originName,
        origin_id = originId
    )
}

internal fun ClickNode.toClickRecord(): Click {
    return Click(
        id = id,
        origin = origin ?: Tracer.getInstance().origin,
        start_page = Tracer.getInstance().startPageName,
        name = name,
        gesid = Utils.getGesid(),
        timestamp = timeStamp,
        session = SessionCollector.sessionId,
        path_id = path_id,
        page_id = page_id
    )
}

internal fun SessionEventNode.toSessionEventRecord(): SessionEvent {
    return SessionEvent(
        id = id,
        sub_type = eventSubType,
        origin = origin?.name ?: Tracer.getInstance().origin.name,
        start_page = Tracer.getInstance().startPageName,
        gesid = Utils.getGesid(),
        timestamp = timeStamp,
        session = SessionCollector.sessionId,
        from_origin = originName
    )
}

internal fun NotificationNode.toNotificationEventRecord(): NotificationEvent {
    return NotificationEvent(
        id,
        sub_type = subType,
        start_page = Tracer.getInstance().startPageName,
        name = name,
        gesid = Utils.getGesid(),
        timestamp = timeStamp,
        session = SessionCollector.sessionId,
        path_id = path_id
    )
}

internal fun AdNode.toAdRecord(): AdRecord {
    return AdRecord(
        id = id,
        sub_type = subType,
        origin = origin ?: Tracer.getInstance().origin,
        start_page = Tracer.getInstance().startPageName,
        name = name,
        gesid = Utils.getGesid(),
        timestamp = timeStamp,
        session = SessionCollector.sessionId,
        page_id = page_id,
        ext_id = ext_id
    )
}
