package com.eldedor.android.mediation.api;

import android.content.Context;

public interface IInstallToastHelper {
    void showInstallToast(Context context, IInstallToastListener listener);
}
