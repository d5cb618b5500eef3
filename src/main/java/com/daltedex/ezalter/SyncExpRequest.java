package com.daltedex.ezalter;

import java.util.ArrayList;

/** The experiments the device has joined and the server does not know of yet. */
class SyncExpRequest {
    final ArrayList<String> expNames;

    SyncExpRequest(ArrayList<String> expNames) {
        this.expNames = expNames;
    }
}
