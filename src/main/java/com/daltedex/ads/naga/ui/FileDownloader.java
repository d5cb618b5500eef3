package com.daltedex.ads.naga.ui;

import android.os.SystemClock;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class FileDownloader implements Runnable {
    public String url;
    public File targetFile;

    public interface DownloadListener2 {

    }

    public DownloadListener2 listener;
    public String name;
    public volatile boolean cancelled = false;

    public FileDownloader(String url, File targetFile, String name) {
        this.url = url;
        this.targetFile = targetFile;
        this.name = name;
    }

    @Override
    public void run() {

        long start = FileHashUtil.fileLength(targetFile);

        Request.Builder builder = new Request.Builder().url(url).get();
        if (start != 0) {
            String range = String.format(Locale.US, StringFog.decrypt(""), start);
            builder.addHeader(StringFog.decrypt(""), range);
        }
        Request request = builder.build();
        Call call = HttpClients.client.newCall(request);
        BufferedSink sink = null;
        BufferedSource source = null;
        long total = -1;
        long current = start;
        try {
            Response response = call.execute();
            if (start != 0 && response.code() == HttpURLConnection.HTTP_PARTIAL) {
                String str = response.header(StringFog.decrypt(""));
                if (str != null) {
                    try {
                        // Length of response -- don't read from Content-Length, as this
                        // may not be what we want.
                        final int lastSlashPos = str.lastIndexOf('/');
                        if (lastSlashPos != -1) {
                            total = Long.parseLong(str.substring(lastSlashPos + 1));
                        }
                    } catch (final NumberFormatException e) {
                        // In case of protocol error, ignore the second field of the
                        // Content-Range header. It will be computed anyway.
                    }
                }
            }

            if (total == -1) {
                if (start != 0) {
                    call.cancel();
                    builder.removeHeader(StringFog.decrypt(""));
                    response = HttpClients.client.newCall(builder.build()).execute();
                    FileHashUtil.deleteFile(targetFile);
                    current = 0;
                }
                total = response.body().contentLength();
            }
            if (total == -1) {
                final RuntimeException e = new RuntimeException(StringFog.decrypt(""));
                FailureReportTask reportTask = new FailureReportTask(this, e, 0L, 0L);
                if (!cancelled) {
                    MainThread.post(reportTask);
                }
                return;
            }
            StatusUpdateTask reportTask = new StatusUpdateTask(this, total, current);
            if (!cancelled) {
                MainThread.post(reportTask);
            }
            source = response.body().source();
            sink = Okio.buffer(Okio.appendingSink(targetFile));
            long readCount = 0L;

            long lastNotify = SystemClock.elapsedRealtime();
            long lastProgress = -1;
            while (!cancelled && (readCount = source.read(sink.buffer(), 4096L)) != -1L) {
                sink.emit();
                current += readCount;
                int progress = NagaUtils.percentOfLong(total, current);
                long duration = SystemClock.elapsedRealtime() - lastNotify;
                if (progress > lastProgress && duration > 800) {
                    StatusUpdateTask updater = new StatusUpdateTask(this, total, current);
                    if (!cancelled) {
                        MainThread.post(updater);
                    }
                    lastNotify = SystemClock.elapsedRealtime();
                    lastProgress = progress;
                }
                sink.flush();
            }
            CacheCleanupTask cleaner = new CacheCleanupTask(this, total);
            if (!cancelled) {
                MainThread.post(cleaner);
            }
        } catch (IOException e) {
            StatusUpdateTask updater = new StatusUpdateTask(this, total, current);
            if (!cancelled) {
                MainThread.post(updater);
            }

            FailureReportTask reportTask = new FailureReportTask(this, e, total, current);
            if (!cancelled) {
                MainThread.post(reportTask);
            }
        } finally {
            try {
                if (sink != null) {
                    sink.flush();
                    sink.close();
                }
                if (source != null) {
                    source.close();
                }
            } catch (IOException ignored) {

            }
        }
    }
}
