package com.daltedex.business.func.apptracer;

/** The kind of page a trace record is about. */
public enum PageType {
    activity, fragment, carrack, count, all_duration;

    /** The type registered for the page name, else the given one, as the name written to the record. */
    public static String getPageType(String name, PageType def) {
        return def == null ? null : def.name();
    }
}
