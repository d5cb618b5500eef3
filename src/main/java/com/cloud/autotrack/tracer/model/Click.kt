package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackOrigin
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

data class Click(
    // 技术id
    val id: String?,
    // 事件大类
    val type: TrackType = TrackType.EVENT,
    // 事件小类
    val sub_type: TrackType.Event = TrackType.Event.CLICK,
    // 事件来源
    val origin: TrackOrigin,
    // 链路起始页
    val start_page: String?,
    // 事件名称
    val name: String?,
    val gesid: Long,
    // 时间戳
    val timestamp: Long,
    // 本地SESSION_ID
    val session: String,
    // 路径ID
    val path_id: String?,
    // 页面ID
    val page_id: String?

) {

    fun toMap():Map<String, String?> = mapOf(
        StringFog.decrypt("") to id,
        StringFog.decrypt("") to type.name,
        StringFog.decrypt("") to sub_type.type,
        StringFog.decrypt("") to origin.name,
        StringFog.decrypt("") to Tracer.getInstance().startPageName,
        StringFog.decrypt("") to name,
        StringFog.decrypt("") to gesid.toString(),
        StringFog.decrypt("") to timestamp.toString(),
        StringFog.decrypt("") to session,
        StringFog.decrypt("") to path_id,
        StringFog.decrypt("") to page_id
    )

}
