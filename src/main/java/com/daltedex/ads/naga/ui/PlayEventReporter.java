package com.daltedex.ads.naga.ui;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/** Tells an ad page the state of its app download, as JSON through the page's JS bridge. */
public class PlayEventReporter implements AppDownloadHandler.ProgressSink {
    public final JsonTimeWriter writer;
    public long startTime;

    public PlayEventReporter(JsonTimeWriter writer) {
        this.writer = writer;
    }

    private void send(String state, long bytesWritten, long totalSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("state", state);
            json.put("progress", NagaUtils.percentOfLong(bytesWritten, totalSize));
        } catch (JSONException ignored) {
        }
        long now = SystemClock.elapsedRealtime();
        if ("start".equals(state)) {
            startTime = now;
        }
        writer.putStartTime(json, startTime);
        writer.putEndTime(json, now);
        if (writer.writer instanceof WebViewJsBridge) {
            ((WebViewJsBridge) writer.writer).dispatchToJs(json.toString(), "");
        }
    }

    @Override
    public void onDownloadStarted() {
        send("start", 0, 0);
    }

    @Override
    public void onDownloadProgress(long bytesWritten, long totalSize) {
        send("progress", bytesWritten, totalSize);
    }

    @Override
    public void onDownloadPaused(long bytesWritten, long totalSize) {
        send("pause", bytesWritten, totalSize);
    }

    @Override
    public void onDownloadFailed(long bytesWritten, long totalSize) {
        send("fail", bytesWritten, totalSize);
    }

    @Override
    public void onDownloadFinished() {
        send("finish", 1, 1);
    }

    @Override
    public void onInstalled() {
        send("install", 1, 1);
    }
}
