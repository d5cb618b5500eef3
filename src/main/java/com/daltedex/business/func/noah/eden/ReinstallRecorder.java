package com.daltedex.business.func.noah.eden;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.daltedex.business.bbase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Tells a reinstall from a first install: a marker in shared storage outlives the app, so a NEW
 * activation that finds it is a reinstall, which is recorded.
 */
public final class ReinstallRecorder {
    public static final ReinstallRecorder INSTANCE = new ReinstallRecorder();
    static final String USAGE_REINSTALL = "bbase_reinstall";

    private ReinstallRecorder() {
    }

    public boolean canWriteExternalStorage() {
        return bbase.app().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public void onActivateSuccess(String activateType) {
        if (!canWriteExternalStorage()) {
            return;
        }
        File marker = new File(Environment.getExternalStorageDirectory(), ".bbase/" + bbase.app().getPackageName());
        if (marker.exists() && "NEW".equals(activateType)) {
            Map<String, Object> values = new HashMap<>();
            values.put("type", activateType);
            bbase.usage().recordNoFireBase(USAGE_REINSTALL, values);
        }
        try {
            File dir = marker.getParentFile();
            if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                marker.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
