package com.ss.android.downloadlib.action;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.info.DownloadEventSender;
import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.download.api.model.DefaultAdCallback;
import com.ss.android.download.api.model.DownloadEventListener;

import com.ss.android.downloadad.api.model.config.DefaultAdEventBuilder;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.cache.DownloadStore;
import com.ss.android.downloadlib.maintenance.CleanupTracker;
import com.ss.android.downloadlib.event.AdEventSender;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.downloadlib.util.DialogUtils;
import com.ss.android.downloadlib.util.IntentLauncher;
import com.ss.android.downloadlib.util.MainThreadHandler;
import com.ss.android.downloadlib.util.TaskExecutor;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc.AbstractDownloadEventListener;
import com.ss.android.socialbase.downloader.listener.BaseException2;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationController;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdDownloadController implements AdDownloadApi, MainThreadHandler.MessageCallback {

    private static final String TAG = AdDownloadController.class.getSimpleName();

    private final MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper(), this);

    private final Map<Integer, Object> listeners = new ConcurrentHashMap<>();

    private final AbstractDownloadEventListener downloadListener = new DownloadActionHandler.HandlerDownloadListener(mainHandler);

    private WeakReference<Context> contextRef;

    private DownloadEventSender eventManager;

    private long adId = -1;

    private long stopTimeMillis;

    private AdModel adModel = null;

    private AdCallback adCallback = null;

    private AdEventListener adEventListener = null;

    private DownloadInfo downloadInfo;

    private boolean confirmDialogDisabled;

    private DownloadActionHandler stateHelper = new DownloadActionHandler();

    private boolean active;

    private DownloadInfoTask infoTask;

    @Override
    public AdDownloadApi registerListener(int id, DownloadEventListener listener) {
        return addListener(id, listener);
    }

    @Override
    public AdDownloadApi registerContext(Context context) {
        return bindContext(context);
    }

    @Override
    public AdDownloadApi registerAdEventListener(AdEventListener adEventListener) {
        return setAdEventListener(adEventListener);
    }

    @Override
    public AdDownloadApi registerAdCallback(AdCallback adCallback) {
        return setAdCallback(adCallback);
    }

    @Override
    public AdDownloadApi registerAdModel(AdModel adModel) {
        return setAdModel(adModel);
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public AdDownloadController bindContext(Context context) {
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }

        AdDownloadConfig.setAppContextIfAbsent(context);
        return this;
    }

    public AdDownloadController addListener(int id, DownloadEventListener listener) {
        if (listener != null) {
            if (AdDownloadConfig.getSettings().optInt(
                    decrypt("")) == 1) {
                listeners.put(id, listener);
            } else {
                listeners.put(id, new SoftReference<>(listener));
            }
        }
        return this;
    }

    public AdDownloadController setAdModel(AdModel adModel) {
        if (adModel != null) {
            DownloadCacheManager.getInstance().putDownloadInfo(adModel);
            this.adId = adModel.getId();
            this.adModel = adModel;
            if (DownloadHelper.isOpenableAd(adModel)) {
                (adModel).setDownloadMode(3L);
                AdDownloadTask downloadTask = DownloadCacheManager.getInstance().getAdInfo(adId);
                if (downloadTask != null && downloadTask.getDownloadMode() != 3L) {
                    downloadTask.setDownloadMode(3L);
                    DownloadStore.getInstance().save(downloadTask);
                }
            }
        }
        return this;
    }

    public AdDownloadController setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
        DownloadCacheManager.getInstance().putAdConfig(adId, getAdEventListenerOrDefault());
        return this;
    }

    public AdDownloadController setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
        confirmDialogDisabled = (getCallbackOrDefault().getConfirmMode() == 0);
        DownloadCacheManager.getInstance().putDownloadModel(adId, getCallbackOrDefault());
        return this;
    }

    @Override
    public void start() {
        active = true;
        DownloadCacheManager.getInstance().putDownloadModel(adId, getCallbackOrDefault());

        DownloadCacheManager.getInstance().putAdConfig(adId, getAdEventListenerOrDefault());
        stateHelper.bindDownloadId(adId);
        startInfoTask();
    }

    @Override
    public boolean removeListener(int id) {
        if (id == 0) {
            listeners.clear();
        } else {
            listeners.remove(id);
        }
        if (listeners.isEmpty()) {
            active = false;
            stopTimeMillis = System.currentTimeMillis();
            if (downloadInfo != null) {
                DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                                .restartDownloadLegacy(downloadInfo.getId());
            }
            if (infoTask != null && infoTask.getStatus() != AsyncTask.Status.FINISHED) {
                infoTask.cancel(true);
            }
            // The helper still reads downloadInfo here, so this runs before it is cleared
            stateHelper.onDownloadResult(downloadInfo);
            DialogUtils.log(TAG, decrypt("")
                    + (downloadInfo == null ? "" : downloadInfo.getName()), null);
            mainHandler.removeCallbacksAndMessages(null);
            eventManager = null;
            downloadInfo = null;
            return true;
        }
        return false;
    }

    @Override
    public void onDownloadAction(boolean paused) {
        if (downloadInfo == null) {
            return;
        }
        if (paused) {
            DownloadStatusListener InstallListener = AppDownloadManager.getInstance().getAppInstaller();
            if (InstallListener != null) {
                InstallListener.onDeleteDownload(downloadInfo);
            }
            DownloadManager2.getInstance(DownloadEnvironment.getAppContext())
                            .deleteDownload(downloadInfo.getId(), true);
        } else {
            Intent intent = new Intent(AdDownloadConfig.getAppContext(), DownloadHandlerService.class);
            intent.setAction(decrypt(""));
            intent.putExtra(decrypt(""), downloadInfo.getId());
            AdDownloadConfig.getAppContext().startService(intent);
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    public boolean hasDownloadInfo() {
        return downloadInfo != null;
    }

    @Override
    public long getStopTime() {
        return stopTimeMillis;
    }

    @Override
    public void handleAdAction(long adId, int clickAction) {
        if (clickAction != 2 &&
                clickAction != 1
        ) {
            throw new IllegalArgumentException(decrypt(""));
        }
        if (adId > 0) {
            AdModel adModel = DownloadCacheManager.getInstance().getDownloadInfo(adId);
            if (adModel != null) {
                this.adModel = adModel;
                this.adId = adId;
                stateHelper.bindDownloadId(this.adId);
            }
        } else {
            AppUtils.reportCurrentStack();
        }
        if (stateHelper.handleAdAction(getContext(), clickAction, confirmDialogDisabled)) {
            return;
        }

        boolean actionIntercepted = showAdIfAllowed(clickAction);

        if (clickAction == 2) {
            if (!actionIntercepted) {
                DialogUtils.log(TAG, decrypt("") + adId +
                        decrypt(""), null);
                tryInstall(true);
            }
        } else if (clickAction == 1) {
            if (!actionIntercepted) {
                DialogUtils.log(TAG, decrypt("") + adId +
                        decrypt(""), null);
                continueInstall(true);
            }
        }
    }

    private boolean isEligible() {
        boolean isDisallowed = AdDownloadConfig.getSettings()
                        .optInt(decrypt(""), 0) != 0;
        if (isDisallowed) return false;

        return AdActionHelper.isValidAdModel(adModel) &&
                        AdActionHelper.isValidDownloadInfo(downloadInfo);
    }

    private boolean showAdIfAllowed(int clickAction) {
        if (!isEligible()) {
            return false;
        }
        int msgCode = -1;
        String openUrl = adModel.getDeepLink().getOpenUrl();

        if (clickAction == 1) {
            msgCode = 5;
        } else if (clickAction == 2) {
            msgCode = 4;
        }
        AdEventSender.getInstance().sendStatusEvent(adId, clickAction);
        boolean actionIntercepted = IntentLauncher.startUrlActivity(AdDownloadConfig.getAppContext(),
                openUrl);

        if (actionIntercepted) {
            Message msg = Message.obtain();
            msg.what = msgCode;
            msg.obj = adModel.getId();
            mainHandler.sendMessageDelayed(msg, AdActionHelper.getInstance().getDelayMillis());
            AdActionHelper.getInstance().dispatchAction(msgCode, adModel, adCallback);
        } else {
            AdEventSender.getInstance().sendPermissionEvent(adId, false, 0);
        }
        return actionIntercepted;
    }

    private void tryInstall(boolean byUser) {
        int permitLevel = stateHelper.getInstallFlag(confirmDialogDisabled);
        if (permitLevel != 1) {
            finishAndRecord(byUser);
        } else {
            if (byUser) {
                AdEventSender.getInstance().sendStatusEvent(adId, 1);
            }
            AdDownloadConfig.getClickHandler().handleClick(getContext(),
                            adModel, getAdEventListenerOrDefault(), getCallbackOrDefault());
        }
    }

    private void continueInstall(boolean byUser) {
        if (byUser) {
            AdEventSender.getInstance().sendStatusEvent(adId, 1);
        }
        handleCheckedDownload(byUser);
    }


    private void finishAndRecord(boolean continueDownload) {
        resumeOrRestart(continueDownload);
        stateHelper.trackDeepLink();
    }

    private void restartDownload() {
        processDownloadResult();
    }

    public void notifyDownloadInfo() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Collection<DownloadEventListener> listenerList = DownloadActionHandler
                                .collectListeners(listeners);
                for (DownloadEventListener listener : listenerList) {
                    listener.onInfoChanged(getEventManager());
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null || !active) {
            return;
        }

        switch (msg.what) {
            case 3:
                downloadInfo = (DownloadInfo) msg.obj;
                stateHelper.handleDownloadMessage(msg, getEventManager(), DownloadActionHandler.collectListeners(listeners));
                break;
            case 4:
                if (AdDownloadConfig.getAppStateListener() != null &&
                                AdDownloadConfig.getAppStateListener().shouldIntercept()) {
                    return;
                }

                AdEventSender.getInstance().sendPermissionEvent(adId, false, 2);
                tryInstall(false);
                break;
            case 5:
                if (AdDownloadConfig.getAppStateListener() != null &&
                                AdDownloadConfig.getAppStateListener().shouldIntercept()) {
                    return;
                }

                AdEventSender.getInstance().sendPermissionEvent(adId, false, 1);
                continueInstall(false);
                break;
            default:
                break;
        }
    }

    private Context getContext() {
        if (contextRef == null || contextRef.get() == null) {
            return AdDownloadConfig.getAppContext();
        }
        return contextRef.get();
    }

    private AdCallback getCallbackOrDefault() {
        return adCallback != null ? adCallback : new DefaultAdCallback.Builder().build();
    }

    private AdEventListener getAdEventListenerOrDefault() {
        return adEventListener != null ? adEventListener : new DefaultAdEventBuilder().build();
    }

    private void handleCheckedDownload(boolean showToast) {
        DialogUtils.log(TAG, decrypt(""), null);

        boolean resumePerformed = stateHelper.shouldHandleDownloadStatus(downloadInfo);
        if (resumePerformed) {
            DialogUtils.log(TAG, decrypt(""), null);
            resumeOrRestart(showToast);
        } else {
            DialogUtils.log(TAG, decrypt(""), null);
            AdDownloadConfig.getClickHandler()
                            .handleClick(getContext(), adModel, getAdEventListenerOrDefault(), getCallbackOrDefault());
        }
    }

    private void resumeOrRestart(boolean sendEvent) {
        DialogUtils.log(TAG, decrypt(""), null);
        if (downloadInfo != null && (downloadInfo.getStatus() == -3 || DownloadManager2
                        .getInstance(AdDownloadConfig.getAppContext()).isPaused(downloadInfo.getId()))) {
            DialogUtils.log(TAG, decrypt("") +
                    downloadInfo.getStatus(), null);

            stateHelper.handleDownloadStatus(downloadInfo);
            if (downloadInfo != null && adModel != null) {
                downloadInfo.setChunkCount(adModel.getChunkCount());
            }
            AppDownloadManager.getInstance()
                            .handleDownloadAction(AdDownloadConfig.getAppContext(),
                                            downloadInfo.getId(), downloadInfo.getStatus());
            return;
        }
        if (sendEvent) {
            AdEventSender.getInstance().sendStatusEvent(adId, 2);
        }
        DialogUtils.log(TAG, decrypt(""), null);
        stateHelper.ensureStoragePermission(new PermissionCallback() {
            @Override
            public void onGranted() {
                DialogUtils.log(TAG, decrypt(""),
                                null);
                restartDownload();
            }

            @Override
            public void onDenied(String reason) {
                DialogUtils.log(TAG, decrypt(""), null);
            }
        });
    }

    private void processDownloadResult() {
        Collection<DownloadEventListener> listenerList = DownloadActionHandler.collectListeners(listeners);
        for (DownloadEventListener listener : listenerList) {
            listener.onDownloadStart(adModel, getAdEventListenerOrDefault());
        }
        int downloadId = stateHelper.startAdDownload(AdDownloadConfig.getAppContext(), downloadListener);
        DialogUtils.log(TAG, decrypt("") + downloadId, null);
        if (downloadId != 0) {
            if (downloadInfo == null) {
                stateHelper.createPendingCallback();
            } else {
                stateHelper.handleDownloadStatus(downloadInfo);
            }
            AdDownloadTask downloadTask = new AdDownloadTask(adModel, getCallbackOrDefault(), getAdEventListenerOrDefault(), downloadId);
            DownloadCacheManager.getInstance().putAdInfo(downloadTask);
        } else {
            // The download could not be started: publish a failed placeholder info
            DownloadInfo empty = new DownloadInfo.Builder(adModel.getDownloadUrl()).build();
            empty.setStatusCode(-1);
            sendDownloadInfo(empty);
            AdEventSender.getInstance().sendDownloadResult(adId,
                            new BaseException2(2, decrypt("")));
            AppUtils.reportCurrentStack();
        }
        CleanupTracker.getInstance().getFileNames().remove(downloadId);

        if (stateHelper.isNeedConfirmDialog(hasDownloadInfo())) {
            AdDownloadConfig.getClickHandler()
                            .handleClick(getContext(), adModel, getAdEventListenerOrDefault(), getCallbackOrDefault());
            DialogUtils.log(TAG, decrypt("") + downloadId, null);
        }
    }

    public void notifyIdle() {
        if (listeners.size() == 0) {
            return;
        }
        Collection<DownloadEventListener> listenerList = DownloadActionHandler.collectListeners(listeners);
        for (DownloadEventListener listener : listenerList) {
            listener.onIdle();
        }
        if (downloadInfo != null) {
            downloadInfo.setStatusCode(-4);
        }
    }

    private void sendDownloadInfo(DownloadInfo info) {
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = info;
        mainHandler.sendMessage(msg);
    }

    private void startInfoTask() {
        if (infoTask != null && infoTask.getStatus() != AsyncTask.Status.FINISHED) {
            infoTask.cancel(true);
        }
        infoTask = new DownloadInfoTask();
        TaskExecutor.execute(infoTask, new String[]{adModel.getDownloadUrl(), adModel.getPackageName()});
    }

    /*
     * Looks up an existing download for the ad's URL in the background
     * and syncs the controller's state with it.
     */
    private class DownloadInfoTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadDownloadInfo((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object downloadInfo) {
            handleLoadedInfo((DownloadInfo) downloadInfo);
        }

        protected DownloadInfo loadDownloadInfo(String... eventTag) {
            if (eventTag != null && (eventTag.length < 1 || !TextUtils.isEmpty(eventTag[0]))) {
                String mDownloadUrl = eventTag[0];

                DownloadInfo info = null;
                if (adModel != null && !TextUtils.isEmpty(adModel.getFilePath())) {
                    info = DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                                    .findDownloadInfo(mDownloadUrl, adModel.getFilePath());
                }
                if (info == null) {
                    info = AppDownloadManager.getInstance()
                                    .queryDownloadInfo(AdDownloadConfig.getAppContext(), mDownloadUrl);
                }

                return info;
            } else {
                return null;
            }
        }

        protected void handleLoadedInfo(DownloadInfo downloadInfo) {
            super.onPostExecute(downloadInfo);
            if (isCancelled() || adModel == null) {
                return;
            }
            try {
                boolean isInstalled = AppUtils
                                .checkPackageUpdate(adModel.getPackageName(), adModel.getVersionCode(), adModel.getVersionName())
                                .isInstalled();
                if (downloadInfo != null && downloadInfo.getId() != 0 &&
                                (isInstalled || !DownloadManager2
                                .getInstance(AdDownloadConfig.getAppContext()).enqueueDownload(downloadInfo))) {
                    DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                                    .restartDownloadLegacy(downloadInfo.getId());
                    boolean configDisabled = !ConfigManager.obtain(downloadInfo.getId())
                                    .optBoolean(decrypt(""), true);
                    if (AdDownloadController.this.downloadInfo != null &&
                                    (AdDownloadController.this.downloadInfo.getStatus() == -4
                                                    || !configDisabled &&
                                                    AdDownloadController.this.downloadInfo.getStatus() == -1)) {
                        AdDownloadController.this.downloadInfo = null;
                    } else {
                        AdDownloadController.this.downloadInfo = downloadInfo;
                        DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                                        .setDownloadListener(AdDownloadController.this.downloadInfo.getId(), downloadListener);
                    }
                    stateHelper.dispatchDownloadProgress(AdDownloadController.this.downloadInfo, getEventManager(), DownloadActionHandler.collectListeners(listeners));
                } else {
                    if (downloadInfo != null && DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                                    .enqueueDownload(downloadInfo)) {
                        NotificationController.getInstance().cancelAndRemove(downloadInfo.getId());
                        AdDownloadController.this.downloadInfo = null;
                    }

                    if (AdDownloadController.this.downloadInfo != null) {
                        DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                                        .restartDownloadLegacy(AdDownloadController.this.downloadInfo.getId());
                        DownloadManager2.getInstance(getContext())
                                        .setDownloadListener(AdDownloadController.this.downloadInfo.getId(), downloadListener);
                    }

                    if (isInstalled) {
                        AdDownloadController.this.downloadInfo = new DownloadInfo.Builder(adModel.getDownloadUrl()).build();
                        AdDownloadController.this.downloadInfo.setStatusCode(-3);
                        stateHelper.dispatchDownloadProgress(AdDownloadController.this.downloadInfo, getEventManager(), DownloadActionHandler.collectListeners(listeners));
                    } else {
                        Collection<DownloadEventListener> listenerList = DownloadActionHandler.collectListeners(listeners);
                        for (DownloadEventListener listener : listenerList) {
                            listener.onIdle();
                        }
                        AdDownloadController.this.downloadInfo = null;
                    }
                }

                stateHelper.reportDownloadStart(AdDownloadController.this.downloadInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private DownloadEventSender getEventManager() {
        if (eventManager == null) {
            eventManager = new DownloadEventSender();
        }
        return eventManager;
    }

    @Override
    public void onDownloadStopped() {
        DownloadCacheManager.getInstance().removeCaches(adId);
    }

}
