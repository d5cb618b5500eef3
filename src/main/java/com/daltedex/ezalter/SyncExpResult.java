package com.daltedex.ezalter;

import java.util.ArrayList;

/** The server's answer to a {@link SyncExpRequest}: the experiments it has taken note of. */
class SyncExpResult extends HTTPServiceResult {
    private static int requestSequence = 0;
    ArrayList<String> syncedExpNames;

    SyncExpResult(String serverAddress, int networkStatus) {
        super(serverAddress, networkStatus);
    }

    @Override
    String getType() {
        return "sync_exp";
    }

    @Override
    int getSequence() {
        return requestSequence;
    }

    SyncExpResult update(int httpResponseCode, int resultCode, String errorMessage, ArrayList<String> syncedExpNames) {
        this.syncedExpNames = syncedExpNames == null ? new ArrayList<String>() : syncedExpNames;
        requestSequence++;
        super.updateResult(httpResponseCode, resultCode, errorMessage);
        return this;
    }
}
