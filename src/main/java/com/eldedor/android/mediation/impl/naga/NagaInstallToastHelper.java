package com.eldedor.android.mediation.impl.naga;

import android.content.Context;

import com.eldedor.android.mediation.api.IInstallToastHelper;
import com.eldedor.android.mediation.api.IInstallToastListener;

public class NagaInstallToastHelper implements IInstallToastHelper {
    @Override
    public void showInstallToast(Context context, IInstallToastListener listener) {
        AppInstallToastLoader loader = new AppInstallToastLoader(listener);
        // Uses the application context so that no Activity is kept by the load.
        loader.loadToast(context.getApplicationContext());
    }
}
