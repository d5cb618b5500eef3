package com.valdevan.games.android.common

import android.content.Context

fun Context.dp2px(dp: Int): Int = dp2px(this, dp)
