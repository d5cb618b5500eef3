package com.eldedor.android.mediation.wrapper.interceptors

import com.valdevan.games.free.merge.building.android.StringFog

class CompositeInterceptor : com.eldedor.android.mediation.wrapper.Interceptor {
    private val interceptors = mutableListOf<com.eldedor.android.mediation.wrapper.Interceptor>();

    constructor() {

    }

    fun addAll( interceptors : List<com.eldedor.android.mediation.wrapper.Interceptor>) {
        this.interceptors.addAll(interceptors)
    }

    fun add(interceptor : com.eldedor.android.mediation.wrapper.Interceptor) {
        this.interceptors.add(interceptor)
    }

    fun remove(interceptor : com.eldedor.android.mediation.wrapper.Interceptor) {
        this.interceptors.remove(interceptor)
    }

    override fun opportunity() {
        // Every interceptor is notified, in insertion order, regardless of what canImpression
        // returned.
        interceptors.forEach { (it.opportunity()) }
    }

    /**
     * Returns the same value as the first interceptor that refuses, or the allow value when the
     * list is empty or all allow.
     */
    override fun canImpression(): String {
        var result = StringFog.decrypt("WgBWOUddCk8=")
        interceptors.forEach {
            val r = it.canImpression()
            // keep the first refusal reported by any interceptor
            if (result == StringFog.decrypt("WgBWOUddCk8=") && r != StringFog.decrypt("WgBWOUddCk8=")) {
                result = r
            }
        }
        return result
    }

    override fun impression() {
        interceptors.forEach { (it.impression()) }
    }

}
