package com.valdevan.games.android.merge.model

/**
 * Stand-in for the game's merge board (not part of this code): the number of merges the player made today,
 * as the game reports it (none on this stand-in).
 */
object MergeController {
    @JvmStatic
    var mergesToday = 0

    @JvmStatic
    fun todayMergeCount(): Int = mergesToday
}
