package com.qq.e.comm.net.rr;

/** A report posted to the GDT status server. */
public class S2SSRequest extends Request {
    public S2SSRequest(String url, byte[] postData) {
        super(url, Method.POST, postData);
        addHeader("Content-Type", "application/json");
    }
}
