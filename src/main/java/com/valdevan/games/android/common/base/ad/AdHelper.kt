package com.valdevan.games.android.common.base.ad

import com.android.utils.carrack.sdk.Carrack
import com.eldedor.android.mediation.api.IEmbeddedMaterial
import com.eldedor.android.mediation.api.LoadMaterialCallBack
import java.util.UUID

/** The naga native ad (icon) of the app's pages, served through the Carrack mediation. */
object AdHelper {

    interface AdsFailCallback {
        fun onFailed()
    }

    /** A fresh id tying an ad's should-show, request and shown records together. */
    @JvmStatic
    fun getAdEventId(): String = UUID.randomUUID().toString()

    /** Loads the space; on success status 1 with the first material, else the fail callback. */
    @JvmStatic
    fun requestNagaAds(
        space: Int,
        eventId: String,
        callback: (status: Int, material: IEmbeddedMaterial?, eventId: String) -> Unit,
        failCallback: AdsFailCallback
    ) {
        val manager = Carrack.mediationManager
        if (manager == null) {
            failCallback.onFailed()
            return
        }
        manager.requestMaterial(space, object : LoadMaterialCallBack {
            override fun onFinished() {
                val material = manager.fetchEmbeddedMaterial(space)?.firstOrNull()
                if (material != null) callback(1, material, eventId) else failCallback.onFailed()
            }

            override fun onFailed() {
                failCallback.onFailed()
            }
        }, hashMapOf<String, Any>("event_id" to eventId))
    }
}
