package com.eldedor.android.mediation.api;

/** Why a source has no material to hand out. */
public enum MaterialErrorCode {
    ERROR_CODE_NETWORK(1),
    ERROR_CODE_MEMORY(2),
    ERROR_CODE_NO_TU(3),
    ERROR_CODE_NO_FILL(4),
    ERROR_CODE_CONFIG(5);

    private final int errorCode;

    MaterialErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
