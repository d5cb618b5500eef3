package com.daltedex.business.base;

import java.util.HashMap;

/**
 * What the host app tells the business base about itself. This host has no sign-in and no paid tier:
 * the user is never VIP, there is no login token, and no built-in backup configs are shipped.
 */
public class BBaseHostConfig {
    public boolean isVip() {
        return false;
    }

    public String getLoginToken() {
        return null;
    }

    public boolean useTokenV2() {
        return false;
    }

    public boolean riskSwitchControlFunctionEnabled() {
        return false;
    }

    public HashMap<Integer, String> getBackupMediationConfigs() {
        return null;
    }

    public HashMap<Integer, String> getBackupFunctionConfigs() {
        return null;
    }
}
