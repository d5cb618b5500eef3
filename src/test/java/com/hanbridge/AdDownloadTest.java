package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.download.api.model.DownloadEventModel;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.AdDownloadDispatcher;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad download library (com.ss.android.downloadlib) as App starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadTest {
    private static final String PACKAGE = "com.example.adgame";

    private static void install(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(PACKAGE, PACKAGE + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static AdModel adModel(long id) {
        return new AdModel().setId(id).setPackageName(PACKAGE).setDownloadUrl("http://127.0.0.1:9/ad" + id + ".apk");
    }

    @Test
    public void clickOnAnInstalledAdAppOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        install(app);
        AdModel model = adModel(11);
        AdDownloadDispatcher.getInstance().bind(app, 1, null, model);
        AdDownloadDispatcher.getInstance().action(model.getDownloadUrl(), model.getId(), 2,
                new AdCallback().setTag("ad"), new AdEventListener());
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PACKAGE, started.getComponent().getPackageName());
    }

    @Test
    public void clickOnAnAdAppNotInstalledHandsItsDownloadToTheDownloadService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // saved in the app's private data, so no storage permission is asked for
        AdModel model = adModel(13).setPackageName("com.example.other").setName("Game").setFileName("game.apk")
                .setSavePath(new File(Environment.getDataDirectory(), "ad").getPath());
        AdDownloadDispatcher.getInstance().bind(app, 1, null, model);
        shadowOf(Looper.getMainLooper()).idle();
        AdDownloadDispatcher.getInstance().action(model.getDownloadUrl(), model.getId(), 2,
                new AdCallback().setTag("ad"), new AdEventListener());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // the service runs the task to its end (nothing listens on the port), then stops
        ServiceController<DownloadService> downloadService =
                Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        int id = DownloadEnvironment.getDownloadId(model.getDownloadUrl(), model.getSavePath());
        for (int i = 0; i < 100 && DownloadManager2.getInstance(app).getStatus(id) != -1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(model.getDownloadUrl(), DownloadManager2.getInstance(app).getDownloadInfo(id).getUrl());
        downloadService.destroy();
        // every id is the same (hidden id format): leave no task behind for other tests
        DownloadManager2.getInstance(app).removeDownload(id);
    }

    @Test
    public void scanAfterInstallDeletesTheAdsApkAndReportsTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<DownloadEventModel> events = new CopyOnWriteArrayList<>();
        AdDownloadConfig.setDownloadListener(new DownloadEventLogger() {
            @Override
            public void onV3Event(DownloadEventModel eventModel) {
                events.add(eventModel);
            }

            @Override
            public void onEvent(DownloadEventModel eventModel) {
                events.add(eventModel);
            }
        });
        File apk = new File(app.getFilesDir(), "ad.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[64]);
        }
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1:9/ad12.apk")
                .setName(apk.getName()).setSavePath(apk.getParent()).build();
        DownloadEnvironment.getDownloadCore().saveDownloadInfo(info);
        // the ad's download settings turn on deleting the APK once it is installed (its key is a hidden string)
        ConfigManager.register(info.getId(), new JSONObject().put("", 1));
        install(app);
        AdDownloadTask task = new AdDownloadTask(adModel(12), new AdCallback().setTag("ad"), new AdEventListener(), info.getId());
        task.setActionType(2);
        DownloadCacheManager.getInstance().putAdInfo(task);

        AdDownloadManager.getInstance().onForeground();
        for (int i = 0; i < 100 && apk.exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(apk.exists());
        assertTrue(events.size() > 0);
        assertEquals("ad", events.get(0).getTag());
        for (int i = 0; i < 50 && DownloadCacheManager.getInstance().getAdInfo(12) != null; i++) {
            Thread.sleep(20);
        }
        assertNull(DownloadCacheManager.getInstance().getAdInfo(12));
        DownloadManager2.getInstance(app).removeDownload(info.getId());
    }

    @Test
    public void apkWithAnotherPackageBindsTheAdToThatPackage() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1:9/ad14.apk")
                .setName("ad14.apk").setSavePath(app.getFilesDir().getPath()).build();
        info.setStatus(-3);
        DownloadEnvironment.getDownloadCore().saveDownloadInfo(info);
        AdDownloadTask task = new AdDownloadTask(adModel(14), new AdCallback().setTag("ad"), new AdEventListener(), info.getId());
        DownloadCacheManager.getInstance().putAdInfo(task);
        PackageInfo apk = new PackageInfo();
        apk.packageName = "com.example.renamed";

        // the app downloader tells the listener that App's start registered (downloadlib c.b); the install goes on
        assertFalse(AppDownloadUtils.handlePackageMismatch(app, info, apk));
        assertEquals("com.example.renamed", task.getPackageName());
        assertEquals(task, DownloadCacheManager.getInstance().findAdInfoByPackage("com.example.renamed"));
        DownloadManager2.getInstance(app).removeDownload(info.getId());
    }
}
