package com.ss.android.socialbase.downloader.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.config.StatusType;
import com.ss.android.socialbase.downloader.config.VerifyResult;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.impls.DownloadSettings;
import com.ss.android.socialbase.downloader.ipc.DownloadCallback;
import com.ss.android.socialbase.downloader.ipc.DownloadChunkHandler;
import com.ss.android.socialbase.downloader.ipc.DownloadEventListener;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.ipc2.RandomAccessWriter;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.listener.HttpResponseException;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.HttpResponse2;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.StreamResetException;

import org.json.JSONObject;

public class DownloadUtils2 {
    private static final String TAG = DownloadUtils2.class.getSimpleName();
    private static final Pattern PRECOMPILED_PATTERN = Pattern.compile(StringFog.decrypt(""));
    private static String sProcessName = null;
    private static volatile SparseArray<Boolean> sMovingIds = new SparseArray<>();
    private static volatile SparseArray<List<DownloadCallback>> sPendingCallbacks = new SparseArray<>();
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static Pattern sFileNamePattern = null;
    private static Pattern sFileNameFallbackPattern = null;
    private static Boolean sIsMainProcess;
    private static Boolean sIsDownloaderProcess;

    public static String toHexString(byte[] bArr) {
        if (bArr != null) {
            return toHexStringRange(bArr, 0, bArr.length);
        }
        throw new NullPointerException(StringFog.decrypt(""));
    }

    public static String toHexStringRange(byte[] bArr, int i, int i2) {
        if (bArr == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        } else if (i < 0 || i + i2 > bArr.length) {
            throw new IndexOutOfBoundsException();
        } else {
            char[] cArr = new char[(i2 * 2)];
            int i3 = 0;
            for (int i4 = 0; i4 < i2; i4++) {
                int i5 = bArr[i4 + i] & 255;
                int i6 = i3 + 1;
                char[] cArr2 = HEX_DIGITS;
                cArr[i3] = cArr2[i5 >> 4];
                i3 = i6 + 1;
                cArr[i6] = cArr2[i5 & 15];
            }
            return new String(cArr, 0, cArr.length);
        }
    }

    public static long getContentLength(HttpResponse2 httpResponse2) {
        long j = -1;
        if (httpResponse2 == null) {
            return -1;
        }
        String a = httpResponse2.getResponseHeaderField(StringFog.decrypt(""));
        if (TextUtils.isEmpty(a) && DownloadUtils.hasFlag(1)) {
            return getContentLengthFromRange(httpResponse2);
        }
        try {
            j = Long.parseLong(a);
        } catch (NumberFormatException unused) {
        }
        return j;
    }

    public static long getContentLengthFromRange(HttpResponse2 httpResponse2) {
        if (httpResponse2 == null) {
            return -1;
        }
        String a = httpResponse2.getResponseHeaderField(StringFog.decrypt(""));
        if (TextUtils.isEmpty(a)) {
            return -1;
        }
        StringFog.decrypt("");
        try {
            Matcher matcher = Pattern.compile(StringFog.decrypt("")).matcher(a);
            if (matcher.find()) {
                long start = Long.parseLong(matcher.group(1));
                return (Long.parseLong(matcher.group(2)) - start) + 1;
            }
        } catch (Exception e) {
            Logger2.warn(TAG, StringFog.decrypt("") + e);
        }
        return -1;
    }

    public static long parseTotalLength(String str) {
        if (str == null) {
            return -1;
        }
        String[] split = str.split(StringFog.decrypt(""));
        if (split.length < 2) {
            return -1;
        }
        try {
            return Long.parseLong(split[1]);
        } catch (NumberFormatException unused) {
            Logger2.warn(TAG, StringFog.decrypt("") + str);
            return -1;
        }
    }

