package com.bytedance.sdk.openadsdk.core.nativeexpress;

import com.bytedance.sdk.openadsdk.core.model.AdRequestInfo;

/** An express ad's view, told of the clicks on it (it reports them itself). */
public interface ExpressListener {
    void onExpressClick(int clickSource, AdRequestInfo info);
}
