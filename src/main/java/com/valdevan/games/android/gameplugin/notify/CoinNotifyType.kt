package com.valdevan.games.android.gameplugin.notify

/** The two kinds of re-engagement reminder: prize-fragment (phone) and red-packet (cash). */
enum class CoinNotifyType {
    MOBILE, RED_PACKET
}
