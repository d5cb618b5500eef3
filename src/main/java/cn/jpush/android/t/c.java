package cn.jpush.android.t;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Comparator;

public class c {

    public static File a(Context mContext, String fileName) {
        if (mContext != null) {

            File filesDir = mContext.getFilesDir();
            if (null != filesDir) {
                return new File(filesDir, fileName);
            }
        }
        Logger.w(StringFog.decrypt(""),StringFog.decrypt("") + fileName);
        return null;
    }

    public static Object a(File file) throws IOException, ClassNotFoundException {
        if (file != null && file.exists() && !file.isDirectory()) {
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(
                        new FileInputStream(file));
                return ois.readObject();
            } finally {
                f.a((Closeable) ois);
            }
        }
        return null;
    }

    // Once the cache folder holds more than ten entries, the least recently modified one is deleted.
    private static void a(Context context) {
        final File destDir = a(context, StringFog.decrypt(""));
        if (null == destDir) {
            return;
        }
        if (destDir.exists() && destDir.isDirectory()) {
            final File[] files = destDir.listFiles();
            if (files != null && files.length > 10) {
                Arrays.sort(files, new Comparator() {
                    public int a(File lhs, File rhs) {
                        if (lhs.lastModified() > rhs.lastModified()) {
                            return -1;
                        } else if (lhs.lastModified() < rhs.lastModified()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return a((File) lhs, (File) rhs);
                    }
                });
                c(files[files.length - 1]);
            }

        }
    }

    public static boolean a(String fullpath) {

        if (TextUtils.isEmpty(fullpath)) return false;
        boolean exists = false;
        try {
            File file = new File(fullpath);
            exists = file.exists();
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        return exists;
    }

    public static boolean a(String fullpath, String content) {
        boolean result = false;
        try {
            byte[] bytes = content != null ? content.getBytes(StringFog.decrypt("")) : null;
            result = b(fullpath, bytes);
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        return result;
    }

    public static boolean a(String fullpath, byte[] bytes) {
        if (bytes == null || bytes.length <= 0) return false;
        boolean result = b(fullpath, bytes);

        return result;
    }

    public static String b(Context context, String name) {
        String result = "";
        try {
            File file = a(context, name);
            if (file == null) {
                Logger.w(StringFog.decrypt(""), name + StringFog.decrypt(""));
                return result;
            }
            if (file.isFile()) {
                file.delete();
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            result = file.getAbsolutePath() + File.separator;
        } catch (Throwable t) {
        }
        return result;
    }

    public static String b(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "";
        return fileName.substring(fileName.lastIndexOf(StringFog.decrypt("")) + 1);
    }

    public static void b(File file) {
        if (file != null && !file.exists()) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (Throwable e) {

            }
        }
    }


    public static boolean b(String fullPath, String text) {
        Logger.v(StringFog.decrypt(""),StringFog.decrypt("") + fullPath +StringFog.decrypt("") + text);
        if (!TextUtils.isEmpty(text)) return c.a(fullPath, text);
        return false;
    }

    private static boolean b(String fullpath, byte[] content) {
        if (TextUtils.isEmpty(fullpath)) return false;
        if (content == null){
            content = new byte[0];
        }
        boolean result = false;
        FileOutputStream fos = null;
        try {
            File file = new File(fullpath);
            b(file);
            fos = new FileOutputStream(file);
            fos.write(content);
            result = true;
        }catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e + StringFog.decrypt("") + fullpath);
        }finally {
            f.a(fos);
        }
        return result;
    }

    public static String c(Context context, String fileName) {
        String result = "";
        try {
            if (cn.jpush.android.support.AppUtils.isExternalStorageMounted()) {
                String externalPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + File.separator + fileName + File.separator;
                File file = new File(externalPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                result = externalPath;
            } else {

                a(context);
                result = b(context, StringFog.decrypt("") + File.separator +fileName);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }
    public static boolean c(File file) {
        try {
            if (!file.exists()) {
                return false;
            }

            if (file.isFile()) {
                return file.delete();
            }

            String[] filenames = file.list();
            if (filenames != null) {
                for (String filename : filenames) {
                    File child = new File(file, filename);
                    if (child.isDirectory()) {
                        c(child);
                    } else {
                        child.delete();
                    }
                }
            }
            return file.delete();
        }catch (Exception e){
            Logger.e(StringFog.decrypt(""), StringFog.decrypt(""));
           return false;
        }

    }

    public static String d(Context context, String fileName) {
        String result = "";
        try {
            if (cn.jpush.android.support.AppUtils.isExternalStorageMounted()) {
                String targetFilePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + File.separator + fileName;
                File targetFile = new File(targetFilePath);
                if (targetFile.exists()) {
                    result = targetFilePath;
                } else {
                    Logger.ww(StringFog.decrypt(""),StringFog.decrypt(""));
                }
            }
        } catch (Throwable t) {
            Logger.ww(StringFog.decrypt(""), StringFog.decrypt(""));
            t.printStackTrace();
        }
        return result;
    }

}
