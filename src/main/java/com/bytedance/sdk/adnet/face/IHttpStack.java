package com.bytedance.sdk.adnet.face;

import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.core.HttpResult;

import java.io.IOException;

/** Performs one HTTP exchange for a request. */
public interface IHttpStack {
    HttpResult perform(Request<?> request) throws IOException;
}
