package cn.jiguang.logging;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.util.DateFormats;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;

final class LogFlushTask implements Runnable {
    final ArrayList lines;

    LogFlushTask(ArrayList arraylist) {
        lines = arraylist;
    }

    @Override
    public final void run() {
        Object obj = null;
        try {
            File file;
            String s = LogFileWriter.logPath + StringFog.decrypt("") + DateFormats.nowDefault() + StringFog.decrypt("");
            file = new File(s);
            file.getParentFile().mkdirs();
            int i = 2;
            for (; file.exists(); i++) {
                s = (new StringBuilder()).append(LogFileWriter.logPath).append(StringFog.decrypt("")).append(DateFormats.nowDefault()).append(StringFog.decrypt("")).append(i).append(StringFog.decrypt("")).toString();
                file = new File(s);
                if (i > 10) {
                    Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                    break;
                }
            }
			Logger2.verbose(StringFog.decrypt(""), (new StringBuilder()).append(StringFog.decrypt("")).append(file.getName()).toString());
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedWriter bufferedwriter = new BufferedWriter(new FileWriter(s));
            obj = bufferedwriter;
            String s1;
            for (Iterator iterator = lines.iterator(); iterator.hasNext(); ((BufferedWriter) (obj)).write((new StringBuilder()).append(s1).append("\n").toString())) {
                s1 = (String) iterator.next();
            }
        } catch (Throwable throwable) {
            Logger2.warnWithCause(StringFog.decrypt(""), StringFog.decrypt(""), throwable);
        } finally {
            try {
                LogFileWriter.pendingLines.clear();
                if (obj != null) {
					((BufferedWriter) obj).close();
				}
            } catch (Throwable ex) {
				Logger2.errorWithCause(StringFog.decrypt(""), StringFog.decrypt(""), ex);
            }
        }

        // delete old log files, judged by the date part of their names
        try {
            File file = new File(LogFileWriter.baseDir);

            if (!file.exists()) {
                return;
            }

            int headerOffset = LogFileWriter.folderName.length() + 1;
            int dateLength = DateFormats.defaultPattern.length();
            int dateEnd = headerOffset + dateLength;

            if (file.listFiles() != null) {
                for (File fo : file.listFiles()) {
                        if (DateFormats.isBeforeTwoDaysAgo(DateFormats.parseDate(fo.getName().substring(headerOffset, dateEnd)), 2)) {
                            fo.delete();
                        }
                }
            }
            return;
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), e.getMessage());
            return;
        }
    }
}
