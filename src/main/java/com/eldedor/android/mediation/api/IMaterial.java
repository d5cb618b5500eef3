package com.eldedor.android.mediation.api;

import java.util.Map;

/** An ad material handed out by the mediation layer. */
public interface IMaterial {
    void destroy();

    int getMaterialType();

    void setSSPExtras(Map<String, Object> extras);

    void setOnMaterialClickListener(OnMaterialClickListener listener);
}
