package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

final class FileUtil {
    private FileUtil() {
    }

    /** The first line of the file, or null when it can't be read. */
    static String readSingleLineFile(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    static void writeStringToFile(String path, String content) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        } catch (IOException ignored) {
        }
    }

    static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
