package com.daltedex.lamech.common.model;

/** The push server's plain answer: code 0 is success. */
public class SimpleResponse {
    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }
}
