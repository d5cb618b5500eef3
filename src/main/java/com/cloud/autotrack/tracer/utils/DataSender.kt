package com.cloud.autotrack.tracer.utils

/**
 * Hands each finished tracking record to the receiver that the host set in Tracer.init.
 */
object DataSender {

    fun interface Receiver {
        fun onRecord(type: String, data: Map<String, String?>, extra: String?)
    }

    @JvmStatic
    var receiver: Receiver? = null

    @JvmStatic
    @JvmOverloads
    fun onDataSend(type: String, data: Map<String, String?>?, extra: String? = null) {
        if (data == null) return
        TraceLog.d("DataSender", "$type $data")
        receiver?.onRecord(type, data, extra)
    }
}
