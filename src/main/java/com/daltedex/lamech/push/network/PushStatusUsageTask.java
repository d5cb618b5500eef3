package com.daltedex.lamech.push.network;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.model.SimpleResponse;
import com.daltedex.lamech.push.upload.PushStatusUsageRequest;

import retrofit2.Response;

/** Sends one push status record (a push was received, shown, clicked ...) to the push server. */
public class PushStatusUsageTask implements Runnable {
    private static final String TAG = PushStatusUsageTask.class.getSimpleName();
    private final PushStatusUsageRequest mRequest;

    public PushStatusUsageTask(PushStatusUsageRequest request) {
        mRequest = request;
    }

    @Override
    public void run() {
        NotiConfigUploadTask.PushApi api = NotiConfigUploadTask.api();
        if (api == null) {
            return;
        }
        try {
            Response<SimpleResponse> response = api.uploadPushStatus(mRequest.toUsageMap()).execute();
            TLog.d(TAG, "status " + response.code());
        } catch (Exception e) {
            TLog.w(TAG, e.toString());
        }
    }
}
