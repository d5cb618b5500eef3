package com.valvatec.game.antiaddiction

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils

/**
 * Adds the time played (while AntiAddictionSDK.isPlaying) to today's play duration, once a tick; a new day
 * starts from zero. Time between ticks is measured on the elapsed-time clock, so clock changes don't count.
 */
internal object PlayDurationMonitor {
    private const val TICK_MILLIS = 60_000L
    private val handler = Handler(Looper.getMainLooper())
    private var lastTick = 0L

    private val tick = object : Runnable {
        override fun run() {
            record()
            handler.postDelayed(this, TICK_MILLIS)
        }
    }

    fun setup() {
        handler.removeCallbacks(tick)
        lastTick = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, TICK_MILLIS)
    }

    private fun record() {
        val settings = AntiAddictionSDK.mSettings
        val elapsed = SystemClock.elapsedRealtime()
        if (!DateUtils.isToday(settings.getLastRecordPlayTimestamp())) {
            settings.setPlayDurationOfDay(0)
        } else if (AntiAddictionSDK.isPlaying) {
            settings.setPlayDurationOfDay(settings.getPlayDurationOfDay() + (elapsed - lastTick))
        }
        lastTick = elapsed
        settings.setLastRecordPlayTimestamp(System.currentTimeMillis())
    }
}
