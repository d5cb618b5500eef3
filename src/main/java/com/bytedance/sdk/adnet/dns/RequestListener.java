package com.bytedance.sdk.adnet.dns;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;

/** Told of every request's outcome. */
public interface RequestListener {
    void onRequestSuccess(Request request, NetResponse netResponse);

    void onRequestFailure(Request request, Exception error);
}
