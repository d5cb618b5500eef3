package com.bytedance.embedapplog.header;

import android.os.Build;
import android.os.Environment;

import com.bytedance.embedapplog.scheduler.EventDispatcher;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import org.json.JSONException;
import org.json.JSONObject;

abstract class HeaderCollector {
    boolean collected;
    boolean cacheable;
    boolean essential;
    boolean persistent;

    HeaderCollector(boolean essential, boolean cacheable) {
        this.essential = essential;
        this.cacheable = cacheable;
        this.persistent = false;
    }

    HeaderCollector(boolean essential, boolean cacheable, boolean persistent) {
        this.essential = essential;
        this.cacheable = cacheable;
        this.persistent = persistent;
    }

    protected abstract boolean fill(JSONObject json) throws JSONException;

    String persistId(String key, String id) {
        RandomAccessFile raf = null;
        FileLock fl = null;
        try {
            String storageState = Environment.getExternalStorageState();
            if (!StringFog.decrypt("").equals(storageState)) {
                return id;
            }
            File dirFile = Environment.getExternalStorageDirectory();
            String sdRoot = dirFile.getPath();
            String filePath = sdRoot + StringFog.decrypt("");
            String fileName = filePath + StringFog.decrypt("") + key;
            File dir = new File(filePath);
            if (!dir.exists() && !dir.mkdirs()) { // make failed
                return id;
            }
            File file = new File(fileName);
            raf = new RandomAccessFile(file, StringFog.decrypt(""));
            fl = raf.getChannel().lock();
            if (file.isFile()) {
                byte[] idByte = new byte[129];
                int len = raf.read(idByte, 0, 129);
                if (len > 0 && len < 129) {
                    String fileId = new String(idByte, 0, len, StringFog.decrypt(""));
                    if (HeaderUtils.isInvalidId(fileId)) {
                        return fileId;
                    }
                }
            }
            byte[] idByte = id.getBytes(StringFog.decrypt(""));
            raf.setLength(0);
            raf.write(idByte);
            return id;
        } catch (IOException ignored) {
            if (Build.VERSION.SDK_INT >= 23) {
                int permState = EventDispatcher.getInstance().application
                        .checkSelfPermission(StringFog.decrypt(""));
                if (permState != 0) {
                    throw new SecurityException(ignored);
                }
                Logger2.log(ignored);
            }
        } finally {
            if (fl != null) {
                try {
                    fl.release();
                } catch (Exception ignored) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception ignored) {
                }
            }
        }
        return id;
    }
}
