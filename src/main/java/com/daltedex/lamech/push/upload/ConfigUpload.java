package com.daltedex.lamech.push.upload;

import android.os.Looper;
import android.text.TextUtils;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.analyze.AnalyzeDispatcher;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.model.SimpleResponse;
import com.daltedex.lamech.common.platform.impl.DummyPreference;
import com.daltedex.lamech.push.client.ThrottleV2;
import com.daltedex.lamech.push.model.NotiConfigRequest;
import com.daltedex.lamech.push.network.NotiConfigUploadTask;
import com.valdevan.games.free.merge.building.android.StringFog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @see com.daltedex.lamech.push.model.NotiConfigRequest
 */
public class ConfigUpload {
    public static final String TAG = StringFog.decrypt("");
    private static final String GLOBAL_SP_KEY_C = StringFog.decrypt(""); // last config behavior client
    private static final String GLOBAL_SP_KEY_S = StringFog.decrypt(""); // last config run at server
    private static final int UNKNOWN = -1;
    private static final int NOT_INIT = -2;
    private static int sLastClient = UNKNOWN;
    private static int sLastServer = UNKNOWN;
    private static ThrottleV2 sMainThrottle = new ThrottleV2(Looper.getMainLooper(), 3000);

    private static int getLastClient() {
        if (sLastClient == UNKNOWN) {
            if (!Lamech.isInitialized()) return NOT_INIT;
            sLastClient = Lamech.getPreference().get(GLOBAL_SP_KEY_C, 1);
        }
        return sLastClient;
    }

    private static int getLastServer() {
        if (sLastServer == UNKNOWN) {
            if (!Lamech.isInitialized() || Lamech.getPreference().getClass() == DummyPreference.class) {
                return NOT_INIT;
            }
            sLastServer = Lamech.getPreference().get(GLOBAL_SP_KEY_S, UNKNOWN);
        }
        return sLastServer;
    }

    public static void migratePushSwitch(boolean isOn) {
        if (Lamech.isInitialized() && Lamech.getPreference().getClass() != DummyPreference.class) {
            if (Lamech.getPreference().get(GLOBAL_SP_KEY_C, UNKNOWN) == UNKNOWN) {
                // when first run
                sLastClient = isOn ? 1 : 0;
                Lamech.getPreference().put(GLOBAL_SP_KEY_C, sLastClient);
                upload(sLastClient);

            }
        }
    }

    /**
     * Uploads the client value when it differs from the last value accepted by the server
     */
    public static void sync() {
        int client = getLastClient();
        int server = getLastServer();
        if (client == NOT_INIT || server == NOT_INIT) {
            TLog.i(TAG, StringFog.decrypt(""));
            return;
        }
        if (client != server) {
            upload(client);
        } else {
            TLog.d(TAG, StringFog.decrypt("") + client);
        }
    }

    public static void turnOn() {
        sLastClient = 1;
        if (Lamech.isInitialized()) {
            Lamech.getPreference().put(GLOBAL_SP_KEY_C, 1);
        }
        upload(1);
    }

    public static void turnOff() {
        sLastClient = 0;
        if (Lamech.isInitialized()) {
            Lamech.getPreference().put(GLOBAL_SP_KEY_C, 0);
        }
        upload(0);
    }

    public static boolean isOpen() {
        return getLastClient() != 0;
    }

    private static void upload(final int isAllowNoti) {
        TLog.d(TAG, StringFog.decrypt("") + isAllowNoti);
        sMainThrottle.call(new Runnable() {
            @Override
            public void run() {
                doUpload(isAllowNoti);
            }
        });
    }

    private static void doUpload(final int isAllowNoti) {
        if (TextUtils.isEmpty(Lamech.getPlatform().getToken())) {
            return;
        }
        NotiConfigRequest request = new NotiConfigRequest(isAllowNoti);
        TLog.d(TAG, StringFog.decrypt("") + isAllowNoti);
        Callback<SimpleResponse> callback = new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                SimpleResponse body = response.body();
                if (body != null && body.getCode() == 0) {
                    TLog.i(StringFog.decrypt(""), StringFog.decrypt("") + isAllowNoti);
                    sLastServer = isAllowNoti;
                    Lamech.getPreference().put(GLOBAL_SP_KEY_S, isAllowNoti);
                } else {
                    TLog.w(StringFog.decrypt(""), StringFog.decrypt("") + (body == null ? response.toString() : String.valueOf(body.getCode())));
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                TLog.w(StringFog.decrypt(""), StringFog.decrypt("") + t.toString());
            }
        };
        AnalyzeDispatcher.getInstance().dispatchSubmit(new NotiConfigUploadTask(request, callback));
    }


}
