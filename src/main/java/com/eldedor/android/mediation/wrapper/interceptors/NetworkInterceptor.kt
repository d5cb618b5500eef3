package com.eldedor.android.mediation.wrapper.interceptors

import android.net.ConnectivityManager
import com.valdevan.games.free.merge.building.android.StringFog
import com.eldedor.android.mediation.wrapper.MediationWrapper

class NetworkInterceptor: com.eldedor.android.mediation.wrapper.Interceptor {
    constructor() {

    }

    /**
     * Any exception while querying connectivity is treated as no network, never as an error to the
     * caller.
     */
    private val isNetworkAvailable : Boolean
        get() {
            var connected = false
            try {
                // A null system service is turned into an exception so the outer catch reports not
                // connected.
                val connectivityManager = MediationWrapper.context.getApplicationContext().getSystemService(StringFog.decrypt("Wg5WCFFWEVEQWEIa")) as ConnectivityManager?
                    ?: throw TypeCastException(StringFog.decrypt("VxRUChRWBFYIXkJDVFIYU1gSTEZAWkVWCV8bDUNbVBBNGEgDFFQLXBReXwcYWV1EFyJXCFpQBkwPR18XT3pZXlgGXRQ="))
                try {
                    // A non-null active network info counts as connected, whether or not it is
                    // actually routing traffic.
                    connected = connectivityManager.activeNetworkInfo != null
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
                connected = false
            }
            return connected
        }

    /**
     * Checked fresh on each call; nothing is cached between impressions.
     */
    override fun canImpression(): String {
        if (isNetworkAvailable) {
            return StringFog.decrypt("WgBWOUddCk8=")
        } else {
            return StringFog.decrypt("VwRMEVtHDmcIXkI8V0FZWVUAWgpR")
        }
    }

    override fun opportunity() {
    }
    override fun impression() {
    }

}
