package com.cloud.autotrack.debugView.module

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cloud.autotrack.debugView.base.AbstractBaseModule
import com.cloud.autotrack.debugView.base.AbstractDataModule
import com.cloud.autotrack.debugView.base.IViewModule

/** Debug-overlay module that shows the tracker's latest log lines. */
class LogModule private constructor(private val logs: LogData) : AbstractBaseModule<String>(logs, LogView()) {

    override var moduleName: String = "log"

    fun log(msg: String) {
        logs.append(msg)
    }

    class LogData : AbstractDataModule<String>() {
        private val mLines = ArrayDeque<String>()
        private var mRunning = false

        fun append(line: String) {
            synchronized(mLines) {
                mLines.addLast(line)
                while (mLines.size > MAX_LINES) mLines.removeFirst()
            }
            if (mRunning) notifyData(synchronized(mLines) { mLines.joinToString("\n") })
        }

        override fun start() {
            mRunning = true
        }

        override fun stop() {
            mRunning = false
        }

        override fun reset() {
            synchronized(mLines) { mLines.clear() }
        }
    }

    class LogView : IViewModule<String> {
        private var mText: TextView? = null

        override fun onCreateView(parent: ViewGroup?): View? {
            val context = parent?.context ?: return null
            return TextView(context).also { mText = it }
        }

        override fun onData(data: String) {
            mText?.let { text -> text.post { text.text = data } }
        }
    }

    companion object {
        private const val MAX_LINES = 10
        private val INSTANCE by lazy { LogModule(LogData()) }

        @JvmStatic
        fun getInstance(): LogModule = INSTANCE
    }
}
