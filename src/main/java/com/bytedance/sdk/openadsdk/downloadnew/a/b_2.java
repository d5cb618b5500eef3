package com.bytedance.sdk.openadsdk.downloadnew.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.ITTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.d.b;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.downloadnew.model.DownloadEventBuilder;
import com.bytedance.sdk.openadsdk.utils.ac;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Md5Utils;
import com.bytedance.sdk.openadsdk.utils.ai;
import com.bytedance.sdk.openadsdk.utils.al;
import com.bytedance.sdk.openadsdk.utils.g;
import com.bytedance.sdk.openadsdk.utils.u;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.info.DownloadEventSender;
import com.ss.android.downloadlib.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class b_2 implements com.bytedance.sdk.openadsdk.downloadnew.core.b, al.a {
    // ======== 状态管理 ========
    // 下载状态：1 空闲，2 开始下载，3 下载中，4 暂停，5 失败，6 下载完成，7 已安装
    private final AtomicInteger status = new AtomicInteger(1);
    private final AtomicBoolean downloadDone = new AtomicBoolean(false);
    private boolean openedOnce = false;
    private final AtomicLong downloadId = new AtomicLong();
    private final AtomicBoolean listening = new AtomicBoolean(false);
    private boolean allowDirect = false;
    private final al handler = new al(Looper.getMainLooper(), this);
    private boolean resumed;
    private boolean canStartDownload = true;
    private boolean silentMode = false;
    private final b downloadInfo;
    private HashSet<Integer> downloadIds;

    private com.bytedance.sdk.openadsdk.downloadnew.core.c downloadListener;
    private com.ss.android.download.api.model.AdEventListener downloadOptions;
    private com.ss.android.download.api.model.AdCallback downloadExtra;
    private com.ss.android.download.api.model.AdModel downloadRequest;
    private WeakReference<View> viewRef;
    private WeakReference<Context> contextRef;
    private String downloadKey;
    private final k adModel;
    private String eventTag;
    private int downloadType = -1;
    // ======== 多进程监听器 ========
    protected IListenerManager listenerManager;
    private List<ITTAppDownloadListener> listeners = new ArrayList<>();
    private CallbackTask callbackTask;

    public b_2(Context context, k adModel, String eventTag) {
        this.contextRef = new WeakReference<>(context);
        this.adModel = adModel;
        this.downloadInfo = adModel.O();
        this.eventTag = eventTag;
        this.downloadType = ai.d(adModel.Q());
        this.downloadKey = Md5Utils.md5(this.adModel.hashCode() + this.adModel.af().toString());

        logDebug(StringFog.decrypt("") + eventTag);
        callbackTask = new CallbackTask();

        if (downloadInfo == null) {
            u.e(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }

        if (o.a() == null) {
            o.a(context);
        }

        this.downloadListener = new com.bytedance.sdk.openadsdk.downloadnew.core.c();

        this.downloadRequest = DownloadEventBuilder.buildEvent(this.eventTag, this.adModel, null);

        this.downloadOptions = DownloadEventBuilder.buildDownloadModel(this.adModel);

        this.downloadExtra = DownloadEventBuilder.buildDownloadEvent(this.adModel, this.eventTag);
        a();
    }


    // 将回调转发到多进程监听器
    private void postCallback(String url, long totalBytes, long downloadedBytes, String fileName, String appName) {
        if (callbackTask == null) {
            callbackTask = new CallbackTask(url, totalBytes, downloadedBytes, fileName, appName);
        } else {
            callbackTask.setUrl(url);
            callbackTask.setTotalBytes(totalBytes);
            callbackTask.setDownloadedBytes(downloadedBytes);
            callbackTask.setFileName(fileName);
            callbackTask.setAppName(appName);
        }
        com.bytedance.sdk.openadsdk.executor.ExecutorManager.getInstance().postBackground(callbackTask, 5);
    }

    protected IListenerManager l() {
        if (listenerManager == null) {
            com.bytedance.sdk.openadsdk.multipro.aidl.a_2 listenerRegistry =
                    com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(o.a());
            listenerManager = com.bytedance.sdk.openadsdk.multipro.aidl.a.a.asInterface(listenerRegistry.a(3));
        }
        return listenerManager;
    }

    private static void logDebug(String message) {
        u.b(StringFog.decrypt(""), message);
    }

    // ======== 生命周期方法 ========

    @Override
    public void a() {
        registerDownload();
        prepare();
    }

    @Override
    public void b() {
        if (o.a() == null) {
            o.a(getContext());
        }
        this.resumed = true;
        registerDownload();
    }

    @Override
    public void c() {
        this.resumed = false;
    }

    @Override
    public void d() {
        if (downloadListener != null) {
            downloadListener.a();
        }

        unregisterDownload();

        if (downloadIds != null) {
            for (Iterator<Integer> it = downloadIds.iterator(); it.hasNext(); ) {
                Integer downloadId = it.next();
                DownloadBootstrap.removeListener(downloadId);
                it.remove();
            }
        }

        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }

    }

    // ======== Context与Activity管理 ========

    @Override
    public void a(Activity activity) {
        u.e(StringFog.decrypt(""),
                StringFog.decrypt("")
                        + (activity != null ? activity.getLocalClassName() : null));
        if (activity == null) return;

        this.contextRef = new WeakReference<>(activity);
        registerDownload();
    }

    @Override
    public void a(View view) {
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
        }
    }

    private void checkActivityState() {
        logDebug(StringFog.decrypt(""));

        if (contextRef == null) {
            logDebug(StringFog.decrypt(""));
            return;
        }

        Activity activity = null;
        if (contextRef.get() instanceof Activity) {
            activity = (Activity) contextRef.get();
        }

        if (activity == null) {
            logDebug(StringFog.decrypt(""));
            return;
        }

        boolean isPaused = !activity.isFinishing();
        if (isPaused) {
            logDebug(StringFog.decrypt(""));
            return;
        }

        unregisterRemoteListeners();
    }

    // ======== 直接下载设置 ========

    public void c(boolean allowDirect) {
        this.allowDirect = allowDirect;
    }

    // ======== 下载状态监听注册 ========
    private synchronized void unregisterDownload() {
        logDebug(StringFog.decrypt("") + this.listening.get());
        if (this.downloadInfo == null) {
            return;
        }
        if (this.listening.get()) {
            this.listening.set(false);
            DownloadBootstrap.getDownloader().unbind(downloadRequest.getDownloadUrl(), hashCode());
        }

        checkActivityState();
    }

    private synchronized void registerDownload() {
        logDebug(StringFog.decrypt("") + this.listening.get());
        if (this.downloadInfo == null) {
            return;
        }
        boolean updateRegister = this.listening.get();
        this.listening.set(true);
        DownloadBootstrap.getDownloader().bind(getContext(), hashCode(), this.statusListener, this.downloadRequest);
    }

    @Override
    public boolean e() {
        return this.downloadDone.get();
    }

    public void a(long downloadId) {
        this.downloadId.set(downloadId);
    }

    // ======== 核心下载方法 ========

    @Override
    public void f() {
        if (getContext() == null) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }

        TTCustomController mTTCustomController = AppConfigManager.getInstance().getCustomController();
        if (mTTCustomController != null && !mTTCustomController.isCanUseWriteExternal()) {
            try {
                String customPath = DownloadBootstrap.downloadPath;
                String internalPath = Environment.getDataDirectory().getAbsolutePath();
                //外部应用存储下载开关为false并且当前是下载到外部路径，则直接结束
                if (customPath != null && !customPath.startsWith(internalPath)) {
                    return;
                }
            } catch (Throwable ignored) {
            }
        }

        if (!adModel.t() && DownloadBootstrap.isDownloading(getContext(), this.downloadInfo.b())) {
            logDebug(StringFog.decrypt(""));

            try {
                Toast.makeText(getContext(), StringFog.decrypt(""), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
            return;
        }

        logDebug(StringFog.decrypt("") + status);

        DownloadBootstrap
                .getDownloader()
                .action(downloadInfo.b(), downloadRequest.getId(), 2, downloadExtra, downloadOptions);

        logDebug(StringFog.decrypt("") + status);
    }

    @Override
    public void g() {
        b(0);
    }

    public void b(long downloadId) {
        if (downloadInfo == null) {
            return;
        }
        this.listening.set(false);
        DownloadBootstrap.getDownloader().cancel(downloadRequest.getDownloadUrl(), true);

        registerDownload();
    }

    @Override
    public void h() {
        if (getContext() == null) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }
        if (m()) {
            downloadDone.set(true);
            return;
        }
        if (k()) {
            return;
        }
        if (tryOpenUrl()) {
            downloadDone.set(true);
            return;
        }
        if (b(canStartDownload)) {
            downloadDone.set(true);
            return;
        }
        startDownloadFlow();
    }

    @Override
    public boolean i() {
        return adModel != null
                && adModel.z() != null
                && downloadInfo != null && adModel.z().b() == 3
                && downloadInfo.a() != null;
    }

    private boolean tryOpenUrl() {
        if (downloadInfo != null && i()) {
            boolean noDeepLink = !a(getContext(), downloadInfo.a(), adModel, eventTag, silentMode);
            if (!noDeepLink) {
                final Message message = Message.obtain();
                message.what = 9;
                handler.sendMessageDelayed(message, 3000);
            } else {
                reportStatus(false);
            }

            return !noDeepLink;
        }
        return false;
    }

    public static boolean a(Context context, String url, k ad, String eventTag, boolean isLandingPage) {
        if (context == null) return false;
        try {
            boolean m = o.h().d();
            if (m && !isLandingPage) {
                com.bytedance.sdk.openadsdk.c.d.a(context, ad, eventTag);
            }

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringFog.decrypt(""), url);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private Context getContext() {
        return (contextRef != null && contextRef.get() != null) ? contextRef.get() : o.a();
    }

    public boolean m() {
        if (adModel.P() != null) {
            String deepLink = adModel.P().a();
            if (!TextUtils.isEmpty(deepLink)) {
                Uri uri = Uri.parse(deepLink);
                Intent intent = new Intent(StringFog.decrypt(""));
                intent.setData(uri);

                if (AppUtils.canResolveIntent(getContext(), intent)) {
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        boolean m = o.h().d();
                        if (m && !silentMode) {
                            com.bytedance.sdk.openadsdk.c.d.a(getContext(), adModel, eventTag);
                        }
                        getContext().startActivity(intent);
                        if (!logAdEvent(eventTag, StringFog.decrypt(""), adModel)) {
                            com.bytedance.sdk.openadsdk.c.d.i(getContext(), adModel, eventTag, StringFog.decrypt(""), null);
                        }
                        return true;
                    } catch (Throwable t) {
                        if (adModel.F() != null) {
                            AdUtils.openTarget(getContext(), adModel.F());
                        }
                        return false;
                    }
                }
            }
            if (status.get() != 4 && status.get() != 3
                    && (!openedOnce || downloadDone.get())) {
                openedOnce = true;
                if (!logAdEvent(eventTag, StringFog.decrypt(""), adModel)) {
                    com.bytedance.sdk.openadsdk.c.d.i(getContext(), adModel, eventTag, StringFog.decrypt(""), null);
                }
            }
        }
        return false;
    }

    @Override
    public boolean a(boolean canStartDownload) {
        this.canStartDownload = canStartDownload;
        return tryOpenUrl();
    }

    @Override
    public boolean b(boolean value) {
        return false;
    }

    @Override
    public boolean j() {
        if (status.get() == 1) {
            int modeEnable = DeviceUtils.getNetworkType(getContext());
            if (modeEnable == 0) {
                Toast.makeText(getContext(),
                        ac.a(getContext(), StringFog.decrypt("")),
                        Toast.LENGTH_SHORT).show();
            } else if (shouldConfirmNetwork(modeEnable)) {
                showConfirmDialog();
            } else {
                startDownload();
            }
        } else {
            f();
            if (status.get() == 3
                    || status.get() == 4) {
                this.downloadDone.set(false);
                return false;
            } else if (status.get() == 6) {
                this.downloadDone.set(true);
            }
            return false;
        }
        return true;
    }

    // 根据下载网络配置判断是否需要弹窗确认
    private boolean shouldConfirmNetwork(int state) {
        int switchMode = o.h().f();
        switch (switchMode) {
            case -1:
                return !h_2.c().b(state);
            case 0:
                return false;
            case 2:
                if (state == 4) {
                    return false;
                }
                break;
            case 3:
                break;
            default:
                if (h_2.c().b(state)) {
                    return false;
                }
                long expectedDownloadSize = 0l;
                if (downloadInfo != null && downloadInfo.g() > 0) {
                    expectedDownloadSize = downloadInfo.g();
                } else {
                    expectedDownloadSize = 100 * 1024 * 1024;
                }
                if (expectedDownloadSize <= AdManager.getSettings().getSizeThreshold()) {
                    return false;
                }
        }
        return true;
    }

    private void showConfirmDialog() {
        String content = ac.a(getContext(), StringFog.decrypt(""));

        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.c())) {
            content = String.format(ac.a(getContext(), StringFog.decrypt("")),
                    downloadInfo.c());
        }
        String title = ac.a(getContext(), StringFog.decrypt(""));

        boolean destroyed;
        if (getContext() != null && getContext() instanceof Activity) {
            if (Build.VERSION.SDK_INT >= 17) {
                destroyed = ((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing();
            } else {
                destroyed = ((Activity) getContext()).isFinishing();
            }
        } else {
            destroyed = false;
        }

        // Build a dialog when the context is alive
        if (null != getContext() && getContext() instanceof Activity && !destroyed) {
            int themeStatus;
            if (Build.VERSION.SDK_INT >= 21) {
                themeStatus = ac.g(getContext(), StringFog.decrypt(""));
            } else {
                themeStatus = ac.g(getContext(), StringFog.decrypt(""));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), themeStatus);
            String confirmText = ac.a(getContext(), StringFog.decrypt(""));
            String cancelText = ac.a(getContext(), StringFog.decrypt(""));
            builder.setTitle(title).setMessage(content).setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startDownload();
                }
            }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            builder.show();
        } else {
            showDownloadTip(title, content);
        }
    }

    private void showDownloadTip(String title, String content) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || downloadInfo == null) {
            return;
        }
        g.a(downloadInfo.b(), title, content, new g.a() {
            @Override
            public void a() {
                startDownload();
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
            }
        });
    }

    private void startDownload() {
        downloadAppNow();
        downloadDone.set(true);
        boolean m = o.h().d();
        if (m && !silentMode) {
            com.bytedance.sdk.openadsdk.c.d.a(getContext(), adModel, eventTag);
        }
    }

    private void downloadAppNow() {
        f();
    }

    @Override
    public boolean k() {
        if (downloadInfo == null) {
            return false;
        }
        boolean success = false;
        String downloadUrl = downloadInfo.d();
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (a(getContext(), downloadUrl)) {
                downloadDone.set(true);
                success = true;
                if (!logAdEvent(eventTag, StringFog.decrypt(""), adModel)) {
                    String tag = ai.g(adModel);
                    com.bytedance.sdk.openadsdk.c.d.j(getContext(), adModel, eventTag, tag, null);
                }
            }
        }
        return success;
    }

    public boolean a(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return false;
        try {
            if (AppUtils.isPackageInstalled(context, packageName)) {
                try {
                    Intent intent = AppUtils.getLaunchIntent(context, packageName);
                    if (intent == null) {
                        return false;
                    }
                    boolean m = o.h().d();
                    if (m && !silentMode) {
                        com.bytedance.sdk.openadsdk.c.d.a(getContext(), adModel, eventTag);
                    }

                    intent.putExtra(StringFog.decrypt(""), true);
                    context.startActivity(intent);

                    return true;
                } catch (Exception e) {
                    if (adModel.F() != null) {
                        AdUtils.openTarget(getContext(), adModel.F());
                    }
                    return true;
                }
            }

        } catch (Throwable ignored) {

        }
        return false;
    }

    private boolean logAdEvent(String tag, String label, k ad) {
        return DownloadBootstrap.dispatchEvent(tag, label, ad, 1);
    }

    // ======== 监听器管理 ========
    @Override
    public void a(TTAppDownloadListener listener) {
        a(listener, true);
    }

    @Override
    public void a(TTAppDownloadListener listener, boolean asyncTask) {
        if (listener == null) {
            return;
        }
        if (downloadListener != null) {
            downloadListener.a(listener);
        }
        if (asyncTask) {
            registerRemoteListener(listener);
        }

        unregisterDownload();
        registerDownload();
    }

    private void registerRemoteListener(TTAppDownloadListener listener) {
        u.e(StringFog.decrypt(""),
                hashCode() + StringFog.decrypt("") + downloadKey);
        if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess() == false || listener == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.multipro.aidl.a_2 listenerRegistry =
                        com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(o.a());
                com.bytedance.sdk.openadsdk.multipro.aidl.b.e listenerImpl =
                        new com.bytedance.sdk.openadsdk.multipro.aidl.b.e(listener);
                IListenerManager listenerManager = com.bytedance.sdk.openadsdk.multipro.aidl.a.a.asInterface(
                        listenerRegistry.a(3));
                if (listenerManager != null) {
                    try {
                        listenerManager.registerTTAppDownloadListener(downloadKey, listenerImpl);
                        listeners.add(listenerImpl);

                        u.e(StringFog.decrypt(""),
                                StringFog.decrypt("")
                                        + listeners.size());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void unregisterRemoteListeners() {
        u.e(StringFog.decrypt(""),
                hashCode() + StringFog.decrypt("") + downloadKey);
        if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess() == false) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                IListenerManager listenerManager = com.bytedance.sdk.openadsdk.multipro.aidl.a.a.asInterface(
                        com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(o.a()).a(
                                3));
                try {
                    u.e(StringFog.decrypt(""),
                            StringFog.decrypt("")
                                    + listeners.size());
                    if (listenerManager != null && listeners.size() > 0) {
                        for (ITTAppDownloadListener temp : listeners) {
                            listenerManager.unregisterTTAppDownloadListener(downloadKey, temp);
                        }
                        listeners.clear();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void a(int downloadId, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2 listener) {
        if (this.downloadIds == null) {
            this.downloadIds = new HashSet<>();
        }
        this.downloadIds.add(downloadId);

        DownloadBootstrap.addListener(downloadId, listener);
    }

    @Override
    public void a(Message msg) {
        if (msg.what == 9) {
            if (AdUtils.isAppForeground(getContext(), getContext().getPackageName())) {
                reportStatus(false);

                if (canStartDownload) {
                    if (b(canStartDownload)) {
                        return;
                    }

                    startDownloadFlow();
                }
            } else {
                reportStatus(true);
            }
        }
    }

    public void d(boolean silentMode) {
        this.silentMode = silentMode;
    }

    private void reportStatus(boolean isOpen) {
        if (isOpen) {
            com.bytedance.sdk.openadsdk.c.d.a(getContext(), adModel, eventTag, StringFog.decrypt(""));
        } else {
            com.bytedance.sdk.openadsdk.c.d.a(getContext(), adModel, eventTag, StringFog.decrypt(""));
        }
    }

    private void prepare() {

    }

    private void startDownloadFlow() {
        if (downloadInfo == null || downloadInfo.b() == null) return;
        j();
    }

    private final com.ss.android.download.api.model.DownloadEventListener statusListener = new com.ss.android.download.api.model.DownloadEventListener() {

        @Override
        public void onInfoChanged(DownloadEventSender downloadEventSender) {
        }

        @Override
        public void onIdle() {
            status.set(1);

            logDebug(StringFog.decrypt(""));
            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
                postCallback(StringFog.decrypt(""), 0, 0, null, null);
                return;
            }

            if (downloadListener != null) {
                downloadListener.onIdle();
            }
        }

        @Override
        public void onDownloadStart(com.ss.android.download.api.model.AdModel oldRequest, com.ss.android.download.api.model.AdEventListener downloader) {
            status.set(2);

            logDebug(StringFog.decrypt("") + oldRequest.getId());

            b_2.this.a(oldRequest.getId());
            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
                postCallback(StringFog.decrypt(""), 0, 0, null, null);
                return;
            }

            if (downloadListener != null) {
                downloadListener.onIdle();
            }
        }

        @Override
        public void onActive(DownloadEventSender downloadEventSender, int status) {
            b_2.this.status.set(3);
            downloadDone.set(false);
            b_2.this.a(downloadEventSender.id);

            logDebug(StringFog.decrypt("") + downloadEventSender.totalBytes + StringFog.decrypt("") + downloadEventSender.currentBytes);

            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
                postCallback(StringFog.decrypt(""), downloadEventSender.totalBytes, downloadEventSender.currentBytes,
                        downloadEventSender.fileName, downloadInfo.c());
                return;
            }

            if (downloadListener != null) {
                downloadListener.onDownloadActive(downloadEventSender.totalBytes, downloadEventSender.currentBytes,
                        downloadEventSender.fileName, downloadInfo.c());
            }
        }

        @Override
        public void onPaused(DownloadEventSender downloadEventSender, int status) {
            b_2.this.status.set(4);
            downloadDone.set(false);
            b_2.this.a(downloadEventSender.id);

            logDebug(StringFog.decrypt("") + downloadEventSender.totalBytes + StringFog.decrypt("") + downloadEventSender.currentBytes);

            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
                postCallback(StringFog.decrypt(""), downloadEventSender.totalBytes,
                        downloadEventSender.currentBytes, downloadEventSender.fileName, downloadInfo.c());
                return;
            }

            if (downloadListener != null) {
                downloadListener.onDownloadPaused(downloadEventSender.totalBytes, downloadEventSender.currentBytes,
                        downloadEventSender.fileName, downloadInfo.c());
            }
        }

        @Override
        public void onFailed(DownloadEventSender downloadEventSender) {
            b_2.this.status.set(5);
            b_2.this.a(downloadEventSender.id);

            logDebug(StringFog.decrypt("") + downloadEventSender.totalBytes + StringFog.decrypt("") + downloadEventSender.currentBytes);

            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
                postCallback(StringFog.decrypt(""), downloadEventSender.totalBytes,
                        downloadEventSender.currentBytes, downloadEventSender.fileName, downloadInfo.c());
                return;
            }

            if (downloadListener != null) {
                downloadListener.onDownloadFailed(downloadEventSender.totalBytes, downloadEventSender.currentBytes, downloadEventSender.fileName, downloadInfo.c());
            }
        }

        @Override
        public void onInstalled(DownloadEventSender downloadEventSender) {
            b_2.this.status.set(7);
            downloadDone.set(true);
            b_2.this.a(downloadEventSender.id);

            logDebug(StringFog.decrypt("") + downloadEventSender.totalBytes + StringFog.decrypt("") + downloadEventSender.currentBytes);
            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
                postCallback(StringFog.decrypt(""), downloadEventSender.totalBytes,
                        downloadEventSender.currentBytes, downloadEventSender.fileName, downloadInfo.c());
                return;
            }

            if (downloadListener != null) {
                downloadListener.onInstalled(downloadEventSender.fileName, downloadInfo.c());
            }
        }

        @Override
        public void onFinished(DownloadEventSender downloadEventSender) {
            b_2.this.status.set(6);
            b_2.this.a(downloadEventSender.id);

            logDebug(StringFog.decrypt("") + downloadEventSender.totalBytes
                    + StringFog.decrypt("") + downloadEventSender.currentBytes);

            if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
                postCallback(StringFog.decrypt(""),
                        downloadEventSender.totalBytes, downloadEventSender.currentBytes,
                        downloadEventSender.fileName, downloadInfo.c());
                return;
            }

            if (downloadListener != null) {
                downloadListener.onDownloadFinished(downloadEventSender.totalBytes, downloadEventSender.fileName, downloadInfo.c());
            }
        }
    };

    private class CallbackTask implements Runnable {
        String url;
        long totalBytes;
        long downloadedBytes;
        String fileName;
        String appName;

        public CallbackTask() {
        }

        public CallbackTask(String url, long totalBytes, long downloadedBytes, String fileName, String appName) {
            this.url = url;
            this.totalBytes = totalBytes;
            this.downloadedBytes = downloadedBytes;
            this.fileName = fileName;
            this.appName = appName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public void setDownloadedBytes(long downloadedBytes) {
            this.downloadedBytes = downloadedBytes;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        @Override
        public void run() {
            try {
                b_2.this.l().executeAppDownloadCallback(
                        downloadKey, url, totalBytes, downloadedBytes, fileName, appName);
            } catch (Throwable e) {
                u.c(StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        e);
            }
        }

    }
}
