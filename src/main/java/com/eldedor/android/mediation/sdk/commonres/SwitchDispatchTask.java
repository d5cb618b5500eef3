package com.eldedor.android.mediation.sdk.commonres;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.List;

/** Hands switches parsed from a function config to the mediation manager on the main thread. */
class SwitchDispatchTask implements Runnable {
    private final FunctionConfigManager manager;
    private final List switches;
    private final List extraSwitches;

    SwitchDispatchTask(FunctionConfigManager manager, List switches, List extraSwitches) {
        this.manager = manager;
        this.switches = switches;
        this.extraSwitches = extraSwitches;
    }

    @Override
    public void run() {
        MediationManager.getInstance().onSwitchesUpdated(switches, extraSwitches);
    }
}
