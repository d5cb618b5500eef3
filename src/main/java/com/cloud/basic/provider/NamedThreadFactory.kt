package com.cloud.basic.provider

import com.valdevan.games.free.merge.building.android.StringFog

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(prefix: String) : ThreadFactory {

    companion object {
        private val poolNumber = AtomicInteger(1)
    }

    private val group: ThreadGroup
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String


    init {
        val securityManager = System.getSecurityManager()
        group = if (securityManager != null) securityManager.threadGroup else Thread.currentThread().threadGroup
        //线程池，看下一个未使用的ID
        namePrefix = "$prefix${StringFog.decrypt("HS8HHQ0=")}${poolNumber.getAndIncrement()}${StringFog.decrypt("Mg==")}"
    }

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0)
        if (thread.isDaemon)
            thread.isDaemon = false
        if (thread.priority != Thread.NORM_PRIORITY)
            thread.priority = Thread.NORM_PRIORITY
        return thread
    }

}
