package com.daltedex.ads.naga.ui;

public interface ActionCallback2 {

    void onOpen();

    void onStart(String value);

    void onResult(String key, String value);

    void onClose();

    void onFail(String reason);

    void onComplete();
}
