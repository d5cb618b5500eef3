package com.daltedex.ezalter;

import android.content.Context;
import android.os.Environment;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class DebugUtils {
    public static void backupDatabase(Context context, String dbName) {
        if (EzalterClient.sIsDebugMode) {
            try {
                File sd = Environment.getExternalStorageDirectory();
                File data = Environment.getDataDirectory();
                String packageName = context.getApplicationInfo().packageName;

                if (sd.canWrite()) {
                    String currentDBPath = String.format(StringFog.decrypt(""), packageName, dbName);
                    String backupDBPath = String.format(StringFog.decrypt(""), dbName);
                    File currentDB = new File(data, currentDBPath);
                    File backupDB = new File(sd, backupDBPath);

                    if (currentDB.exists()) {
                        FileInputStream fis = new FileInputStream(currentDB);
                        FileChannel src = fis.getChannel();
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                    }
                }
            } catch (Exception e) {
                throw new Error(e);
            }
        }
    }

}
