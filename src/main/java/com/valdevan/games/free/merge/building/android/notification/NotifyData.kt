package com.valdevan.games.free.merge.building.android.notification

import com.valdevan.games.android.gameplugin.notify.CoinNotifyType
import java.io.Serializable

/** One reminder: its kind, title and text (carried in the notification's intent). */
data class NotifyData(
    val type: CoinNotifyType,
    val title: String,
    val content: String
) : Serializable
