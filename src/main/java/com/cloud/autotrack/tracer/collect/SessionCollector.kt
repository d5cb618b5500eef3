package com.cloud.autotrack.tracer.collect

import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.model.Session
import com.cloud.autotrack.tracer.utils.DataSender
import com.valdevan.games.free.merge.building.android.StringFog

/**
 * 会话收集
 */
class SessionCollector : ISessionCollect {

    /**
     * 获取当前的 sessionId
     */
    companion object {
        /**
         * Held in the companion object, so every SessionCollector instance shares one session id.
         */
        private var mSessionId = ""
        val sessionId: String get() {
            // An empty or sentinel cached id is treated as unset and refreshed from the trace
            // config, which then overwrites the cache.
            return if (mSessionId != "" && mSessionId != StringFog.decrypt("FFA=")) mSessionId else {
                val sessionId = Tracer.getTraceConfig().sessionID
                mSessionId = sessionId
                sessionId
            }
        }
    }

    /**
     * 记录session首次启动的sessionId
     * 初始化session开始时间
     */
    override fun onTotalSessionStart() {
        // Start overwrites the cached id unconditionally and resets the session start time used
        // when the session data is sent.
        mSessionId = Tracer.getTraceConfig().sessionID
        Session.startTime = System.currentTimeMillis()
    }

    /**
     * 发送session数据
     */
    override fun onTotalSessionEnd() {
        DataSender.onDataSend(StringFog.decrypt("aiRrNX16Kw=="), Session.create(mSessionId).toMap())
    }

}
