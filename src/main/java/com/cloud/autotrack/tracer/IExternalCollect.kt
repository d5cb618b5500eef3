package com.cloud.autotrack.tracer

import com.cloud.typedef.TrackType

/**
 * 外部采集的数据上报: 如 Push，弹窗等
 */
interface IExternalCollect {
    /**
     * adv may be left out; it then defaults to null.
     */
    fun onADEvent(
        type: TrackType.Ad,
        unitId: String,
        event: String?,
        source: String?,
        adv: String? = null
    )

    /**
     * data may be null, so implementations must handle a push with no payload.
     */
    fun onPushNotificationClick(data: String?)
    fun onOuterPopupClick(name: String?, action: String?)

    /**
     * notification统计
     */
    fun onNormalNotificationClick(name: String?, action: String?, b: Boolean = false)
}
