package com.valdevan.games.android.fragtask.api.bean

/** Asks the host to open the fragment-task page with this action. */
data class FragTaskEvent(val action: String)
