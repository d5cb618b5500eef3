package com.cloud.autotrack.tracer.aspect

import android.content.DialogInterface
import android.view.View
import com.cloud.annotation.TrackPage
import com.cloud.autotrack.tracer.Tracer
import com.cloud.autotrack.tracer.collect.DataCollectImpl
import com.cloud.autotrack.tracer.utils.PathManager
import com.cloud.autotrack.tracer.utils.TraceLog
import com.valdevan.games.free.merge.building.android.StringFog
import kotlin.text.RegexOption

class ClickMgr {

    companion object {
        @Volatile
        private var mInstance: ClickMgr? = null

        fun getInstance(): ClickMgr {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists.
            return mInstance ?: synchronized(this) {
                mInstance ?: ClickMgr().also { mInstance = it }
            }
        }
    }

    private val mCollectMgr by lazy {
        DataCollectImpl.getInstance()
    }


    var lastPath = ""
    var lastName = ""
    var lastTime: Long = 0



    var clickMap: Map<String, String> = mapOf(
            StringFog.decrypt("aQ1ZBVF9ClQCVEQ=") to StringFog.decrypt("aSk=")
    )

    fun onViewClick(view: View) {
        if (!Tracer.isInitialized()) return

        val path = PathManager.getPathOfView(view)
        TraceLog.e(StringFog.decrypt("aQBMDg=="), StringFog.decrypt("SQBMDg4V") + path)

        //前缀包名 手动埋点页面
        var activityName = getCustomName(view.javaClass) +
                if (path.contains('#')) path.substring(path.lastIndexOf('#')) else ""

        for (key in clickMap.keys) {
            // Each key is tried first as a literal, case-insensitive path and then as a regex
            // built by format(). The regex only has to match part of the path, not all of it.
            if (key.trim().equals(path, ignoreCase = true) ||
                    Regex(format(key.trim()), RegexOption.IGNORE_CASE).containsMatchIn(path)) {

                // The first key that matches wins, so map order decides between overlapping
                // patterns. A null value becomes the text "null", never an empty name.
                activityName = clickMap[key]?.trim().toString()
                break
            }
        }

        val now = System.currentTimeMillis()
        // A repeat of the same path and name within 50 ms of the last reported click counts as a
        // duplicate and is dropped. abs() also drops it when the clock has stepped backwards.
        if (!(path == lastPath && activityName == lastName && Math.abs(now - lastTime) < 50)) {
            lastPath = path
            lastName = activityName
            lastTime = now
            TraceLog.e(StringFog.decrypt("aQBMDg=="), StringFog.decrypt("VwBVAw4V") + activityName)
            mCollectMgr.onClick(activityName, path)
        }
    }

    fun onDialogClick(di: DialogInterface, index: Int) {
        if (!Tracer.isInitialized()) return

        val activityName = getCustomName(di.javaClass)
        // The dialog path is the page name plus the clicked button index. This lets one dedup
        // window tell different buttons of the same dialog apart.
        val path = getCustomName(di.javaClass) + StringFog.decrypt("Zg==") + index.toString()

        val now = System.currentTimeMillis()
        if (!(path == lastPath && activityName == lastName && Math.abs(now - lastTime) < 50)) {
            lastPath = path
            lastName = activityName
            lastTime = now
            mCollectMgr.onClick(activityName, path)
        }
    }



    //获取用户自定义的page名
    fun getCustomName(c: Class<*>): String {
        // An explicit TrackPage name always takes precedence over the class-derived name.
        if (c.isAnnotationPresent(TrackPage::class.java)) {
            return (c.getAnnotation(TrackPage::class.java) as TrackPage).name
        }

        // Trailing empty pieces are removed. When the split gives a single piece, the whole
        // canonical name is returned.
        val parts = c.canonicalName.split(StringFog.decrypt("ZU8=").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        return if (parts.size > 1) parts[parts.size - 1] else c.canonicalName


    }

    fun format(path: String): String {
        var path = path
        path = path.replace(StringFog.decrypt("Yg=="), StringFog.decrypt("ZTo="))
        path = path.replace(StringFog.decrypt("ZA=="), StringFog.decrypt("ZTw="))
        path = path.replace(StringFog.decrypt("Fg=="), StringFog.decrypt("ZU4="))
        path = path.replace(StringFog.decrypt("ZQU="), StringFog.decrypt("ZT1c"))

        return path
    }
}
