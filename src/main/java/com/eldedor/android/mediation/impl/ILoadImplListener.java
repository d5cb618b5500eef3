package com.eldedor.android.mediation.impl;

import java.util.List;

/** What a network request tells its loader. */
public interface ILoadImplListener {
    void onLoadSucceed(MaterialImpl material);

    void onLoadSucceed(List<MaterialImpl> materials);

    void onLoadFailed(int errorCode);

    void onLoadFailed(Throwable reason);

    void onLoadFailed(String errorMsg);

    void onLoadFailed(int errorCode, String errorMsg);

    void onEcpmUpdated(double ecpm);

    void onEcpmUpdateFailed();

    void recordErrorCode(String event, int errorCode);
}
