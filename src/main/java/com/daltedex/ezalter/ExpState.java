package com.daltedex.ezalter;

/** Where the device stands in an experiment: fetched only, joined but not yet told to the server, joined. */
enum ExpState {
    PREFETCH("prefetch"), JOIN_NOT_SYNCED("join_not_synced"), JOIN_AND_SYNCED("join_and_synced");

    final String stateStr;

    ExpState(String stateStr) {
        this.stateStr = stateStr;
    }

    static ExpState findExpState(String stateStr) {
        for (ExpState state : values()) {
            if (state.stateStr.equals(stateStr)) {
                return state;
            }
        }
        return JOIN_AND_SYNCED;
    }

    boolean isJoined() {
        return this != PREFETCH;
    }
}
