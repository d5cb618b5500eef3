package com.valdevan.games.android.fragtask

import com.valdevan.games.android.fragtask.api.bean.FragInfo

object FragTaskConstants {
    /** The fragment list last loaded by the fragment-task page. */
    @JvmStatic
    var fragTaskInfoCache: FragInfo? = null
}
