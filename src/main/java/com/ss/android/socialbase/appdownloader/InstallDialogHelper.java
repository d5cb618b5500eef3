package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.core.app.NotificationManagerCompat;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.callback.InstallCallback;
import com.ss.android.socialbase.appdownloader.view.UnknownSourceFragment;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared static state: one dialog at a time, while callbacks from every request pile up in
 * pendingCallbacks.
 */
public class InstallDialogHelper {
    private static UnknownSourceFragment fragment = null;
    private static AlertDialog dialog = null;
    private static final String TAG = InstallDialogHelper.class.getSimpleName();
    private static List<InstallCallback> pendingCallbacks = new ArrayList<>();

    public static boolean isNotificationEnabled() {
        try {
            //check current system's notification setting
            NotificationManagerCompat notification = NotificationManagerCompat.from(DownloadEnvironment.getAppContext());
            return notification.areNotificationsEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            // If the state cannot be read, notifications are treated as enabled.
            return true;
        }
    }

    public static synchronized void dismissDialog(boolean cancelable) {
        try {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }

            // pendingCallbacks is never cleared, so later dismissals also notify callbacks that
            // were already notified.
            for (InstallCallback callback : pendingCallbacks) {
                if (callback != null) {
                    if (cancelable) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static synchronized void showDialog(final Activity activity, final InstallCallback callback) {
        if (callback == null) {
            return;
        }
        try {
            if (activity == null || activity.isFinishing()) {
                callback.onDenied();
                return;
            }

            final int dialog_title = ResourceUtils.getResourceIdFromContext(DownloadEnvironment.getAppContext(), StringFog.decrypt("WBFIAltCC1QJUFIGRGhWX00IXg9XVBFRCV9pEVNGTVVKFWcSXUEJXQ=="));
            final int dialog_text = ResourceUtils.getResourceIdFromContext(DownloadEnvironment.getAppContext(), StringFog.decrypt("WBFIAltCC1QJUFIGRGhWX00IXg9XVBFRCV9pEVNGTVVKFWcLUUYWWQFU"));
            final int dialog_positive = ResourceUtils.getResourceIdFromContext(DownloadEnvironment.getAppContext(), StringFog.decrypt("WBFIAltCC1QJUFIGRGhWX00IXg9XVBFRCV9pEVNGTVVKFWcEQFs6QQNC"));
            final int dialog_negative = ResourceUtils.getResourceIdFromContext(DownloadEnvironment.getAppContext(), StringFog.decrypt("WBFIAltCC1QJUFIGRGhWX00IXg9XVBFRCV9pEVNGTVVKFWcEQFs6Vgk="));
            // Added before the show check, so a request made while the dialog is up is still
            // notified on dismissal.
            pendingCallbacks.add(callback);

            if (dialog == null || dialog.isShowing() == false) {
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(dialog_title)
                        .setMessage(dialog_text)
                        .setPositiveButton(dialog_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only this request's callback goes to the settings fragment; the
                                // others stay in the list.
                                showFragmentDialog(activity, callback);
                                dialog.cancel();
                                InstallDialogHelper.dialog = null;
                            }
                        })
                        .setNegativeButton(dialog_negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog(false);
                            }
                        })
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
                                // Key code 4 is the back key: it is always consumed, and it
                                // dismisses only on release.
                                if (keyCode == 4) {
                                    if(keyEvent.getAction() == KeyEvent.ACTION_UP){
                                        dismissDialog(false);
                                    }
                                    return true;
                                }
                                return false;
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            dismissDialog(false);
        }
    }

    public static void showFragmentDialog(final Activity activity, final InstallCallback callback) {
        try {
            if (activity == null || activity.isFinishing()) {
                // With no usable activity the callback is granted instead of denied.
                callback.onGranted();
                return;
            }

            FragmentManager manager = activity.getFragmentManager();
            fragment = (UnknownSourceFragment) manager.findFragmentByTag(TAG);

            if (fragment == null) {
                fragment = new UnknownSourceFragment();

                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                try {
                    // Runs the add now, so the fragment is attached before launchSettings is
                    // called.
                    manager.executePendingTransactions();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            fragment.launchSettings();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                callback.onGranted();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }
}
