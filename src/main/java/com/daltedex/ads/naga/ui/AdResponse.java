package com.daltedex.ads.naga.ui;

public class AdResponse {

    public int code;
    public String message;
    public AdPayload cause;
}
