package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.ipc.AbstractDownloadEventListener;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadManagerTest {

    @Test
    public void downloadAppHandsTheApkDownloadToTheDownloadService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the App's start has started the app downloader: its dispatcher is the engine's gate for downloads to retry
        assertTrue(DownloadEnvironment.getNetworkGate() instanceof com.ss.android.socialbase.appdownloader.dispatch.DownloadDispatcher);
        String url = "http://127.0.0.1/game.apk";
        String dir = app.getFilesDir().getPath();
        final List<Integer> statuses = new CopyOnWriteArrayList<>();
        // every id is 0 here (see below): a download left by another test would hold this one back
        DownloadManager2.getInstance(app).removeDownload(DownloadEnvironment.getDownloadId(url, dir));
        int id = AppDownloadManager.getInstance().downloadApp(new DownloadConfigBuilder(app, url)
                .setTitle("Game")
                .setMessage("game.apk")
                .setDescription(dir)
                .setDownloadListener(new AbstractDownloadEventListener() {
                    @Override
                    public void onStatusChanged(DownloadInfo info, BaseException2 error, int status) {
                        statuses.add(status);
                    }
                }));
        assertEquals(DownloadEnvironment.getDownloadId(url, dir), id);

        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !(statuses.contains(-1) || statuses.contains(-3)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DownloadInfo info = DownloadManager2.getInstance(app).getDownloadInfo(id);
        assertEquals(url, info.getUrl());
        assertEquals("game.apk", info.getName());
        assertEquals("Game", info.getTitle());
        assertTrue(statuses.toString(), statuses.contains(1));
        // hidden (blank) strings: the id format makes every id 0, and the default header has no
        // name, so the request is refused before it is sent
        assertEquals(-1, info.getStatus());
    }

    @Test
    public void theOpenActionOnAFinishedApkDownloadStartsItsInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[16]);
        }
        // the apk mime type is a hidden (blank) string
        DownloadInfo info = new DownloadInfo.Builder().setUrl("http://127.0.0.1/game.apk")
                .setSavePath(apk.getParent()).setName(apk.getName()).setMimeType("").build();
        info.setStatus(-3);
        DownloadEnvironment.getDownloadCore().saveDownloadInfo(info);

        AppDownloadManager.getInstance().handleDownloadAction(app, info.getId(), -3);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), install.getData());
    }
}
