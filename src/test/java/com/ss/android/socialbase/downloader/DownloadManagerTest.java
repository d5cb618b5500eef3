package com.ss.android.socialbase.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.ipc.AbstractDownloadEventListener;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void aRequestWaitsForTheDownloadServiceThenRunsItsTask() throws Exception {
        final List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apk", exchange -> {
            hits.add(exchange.getRequestMethod());
            byte[] body = new byte[4096];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            final List<Integer> statuses = new CopyOnWriteArrayList<>();
            DownloadManager2.createParams(app)
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/apk")
                    .savePath(app.getFilesDir().getPath())
                    .name("game.apk")
                    .addListener(new AbstractDownloadEventListener() {
                        @Override
                        public void onStatusChanged(DownloadInfo info, BaseException2 error, int status) {
                            statuses.add(status);
                        }
                    })
                    .download();

            // nothing runs until the download service has started
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
            assertTrue(hits.isEmpty());
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);

            for (int i = 0; i < 100 && !(statuses.contains(-1) || statuses.contains(-3)); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // the task (l.c) goes pending, connecting, then fails before its GET is sent: the names of the
            // headers it always sends (its byte range among them) are hidden (blank) strings
            assertTrue(statuses.toString(), statuses.contains(1) && statuses.contains(2) && statuses.contains(-1));
            assertTrue(hits.isEmpty());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadWhoseFileIsAlreadyThereEndsDoneWithoutARequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "done.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[16]);
        }
        // every id is 0 here (hidden id format): a download left by another test would hold this one back
        DownloadManager2.getInstance(app).removeDownload(DownloadEnvironment.getDownloadId("http://127.0.0.1/done.apk", apk.getParent()));
        final List<Integer> statuses = new CopyOnWriteArrayList<>();
        // nothing listens on this port: the task must not need the server
        DownloadManager2.createParams(app)
                .url("http://127.0.0.1/done.apk")
                .savePath(apk.getParent())
                .name(apk.getName())
                .addListener(new AbstractDownloadEventListener() {
                    @Override
                    public void onStatusChanged(DownloadInfo info, BaseException2 error, int status) {
                        statuses.add(status);
                    }
                })
                .download();
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !(statuses.contains(-1) || statuses.contains(-3)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(statuses.toString(), statuses.contains(-3) && !statuses.contains(-1));

        int id = DownloadEnvironment.getDownloadId("http://127.0.0.1/done.apk", apk.getParent());
        DownloadManager2.getInstance(app).removeDownload(id);
        assertFalse(DownloadManager2.getInstance(app).isTaskExist(id));
    }
}
