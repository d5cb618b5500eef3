package com.bytedance.sdk.adnet.request;

import com.bytedance.sdk.adnet.core.HttpResult;
import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;

import java.nio.charset.StandardCharsets;

/** A request whose answer is read as text. */
public class StringRequest extends Request<String> {
    public StringRequest(int method, String url, NetResponse.Listener<String> listener) {
        super(method, url, listener);
    }

    @Override
    protected String parse(HttpResult result) {
        return new String(result.body, StandardCharsets.UTF_8);
    }
}
