package com.eldedor.android.mediation.api;

import android.content.Context;

public interface IIncentiveMaterial extends IMaterial {
    void setIncentiveMaterialListener(IIncentiveMaterialListener listener);

    boolean show(Context context);

    void setOnMaterialCloseListener(OnMaterialCloseListener listener);
}
