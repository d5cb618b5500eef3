package com.daltedex.ads.naga.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.collection.ArrayMap;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class DownloadReceiver extends BroadcastReceiver {
    public static final DownloadReceiver instance = new DownloadReceiver();
    public final ArrayMap<String, List<PendingAction>> pendingActions;

    public DownloadReceiver() {
        pendingActions = new ArrayMap<>();
    }

    public static void register(Context context) {
        try {
            DownloadReceiver r = instance;
            IntentFilter f = new IntentFilter();
            f.addAction(StringFog.decrypt(""));
            f.addAction(StringFog.decrypt(""));
            f.addDataScheme(StringFog.decrypt(""));
            context.registerReceiver(r, f);
        } catch (IllegalArgumentException e) {
            // Ignored.
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringFog.decrypt("").equals(action)) {
            String packageName = extractPackageName(intent);
            dispatchActions(context, packageName);
            String message = StringFog.decrypt("") + packageName;
        } else if (StringFog.decrypt("").equals(action)) {
            String packageName = extractPackageName(intent);
            dispatchActions(context, packageName);
            String message = StringFog.decrypt("") + packageName;
        }
    }

    public static String extractPackageName(Intent intent) {
        if (intent != null) {
            String data = intent.getDataString();
            // Strip the 8-character scheme prefix.
            if (data != null && data.startsWith(StringFog.decrypt(""))) {
                return data.substring(8);
            }
        }
        return null;
    }

    public final void dispatchActions(Context context, String packageName) {
        List<PendingAction> actions = pendingActions.get(packageName);
        if (actions != null) {
            for (PendingAction a : actions) {
                if (a == null) {
                    continue;
                }
                switch (a.category) {
                    case APP_DOWNLOADER:
                        AppDownloader.getInstance(context).onInstallResult(packageName, AdOutcome.of(a.repeatable));
                        break;
                    case DOWNLOAD_MANAGER:
                        DownloadManager2.getInstance(context).onInstallResult(packageName, AdOutcome.of(a.repeatable));
                        break;
                    case NATIVE_AD:
                        AdLoadRegistry.instance.onPackageInstalled(packageName, AdOutcome.of(false),
                                context);
                        break;
                    case AD_REQUEST:
                        if (a instanceof PendingActionWithData) {
                            PendingActionWithData d = (PendingActionWithData) a;
                            NagaUtils.reportAdStatusWithFormat(true, AdFormat.INSTALLED, null, d.ad, d.tags,
                                    AdFormat2.AD_REQUEST, d.repeatable, packageName, null);
                            if (d.reportEnabled) {
                                NagaUtils.reportEventWithId(d.ad, StringFog.decrypt(""), packageName);
                                NagaUtils.launchApp(context, packageName);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        pendingActions.remove(packageName);
    }

    public void addPendingAction(PendingAction action) {
        List<PendingAction> actions = pendingActions.get(action.key);
        if (actions == null) {
            actions = new ArrayList<>();
            pendingActions.put(action.key, actions);
        }
        actions.add(action);
    }

    public static class PendingAction {
        public final String key;
        public final AdFormat2 category;
        public final boolean repeatable;

        public PendingAction(String key, AdFormat2 category, boolean repeatable) {
            this.key = key;
            this.category = category;
            this.repeatable = repeatable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o instanceof PendingAction) {
                return ((PendingAction) o).key.equals(key);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }

    public static class PendingActionWithData extends PendingAction {
        public final AdRequestParcel ad;
        public final List<String> tags;
        public final boolean reportEnabled;

        public PendingActionWithData(String key, AdFormat2 category, boolean repeatable,
                              AdRequestParcel ad, List<String> tags, boolean reportEnabled) {
            super(key, category, repeatable);
            this.ad = ad;
            this.tags = tags;
            this.reportEnabled = reportEnabled;
        }
    }
}