    private static String fileName2(String str) {
        if (str == null) {
            return null;
        }
        try {
            if (sFileNamePattern == null) {
                sFileNamePattern = Pattern.compile(StringFog.decrypt(""));
            }
            Matcher matcher = sFileNamePattern.matcher(str);
            if (matcher.find()) {
                return matcher.group(1);
            }
            if (sFileNameFallbackPattern == null) {
                sFileNameFallbackPattern = Pattern.compile(StringFog.decrypt(""));
            }
            matcher = sFileNameFallbackPattern.matcher(str);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public static String getFileName(HttpResponse2 httpResponse2, String str) {
        String fileName2 = baseName(fileName2(httpResponse2.getResponseHeaderField(StringFog.decrypt(""))));
        return TextUtils.isEmpty(fileName2) ? hashString(str) : fileName2;
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = index >= 0 ? name.substring(index + 1) : name;
        if (".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    public static RandomAccessWriter openOrCreateFile(String str, String str2, int i) throws BaseException2 {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            throw new BaseException2(1021, new IOException(StringFog.decrypt("")));
        }
        File file = new File(str, str2);
        if (!file.exists() || !file.isDirectory()) {
            if (!file.exists()) {
                try {
                    File file2 = new File(str);
                    if (!(file2.exists() && file2.isDirectory())) {
                        if (file2.exists()) {
                            file2.delete();
                            throw new BaseException2(1031, StringFog.decrypt(""));
                        } else if (!file2.mkdirs()) {
                            throw new BaseException2(1030, StringFog.decrypt(""));
                        }
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    throw new BaseException2(1036, e);
                }
            }
            return new RandomAccessWriter(file, i);
        } else {
            throw new BaseException2(1035, new IOException(String.format(StringFog.decrypt(""), new Object[]{str, Boolean.valueOf(file.isDirectory())})));
        }
    }

    public static List<DownloadSegment> buildChunkTree(List<DownloadSegment> list) {
        SparseArray sparseArray = new SparseArray();
        SparseArray sparseArray2 = new SparseArray();
        for (DownloadSegment downloadSegment : list) {
            if (downloadSegment != null) {
                if (downloadSegment.isRoot()) {
                    sparseArray.put(downloadSegment.getChunkIndex(), downloadSegment);
                    List list2 = (List) sparseArray2.get(downloadSegment.getChunkIndex());
                    if (list2 != null) {
                        for (DownloadSegment downloadSegment2 : (List<DownloadSegment>) list2) {
                            downloadSegment2.setParent(downloadSegment);
                        }
                        downloadSegment.setChildren(list2);
                    }
                } else {
                    DownloadSegment downloadSegment3 = (DownloadSegment) sparseArray.get(downloadSegment.getChildIndex());
                    if (downloadSegment3 != null) {
                        List<DownloadSegment> g2 = downloadSegment3.getChildren();
                        if (g2 == null) {
                            g2 = new ArrayList<>();
                            downloadSegment3.setChildren(g2);
                        }
                        downloadSegment.setParent(downloadSegment3);
                        g2.add(downloadSegment);
                    } else {
                        List list3 = (List) sparseArray2.get(downloadSegment.getChildIndex());
                        if (list3 == null) {
                            list3 = new ArrayList();
                            sparseArray2.put(downloadSegment.getChildIndex(), list3);
                        }
                        list3.add(downloadSegment);
                    }
                }
            }
        }
        List arrayList = new ArrayList();
        for (int i = 0; i < sparseArray.size(); i++) {
            arrayList.add(sparseArray.get(sparseArray.keyAt(i)));
        }
        return !arrayList.isEmpty() ? arrayList : list;
    }

    public static String joinPath(String str, String str2) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            return String.format(StringFog.decrypt(""), new Object[]{str, File.separator, str2});
        }
        return null;
    }

    public static String chooseNonEmpty(String str, String str2) {
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            return null;
        }
        return !TextUtils.isEmpty(str2) ? str2 : str;
    }

    public static String applyFormat(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return String.format(StringFog.decrypt(""), new Object[]{str});
    }

    public static long sumChunkLengths(List<DownloadSegment> list) {
        long j = 0;
        for (DownloadSegment downloadSegment : list) {
            j += downloadSegment.getRemainingBytes();
        }
        return j;
    }

