package com.bytedance.sdk.adnet.request;

import com.bytedance.sdk.adnet.core.NetResponse;

/** Waits for the answer of one request: handed to the request as its listener, then {@link #get()} blocks. */
public class RequestFuture<T> implements NetResponse.Listener<T> {
    private NetResponse<T> response;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<>();
    }

    public synchronized NetResponse<T> get() throws InterruptedException {
        while (response == null) {
            wait();
        }
        return response;
    }

    @Override
    public synchronized void onResponse(NetResponse<T> response) {
        this.response = response;
        notifyAll();
    }

    @Override
    public synchronized void onError(NetResponse<T> response) {
        onResponse(response);
    }
}
