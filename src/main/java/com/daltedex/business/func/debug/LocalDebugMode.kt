package com.daltedex.business.func.debug

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.daltedex.business.bbase
import com.valdevan.games.free.merge.building.android.StringFog
import java.security.MessageDigest
import java.util.Locale

/**
 * 本地访问测试 / 联调模式
 */
object LocalDebugMode {

    @JvmField
    var DEBUG_APK_PACKAGE_NAME = StringFog.decrypt("")
    private val DEBUG_APK_SIGNATURE_SHA256 = StringFog.decrypt("")

    private val COLUMN_PACKAGE_NAME = StringFog.decrypt("")
    private val COLUMN_ENABLE_DEBUG_LOG = StringFog.decrypt("")
    private val COLUMN_ENABLE_DEBUG_SERVER = StringFog.decrypt("")
    private val COLUMN_DEBUG_SERVER_ADDRESS = StringFog.decrypt("")

    private val CONTENT_URI: Uri by lazy {
        Uri.parse(StringFog.decrypt(""))
    }

    private var mCachedAppInstallState: Boolean? = null
    private var mCachedDebugAppInfo: DebugAppInfo? = null


    @JvmStatic
    fun sync(context: Context) {
        if (!isDebugApkInstalled(context, canUseCache = false)) {
            return
        }

        fun syncDebugState(): DebugAppInfo? {
            return getDebugAppInfo(context, canUseCache = false)?.also {
                Log.i(StringFog.decrypt(""), StringFog.decrypt("") + it)
                bbase.setDebug(it.enableDebugLog)
            }
        }

        try {
            syncDebugState()
            context.contentResolver.registerContentObserver(CONTENT_URI, true, object : ContentObserver(Handler()) {
                override fun onChange(selfChange: Boolean) {
                    syncDebugState()
                }
            })
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
    }


    @JvmStatic
    fun getDebugAppInfo(context: Context, canUseCache: Boolean = true): DebugAppInfo? {
        if (!isDebugApkInstalled(context)) {
            return null
        }

        if (canUseCache) {
            mCachedDebugAppInfo?.let {
                return it
            }
        }

        return try {
            context.contentResolver.query(CONTENT_URI, null, StringFog.decrypt(""), arrayOf(context.packageName), null)?.use { cursor ->
                if (cursor.count > 0) {
                    cursor.moveToFirst()

                    val packageName = cursor.getString(cursor.getColumnIndex(COLUMN_PACKAGE_NAME))
                    val enableDebugServer = cursor.getInt(cursor.getColumnIndex(COLUMN_ENABLE_DEBUG_SERVER)) == 1
                    val enableDebugLog = cursor.getInt(cursor.getColumnIndex(COLUMN_ENABLE_DEBUG_LOG)) == 1
                    val debugServerAddress = cursor.getString(cursor.getColumnIndex(COLUMN_DEBUG_SERVER_ADDRESS))
                    DebugAppInfo(packageName, enableDebugLog, enableDebugServer, debugServerAddress).also {
                        mCachedDebugAppInfo = it
                    }
                } else {
                    null
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    @JvmStatic
    fun saveDebugAppInfo(context: Context, debugAppInfo: DebugAppInfo) {
        if (!isDebugApkInstalled(context)) {
            return
        }

        val recordExist = try {
            context.contentResolver.query(CONTENT_URI, null, StringFog.decrypt(""), arrayOf(debugAppInfo.packageName), null)?.use { cursor ->
                cursor.count > 0
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            val contentValue = ContentValues().apply {
                put(COLUMN_PACKAGE_NAME, debugAppInfo.packageName)
                put(COLUMN_ENABLE_DEBUG_LOG, debugAppInfo.enableDebugLog)
                put(COLUMN_ENABLE_DEBUG_SERVER, debugAppInfo.enableDebugServer)
                put(COLUMN_DEBUG_SERVER_ADDRESS, debugAppInfo.debugServerAddress)
            }

            if (recordExist == true) {
                context.contentResolver.update(CONTENT_URI, contentValue, StringFog.decrypt(""), arrayOf(debugAppInfo.packageName))

            } else {
                context.contentResolver.insert(CONTENT_URI, contentValue)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 这个 Intent 是否由调试工具发出的
     */
    @JvmStatic
    fun isFromDebugApk(context: Context, intent: Intent): Boolean {
        val debugApkPackageName = intent.getStringExtra(StringFog.decrypt("")).let {
            if (TextUtils.isEmpty(it)) {
                DEBUG_APK_PACKAGE_NAME
            } else {
                it
            }
        }
        return checkDebugApkSignature(context, debugApkPackageName!!)
    }


    private fun isDebugApkInstalled(context: Context, canUseCache: Boolean = true): Boolean {
        if (canUseCache) {
            mCachedAppInstallState?.let {
                return it
            }
        }

        val result = try {
            context.packageManager.getPackageInfo(DEBUG_APK_PACKAGE_NAME, 0)?.let {
                checkDebugApkSignature(context, it.packageName)
            } ?: false

        } catch (tr : Throwable) {
            false
        }

        mCachedAppInstallState = result
        return result
    }


    private fun checkDebugApkSignature(context: Context, debugPackageName: String): Boolean {
        return DEBUG_APK_SIGNATURE_SHA256 == getPackageSignatureSHA256(context, debugPackageName)
    }


    @JvmStatic
    fun getPackageSignatureSHA256(context: Context, packageName: String): String? {
        val formatSignatureSHA256: String? = try {
            val sigPackageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val sig = sigPackageInfo.signatures[0]
            val sigBytes = sig.toByteArray()
            val messageDigest = MessageDigest.getInstance(StringFog.decrypt(""))
            val sigSHA256Bytes = messageDigest.digest(sigBytes)
            val sigSHA256HexBuilder = StringBuilder()

            val byteArr = sigSHA256Bytes.iterator()
            while (byteArr.hasNext()) {
                val tempStr = Integer.toHexString(byteArr.next().toInt() and 255).uppercase(Locale.US)
                if (tempStr.length == 1) {
                    sigSHA256HexBuilder.append(StringFog.decrypt(""))
                }
                sigSHA256HexBuilder.append(tempStr)
                if (byteArr.hasNext()) {
                    sigSHA256HexBuilder.append(StringFog.decrypt(""))
                }
            }
            sigSHA256HexBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return formatSignatureSHA256
    }




    data class DebugAppInfo(
            val packageName: String,
            val enableDebugLog: Boolean,
            val enableDebugServer: Boolean,
            val debugServerAddress: String?
    ) {
        override fun toString(): String {
            return StringFog.decrypt("") + packageName + StringFog.decrypt("") + enableDebugLog + StringFog.decrypt("") + enableDebugServer + StringFog.decrypt("") + debugServerAddress + StringFog.decrypt("")
        }
    }
}
