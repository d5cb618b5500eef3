package com.daltedex.business.func.apptracer;

import androidx.fragment.app.Fragment;

import java.util.Map;

public interface AppTracerManager {
    void init();

    void create();

    void traceStart(String name);

    void traceStart(String name, PageType pageType);

    void traceEnd(String name, boolean hasFromToPage, PageType pageType);

    void traceEnd(String name, boolean hasFromToPage, PageType pageType, Map<String, Object> additionalMap);

    void traceFragmentStart(String name);

    void traceFragmentEnd(Fragment fragment, String name);

    void traceFragmentEnd(Fragment fragment, String name, Map<String, Object> additionalMap);

    void traceFragmentIsVisibleToUser(Fragment fragment, String name, boolean isVisibleToUser);

    boolean isApplicationInBackground();

    String isApplicationInForeground();

    void refreshAppSessionId(String activityName);

    String getAppSessionId();

    void refreshPageSessionId();

    String getPageSessionId();

    String getTopActivity();

    void addAppStateChangedListener(AppStateChangedListener l);

    void removeAppStateChangedListener(AppStateChangedListener l);

    void registerPageType(String pageName, PageType pageType);

    void unregisterPageType(String pageName);

    void traceEvent(String name, PageType pageType);

    void traceEvent(String name, PageType pageType, long duration);
}
