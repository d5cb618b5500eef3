package com.cloud.typedef

/** How the current session was started. */
enum class TrackOrigin {
    LAUNCHER, NOTIFICATION_PUSH, NOTIFICATION, ONGOING_NOTIFICATION, OUTER_POPUP
}
