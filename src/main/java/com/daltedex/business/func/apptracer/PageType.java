package com.daltedex.business.func.apptracer;

import com.daltedex.business.bbase;

/** The kind of page a trace record is about. */
public enum PageType {
    activity, fragment, carrack, count, all_duration;

    /** The type registered for the page name, else the given one, as the name written to the record. */
    public static String getPageType(String name, PageType def) {
        PageType registered = null;
        if (bbase.tracer() instanceof AppTracerImpl) {
            registered = ((AppTracerImpl) bbase.tracer()).getRegisterPageTypeMap().get(name);
        }
        PageType type = registered != null ? registered : def;
        return type == null ? null : type.name();
    }
}
