package com.valdevan.games.android.common.model.route

/** Asks the host to open one of its pages (route) with a source. */
data class RouteEvent(val route: String, val source: String)
