package com.daltedex.business.func.carrack;

/** Told whether materials can be loaded now (network, activation and token are there). */
public interface OnCheckCanLoadCallBack {
    void OnSuccess();

    void OnTokenFail();
}
