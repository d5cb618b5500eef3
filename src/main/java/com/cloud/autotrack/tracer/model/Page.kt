package com.cloud.autotrack.tracer.model

import com.cloud.autotrack.tracer.Tracer
import com.cloud.typedef.TrackOrigin
import com.cloud.typedef.TrackType
import com.valdevan.games.free.merge.building.android.StringFog

/**
 * Description:页面埋点模型
 */
data class Page(
        var id: String?, //唯一Action Id
        var type: TrackType,
        var sub_type: TrackType.Page,
        var origin: TrackOrigin,
        var start_page: String?, //起始页面

        var name: String?, //页面名称
        var gesid: Long = 0, //序列Id
        var time_stamp: Long = 0, //当前时间戳
        var session: String,  //会话Id
        var start_time: Long = 0, //启动时间戳
        var end_time: Long = 0, //结束时间戳
        var duration: Long = 0, //动作耗时
        var target: String,
        var target_id: String?,
        var origin_name: String?, //起源页面名称
        var origin_id: String? //起源页面标识
) {

    fun toMap(): Map<String, String?> {
        return mapOf(
                StringFog.decrypt("") to id,
                StringFog.decrypt("") to type.name,
                StringFog.decrypt("") to sub_type.type,
                StringFog.decrypt("") to origin.name,
                StringFog.decrypt("") to Tracer.getInstance().startPageName,
                StringFog.decrypt("") to name,
                StringFog.decrypt("") to "$gesid",
                StringFog.decrypt("") to "$time_stamp",
                StringFog.decrypt("") to session,
                StringFog.decrypt("") to "$start_time",
                StringFog.decrypt("") to "$end_time",
                StringFog.decrypt("") to "$duration",
                StringFog.decrypt("") to target,
                StringFog.decrypt("") to target_id,
                StringFog.decrypt("") to origin_name,
                StringFog.decrypt("") to origin_id
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Page) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (sub_type != other.sub_type) return false
        if (origin != other.origin) return false
        if (start_page != other.start_page) return false
        if (name != other.name) return false
        if (gesid != other.gesid) return false
        if (time_stamp != other.time_stamp) return false
        if (session != other.session) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        if (duration != other.duration) return false
        if (target != other.target) return false
        if (target_id != other.target_id) return false
        if (origin_name != other.origin_name) return false
        if (origin_id != other.origin_id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + sub_type.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + (start_page?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + gesid.hashCode()
        result = 31 * result + time_stamp.hashCode()
        result = 31 * result + session.hashCode()
        result = 31 * result + start_time.hashCode()
        result = 31 * result + end_time.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + (target_id?.hashCode() ?: 0)
        result = 31 * result + (origin_name?.hashCode() ?: 0)
        result = 31 * result + (origin_id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringFog.decrypt("") + id + StringFog.decrypt("") + type + StringFog.decrypt("") + sub_type + StringFog.decrypt("") + origin + StringFog.decrypt("") + start_page + StringFog.decrypt("") + name + StringFog.decrypt("") + gesid + StringFog.decrypt("") + time_stamp + StringFog.decrypt("") + session + StringFog.decrypt("") + start_time + StringFog.decrypt("") + end_time + StringFog.decrypt("") + duration + StringFog.decrypt("") + target + StringFog.decrypt("") + target_id + StringFog.decrypt("") + origin_name + StringFog.decrypt("") + origin_id + StringFog.decrypt("")
    }
}
