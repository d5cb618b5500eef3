package com.cloud.basic.utils

import android.content.pm.PackageManager

import com.cloud.basic.Cloud
import com.valdevan.games.free.merge.building.android.StringFog

import java.util.Locale

object CommonUtils {
    private var VERSION_CODE = StringFog.decrypt("")
    private var VERSION_NAME = StringFog.decrypt("")

    val versionCode: Int
        get() {
            try {
                var versionCode = CloudMemory.getInstance().getIntOrDefault(VERSION_CODE, -1)
                if (versionCode == -1) {
                    versionCode = Cloud.context.packageManager.getPackageInfo(Cloud.context.packageName, 0).versionCode
                    if (versionCode >= 0) {
                        CloudMemory.getInstance().putInt(VERSION_CODE, versionCode)
                    }
                }
                return versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                return 0
            } catch (e: RuntimeException) {
                return 0
            }

        }

    val versionName: String
        get() {
            try {
                var versionName = CloudMemory.getInstance().getString(VERSION_NAME)
                if (versionName.isEmpty()) {
                    versionName = Cloud.context.packageManager.getPackageInfo(Cloud.context.packageName, 0).versionName
                    if (versionName != null) {
                        CloudMemory.getInstance().putString(VERSION_NAME, versionName)
                    }
                    if (versionName == null) versionName = StringFog.decrypt("")
                }
                return versionName
            } catch (e: PackageManager.NameNotFoundException) {
                return StringFog.decrypt("")
            } catch (e: RuntimeException) {
                return StringFog.decrypt("")
            }

        }

    val locale: String
        get() {
            val defaultLocale = Locale.getDefault()
            return "${defaultLocale.language}${StringFog.decrypt("Xw==")}${defaultLocale.country}"
        }
}
