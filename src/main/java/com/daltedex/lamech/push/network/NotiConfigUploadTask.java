package com.daltedex.lamech.push.network;

import com.daltedex.lamech.common.model.SimpleResponse;
import com.daltedex.lamech.push.model.NotiConfigRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uploads the notification switch. The push server's address is a setting: the system property
 * {@code lamech.server} (for example http://127.0.0.1:8080/).
 */
public class NotiConfigUploadTask implements Runnable {
    interface PushApi {
        @POST("push/noti_config")
        Call<SimpleResponse> uploadNotiConfig(@Body NotiConfigRequest request);

        @POST("push/status")
        Call<SimpleResponse> uploadPushStatus(@Body Map<String, Object> usage);
    }

    private final NotiConfigRequest mRequest;
    private final Callback<SimpleResponse> mCallback;

    public NotiConfigUploadTask(NotiConfigRequest request, Callback<SimpleResponse> callback) {
        mRequest = request;
        mCallback = callback;
    }

    /** @return the push server's API, or null while no server is set. */
    static PushApi api() {
        String server = System.getProperty("lamech.server", "");
        if (server.isEmpty()) {
            return null;
        }
        return new Retrofit.Builder().baseUrl(server.endsWith("/") ? server : server + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(PushApi.class);
    }

    @Override
    public void run() {
        PushApi api = api();
        Call<SimpleResponse> call = api == null ? null : api.uploadNotiConfig(mRequest);
        if (call == null) {
            mCallback.onFailure(null, new IllegalStateException("no push server"));
            return;
        }
        try {
            mCallback.onResponse(call, call.execute());
        } catch (Exception e) {
            mCallback.onFailure(call, e);
        }
    }
}
