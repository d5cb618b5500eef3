package com.cloud.typedef

/** Why a page record was closed. */
enum class TrackTarget {
    PAGE_TRANSFOR, PAUSE, CLOSE
}
