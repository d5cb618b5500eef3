package cn.jiguang.logging;

import android.os.Environment;
import android.util.Log;

import cn.jiguang.as.ExecutorHelper;
import cn.jiguang.internal.JConstants;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.Util;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class LogFileWriter {

    static String folderName = StringFog.decrypt("");
    static String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + folderName + File.separator;
    static String logPath = baseDir + folderName;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringFog.decrypt(""), Locale.ENGLISH);
    static ArrayList<String> pendingLines = new ArrayList();
    private static boolean storageAvailable = false;
    private static boolean writeDisabled = false;

    public static void writeToFile(String tag, String msg, String content, Throwable t) {
        try {
            BufferedReader br;
            if (msg == null || msg.trim().equals("")) {
                msg = StringFog.decrypt("");
            }
            if (content == null) {
                return;
            }
            int minLogSize = 256;
            String timestamp = dateFormat.format(new Date());
            br = new BufferedReader(new StringReader(content), minLogSize);
            String line = null;
            msg = Util.fitToWidth(StringFog.decrypt("") + msg + StringFog.decrypt(""), 24);

            try {
                while ((line = br.readLine()) != null) {
                    final String line2 = timestamp + " " + Util.fitToWidth(tag, 5) + " " + msg + " " + line;

                    if (writeDisabled) {
                        continue;
                    }

                    try {
                        pendingLines.add(line2);

                        if (pendingLines.size() == 500) {
                            final ArrayList<String> temp = pendingLines;
                            pendingLines = new ArrayList();
                            storageAvailable = AppUtils.hasPermission(JConstants.mApplicationContext, StringFog.decrypt(""));

                            if (storageAvailable) {
                                Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
                                flushBuffer(temp);
                            } else {
                                Logger2.verbose(StringFog.decrypt(""), StringFog.decrypt(""));
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException ae) {
                        pendingLines = new ArrayList();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                Logger2.error(StringFog.decrypt(""), e.getMessage());
            }
            return;
        } catch (Throwable ex) {
            Log.w(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
        }
    }

    private static void flushBuffer(ArrayList<String> logBuffers) {
        try {
            if (JConstants.mApplicationContext != null &&!AppUtils.hasPermission(JConstants.mApplicationContext, StringFog.decrypt(""))) {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
            LogFlushTask flushTask = new LogFlushTask(logBuffers);
            ExecutorHelper.execute(StringFog.decrypt(""), flushTask);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
