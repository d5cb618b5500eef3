package com.daltedex.business.func.luckwind;

public interface LuckWindManager {
    void init();

    void showLuckWind();

    void destroy();

    void doTest();
}
