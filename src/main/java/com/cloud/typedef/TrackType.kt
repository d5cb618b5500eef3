package com.cloud.typedef

/** Kinds of tracking records; each nested kind carries the sub-type name that is reported. */
enum class TrackType {
    EVENT, AD, PAGE, SESSION;

    enum class Page(val type: String) {
        ACTIVITY("activity"),
        FULL_SCREEN_FRAGMENT("full_screen_fragment")
    }

    enum class Event(val type: String) {
        PAGE_SHOW("page_show"),
        PAGE_HIDE("page_hide"),
        CLICK("click"),
        SESSION_START("session_start"),
        SESSION_RESTART("session_restart"),
        SESSION_PAUSE("session_pause"),
        SESSION_END("session_end"),
        PUSH_CLICK("push_click"),
        NOTIFICATION_CLICK("notification_click"),
        OUTER_POPUP_CLICK("outer_popup_click")
    }

    enum class Ad(val type: String) {
        SHOW("ad_show"),
        CLICK("ad_click")
    }
}
