package com.daltedex.business.func.debug

import android.content.Context
import com.daltedex.tark.serverlocating.ServerRegion
import com.valdevan.games.free.merge.building.android.StringFog

/**
 * 调试服务器地址配置
 */
object DebugServer {

    @JvmField
    val DEFAULT_TEST_SERVER_ADDRESS = StringFog.decrypt(
        ""
    )
    @JvmField
    val EZALTER_TEST_SERVER_ADDRESS = StringFog.decrypt(
        ""
    )


    private val formalServerAddressList = mapOf(
        ServerRegion.CHINA.serverAddress to ServerRegion.CHINA
    )

    @JvmStatic
    fun isEnableDebug(context: Context): Boolean {
        return LocalDebugMode.getDebugAppInfo(context)?.enableDebugServer ?: false
    }

    @JvmStatic
    fun getDebugServerAddress(context: Context): String {
        return LocalDebugMode.getDebugAppInfo(context)?.debugServerAddress ?: DEFAULT_TEST_SERVER_ADDRESS
    }

    @JvmStatic
    fun isFormalServerAddress(context: Context): Boolean {
        val debugAddress = getDebugServerAddress(context)
        return formalServerAddressList.containsKey(debugAddress)
    }

    @JvmStatic
    fun getServerRegion(context: Context, serverAddress: String = getDebugServerAddress(context)): ServerRegion? {
        return formalServerAddressList[serverAddress]
    }
}
