package com.daltedex.business.func.luckwind;

import com.daltedex.tark.windmill.LuckyWindmill;

public interface LuckWindManager {
    void init();

    void showLuckWind();

    void showLuckWind(LuckyWindmill.Listener listener);

    void showLuckWind(LuckyWindmill.Listener listener, boolean record);

    void showLuckWind(LuckyWindmill.Listener listener, boolean record, int minuteDelay);

    void destroy();

    void doTest();
}