    public static void cleanupStaleFiles(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            deleteFile(downloadInfo.getSavePath(), downloadInfo.getName());
            deleteFile(downloadInfo.getTempPath(), downloadInfo.getTempName());
            if (downloadInfo.isDeleteCacheIfCheckFailed()) {
                applyConfigOverride(downloadInfo);
            }
        }
    }

    public static void applyConfigOverride(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            JSONObject d = ConfigManager.obtain(downloadInfo).optJSONObject(StringFog.decrypt(""));
            if (d != null) {
                String optString = d.optString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(optString)) {
                    deleteFile(downloadInfo.getSavePath(), optString);
                }
                deleteDirectory(downloadInfo.getSavePath());
            }
        }
    }

    private static void deleteDirectory(String str) {
        Log.w(TAG, StringFog.decrypt("") + Thread.currentThread());
        if (!TextUtils.isEmpty(str)) {
            File file = new File(str);
            if (file.isDirectory() && !file.delete()) {
                Log.w(TAG, StringFog.decrypt(""));
            }
        }
    }

    public static void deleteFile(String str, String str2) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            File file = new File(str, str2);
            if (file.exists()) {
                Log.e(TAG, StringFog.decrypt("") + str + StringFog.decrypt("") + str2);
                file.delete();
            }
        }
    }

    public static boolean hasPermission(Context context, String str) {
        return !(context == null || TextUtils.isEmpty(str) || context.checkCallingOrSelfPermission(str) != 0);
    }

    public static boolean checkFileValid(DownloadInfo downloadInfo) {
        return isFileComplete(downloadInfo, downloadInfo.isForce(), downloadInfo.getMd5());
    }

    public static boolean isFileComplete(DownloadInfo downloadInfo, boolean z, String str) {
        if (z || TextUtils.isEmpty(downloadInfo.getSavePath()) || TextUtils.isEmpty(downloadInfo.getName())) {
            return false;
        }
        try {
            if (new File(downloadInfo.getSavePath(), downloadInfo.getName()).exists()
                    && verifyFileHash(downloadInfo.getSavePath(), downloadInfo.getName(), str) == VerifyResult.VALID) {
                return true;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return false;
    }

    public static VerifyResult verifyFileHash(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str3)) {
            return VerifyResult.VALID;
        }
        File file = new File(str, str2);
        if (!file.exists()) {
            return VerifyResult.FILE_NOT_EXIST;
        }
        String computeFileMd5 = FileMd5Utils.computeFileMd5(file);
        if (TextUtils.isEmpty(computeFileMd5)) {
            return VerifyResult.HASH_EMPTY;
        }
        if (computeFileMd5.equals(str3)) {
            return VerifyResult.VALID;
        }
        return VerifyResult.HASH_MISMATCH;
    }

    private static VerifyResult verifyFileHashOf(File file, String str) {
        if (TextUtils.isEmpty(str)) {
            return VerifyResult.VALID;
        }
        String computeFileMd5 = FileMd5Utils.computeFileMd5(file);
        if (TextUtils.isEmpty(computeFileMd5)) {
            return VerifyResult.HASH_EMPTY;
        }
        if (computeFileMd5.equals(str)) {
            return VerifyResult.VALID;
        }
        return VerifyResult.HASH_MISMATCH;
    }

    public static long getAvailableSpace(String str) throws BaseException2 {
        try {
            StatFs statFs = new StatFs(str);
            if (Build.VERSION.SDK_INT >= 18) {
                return statFs.getAvailableBytes();
            }
            return ((long) statFs.getAvailableBlocks()) * statFs.getBlockSize();
        } catch (IllegalArgumentException e) {
            throw new BaseException2(1050, e);
        } catch (Throwable th) {
            throw new BaseException2(1052, th);
        }
    }

    public static double bytesToMegabytes(long j) {
        double d = (double) j;
        Double.isNaN(d);
        return d / 1048576.0d;
    }

    public static void moveTempFile(DownloadInfo downloadInfo, DownloadCallback downloadCallback) {
        Logger2.debug(TAG, StringFog.decrypt("") + downloadInfo.getTitle());
        try {
            File file = new File(downloadInfo.getTempPath(), downloadInfo.getTempName());
            File file2 = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            DownloadInfo cachedInfo = DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).getDownloadInfo(downloadInfo.getId());
            if (!file.exists()) {
                Logger2.debug(TAG, StringFog.decrypt(""));
                if (file2.exists()) {
                    Logger2.debug(TAG, StringFog.decrypt(""));
                    if (downloadInfo.verifyFile() == VerifyResult.VALID) {
                        Logger2.debug(TAG, StringFog.decrypt(""));
                        if (downloadCallback != null) {
                            downloadCallback.onSuccess();
                        }
                        return;
                    } else if (cachedInfo != null && cachedInfo.isRunning()) {
                        cachedInfo.addCallback(downloadCallback);
                        return;
                    }
                } else {
                    Logger2.debug(TAG, StringFog.decrypt(""));
                    if (cachedInfo != null && cachedInfo.isRunning()) {
                        cachedInfo.addCallback(downloadCallback);
                        return;
                    }
                }
            } else if (file2.exists()) {
                Logger2.debug(TAG, StringFog.decrypt(""));
                VerifyResult verifyResult = downloadInfo.verifyFile();
                if (verifyResult == VerifyResult.VALID) {
                    Logger2.debug(TAG, StringFog.decrypt(""));
                    if (downloadCallback != null) {
                        downloadCallback.onSuccess();
                    }
                    return;
                } else if (cachedInfo != null && cachedInfo.isRunning()) {
                    cachedInfo.addCallback(downloadCallback);
                    return;
                }
                if (cachedInfo != null) {
                    cachedInfo.setRunning(true);
                }
                Log.e(TAG, StringFog.decrypt("") + file2.getPath());
                if (!file2.delete()) {
                    BaseException2 deleteException = new BaseException2(1037,
                            StringFog.decrypt("")
                            + verifyResult.name() + StringFog.decrypt(""));
                    if (downloadCallback != null) {
                        downloadCallback.onFailed(deleteException);
                    }
                    if (cachedInfo != null) {
                        cachedInfo.notifyCallbacks(false, deleteException);
                    }
                    return;
                }
            }
            if (cachedInfo != null) {
                cachedInfo.setRunning(true);
            }
            boolean moveFailed;
            BaseException2 baseException2;
            try {
                moveFailed = !moveFile(file, file2);
                baseException2 = null;
            } catch (BaseException2 e) {
                baseException2 = e;
                moveFailed = true;
            }
            if (moveFailed) {
                if (baseException2 == null) {
                    boolean tempExists = file.exists();
                    baseException2 = new BaseException2(1038, String.format(StringFog.decrypt(""), new Object[]{downloadInfo.getTempPath(), downloadInfo.getTempName(), downloadInfo.getSavePath(), downloadInfo.getName(), Boolean.valueOf(tempExists)}));
                }
                if (downloadCallback != null) {
                    downloadCallback.onFailed(baseException2);
                }
                if (cachedInfo != null) {
                    cachedInfo.notifyCallbacks(false, baseException2);
                }
                return;
            }
            if (downloadCallback != null) {
                downloadCallback.onSuccess();
            }
            if (cachedInfo != null) {
                cachedInfo.notifyCallbacks(true, null);
            }
        } catch (Throwable th) {
            Logger2.debug(TAG, StringFog.decrypt("") + th.getMessage());
            if (downloadCallback != null) {
                downloadCallback.onFailed(new BaseException2(1038, appendErrorMessage(th, StringFog.decrypt(""))));
            }
        }
    }

    public static void startDownload(DownloadInfo downloadInfo, DownloadChunkHandler downloadChunkHandler, DownloadCallback downloadCallback) {
        Logger2.debug(TAG, StringFog.decrypt("") + downloadInfo.getTitle());
        try {
            synchronized (sMovingIds) {
                if (sMovingIds.get(downloadInfo.getId()) == Boolean.TRUE) {
                    Logger2.debug(TAG, StringFog.decrypt(""));
                    if (downloadCallback != null) {
                        List<DownloadCallback> list = sPendingCallbacks.get(downloadInfo.getId());
                        if (list == null) {
                            list = new ArrayList<>();
                            sPendingCallbacks.put(downloadInfo.getId(), list);
                        }
                        list.add(downloadCallback);
                    }
                    return;
                }
                Logger2.debug(TAG, StringFog.decrypt("") + downloadInfo.getId());
                sMovingIds.put(downloadInfo.getId(), Boolean.TRUE);
            }
            File file = new File(downloadInfo.getTempPath(), downloadInfo.getTempName());
            File file2 = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            boolean canMove;
            if (file2.exists()) {
                Logger2.debug(TAG, StringFog.decrypt(""));
                VerifyResult verifyResult = downloadInfo.verifyFile();
                if (verifyResult == VerifyResult.VALID) {
                    Logger2.debug(TAG, StringFog.decrypt(""));
                    if (downloadCallback != null) {
                        downloadCallback.onSuccess();
                    }
                    notifyPendingCallbacks(downloadInfo.getId(), true, null);
                    canMove = false;
                } else {
                    if (!file.exists()) {
                        BaseException2 baseException2 = new BaseException2(1005, String.format(StringFog.decrypt(""), new Object[]{downloadInfo.getTempPath(), downloadInfo.getTempName(), downloadInfo.getSavePath(), downloadInfo.getName(), verifyResult.name()}));
                        if (downloadCallback != null) {
                            downloadCallback.onFailed(baseException2);
                        }
                        notifyPendingCallbacks(downloadInfo.getId(), false, baseException2);
                        canMove = false;
                    } else {
                        canMove = true;
                    }
                    if (!file2.delete()) {
                        if (!canMove) {
                            if (downloadChunkHandler != null) {
                                DownloadMonitor.reportError(downloadChunkHandler, downloadInfo,
                                        new BaseException2(1038, StringFog.decrypt("")),
                                        downloadInfo.getStatus());
                            }
                        } else {
                            BaseException2 baseException2 = new BaseException2(1037,
                                    StringFog.decrypt("")
                                    + verifyResult.name() + StringFog.decrypt(""));
                            if (downloadCallback != null) {
                                downloadCallback.onFailed(baseException2);
                            }
                            notifyPendingCallbacks(downloadInfo.getId(), false, baseException2);
                            canMove = false;
                        }
                    }
                }
            } else if (file.exists()) {
                canMove = true;
            } else {
                BaseException2 baseException2 = new BaseException2(1005, String.format(StringFog.decrypt(""), new Object[]{downloadInfo.getTempPath(), downloadInfo.getTempName(), downloadInfo.getSavePath(), downloadInfo.getName()}));
                if (downloadCallback != null) {
                    downloadCallback.onFailed(baseException2);
                }
                notifyPendingCallbacks(downloadInfo.getId(), false, baseException2);
                canMove = false;
            }
            if (canMove) {
                VerifyResult tempResult = verifyFileHashOf(file, downloadInfo.getMd5());
                if (tempResult != VerifyResult.VALID) {
                    BaseException2 baseException2 = new BaseException2(1038, String.format(StringFog.decrypt(""), new Object[]{downloadInfo.getTempPath(), downloadInfo.getTempName(), downloadInfo.getSavePath(), downloadInfo.getName(), tempResult.name()}));
                    if (downloadCallback != null) {
                        downloadCallback.onFailed(baseException2);
                    }
                    notifyPendingCallbacks(downloadInfo.getId(), false, baseException2);
                    if (!file.delete() && downloadChunkHandler != null) {
                        DownloadMonitor.reportError(downloadChunkHandler, downloadInfo,
                                new BaseException2(1038, StringFog.decrypt("")),
                                downloadInfo.getStatus());
                    }
                } else {
                    boolean moveFailed;
                    BaseException2 baseException2;
                    try {
                        moveFailed = !moveFile(file, file2);
                        baseException2 = null;
                    } catch (BaseException2 e) {
                        baseException2 = e;
                        moveFailed = true;
                    }
                    if (moveFailed) {
                        if (baseException2 == null) {
                            baseException2 = new BaseException2(1038, String.format(StringFog.decrypt(""), new Object[]{downloadInfo.getTempPath(), downloadInfo.getTempName(), downloadInfo.getSavePath(), downloadInfo.getName()}));
                        }
                        if (downloadCallback != null) {
                            downloadCallback.onFailed(baseException2);
                        }
                        notifyPendingCallbacks(downloadInfo.getId(), false, baseException2);
                    } else {
                        if (downloadCallback != null) {
                            downloadCallback.onSuccess();
                        }
                        notifyPendingCallbacks(downloadInfo.getId(), true, null);
                    }
                }
            }
        } catch (Throwable th) {
            Logger2.debug(TAG, StringFog.decrypt("") + th.getMessage());
            if (downloadCallback != null) {
                downloadCallback.onFailed(new BaseException2(1038, appendErrorMessage(th, StringFog.decrypt(""))));
            }
        }
    }

    private static void notifyPendingCallbacks(int i, boolean z, BaseException2 baseException2) {
        synchronized (sMovingIds) {
            List<DownloadCallback> list = sPendingCallbacks.get(i);
            if (list != null) {
                for (DownloadCallback downloadCallback : list) {
                    if (downloadCallback != null) {
                        if (z) {
                            downloadCallback.onSuccess();
                        } else {
                            downloadCallback.onFailed(baseException2);
                        }
                    }
                }
            }
            Logger2.debug(TAG, StringFog.decrypt("") + i);
            sMovingIds.remove(i);
        }
    }

    public static void renameTargetFile(DownloadInfo downloadInfo, String str) throws BaseException2 {
        if (downloadInfo != null && !TextUtils.isEmpty(str) && !str.equals(downloadInfo.getName())) {
            File file = new File(downloadInfo.getSavePath(), str);
            File file2 = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            Log.e(TAG, StringFog.decrypt("") + file.getPath() + StringFog.decrypt("") + file2.getPath());
            if (file2.exists() && !file2.delete()) {
                throw new BaseException2(1037, StringFog.decrypt(""));
            } else if (!copyFile(file, file2)) {
                throw new BaseException2(1001, String.format(StringFog.decrypt(""), new Object[]{downloadInfo.getSavePath(), str, downloadInfo.getSavePath(), downloadInfo.getName()}));
            }
        }
    }

    public static boolean copyFile(File file, File file2) throws BaseException2 {
        return copyFileSafely(file, file2, true);
    }

    public static boolean copyFileSafely(File file, File file2, boolean z) throws BaseException2 {
        try {
            if (file == null || file2 == null || !file.exists() || file.isDirectory()) {
                return false;
            }
            if (file.getCanonicalPath().equals(file2.getCanonicalPath())) {
                return false;
            }
            File parentFile = file2.getParentFile();
            if (!(parentFile == null || parentFile.mkdirs() || parentFile.isDirectory())) {
                throw new BaseException2(1053, StringFog.decrypt("") + parentFile + StringFog.decrypt(""));
            }
            Log.e(TAG, StringFog.decrypt("") + file.getPath() + StringFog.decrypt("") + file2.getPath());
            if (!(!file2.exists() || file2.canWrite() || file2.delete())) {
                throw new IOException(StringFog.decrypt("") + file2 + StringFog.decrypt(""));
            }
            copyFileByChannel(file, file2, z);
            return true;
        } catch (BaseException2 e) {
            throw e;
        } catch (Throwable th) {
            throwDownloadException(th, StringFog.decrypt(""));
            return false;
        }
    }

    private static void copyFileByChannel(File file, File file2, boolean z) throws IOException {
        if (file2.exists() && file2.isDirectory()) {
            throw new IOException(StringFog.decrypt("") + file2 + StringFog.decrypt(""));
        }
        try (FileInputStream fileInputStream = new FileInputStream(file);
             FileChannel channel = fileInputStream.getChannel();
             FileOutputStream fileOutputStream = new FileOutputStream(file2);
             FileChannel channel2 = fileOutputStream.getChannel()) {
            long size = channel.size();
            long transferred;
            // copy in slices of at most 30 MB, stopping if nothing more is transferred
            for (long position = 0; position < size; position += transferred) {
                long remaining = size - position;
                transferred = channel2.transferFrom(channel, position, remaining > 31457280L ? 31457280L : remaining);
                if (transferred == 0) {
                    break;
                }
            }
        }
        long length = file.length();
        long length2 = file2.length();
        if (length != length2) {
            throw new IOException(StringFog.decrypt("") + file + StringFog.decrypt("") + file2 + StringFog.decrypt("") + length + StringFog.decrypt("") + length2);
        }
        if (z) {
            file2.setLastModified(file.lastModified());
        }
    }

    public static boolean moveFile(File file, File file2) throws BaseException2 {
        Log.e(TAG, StringFog.decrypt("") + file.getPath() + StringFog.decrypt("") + file2.getPath());
        boolean renameTo = file.renameTo(file2);
        if (!renameTo) {
            renameTo = copyFile(file, file2);
            try {
                Log.e(TAG, StringFog.decrypt("") + file.getPath() + StringFog.decrypt("") + file2.getPath());
                file.delete();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return renameTo;
    }

    public static boolean fileExists(String str, String str2) {
        return (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) ? false : new File(str, str2).exists();
    }

    public static boolean isSuccessfulResponse(int i, String str) {
        if (DownloadUtils.hasFlag(16777216)) {
            return i == 206 || i == 1;
        }
        if (i >= 400) {
            return false;
        }
        return i == 206 || i == 1 || StringFog.decrypt("").equals(str);
    }

    public static boolean isUnknownLengthResponse(HttpResponse2 httpResponse2) {
        boolean z = false;
        if (httpResponse2 == null) {
            return false;
        }
        if (DownloadUtils.hasFlag(8)) {
            if (StringFog.decrypt("").equals(httpResponse2.getResponseHeaderField(StringFog.decrypt(""))) || getContentLength(httpResponse2) == -1) {
                z = true;
            }
            return z;
        } else if (getContentLength(httpResponse2) == -1) {
            z = true;
        }
        return z;
    }

    public static List<DownloadHeader> appendRangeHeader(List<DownloadHeader> list, String str, DownloadSegment downloadSegment) {
        return buildRangeHeaders(list, str, downloadSegment.getCurrentOffset(), downloadSegment.getEndOffset());
    }

    public static List<DownloadHeader> buildRangeHeaders(List<DownloadHeader> list, String str, long j, long j2) {
        List<DownloadHeader> arrayList = new ArrayList<>();
        if (!(list == null || list.size() <= 0)) {
            for (DownloadHeader downloadHeader : list) {
                if (downloadHeader != null) {
                    arrayList.add(downloadHeader);
                }
            }
        }
        if (!TextUtils.isEmpty(str)) {
            arrayList.add(new DownloadHeader(StringFog.decrypt(""), str));
        }
        arrayList.add(new DownloadHeader(StringFog.decrypt(""), StringFog.decrypt("")));
        Logger2.debug(TAG, StringFog.decrypt("") + j + StringFog.decrypt("") + j2);
        String rangeValue;
        if (j2 == 0) {
            rangeValue = String.format(StringFog.decrypt(""), new Object[]{String.valueOf(j)});
        } else {
            rangeValue = String.format(StringFog.decrypt(""), new Object[]{String.valueOf(j), String.valueOf(j2)});
        }
        arrayList.add(new DownloadHeader(StringFog.decrypt(""), rangeValue));
        return arrayList;
    }

    public static boolean isRangeNotSatisfiable(int i, String str, String str2) {
        return i == -3 && !fileExists(str, str2);
    }

    public static boolean isWifiConnected(Context context) {
        boolean z = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (!(activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || 1 != activeNetworkInfo.getType())) {
                z = true;
            }
            return z;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception unused) {
            return false;
        }
    }

    public static String hashString(String str) {
        try {
            if (str == null || str.length() == 0) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance(StringFog.decrypt(""));
            instance.update(str.getBytes(StringFog.decrypt("")));
            return toHexString(instance.digest());
        } catch (Exception unused) {
            return null;
        }
    }

    public static String getProcessName(Context context) {
        String str = sProcessName;
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
            if (activityManager != null) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                    if (runningAppProcessInfo.pid == myPid) {
                        if (Logger2.isDebugEnabled()) {
                            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + runningAppProcessInfo.processName);
                        }
                        sProcessName = runningAppProcessInfo.processName;
                        return sProcessName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sProcessName = readProcessNameFromFile();
        return sProcessName;
    }

    private static String readProcessNameFromFile() {
        BufferedReader bufferedReader = null;
        String stringBuilder;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(StringFog.decrypt("") + android.os.Process.myPid() + StringFog.decrypt("")), StringFog.decrypt("")));
            StringBuilder stringBuilder2 = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                if (read <= 0) {
                    break;
                }
                stringBuilder2.append((char) read);
            }
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + stringBuilder2.toString());
            }
            stringBuilder = stringBuilder2.toString();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (Exception unused) {
        }
        return stringBuilder;
    }

    public static boolean isMainProcess() {
        Boolean bool = sIsMainProcess;
        if (bool != null) {
            return bool.booleanValue();
        }
        String processName = getProcessName(DownloadEnvironment.getAppContext());
        if (processName != null && processName.contains(StringFog.decrypt(""))) {
            sIsMainProcess = Boolean.valueOf(false);
        } else if (processName == null || !processName.equals(DownloadEnvironment.getAppContext().getPackageName())) {
            sIsMainProcess = Boolean.valueOf(false);
        } else {
            sIsMainProcess = Boolean.valueOf(true);
        }
        return sIsMainProcess.booleanValue();
    }

    public static boolean isMultiProcessEnabled() {
        return !isDownloaderProcess() && DownloadEnvironment.supportMultiProcess() && DownloadSettings.getInstance(true).isServiceAvailable();
    }

    public static boolean isDownloaderProcess() {
        Boolean bool = sIsDownloaderProcess;
        if (bool != null) {
            return bool.booleanValue();
        }
        String processName = getProcessName(DownloadEnvironment.getAppContext());
        if (processName == null || !processName.equals(DownloadEnvironment.getAppContext().getPackageName() + StringFog.decrypt(""))) {
            sIsDownloaderProcess = Boolean.valueOf(false);
        } else {
            sIsDownloaderProcess = Boolean.valueOf(true);
        }
        return sIsDownloaderProcess.booleanValue();
    }

    public static boolean isCurrentProcess(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        String processName = getProcessName(DownloadEnvironment.getAppContext());
        return processName != null && processName.equals(str);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static String escapeNonPrintable(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt <= 31 || charAt >= 127) {
                stringBuilder.append(String.format(StringFog.decrypt(""), new Object[]{Integer.valueOf(charAt)}));
            } else {
                stringBuilder.append(charAt);
            }
        }
        return stringBuilder.toString();
    }

    public static boolean isTimeoutError(Throwable th) {
        if (th == null) {
            return false;
        }
        boolean z = true;
        String errorMessage = getErrorMessage(th);
        if (!(th instanceof SocketTimeoutException) && (TextUtils.isEmpty(errorMessage) || !(errorMessage.contains(StringFog.decrypt("")) || errorMessage.contains(StringFog.decrypt(""))))) {
            z = false;
        }
        return z;
    }

    public static boolean isForbiddenError(Throwable th) {
        if (th == null) {
            return false;
        }
        boolean z = true;
        String errorMessage = getErrorMessage(th);
        if (th instanceof HttpResponseException) {
            HttpResponseException httpResponseException = (HttpResponseException) th;
            if (httpResponseException.getStatusCode() == 403 || (!TextUtils.isEmpty(errorMessage) && errorMessage.contains(StringFog.decrypt("")))) {
                return true;
            }
        }
        if (TextUtils.isEmpty(errorMessage) || !errorMessage.contains(StringFog.decrypt(""))) {
            z = false;
        }
        return z;
    }

    public static boolean isResumeNotSupportedError(Throwable th) {
        if (th == null) {
            return false;
        }
        boolean z = true;
        String errorMessage = getErrorMessage(th);
        if (TextUtils.isEmpty(errorMessage) || !errorMessage.contains(StringFog.decrypt(""))) {
            z = false;
        }
        return z;
    }

    public static boolean isDiskFullError(Throwable th) {
        if (th == null) {
            return false;
        }
        boolean z = true;
        String errorMessage = getErrorMessage(th);
        if (TextUtils.isEmpty(errorMessage) || !errorMessage.contains(StringFog.decrypt(""))) {
            z = false;
        }
        return z;
    }

    public static boolean isRange412Error(Throwable th) {
        if (th == null) {
            return false;
        }
        boolean z = true;
        String errorMessage = getErrorMessage(th);
        if (TextUtils.isEmpty(errorMessage) || !errorMessage.contains(StringFog.decrypt(""))) {
            z = false;
        }
        return z;
    }

    public static boolean isRange416Error(Throwable th) {
        if (th == null) {
            return false;
        }
        boolean z = true;
        String errorMessage = getErrorMessage(th);
        if (TextUtils.isEmpty(errorMessage) || !errorMessage.contains(StringFog.decrypt(""))) {
            z = false;
        }
        return z;
    }

    public static boolean isStoppedError(BaseException2 baseException2) {
        return baseException2 != null && baseException2.getCode() == 1051;
    }

    public static boolean isRangeStatusError(BaseException2 baseException2) {
        return (baseException2 instanceof HttpResponseException) && (((HttpResponseException) baseException2).getStatusCode() == 412 || ((HttpResponseException) baseException2).getStatusCode() == 416);
    }

    public static void throwDownloadException(Throwable th, String str) throws BaseException2 {
        String prefix = !TextUtils.isEmpty(str) ? str : "";
        if (th instanceof BaseException2) {
            BaseException2 baseException2 = (BaseException2) th;
            baseException2.setDetailMessage(prefix + StringFog.decrypt("") + baseException2.getDetailMessage());
            throw baseException2;
        } else if (th instanceof SSLHandshakeException) {
            throw new BaseException2(1011, appendErrorMessage(th, prefix));
        } else if (isTimeoutError(th)) {
            throw new BaseException2(1048, appendErrorMessage(th, prefix));
        } else if (isRange412Error(th)) {
            throw new HttpResponseException(1004, 412, appendErrorMessage(th, prefix));
        } else if (isRange416Error(th)) {
            throw new HttpResponseException(1004, 416, appendErrorMessage(th, prefix));
        } else if (isForbiddenError(th)) {
            throw new BaseException2(1047, appendErrorMessage(th, prefix));
        } else if (isResumeNotSupportedError(th)) {
            throw new BaseException2(1049, appendErrorMessage(th, prefix));
        } else if (isDiskFullError(th)) {
            throw new BaseException2(1041, appendErrorMessage(th, prefix));
        } else if (th instanceof IOException) {
            throwIoException((IOException) th, str);
        } else {
            throw new BaseException2(1000, appendErrorMessage(th, prefix));
        }
    }

    public static void throwIoException(IOException iOException, String str) throws BaseException2 {
        String appendErrorMessage = appendErrorMessage(iOException, str == null ? "" : str);
        if (iOException instanceof ConnectException) {
            throw new BaseException2(1041, appendErrorMessage);
        } else if (iOException instanceof UnknownHostException) {
            throw new BaseException2(1055, appendErrorMessage);
        } else if (iOException instanceof NoRouteToHostException) {
            throw new BaseException2(1056, appendErrorMessage);
        } else if (iOException instanceof UnknownServiceException) {
            throw new BaseException2(1057, appendErrorMessage);
        } else if (iOException instanceof PortUnreachableException) {
            throw new BaseException2(1058, appendErrorMessage);
        } else if (iOException instanceof SocketTimeoutException) {
            throw new BaseException2(1048, appendErrorMessage);
        } else if (iOException instanceof SocketException) {
            throw new BaseException2(1059, appendErrorMessage);
        } else if (iOException instanceof HttpRetryException) {
            throw new BaseException2(1060, appendErrorMessage);
        } else if (iOException instanceof ProtocolException) {
            throw new BaseException2(1061, appendErrorMessage);
        } else if (iOException instanceof MalformedURLException) {
            throw new BaseException2(1062, appendErrorMessage);
        } else if (iOException instanceof FileNotFoundException) {
            throw new BaseException2(1063, appendErrorMessage);
        } else if (iOException instanceof InterruptedIOException) {
            throw new BaseException2(1064, appendErrorMessage);
        } else if (iOException instanceof UnsupportedEncodingException) {
            throw new BaseException2(1065, appendErrorMessage);
        } else if (iOException instanceof EOFException) {
            throw new BaseException2(1066, appendErrorMessage);
        } else if (iOException instanceof StreamResetException) {
            throw new BaseException2(1067, appendErrorMessage);
        } else if (iOException instanceof SSLException) {
            throw new BaseException2(1011, appendErrorMessage);
        } else if (isRetryableIoError(iOException)) {
            throw new BaseException2(1006, appendErrorMessage);
        } else {
            throw new BaseException2(1023, appendErrorMessage);
        }
    }

    public static boolean isRetryableIoError(Throwable th) {
        if (th == null) {
            return false;
        }
        if (th instanceof BaseException2) {
            BaseException2 baseException2 = (BaseException2) th;
            int code = baseException2.getCode();
            if (code == 1006) {
                return true;
            }
            if (code == 1023 || code == 1039 || code == 1040 || code == 1054 || code == 1064) {
                String message = baseException2.getMessage();
                return !TextUtils.isEmpty(message) && message.contains(StringFog.decrypt(""));
            }
        } else if (th instanceof IOException) {
            String errorMessage = getErrorMessage(th);
            return !TextUtils.isEmpty(errorMessage) && errorMessage.contains(StringFog.decrypt(""));
        }
        return false;
    }

    public static boolean isRetryableException(Throwable th) {
        if (!(th instanceof BaseException2)) {
            return false;
        }
        int a = ((BaseException2) th).getCode();
        return a == 1055 || a == 1023 || a == 1041 || a == 1022 || a == 1048 || a == 1056 || a == 1057
                || a == 1058 || a == 1059 || a == 1060 || a == 1061 || a == 1067 || a == 1049 || a == 1047
                || a == 1051 || a == 1004 || a == 1011 || a == 1002 || a == 1013;
    }

    public static boolean shouldRetryDownload(BaseException2 baseException2, DownloadInfo downloadInfo) {
        if (baseException2 == null) {
            return false;
        }
        int a = baseException2.getCode();
        if (a == 1000 || a == 1032 || a == 1033 || a == 1034 || a == 1008 || a == 1026 || a == 1027 || a == 1044 || a == 1020) {
            return true;
        }
        return a != 1049 && a != 1055 && a != 1006 && downloadInfo != null && downloadInfo.getCurBytes() < 8388608L;
    }

    public static String appendErrorMessage(Throwable th, String str) {
        if (str == null) {
            return getErrorMessage(th);
        }
        return str + StringFog.decrypt("") + getErrorMessage(th);
    }

    public static String getErrorMessage(Throwable th) {
        if (th == null) {
            return "";
        }
        try {
            return th.toString();
        } catch (Throwable th2) {
            th2.printStackTrace();
            return StringFog.decrypt("");
        }
    }

    /** Tells each listener of the array the status (on the calling thread). */
    public static void notifyListeners(int status, SparseArray<DownloadEventListener> listeners, boolean notify, DownloadInfo info, BaseException2 error) {
        if (!notify || listeners == null) return;
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                DownloadEventListener listener = listeners.valueAt(i);
                if (listener != null) listener.onStatusChanged(info, error, status);
            }
        }
    }

    public static StatusType getStatusType(int i) {
        return i == StatusType.PRIMARY.ordinal() ? StatusType.PRIMARY : i == StatusType.SECONDARY.ordinal() ? StatusType.SECONDARY : StatusType.DEFAULT;
    }

    public static <K> HashMap<Integer, K> toHashMap(SparseArray<K> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        HashMap<Integer, K> hashMap = new HashMap<>();
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int keyAt = sparseArray.keyAt(i);
            K valueAt = sparseArray.valueAt(i);
            hashMap.put(Integer.valueOf(keyAt), valueAt);
        }
        return hashMap;
    }

    public static <K> void putAllToSparseArray(SparseArray<K> sparseArray, Map<Integer, K> map) {
        if (!(map == null || sparseArray == null)) {
            for (Integer num : map.keySet()) {
                if (num != null) {
                    K obj = map.get(num);
                    sparseArray.put(num.intValue(), obj);
                }
            }
        }
    }

    public static long getDownloadedLength(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return -1;
        }
        List<DownloadSegment> chunks = DownloadEnvironment.getDownloadCache().getSegments(downloadInfo.getId());
        int chunkCount = downloadInfo.getChunkCount();
        if (chunkCount == 1) {
            return downloadInfo.getCurBytes();
        }
        if (chunks == null || chunks.size() <= 1) {
            return 0;
        }
        long minReadOffset = getMinReadOffset(chunks);
        return minReadOffset >= 0 ? minReadOffset : 0;
    }

    private static long getMinReadOffset(List<DownloadSegment> list) {
        if (list != null && !list.isEmpty()) {
            long j = -1;
            for (DownloadSegment downloadSegment : list) {
                if (downloadSegment != null && (downloadSegment.getCurrentOffsetTotal() <= downloadSegment.getEndOffset() || downloadSegment.getEndOffset() == 0) && (j == -1 || j > downloadSegment.getCurrentOffsetTotal())) {
                    j = downloadSegment.getCurrentOffsetTotal();
                }
            }
            return j;
        }
        return -1;
    }

    public static long getTotalProgress(DownloadInfo downloadInfo) {
        boolean z = false;
        if (downloadInfo == null) {
            return 0;
        }
        List<DownloadSegment> chunks = DownloadEnvironment.getDownloadCache().getSegments(downloadInfo.getId());
        int chunkCount = downloadInfo.getChunkCount();
        if (chunkCount > 1) {
            z = true;
        }
        long sumChunkLengths = 0;
        if (downloadInfo.isBreakpointAvailable()) {
            if (z) {
                if (chunks != null && chunkCount == chunks.size()) {
                    sumChunkLengths = sumChunkLengths(chunks);
                }
            } else {
                sumChunkLengths = downloadInfo.getCurBytes();
            }
        }
        return sumChunkLengths;
    }

    public static boolean isSameHeaderList(List<DownloadHeader> list, List<DownloadHeader> list2) {
        if (list == list2) {
            return true;
        }
        if (list == null || list2 == null || list.size() != list2.size()) {
            return false;
        }
        return new HashSet<>(list).equals(new HashSet<>(list2));
    }

    public static boolean isSuccessCode(int i) {
        return i == 200 || i == 201 || i == 0;
    }

    public static boolean isPartialCode(int i) {
        return i == 206 || i == 200;
    }

    public static boolean isUnknownLength(long j) {
        return j == -1;
    }
}
