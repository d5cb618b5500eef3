package com.daltedex.business.anticheat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.daltedex.business.bbase;
import com.daltedex.business.net.okhttp.HttpClient;
import com.daltedex.business.utils.DavinciHelper;
import com.daltedex.business.utils.NetworkUtils;
import com.daltedex.business.utils.SharePreUtils;
import com.daltedex.business.utils.Utils;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.eldedor.android.resource.ui.core.CoreHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class AntiCheatProcessor {
    private static final String CONTENT_TYPE_JSON = StringFog.decrypt("");
    private static final String SERVER_API = StringFog.decrypt("");
    private static final String PATH_ANTICHEAT = StringFog.decrypt("");

    private static final int SINGLE_MAXIMUM_UPLOAD_FILE_SIZE = 1 * 1024 * 1024;       //单次上传文件一共不超过1M
    private static final int SINGLE_MAXIMUM_UPLOAD_FILE_COUNT = 100;                  //单次上传文件个数不超过100个
    private static final long CHECK_PERIOD = 30 * 1000;                               //每隔30秒检测一次待上传信息
    private static final int MAX_SEND_COUNT_ONE_DAY = 40;                             //一天内最多发送40次
    private static final int MAX_SEND_COUNT_NOT_WIFI = 6;                             //非WiFi网络环境下，发送6次之后，忽略发送请求

    private static final int WHAT_UPLOAD = 1;                                         //上传文件
    private static final int WHAT_SAVE = 2;                                           //缓存数据

    private int sendCount = 0;

    private Timer mTimer;
    private HandlerThread mHandlerThread;
    private WorkingHandler mWorkingHandler;

    private Gson mGson;

    AntiCheatProcessor() {
        mHandlerThread = new HandlerThread(StringFog.decrypt(""));
        mHandlerThread.start();
        mWorkingHandler = new WorkingHandler(mHandlerThread.getLooper());
        mGson = new GsonBuilder().disableHtmlEscaping().create();
        startTimerCheck();
    }

    private void startTimerCheck() {
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mWorkingHandler.sendEmptyMessage(WHAT_UPLOAD);
                }
            }, CHECK_PERIOD, CHECK_PERIOD);
        }
    }

    private void stopTimerCheck() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void quit() {
        mHandlerThread.quit();
    }

    public void saveData(UploadInfo data) {
        if (data == null || data.mes == null || data.mes.get(0) == null)
            return;

        Message message = mWorkingHandler.obtainMessage(WHAT_SAVE, data);
        mWorkingHandler.sendMessage(message);

        if (bbase.isDebug())
            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + data);
    }

    private boolean upload(ArrayList<UploadInfo> files) {
        boolean success = false;
        if (files != null && !files.isEmpty()) {
            ArrayList uploadData = new ArrayList<>(files);
            files.removeAll(uploadData);

            OkHttpClient client = HttpClient.getInstance().getClient();

            Map data = new HashMap();
            data.put(StringFog.decrypt(""), uploadData);
            data.put(StringFog.decrypt(""), String.valueOf(Utils.getTrueScreenWidth(bbase.app())));
            data.put(StringFog.decrypt(""), String.valueOf(Utils.getTrueScreenHeight(bbase.app())));
            data.put(StringFog.decrypt(""), AntiCheatHelper.get().isMoveInSection() ? StringFog.decrypt("") : StringFog.decrypt(""));
            data.put(StringFog.decrypt(""), AntiCheatHelper.getProxy());
            data.put(StringFog.decrypt(""), String.valueOf(AntiCheatHelper.getLinkDownstreamBandwidthKbps()));
            data.put(StringFog.decrypt(""), StringFog.decrypt(""));
            data.put(StringFog.decrypt(""), String.valueOf(Utils.getVersionCode(bbase.app())));

            String encryptData = null;
            try {
                encryptData = CoreHelper.set(mGson.toJson(data));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(encryptData)) {
                data = new HashMap();
                data.put(StringFog.decrypt(""), encryptData);
                data.put(StringFog.decrypt(""), StringFog.decrypt(""));
            }

            Map param = new HashMap();
            param.put(StringFog.decrypt(""), mGson.toJson(data));

            String json = mGson.toJson(param);
            RequestBody body = RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), json);
            Request.Builder builder = new Request.Builder()
                    .url(StringFog.decrypt("").concat(DavinciHelper.getDomain()).concat(SERVER_API))
                    .post(body);
            String token = bbase.getToken();
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader(StringFog.decrypt(""), StringFog.decrypt("") + token);
            }
            Call call = client.newCall(builder.build());
            try {
                Response response = call.execute();
                sendCount++;

                ResponseBody respBody = response.body();
                if (response.code() == 200 && respBody != null) {
                    JSONObject result = new JSONObject(respBody.string());
                    int status = result.getInt(StringFog.decrypt(""));
                    if (status == 0)
                        success = true;
                    else
                        onUploadFailed(StringFog.decrypt("") + status);
                } else {
                    onUploadFailed(StringFog.decrypt("") + response.code());
                }
            } catch (IOException e) {
                onUploadFailed(StringFog.decrypt(""));
                e.printStackTrace();
            } catch (JSONException e) {
                onUploadFailed(StringFog.decrypt(""));
                e.printStackTrace();
            } catch (Exception e) {
                onUploadFailed(StringFog.decrypt(""));
                e.printStackTrace();
            }
        }

        return success;
    }

    private void onUploadFailed(String str) {
        if (bbase.isDebug())
            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + str);
    }

    public void resetSendCount(){
        sendCount = 0;
    }

    class WorkingHandler extends Handler {
        WorkingHandler(Looper workingLooper) {
            super(workingLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case WHAT_UPLOAD:
                        if (canUpload()) {
                            prepareUpload();
                        }
                        AntiCheatHelper.get().resetMoveState();
                        break;
                    case WHAT_SAVE:
                        UploadInfo data = (UploadInfo) msg.obj;
                        saveToFile(data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareUpload() {
        File folder = getFolder(bbase.app());
        File[] files = folder.listFiles();
        if (files == null || files.length == 0)
            return;

        ArrayList<File> uploads = new ArrayList<>();

        bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + files.length);
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            uploads.add(file);

            if (isReachedThreshold(uploads)) {//上传文件已达阈值，立刻上传，并清空待传数组
                uploads.remove(file);

                bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + uploads.size());
                generateAndUpload(uploads);
                uploads = new ArrayList<>();
                uploads.add(file);
            }
        }

        bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + uploads.size());
        generateAndUpload(uploads);
    }

    private boolean isReachedThreshold(ArrayList<File> uploads) {
        boolean reachedMaxNum = false;

        if (uploads != null && !uploads.isEmpty()) {
            long totalSize = 0;
            boolean touchMaxCount = uploads.size() > SINGLE_MAXIMUM_UPLOAD_FILE_COUNT;

            for (File file : uploads) {
                totalSize += file.length();
            }
            boolean touchMaxSize = (totalSize > SINGLE_MAXIMUM_UPLOAD_FILE_SIZE);

            return (touchMaxCount || touchMaxSize) ? true : false;
        } else
            return reachedMaxNum;
    }

    private void saveToFile(UploadInfo data) {
        if (checkUploadCountExceeding())
            return;
        checkCacheFileSize();

        ObjectOutputStream oos = null;
        try {
            File saveFile = getSaveFile(getFolder(bbase.app()));
            oos = new ObjectOutputStream(new FileOutputStream(saveFile));
            oos.writeObject(data);
            oos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean canUpload() {
        return !checkUploadCountExceeding() || sendCount < MAX_SEND_COUNT_NOT_WIFI ||
                NetworkUtils.isWifi(bbase.app());
    }

    /*
    为了防止缓存数据上传过于频繁，对上传次数进行限定
     */
    private boolean checkUploadCountExceeding() {
        boolean exceeding = false;
        long lastUpload = SharePreUtils.getInstance().getLong(StringFog.decrypt(""), 0);
        boolean firstUpload = !DateUtils.isToday(lastUpload);
        if (firstUpload) {
            SharePreUtils.getInstance().putInt(StringFog.decrypt(""), 0);
        } else {
            int count = SharePreUtils.getInstance().getInt(StringFog.decrypt(""), 0);
            exceeding = count >= MAX_SEND_COUNT_ONE_DAY;
            bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + count);
        }
        return exceeding;
    }

    private synchronized void checkCacheFileSize() {
        File folder = getFolder(bbase.app());
        File[] files = folder.listFiles();
        if (files.length > 5000) {
            bbase.usage().record(StringFog.decrypt(""), files.length);

            Arrays.sort(files);
            for (int i = 0; i < 1000; i++) {
                try {
                    files[i].delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void generateAndUpload(ArrayList<File> uploads) {
        ArrayList<UploadInfo> data = new ArrayList<>();
        for (File file : uploads) {
            ObjectInputStream input = null;
            try {
                input = new ObjectInputStream(new FileInputStream(file));
                data.add((UploadInfo) input.readObject());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        boolean uploadSuccess = upload(data);
        if (uploadSuccess) {//上传成功，清空缓存
            recordUploadCount();
            for (File file : uploads) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void recordUploadCount() {
        SharePreUtils.getInstance().putLong(StringFog.decrypt(""), System.currentTimeMillis());
        int count = SharePreUtils.getInstance().getInt(StringFog.decrypt(""), 0);
        count += 1;
        SharePreUtils.getInstance().putInt(StringFog.decrypt(""), count);
    }

    private File getSaveFile(File folder) {
        long timestamp = System.currentTimeMillis();
        File file = new File(folder, String.valueOf(timestamp--));
        while (file.exists()) {
            file = new File(folder, String.valueOf(timestamp--));
        }

        return file;
    }

    private File getFolder(Context context) {
        File folder = new File(context.getFilesDir(), PATH_ANTICHEAT);
        if (!folder.exists())
            folder.mkdir();

        return folder;
    }
}
