package com.daltedex.metis.net;

public interface IUploadCallback {
    void onSuccess();

    void onFailure(int statusCode, String message);
}
