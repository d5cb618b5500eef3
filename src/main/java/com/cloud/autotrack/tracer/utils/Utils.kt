package com.cloud.autotrack.tracer.utils

import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

object Utils {
    private val sGesid = AtomicLong(0)

    @JvmStatic
    fun createPageId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun createId(prefix: String): String = prefix + UUID.randomUUID().toString()

    /** The next number of the gesture sequence: each record takes one. */
    @JvmStatic
    fun getGesid(): Long = sGesid.incrementAndGet()

    /** The last number handed out, without taking a new one. */
    @JvmStatic
    fun peekGesid(): Long = sGesid.get()
}
