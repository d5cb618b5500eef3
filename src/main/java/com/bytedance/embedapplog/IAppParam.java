package com.bytedance.embedapplog;

import android.content.Context;

import java.util.HashMap;

/** The host's extra ids (e.g. its own account ids) added to every app-log request. */
public interface IAppParam {
    HashMap<String, String> getAppSSIDs(Context context);
}
