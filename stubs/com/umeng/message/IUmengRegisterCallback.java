package com.umeng.message;

/** Stand-in for the Umeng push SDK (not part of this code): the registration's result. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String command, String errorResult);
}
