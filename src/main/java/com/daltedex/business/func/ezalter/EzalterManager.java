package com.daltedex.business.func.ezalter;

import java.util.ArrayList;

public interface EzalterManager {
    void init();

    void destroy();

    void triggerDiversion(String diversion);

    void triggerDiversion(ArrayList<String> diversions);

    String getParamStringValue(String key, String def);

    boolean getParamBoolValue(String key, boolean def);

    boolean belongsToExperiment(String experiment);

    String getExperimentMark();

    void setOnInitializeListener(OnInitializeListener listener);

    interface OnInitializeListener {
        void onInitialized();
    }
}
