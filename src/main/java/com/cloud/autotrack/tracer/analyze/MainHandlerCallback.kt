package com.cloud.autotrack.tracer.analyze

import android.os.Handler
import android.os.Message
import com.cloud.autotrack.tracer.Tracer

internal class MainHandlerCallback(private val analyzer: DataAnalyzeImpl2) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            analyzer.MSG_DESTROY -> {
                analyzer.mIsFirstStart = true
                analyzer.mCollectMgr.onSessionStop(msg.obj as String)
                analyzer.onAppKilled()
                Tracer.getInstance().resetOrigin()
            }

            analyzer.MSG_UPDATE_PAGE -> {
                analyzer.handleUpdateActivePage()
            }
        }
        return true
    }
}
