package com.bytedance.embedapplog;

import java.util.HashMap;

/** The host's extra query parameters for app-log requests. */
public interface IExtraParams {
    HashMap<String, String> getExtraParams();
}
