package com.bytedance.sdk.adnet.request;

import com.bytedance.sdk.adnet.core.HttpResult;
import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.Request;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A request whose body (for POST) and answer are JSON objects. */
public class JsonRequest extends Request<JSONObject> {
    private final JSONObject body;

    public JsonRequest(int method, String url, JSONObject body, NetResponse.Listener<JSONObject> listener) {
        super(method, url, listener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return getMethod() == POST && body != null ? body.toString().getBytes(StandardCharsets.UTF_8) : null;
    }

    @Override
    protected JSONObject parse(HttpResult result) throws Exception {
        return new JSONObject(new String(result.body, StandardCharsets.UTF_8));
    }
}
