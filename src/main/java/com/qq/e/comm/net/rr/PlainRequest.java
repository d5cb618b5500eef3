package com.qq.e.comm.net.rr;

public class PlainRequest extends Request {
    public PlainRequest(String url, Method method, byte[] postData) {
        super(url, method, postData);
    }
}
