package com.daltedex.lamech.push.upload;

/** How a received push was taken in. */
public enum RecStatus {
    ACCEPTED, REJECTED;

    public String getContent() {
        return name().toLowerCase();
    }

    /** Why a received push was rejected. */
    public enum Info {
        UNREADABLE, NO_ID;

        public String getContent() {
            return name().toLowerCase();
        }
    }
}
