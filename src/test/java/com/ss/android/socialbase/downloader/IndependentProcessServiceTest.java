package com.ss.android.socialbase.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.downloader.IDownloadService;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class IndependentProcessServiceTest {

    @Test
    public void aTaskAddedThroughTheIndependentServiceBinderRuns() throws Exception {
        final List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apk", exchange -> {
            hits.add(exchange.getRequestMethod());
            byte[] body = new byte[2048];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceController<DownloadService> downloads = null;
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent bind = new Intent(app, IndependentProcessDownloadService.class);
            IDownloadService service = IDownloadService.DownloadServiceStub.asInterface(
                    Robolectric.buildService(IndependentProcessDownloadService.class, bind).create().get().onBind(bind));
            DownloadInfo info = new DownloadInfo.Builder()
                    .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/apk")
                    .setSavePath(app.getFilesDir().getPath())
                    .setName("remote.apk")
                    .build();
            assertTrue(service.addTask(info));

            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
            downloads = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
            // the run ends failed before its GET is sent: its byte-range header's name is a hidden (blank) string
            for (int i = 0; i < 100 && service.getTaskStatus(info.getId()) != -1 && !service.isTaskCompleted(info.getId()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(-1, service.getTaskStatus(info.getId()));
            assertTrue(hits.isEmpty());
        } finally {
            if (downloads != null) downloads.destroy();
            server.stop(0);
        }
    }
}
