package com.daltedex.ads.naga.ui;

public interface EventListener {

    void onEvent(String group, String action, String label);

}
