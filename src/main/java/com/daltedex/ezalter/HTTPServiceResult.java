package com.daltedex.ezalter;

/** The outcome of one request to the experiment server. */
abstract class HTTPServiceResult {
    final String serverAddress;
    final int networkStatus;
    int httpResponseCode;
    int resultCode;
    String errorMessage;

    HTTPServiceResult(String serverAddress, int networkStatus) {
        this.serverAddress = serverAddress;
        this.networkStatus = networkStatus;
    }

    abstract String getType();

    abstract int getSequence();

    void updateResult(int httpResponseCode, int resultCode, String errorMessage) {
        this.httpResponseCode = httpResponseCode;
        this.resultCode = resultCode;
        this.errorMessage = errorMessage;
    }

    boolean isSuccess() {
        return httpResponseCode == 200 && resultCode == 0;
    }
}
