package com.valdevan.games.android.common.utils

import com.daltedex.business.bbase
import android.os.SystemClock
import android.view.View
import com.valdevan.games.android.lottery.helper.UsageHelper
import java.math.BigDecimal

private const val ANTI_SHAKE_MILLIS = 500L

/** A click listener that ignores a second tap within half a second. */
fun View.setOnAntiShakeClickListener(action: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= ANTI_SHAKE_MILLIS) {
            last = now
            action(it)
        }
    }
}

/** True when this app was installed as an update over an earlier version (not a new user). */
fun isUpdateUser(): Boolean {
    val app = bbase.app() ?: return false
    val info = app.packageManager.getPackageInfo(app.packageName, 0)
    return info.lastUpdateTime > info.firstInstallTime
}

object UsageHelperExt {
    @JvmStatic
    fun record(event: String, vararg values: Pair<String, Any?>) = UsageHelper.record(event, mapOf(*values))
}

object NumberUtils {
    /** The number without trailing zeros (2.0 -> "2", 2.50 -> "2.5"). */
    @JvmStatic
    fun formatFloat(value: Float): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
}
