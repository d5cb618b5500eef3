package com.bytedance.tea.crash.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.tea.crash.model.CrashRecord;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
    public static void writeFile(File file, String data, boolean append) throws IOException {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        file.getParentFile().mkdirs();
        OutputStream os = null;
        try {
            os = new FileOutputStream(file, append);
            os.write(data.getBytes());
            os.flush();
        } finally {
            IoUtils.closeQuietly(os);
        }
    }

    public static boolean deleteFile(String filePath) {
        boolean ret = false;
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File f = new File(filePath);
        if (f.exists()) {
            ret = f.delete();
        }
        return ret;
    }

    public static boolean deleteFile(File file) {
        boolean ret = false;
        if (file.exists()) {
            ret = file.delete();
        }
        return ret;
    }

    public static boolean deleteFile(File file, boolean deleteChildren) {
        boolean ret = true;
        if (!deleteChildren || file.isFile()) {
            return deleteFile(file);
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            int i = 0;
            while (true) {
                if (files == null || i >= files.length) {
                    break;
                }
                ret &= files[i].isFile() ? deleteFile(files[i]) : deleteFile(files[i], true);
                i++;
            }
            return ret & deleteFile(file);
        }
        return ret;
    }

    public static String readFile(String filePath, String separator) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
                if (separator != null) {
                    sb.append(separator);
                }
            }
            return sb.toString();
        } finally {
            IoUtils.closeQuietly(br);
        }
    }

    public static String readFile(String filePath) throws IOException {
        return readFile(filePath, null);
    }

    public static CrashRecord readCrashRecord(String filePath) {
        try {
            String content = readFile(filePath);
            JSONObject root = new JSONObject(content);
            CrashRecord crashRecord = new CrashRecord();
            crashRecord.setType(root.optString(StringFog.decrypt("")));
            crashRecord.setData(root.optJSONObject(StringFog.decrypt("")));
            crashRecord.setCrashTag(root.optString(StringFog.decrypt("")));
            crashRecord.setAppend(root.optBoolean(StringFog.decrypt(""), false));
            return crashRecord;
        } catch (Throwable tr) {
            return null;
        }
    }

    public static String writeCrashRecord(File parentDir, String fileName, String type, JSONObject data, boolean append) {
        return writeCrashRecord(parentDir, fileName, type, data, null, append);
    }

    public static String writeCrashRecord(File parentDir, String fileName, String type, JSONObject data, String crashTag, boolean append) {
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        File file = new File(parentDir, fileName);
        JSONObject root = new JSONObject();
        try {
            root.put(StringFog.decrypt(""), type);
            root.put(StringFog.decrypt(""), data);
            if (crashTag == null) {
                crashTag = "";
            }
            root.put(StringFog.decrypt(""), crashTag);
            root.put(StringFog.decrypt(""), append);
            writeFile(file, root.toString(), false);
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (IOException ex2) {
            ex2.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static void appendDumpLog(Context context, String type, String message) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(System.currentTimeMillis()).append(" ").append(type == null ? StringFog.decrypt("") : type).append(" ").append(message == null ? StringFog.decrypt("") : message).append("\n");
            String content = builder.toString();
            File dumpFile = CrashPaths.getDumpFile(context);
            writeFile(dumpFile, content, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Reads the first line of the file and splits the part after the separator by spaces
    public static String[] splitFirstLine(String filePath) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)), 1000);
            String line = reader.readLine();
            int index = line.indexOf(StringFog.decrypt(""));
            if (index > 0) {
                line = line.substring(index + 2);
            }
            return line.split(" ");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }
}
