package com.daltedex.lamech.push;

import com.daltedex.lamech.push.core.PresentationManager;

/** Push-side entry points for the vendor channels. */
public class LamechPush {

    /** A vendor channel's notification was clicked: its payload goes to the presentation service. */
    public static void processThirdPartyClickData(String data) {
        PresentationManager.getInstance().processThirdPartyData(data);
    }
}
