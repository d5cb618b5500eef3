package com.cloud.autotrack.debugView

import android.content.Context
import android.graphics.Color

import com.cloud.autotrack.debugView.base.AbstractBaseModule
import com.valdevan.games.free.merge.building.android.StringFog

class DebugViewManager {

    private var debugView: DebugView? = null

    companion object {
        val instance: DebugViewManager
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = DebugViewManager()
    }

    fun init(builder: Builder?) {
        debugView = builder?.build()
    }

    class Builder(private val application: Context) {

        private var bgColor = Color.parseColor(StringFog.decrypt(""))
        private var viewWidth = 200
        private var logMaxLines = 10
        private var alwaysShowOverlaySetting = true
        private var debugModules: MutableList<AbstractBaseModule<*>>? = ArrayList()

        fun bgColor(bgColor: Int): Builder {
            this.bgColor = bgColor
            return this
        }

        fun viewWidth(viewWidth: Int): Builder {
            this.viewWidth = viewWidth
            return this
        }

        fun logMaxLines(logMaxLines: Int): Builder {
            this.logMaxLines = logMaxLines
            return this
        }

        fun alwaysShowOverlaySetting(alwaysShowOverlaySetting: Boolean): Builder {
            this.alwaysShowOverlaySetting = alwaysShowOverlaySetting
            return this
        }

        fun module(module: AbstractBaseModule<*>): Builder {
            val find = debugModules?.find { it.moduleName.equals(module.moduleName, true) }
            if (find == null) {
                debugModules?.add(module)
            }
            return this
        }

        internal fun build() = DebugView(application, debugModules!!.toMutableList(), DebugView.Config(bgColor, viewWidth, logMaxLines, alwaysShowOverlaySetting))
    }

    /**
     * 显示
     */
    fun show() {
        debugView?.show()
    }

    /**
     * 隐藏，先kill掉 DebugViewService
     */
    fun hide() {
        debugView?.uninstall()
    }
}
