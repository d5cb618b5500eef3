package com.cloud.autotrack.debugView

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import com.cloud.autotrack.debugView.base.AbstractBaseModule

/** The overlay window of the debug view: one view per module, stacked, on the config's background. */
class DebugViewController(private val context: Context, private val config: DebugView.Config) {
    private var modules: List<AbstractBaseModule<*>> = emptyList()
    private var root: LinearLayout? = null

    fun setModules(modules: List<AbstractBaseModule<*>>) {
        this.modules = modules
    }

    fun show() {
        if (root != null) return
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(config.bgColor)
        }
        modules.forEach { module ->
            module.onCreateView(layout)?.let { layout.addView(it) }
            module.start()
        }
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            (config.viewWidth * context.resources.displayMetrics.density).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(layout, params)
        root = layout
    }

    fun hide() {
        modules.forEach { it.stop() }
        root?.let { (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it) }
        root = null
    }
}
