package com.ut.device;

/**
 * Stand-in for the UT device SDK's callback type (outside code, not in this project): told the result code
 * (1001 fetched, 1002 failed, 1003 cached) and the UTDID of a server request.
 */
public interface UtdidCallback {
    void onResult(int code, String utdid);
}
