package com.daltedex.ads.naga.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;
import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.browser.BrowserActivity;
import com.daltedex.ads.naga.browser.VideoBrowserActivity;
import com.daltedex.ads.naga.installer.ApkInstallDetectActivity;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NagaUtils {

    public static volatile ResourceStore diskCache;
    public static volatile ResourceStore memoryCache;

    public static <T> T checkNotNull(T nullable) {
        if (nullable == null) {
            throw new NullPointerException();
        }

        return nullable;
    }

    public static int formatDateAsInt(long epochMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochMillis);

        int year = calendar.get(Calendar.YEAR);
        // January is 0 in Calendar
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return year * 10000 + month * 100 + day;
    }

    public static ResultCache createDefaultStore() {
        return new NoopResultCache();
    }

    public static ResultCache createPersistentStore(Context context) {
        return new CacheDatabase(context);
    }

    public static void initMemoryCache(Context context) {
        if (memoryCache == null) {
            try {
                File cacheFile = new File(context.getCacheDir(), StringFog.decrypt(""));
                // a tenth of the free space, kept between 30 MB and 100 MB
                long maxSize = Math.max(Math.min(getAvailableBytes(cacheFile.getParent()) / 10L, 104857600L), 31457280L);
                memoryCache = new DiskCacheStore(cacheFile, maxSize);
                String message = StringFog.decrypt("")
                        + maxSize / 1024L / 1024L + StringFog.decrypt("");
            } catch (IOException e) {
            }
        }
    }

    public static void postDelayedMessage(DownloadRequest message) {
        int delayed;
        switch (message.retryCount) {
            case 0:
                delayed = 0;
                break;
            case 1:
                delayed = 5000;
                break;
            case 2:
                delayed = 10000;
                break;
            case 3:
                delayed = 20000;
                break;
            default:
                return;
        }

        MainThread.postDelayed(new RequestDispatchTask(message), delayed);
    }

    public static void scheduleMessage(String url, String requestBody) {
        if (!UrlUtils.isNetworkUrl(url)) {
            return;
        }

        DownloadRequest message = new DownloadRequest();
        message.fetchOnly = false;
        message.url = url;
        message.payload = requestBody;
        postDelayedMessage(message);
    }

    public static void sendStatEvent(String tag) {
        Map<String, String> requestParams = buildAdParams(NagaAds.getContext(), null);
        String errCode = String.valueOf(0);
        requestParams.put(StringFog.decrypt(""), errCode);
        requestParams.put(StringFog.decrypt(""), tag);
        String payload = ConvertUtils.mapToJson(requestParams).toString();

        String errorMessage = buildErrorMessage(108);
        scheduleMessage(errorMessage, payload);
    }

    public static String buildErrorMessage(int errorCode) {
        if (errorCode < 100) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        return StringFog.decrypt("") + errorCode;
    }

    public static Map<String, String> buildRequestParams(Context context) {
        Map<String, String> extra = new HashMap<>();
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            NagaOptions options = NagaAds.getOptions();

            if (options != null) {
                extra.put(StringFog.decrypt(""), options.getAppId());
                extra.put(StringFog.decrypt(""), options.getAppChannel());
                extra.put(StringFog.decrypt(""), options.getOaid());
            }

            NagaUtils.checkNotNull(deviceInfo);
            extra.put(StringFog.decrypt(""), StringFog.decrypt(""));
            extra.put(StringFog.decrypt(""), context.getPackageName());
            extra.put(StringFog.decrypt(""), deviceInfo.getAppVersion(context));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.MANUFACTURER);
            extra.put(StringFog.decrypt(""), Build.MODEL);
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenWidth(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenHeight(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getDensity(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
            extra.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
        } catch (Throwable e) {
            // the params collected so far are still returned
        }
        return extra;
    }

    public static Map<String, String> buildAdParams(Context context, AdSession info) {
        Map<String, String> extra = new HashMap<>();

        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            if (info == null) {
                NagaOptions options = NagaAds.getOptions();
                if (options != null) {
                    extra.put(StringFog.decrypt(""), options.getAppId());
                    extra.put(StringFog.decrypt(""), options.getAppChannel());
                    extra.put(StringFog.decrypt(""), options.getOaid());
                }
            } else {
                extra.put(StringFog.decrypt(""), info.sessionId);
                extra.put(StringFog.decrypt(""), info.getExtra(StringFog.decrypt("")));
                extra.put(StringFog.decrypt(""), info.getExtra(StringFog.decrypt("")));
                extra.put(StringFog.decrypt(""), info.getExtra(StringFog.decrypt("")));
                extra.put(StringFog.decrypt(""), info.getExtra(StringFog.decrypt("")));
            }

            NagaUtils.checkNotNull(deviceInfo);
            extra.put(StringFog.decrypt(""), StringFog.decrypt(""));
            extra.put(StringFog.decrypt(""), context.getPackageName());
            extra.put(StringFog.decrypt(""), deviceInfo.getAppVersion(context));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.MANUFACTURER);
            extra.put(StringFog.decrypt(""), Build.MODEL);
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenWidth(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenHeight(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getDensity(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
            extra.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
        } catch (Throwable e) {
            // the params collected so far are still returned
        }
        return extra;
    }

    public static Map<String, String> buildAppInfoMap(Context context) {
        Map<String, String> extra = new HashMap<>();
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();

            NagaOptions options = NagaAds.getOptions();
            if (options != null) {
                extra.put(StringFog.decrypt(""), options.getAppId());
                extra.put(StringFog.decrypt(""), options.getAppChannel());
                extra.put(StringFog.decrypt(""), options.getOaid());
            }

            NagaUtils.checkNotNull(deviceInfo);
            extra.put(StringFog.decrypt(""), StringFog.decrypt(""));
            extra.put(StringFog.decrypt(""), context.getPackageName());
            extra.put(StringFog.decrypt(""), deviceInfo.getAppVersion(context));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.MANUFACTURER);
            extra.put(StringFog.decrypt(""), Build.MODEL);
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenWidth(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenHeight(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getDensity(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
            extra.put(StringFog.decrypt(""), deviceInfo.getLocale());
            extra.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
        } catch (Throwable e) {
            // the params collected so far are still returned
        }
        return extra;
    }

    public static HashMap<String, String> buildEventParams(AdCreative event) {
        Context context = NagaAds.getContext();
        HashMap<String, String> extra = new HashMap<>();

        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            if (event != null) {
                extra.put(StringFog.decrypt(""), event.url);
                extra.put(StringFog.decrypt(""), event.sessionId);
                extra.put(StringFog.decrypt(""), event.appId);
                extra.put(StringFog.decrypt(""), event.placementId);
                extra.put(StringFog.decrypt(""), event.channel);
                extra.put(StringFog.decrypt(""), event.oaid);
                extra.put(StringFog.decrypt(""), event.adId);
                extra.put(StringFog.decrypt(""), event.reportInfo);
                extra.put(StringFog.decrypt(""), String.valueOf(event.requestRound));
                try {
                    if (event.extraJson != null) {
                        JSONObject json = new JSONObject(event.extraJson);
                        Iterator<String> it = json.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            extra.put(StringFog.decrypt("") + key, json.optString(key));
                        }
                    }
                } catch (Exception e) {
                }
            }

            NagaUtils.checkNotNull(deviceInfo);
            extra.put(StringFog.decrypt(""), StringFog.decrypt(""));
            extra.put(StringFog.decrypt(""), context.getPackageName());
            extra.put(StringFog.decrypt(""), deviceInfo.getAppVersion(context));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.MANUFACTURER);
            extra.put(StringFog.decrypt(""), Build.MODEL);
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenWidth(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenHeight(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getDensity(context)));
            extra.put(StringFog.decrypt(""), String.valueOf(1));
            extra.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
            extra.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
        } catch (Throwable e) {
            // the params collected so far are still returned
        }
        return extra;
    }

    public static HashMap<String, String> buildActionParams(AdCreative event, String action) {
        HashMap<String, String> extra = buildEventParams(event);
        extra.put(StringFog.decrypt(""), action);
        return extra;
    }

    public static void logEvent(AdCreative event, int id, String clkUrl, String imgUrl) {
        AdEventManager.getInstance().report(event, id, clkUrl, imgUrl, null);
    }

    public static String httpRequest(String url, String postBody) throws IOException {
        URL link = new URL(url);
        Request.Builder builder = new Request.Builder().url(link);
        if (postBody != null) {
            builder.post(RequestBody.create(MediaType.parse(StringFog.decrypt("")), postBody));
        } else {
            builder.get();
        }
        Request request = builder.build();
        return HttpClients.client.newCall(request).execute().body().string();
    }

    @SneakyThrows
    public static String encryptWithPublicKey(String publicKey, String content) {
        byte[] data = content.getBytes(StringFog.decrypt(""));
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        PublicKey key = KeyFactory.getInstance(StringFog.decrypt("")).generatePublic(spec);
        Cipher keyCipher = Cipher.getInstance(StringFog.decrypt(""));
        keyCipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] encryptedSecret = keyCipher.doFinal(secret);
        // the first half of the secret is the data key, the second half the IV
        byte[] dataKey = Arrays.copyOfRange(secret, 0, 16);
        byte[] iv = Arrays.copyOfRange(secret, 16, 32);
        Cipher dataCipher = Cipher.getInstance(StringFog.decrypt(""));
        dataCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(dataKey, StringFog.decrypt("")), new IvParameterSpec(iv));
        byte[] encryptedData = dataCipher.doFinal(data);
        byte[] result = new byte[encryptedSecret.length + encryptedData.length];
        System.arraycopy(encryptedSecret, 0, result, 0, encryptedSecret.length);
        System.arraycopy(encryptedData, 0, result, encryptedSecret.length, encryptedData.length);
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public static String digestHex(String input) {
        String digestHex = "";

        try {
            byte[] buf = input.getBytes(StringFog.decrypt(""));
            MessageDigest mdigest = MessageDigest.getInstance(StringFog.decrypt(""));
            mdigest.update(buf);
            digestHex = bytesToHex(mdigest.digest());
        } catch (Throwable e) {
        }

        return digestHex;
    }

    public static byte[] digestBytes(String input) {
        byte[] retval = null;

        try {
            MessageDigest mdigest = MessageDigest.getInstance(StringFog.decrypt(""));
            mdigest.update(input.getBytes(StringFog.decrypt("")));
            retval = mdigest.digest();
        } catch (Exception e) {
        }

        return retval;
    }

    public static String digestHexShort(String input) {
        String digestHex = "";

        try {
            byte[] buf = input.getBytes(StringFog.decrypt(""));
            MessageDigest mdigest = MessageDigest.getInstance(StringFog.decrypt(""));
            mdigest.update(buf);
            digestHex = bytesToHex(mdigest.digest());
        } catch (Throwable e) {
        }

        return digestHex;
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
        if (manager == null) {
            return NetworkType.NONE;
        }
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return NetworkType.NONE;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
            if (activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.MOBILE;
            }
            return NetworkType.NONE;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return NetworkType.NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.MOBILE;
        }
        return NetworkType.NONE;
    }

    public static String getLocalIpAddress(Context context) {
        String ip = null;

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringFog.decrypt(""));
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null) {
                    int address = info.getIpAddress();
                    StringBuilder builder = new StringBuilder();
                    builder.append(address & 0xFF)
                            .append(StringFog.decrypt(""))
                            .append((address >> 8) & 0xFF)
                            .append(StringFog.decrypt(""))
                            .append((address >> 16) & 0xFF)
                            .append(StringFog.decrypt(""))
                            .append((address >> 24) & 0xFF);
                    ip = builder.toString();
                }
            }
        } catch (Throwable e) {
        }

        if (ip != null) {
            return ip;
        }

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Throwable e1) {
        }

        return ip;
    }

    public static File getAdCacheDir(Context context) {
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        }

        boolean mounted = StringFog.decrypt("").equals(state);

        File cacheDir = null;
        if (mounted) {
            File externalDir = new File(Environment.getExternalStorageDirectory(), StringFog.decrypt(""));
            File ctFlowDir = new File(externalDir, StringFog.decrypt(""));
            File packageDir = new File(ctFlowDir, context.getPackageName());
            cacheDir = new File(packageDir, StringFog.decrypt(""));
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                cacheDir = null;
            }
        }

        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        if (cacheDir == null) {
            String path = StringFog.decrypt("") + context.getPackageName() + StringFog.decrypt("");
            String message = StringFog.decrypt("") + path + StringFog.decrypt("");
            cacheDir = new File(path);
        }

        return new File(cacheDir, StringFog.decrypt(""));
    }

    public static void ensureDirectory(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                String message = StringFog.decrypt("") + dir + StringFog.decrypt("");
                throw new IOException(message);
            }
        } else if (!dir.mkdirs()) {
            String message = String.format(StringFog.decrypt(""), dir.getAbsolutePath());
            throw new IOException(message);
        }
    }

    public static void requireAdContext(Context context, AdSession info) {
        requireNotNull(context);
        requireNotNull(info);
        requireNotNull(info.request);
        requireNotNull(info.request.endCardInfo);
        requireNotNull(info.request.videoInfo);
    }

    public static int getScreenWidthDp() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getMacAddress(Context context) {
        String efffectiveBd = null;

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringFog.decrypt(""));
                if (wifi != null) {
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null) {
                        efffectiveBd = info.getMacAddress();
                    }
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(new File(StringFog.decrypt(""))));
                    efffectiveBd = reader.readLine();
                } catch (Exception exception) {
                }
            } else {
                efffectiveBd = readWlanMacAddress();
            }
        } catch (Throwable e) {
            ;
        }

        if (efffectiveBd != null) {
            efffectiveBd = efffectiveBd.toUpperCase(Locale.ENGLISH);
        } else {
            efffectiveBd = StringFog.decrypt("");
        }

        return efffectiveBd;
    }

    public static List<String> optStringList(JSONObject json, String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = json.optJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getDeviceId(Context context) {
        requireNotNull(context);
        try {
            String deviceId = null;
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringFog.decrypt(""));
            if (manager != null && hasPermission(context, StringFog.decrypt(""))) {
                deviceId = manager.getDeviceId();
            }
            return deviceId;
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        requireNotNull(context);
        requireNotNull(permission);
        boolean granted = false;
        try {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        } catch (Exception e) {
        }
        return granted;
    }

    public static ResourceStore diskCacheFor(String tag) {
        return new KeyMappedStorage(diskCache, new PrefixedKeyGenerator(tag));
    }

    public static ResourceStore memoryCacheFor(String tag) {
        return new KeyMappedStorage(memoryCache, new PrefixedKeyGenerator(tag));
    }

    public static int readIntParam(AppInfo info) {
        if (info == null) {
            return 0;
        }
        return info.getInt(StringFog.decrypt(""));
    }

    public static AdSource createAdapter(int type, Context context) {
        if (context == null) {
            context = NagaAds.getContext();
        }

        switch (type) {
            case 0:
                return AppDownloader.getInstance(context);

            default:
                return DownloadManager2.getInstance(context);
        }
    }

    public static AdOutcome installApk(Context context, String path, File file, AdFormat format, AdFormat2 adFormat2) {
        boolean alreadyInstalled = isPackageInstalled(path, context);

        Uri uri = null;
        Intent startingIntent;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringFog.decrypt(""), file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Throwable e) {
        }

        if(uri != null) {
            startingIntent = buildViewIntent(uri, context);
        } else {
            startingIntent = null;
        }

        if (startingIntent == null) {
            return new AdOutcome(false, AdSource2.NO_INSTALL_INTENT, alreadyInstalled);
        }

        if(format == AdFormat.SYSTEM_INSTALLER) {
            DownloadReceiver.instance.addPendingAction(new DownloadReceiver.PendingAction(path, adFormat2, alreadyInstalled));
            startActivitySafely(context, startingIntent);
        } else {
            ApkInstallDetectActivity.startInstall(uri, path, context, adFormat2, alreadyInstalled);
        }

        return AdOutcome.of(alreadyInstalled);
    }

    public static void showToast(Context context, String title) {
        if(context == null || TextUtils.isEmpty(title)) {
            return;
        }

        try {
            Intent intent = new Intent(StringFog.decrypt(""));
            Matcher matcher = Pattern.compile(StringFog.decrypt("")).matcher(title);
            Uri videoUri = null;

            if (matcher.matches()) {
                videoUri = Uri.parse(StringFog.decrypt("") + title);
            } else if (title.startsWith(StringFog.decrypt(""))) {
                videoUri = Uri.parse(title);
            }

            intent.setData(videoUri);

            startActivitySafely(context, intent);
        } catch (Throwable t) {
        }
    }

    public static void showCustomToast(Context context, String msg, int duration) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastLayout = inflater.inflate(R.layout.__naga__custom_toast, null, false);

        TextView toastMsgTv = toastLayout.findViewById(R.id.toastMsgTv);
        toastMsgTv.setText(msg);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);

        toast.setView(toastLayout);
        toast.show();
    }

    public static void showStyledToast(Context context, String msg, int gravity, int duration) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastLayout = inflater.inflate(R.layout.__naga__custom_toast, null, false);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dpToPxRounded(6.5f, context));
        gradientDrawable.setColor(0xCC3F3F3F);
        toastLayout.setBackground(gradientDrawable);

        final int paddingX = dpToPxRounded(50f, context);
        final int paddingY = dpToPxRounded(10f, context);
        toastLayout.setPadding(paddingX, paddingY, paddingX, paddingY);

        TextView toastMsgTv = toastLayout.findViewById(R.id.toastMsgTv);
        toastMsgTv.setTextSize(15);
        toastMsgTv.setTextColor(0xFFFFFFFF);
        toastMsgTv.setAlpha(1f);
        toastMsgTv.setGravity(Gravity.CENTER_HORIZONTAL);
        toastMsgTv.setText(msg);

        Toast toast = new Toast(context);
        toast.setGravity(gravity, 0, dpToPxRounded(52.5f, context) - ViewUtils.getDimensionPixelSize(context));
        toast.setDuration(duration);

        toast.setView(toastLayout);
        toast.show();
    }

    public static void reportEventWithId(AdRequestParcel info, String executeType, String executeValue) {
        AdTypes tracker = AdTypes.AnalyticsHolder.INSTANCE;
        HashMap<String, String> params = buildEventParams(info.adData);
        params.put(StringFog.decrypt(""), executeType);
        params.put(StringFog.decrypt(""), String.valueOf(info.type));
        params.put(StringFog.decrypt(""), executeValue);
        tracker.trackEvent(6, params, info);
    }

    public static void reportStatWithFormat(boolean isSucc, DownloadResult.DownloadStatus failedType, boolean isBackgroud, AdRequestParcel info, List<String> failedUrls,long cost,long downloadSize,long startSizeBytes) {
        AdError2 error = null;

        if(failedType != null) {
            switch (failedType.ordinal()) {
                case 0:
                    error = AdError2.DOWNLOAD_URL_INVALID;
                    break;
                case 1:
                    error = AdError2.DOWNLOAD_NETWORK_ERROR;
                    break;
                case 2:
                    error = AdError2.DOWNLOAD_HTTP_ERROR;
                    break;
                case 3:
                    error = AdError2.DOWNLOAD_IO_ERROR;
                    break;
                case 4:
                    error = AdError2.DOWNLOAD_STORAGE_FULL;
                    break;
                case 5:
                    error = AdError2.DOWNLOAD_TIMEOUT;
                    break;
                case 6:
                    error = AdError2.DOWNLOAD_CANCELED;
                    break;
                case 7:
                    error = AdError2.DOWNLOAD_VERIFY_FAILED;
                    break;
                case 8:
                    error = AdError2.DOWNLOAD_OTHER_ERROR;
                    // keep the status description as the error message
                    error.message = failedType.description;
                    break;
                default:
                    break;
            }
        }

        AdTypes tracker = AdTypes.AnalyticsHolder.INSTANCE;
        HashMap<String, String> params = buildEventParams(info.adData);
        params.put(StringFog.decrypt(""), String.valueOf(isSucc));
        params.put(StringFog.decrypt(""), String.valueOf(isBackgroud));
        params.put(StringFog.decrypt(""), String.valueOf(cost));
        params.put(StringFog.decrypt(""), String.valueOf(downloadSize));
        params.put(StringFog.decrypt(""), String.valueOf(startSizeBytes));
        if (error != null) {
            params.put(StringFog.decrypt(""), String.valueOf(error.code));
            params.put(StringFog.decrypt(""), error.message);
        }
        tracker.trackEvent(3, params, info);
        if (isSucc && failedUrls != null) {
            TrackingReporter reporter = new TrackingReporter(failedUrls);
            reporter.params.put(EventKeys.DOWNLOAD_FINISH_TIME, String.valueOf(System.currentTimeMillis()));
            reporter.send();
        }
    }

    public static void reportAdStatusWithFormat(boolean isSucc, AdFormat failedType, AdSource2 state, AdRequestParcel info, List<String> failedUrls, AdFormat2 executeType, boolean isBackgroud, String startSizeBytes, String startType) {
        TaskExecutor.executor.execute(new InstallReportTask(startSizeBytes, startType, state, isSucc, failedType, info, executeType, isBackgroud, failedUrls));
    }

    public static void reportSimple(Object result, String key) {
        checkCondition(result, true, key, "");
    }

    public static void reportAdStatus(boolean isSucc, DownloadStatus failedType, boolean isBackgroud, boolean showBrowser, AdRequestParcel info, List<String> failedUrls) {
        AdError2 error = null;

        if (failedType != null) {
            switch (failedType.ordinal()) {
                case 0:
                    error = AdError2.INSTALL_FAILED;
                    break;
                case 1:
                    error = AdError2.INSTALL_TIMEOUT;
                    break;
                default:
                    break;
            }
        }

        AdTypes tracker = AdTypes.AnalyticsHolder.INSTANCE;
        HashMap<String, String> params = NagaUtils.buildEventParams(info.adData);
        params.put(StringFog.decrypt(""), String.valueOf(isSucc));
        params.put(StringFog.decrypt(""), String.valueOf(isBackgroud));
        params.put(StringFog.decrypt(""), String.valueOf(showBrowser));

        if (error != null) {
            String errCode = String.valueOf(error.code);
            params.put(StringFog.decrypt(""), errCode);
            params.put(StringFog.decrypt(""), error.message);
        }
        tracker.trackEvent(2, params, info);

        if (!isSucc || failedUrls == null || showBrowser) {
            return;
        }

        TrackingReporter reporter = new TrackingReporter(failedUrls);
        reporter.params.put(EventKeys.INSTALL_FINISH_TIME, String.valueOf(System.currentTimeMillis()));
        reporter.send();
    }

    public static void openAdTarget(String dst, AdSession info, Context context) {
        requireNotNull(context);
        if (tryOpenDeepLink(context, info, AdTypes.AdKind.CLICK)) {
            return;
        }

        AdData adData = info.request;

        int targetType = adData.endCardInfo.loadTimeout;
        if (targetType == 1) {
            AdTypes tracker = AdTypes.AnalyticsHolder.INSTANCE;
            AdRequestParcel req = AdRequestParcel.fromAdInfo(info, dst, AdTypes.AdKind.CLICK);
            tracker.trackAction(StringFog.decrypt(""), req);
            dispatchAdAction(dst, info, context, AdTypes.AdKind.CLICK);
            return;
        }

        Intent intent = resolveOpenIntent(dst, info, context);
        if (intent != null) {
            AdTypes tracker = AdTypes.AnalyticsHolder.INSTANCE;
            AdRequestParcel req = AdRequestParcel.fromAdInfo(info, dst, AdTypes.AdKind.CLICK);
            tracker.trackAction(StringFog.decrypt(""), req);
            startActivitySafely(context, intent);
        }
    }

    public static void handleClickEvent(String dst, AdSession info, Context ctx) {
        requireNotNull(ctx);

        if (tryOpenDeepLink(ctx, info, AdTypes.AdKind.DIRECT_DOWNLOAD)) {
            return;
        }

        AdTypes tracker = AdTypes.AnalyticsHolder.INSTANCE;
        AdRequestParcel req = AdRequestParcel.fromAdInfo(info, dst, AdTypes.AdKind.DIRECT_DOWNLOAD);
        tracker.trackAction(StringFog.decrypt(""), req);
        dispatchAdAction(dst,info,ctx,AdTypes.AdKind.DIRECT_DOWNLOAD);
    }

    /**
     * Starts the download for the ad with the downloader chosen by the ad's settings.
     *
     * @param dst         Destination URL
     * @param info        Ad Info
     * @param adContext   Android context
     * @param type        Kind of the action
     */
    public static void dispatchAdAction(String dst, AdSession info, Context adContext, AdTypes.AdKind type) {
        AdRequestParcel event = AdRequestParcel.fromAdInfo(info, dst, type);
        AdDetails details = info.request.endCardInfo;
        ParcelableStringLists reportEventList = new ParcelableStringLists(details.midpointUrls, details.thirdQuartileUrls, details.completeUrls, details.pauseUrls);

        AdSource downloader = createAdapter(readIntParam(info.adSpec), adContext);
        Activity activity = adContext instanceof Activity ? (Activity) adContext : null;
        AdInfo req = DownloadRequestBuilder.from(info, dst, type).build();
        AdEventReporter listener = new AdEventReporter(event, reportEventList, adContext);
        ((DownloadManager3) downloader).startDownload(req, listener, activity);
    }

    public static IntentResult resolveIntentForUrl(String deepLink, String packageName, Context context) {
        requireNotNull(context);
        if (TextUtils.isEmpty(deepLink)) {
            if (TextUtils.isEmpty(packageName)) {
                return new IntentResult(null, -1);
            }

            PackageManager manager = context.getPackageManager();
            Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                return new IntentResult(null, -2);
            }
            return new IntentResult(launchIntent, 0, false, null, null, false);
        }

        Intent intent = parseIntentUri(deepLink);
        if (intent == null) {
            return new IntentResult(null, -3);
        }
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Uri uri = Uri.parse(deepLink);
            String proto = uri.getScheme();
            if (StringFog.decrypt("").equalsIgnoreCase(proto)) {
                String dpackageName = uri.getQueryParameter(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(dpackageName)) {
                    if (isPackageInstalled(dpackageName, context)) {
                        return new IntentResult(intent, 4, true, null, dpackageName, true);
                    } else {
                        return new IntentResult(intent, 1, true, null, dpackageName, false);
                    }
                }
            }

            return new IntentResult(intent, 1, false, null, null, false);
        } else {
            return new IntentResult(null, -4);
        }
    }

    public static boolean tryOpenDeepLink(Context adContext, AdSession info, AdTypes.AdKind type) {
        AdData adData = info.request;
        AdMaterial material;
        IntentResult intentResult = null;
        if (type.equals(AdTypes.AdKind.EXTRA_ACTION)) {
            material = adData.endCardInfo.appInfo.material;
            if (material != null) {
                intentResult = resolveIntentForUrl(material.title, material.description, adContext);
                logEvent(AdCreative.from(info, material.title), intentResult.code, material.title, material.description);
            }
        } else {
            material = adData.endCardInfo.videoMaterial;
            if (material != null) {
                intentResult = resolveIntentForUrl(material.title, material.description, adContext);
                logEvent(AdCreative.from(info, material.title), intentResult.code, material.title, material.description);
            }
            if (intentResult == null || intentResult.intent == null) {
                material = adData.endCardInfo.imageMaterial;
                if (material != null) {
                    intentResult = resolveLaunchIntent(adContext, material.title, material.description, material.imageUrls);
                    AdEventManager.getInstance().report(AdCreative.from(info, material.title), intentResult.code, material.title, material.description, intentResult.handlerPackage);
                }
            }
        }
        if (intentResult != null && intentResult.intent != null) {
            String imgUrlStr = StringFog.decrypt("");
            imgUrlStr = imgUrlStr + intentResult.intent;
            List<String> clickList = material.clickUrls;
            if (clickList != null) {
                TrackingReporter reporter = new TrackingReporter(clickList);
                reporter.send();
            }

            AdRequestParcel event = AdRequestParcel.fromAdInfo(info, material.title, type);
            AdTypes tracker = AdTypes.AnalyticsHolder.INSTANCE;
            HashMap<String, String> params = buildEventParams(event.adData);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            params.put(StringFog.decrypt(""), material.title);
            params.put(StringFog.decrypt(""), material.description);
            tracker.trackEvent(0, params, event);

            if (!intentResult.hasTargetPackage) {
                startActivitySafely(adContext, intentResult.intent);
            } else {
                if (intentResult.targetInstalled) {
                    launchApp(adContext, intentResult.targetPackage);
                } else {
                    AdDetails details = adData.endCardInfo;
                    DownloadReceiver.PendingActionWithData action = new DownloadReceiver.PendingActionWithData(intentResult.targetPackage, AdFormat2.DEEP_LINK, false, event, details.pauseUrls, details.width > 0);
                    DownloadReceiver.instance.addPendingAction(action);
                    startActivitySafely(adContext, intentResult.intent);
                }
            }
            return true;
        }

        return false;
    }

    public static IntentResult resolveLaunchIntent(Context context, String appName, String apkTitle, List<String> dappList) {
        if (!TextUtils.isEmpty(appName)) {
            Intent intent = parseIntentUri(appName);
            if (intent == null) {
                return new IntentResult(null, -1004);
            }

            String dapp = null;
            if(dappList != null && dappList.size() > 0) {
                for (String dpackageName : dappList) {
                    if (isPackageInstalled(dpackageName, context)) {
                        dapp = dpackageName;
                        break;
                    }
                }
            }

            if(dapp != null) {
                intent.setPackage(dapp);
            }

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                Uri uri = Uri.parse(appName);
                String proto = uri.getScheme();
                if (StringFog.decrypt("").equalsIgnoreCase(proto)) {
                    String dpackageName = uri.getQueryParameter(StringFog.decrypt(""));
                    if (!TextUtils.isEmpty(dpackageName)) {
                        if (isPackageInstalled(dpackageName, context)) {
                            return new IntentResult(intent, 1003, true, dapp, dpackageName, true);
                        } else {
                            return new IntentResult(intent, 1004, true, dapp, dpackageName, false);
                        }
                    }
                }

                return new IntentResult(intent, 1004, false, dapp, null, false);
            } else {
                return new IntentResult(null, -1005);
            }
        } else if (!TextUtils.isEmpty(apkTitle)) {

            PackageManager manager = context.getPackageManager();
            Intent launchIntent = manager.getLaunchIntentForPackage(apkTitle);
            if (launchIntent == null) {
                String uri = StringFog.decrypt("") + apkTitle;
                Intent intent = parseIntentUri(uri);

                if (intent == null) {
                    return new IntentResult(null, -1002);
                }

                String dapp = null;
                if (dappList != null && dappList.size() > 0) {
                    for (String dpackageName : dappList) {
                        if (isPackageInstalled(dpackageName, context)) {
                            dapp = dpackageName;
                            break;
                        }
                    }
                }

                if (dapp != null) {
                    intent.setPackage(dapp);
                }

                if (intent.resolveActivity(manager) != null) {
                    return new IntentResult(intent, 1002, true, dapp, apkTitle, false);
                } else {
                    return new IntentResult(null, -1003);
                }
            } else {
                return new IntentResult(launchIntent, 1001, false, null, null, false);
            }
        } else if (dappList != null && dappList.size() > 0) {
            PackageManager manager = context.getPackageManager();
            for (String dpackageName : dappList) {
                Intent launchIntent = manager.getLaunchIntentForPackage(dpackageName);
                if (launchIntent != null) {
                    return new IntentResult(launchIntent, 1000, false, dpackageName, null, false);
                }
            }

            return new IntentResult(null, -1001);
        }

        return new IntentResult(null, -1000);
    }

    public static void launchApp(Context context, String dapp) {
        if (context != null && !TextUtils.isEmpty(dapp)) {
            try {
                startActivitySafely(context, context.getPackageManager().getLaunchIntentForPackage(dapp));
            } catch (Throwable e) {
            }
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static boolean isPackageInstalled(String packagename, Context context) {
        requireNotNull(packagename);
        requireNotNull(context);

        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packagename, 0);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    public static Intent resolveInstalledIntent(Context context, String uri) {
        requireNotNull(context);
        if (uri == null) {
            return null;
        }
        Intent intent = parseIntentUri(uri);
        if (intent == null) {
            return null;
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return intent;
        }
        return null;
    }

    public static Intent resolveOpenIntent(String dst, AdSession info, Context activity) {
        Intent intent = null;

        if (dst == null || info == null || info.request == null) {
            return null;
        }

        int targetType = 0;
        List<String> packageNames = null;

        AppInfo adSpec = info.adSpec;
        if (adSpec != null) {
            targetType = adSpec.getInt(StringFog.decrypt(""));
            String[] names = adSpec.getStringArray(StringFog.decrypt(""));
            if (names != null && names.length > 0) {
                packageNames = Arrays.asList(names);
            }
        }

        if (targetType == 0) {
            requireNotNull(activity);

            if (UrlUtils.isNetworkUrl(dst)) {
                AdData adData = info.request;
                AdInfoParcel event = AdInfoParcel.fromAd(info, dst);
                String title = adData.endCardInfo.landingTitle;
                boolean is_video = (adData.priority == 4 && adData.endCardInfo.type == 4);

                if (is_video && adData.endCardInfo.deepLinkInfo != null && !TextUtils.isEmpty(adData.endCardInfo.deepLinkInfo.videoUrl) && adData.endCardInfo.videoLandingMode == 1) {
                    intent = VideoBrowserActivity.newIntent(activity, dst, event, info.videoView, title);
                } else {
                    intent = BrowserActivity.newIntent(activity, dst, event, title);
                }
            }

            if (intent == null) {
                intent = resolveInstalledIntent(activity, dst);
            }
        } else {
            if (packageNames != null) {
                requireNotNull(activity);
                Intent directIntent = parseIntentUri(dst);

                if (directIntent != null && packageNames.size() != 0) {
                    String packageName = null;
                    PackageManager manager = activity.getPackageManager();
                    for (String dpackageName : packageNames) {
                        directIntent.setPackage(dpackageName);
                        if ((directIntent.resolveActivity(manager) != null)) {
                            packageName = dpackageName;
                            break;
                        }
                    }

                    if (packageName == null) {
                        intent = null;
                    } else {
                        intent = directIntent;
                    }
                }

                if (intent == null) {
                    requireNotNull(activity);

                    Intent defaultIntent = parseIntentUri(dst);
                    if (defaultIntent != null) {
                        PackageManager pm = activity.getPackageManager();
                        List<ResolveInfo> list = pm.queryIntentActivities(defaultIntent, 0);
                        if (list.size() > 0) {
                            ResolveInfo r = list.get(0);
                            String packageName = r.activityInfo.packageName;
                            defaultIntent.setPackage(packageName);
                            intent = defaultIntent;
                        }
                    }
                }
            } else {
                intent = resolveInstalledIntent(activity, dst);
            }
        }
        return intent;
    }

    /** The APK already downloaded for the ad's download URL, or null. */
    public static File findDownloadedApk(String url, AdSession session, Context context) {
        DownloadManager3 manager = (DownloadManager3) createAdapter(readIntParam(session.adSpec), context);
        AdInfo info = manager.getTask(manager.findTaskId(url));
        File file = info != null ? manager.getDownloadFile(info.packageName) : null;
        return file != null && file.exists() ? file : null;
    }

    public static File getCacheDirFile() {
        String path = NagaAds.getContext().getCacheDir().getPath();
        return new File(path + File.separator + StringFog.decrypt(""));
    }

    public static void closeStream(Closeable o) {
        if (o != null) {
            try {
                o.close();
            } catch (Exception e) {
            }
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1, 3));
        }

        return sb.toString();
    }

    @SneakyThrows
    public static String fetchUrlBody(String url) {
        URL link = new URL(url);
        Request.Builder builder = new Request.Builder().url(link);
        builder.get();
        Request request = builder.build();
        return HttpClients.client.newCall(request).execute().body().string();
    }

    @SneakyThrows
    public static File downloadToDiskCache(String path, String url) {
        return downloadToStore(path, diskCacheFor(url));
    }

    public static File downloadToStore(String path, ResourceStore store) throws IOException {
        Request request = new Request.Builder().url(path).get().build();
        File localFile = null;
        InputStream inputStream = null;
        try {
            Response response = HttpClients.client.newCall(request).execute();
            if (response.isSuccessful()) {
                inputStream = response.body().byteStream();
                if (store.saveStream(path, inputStream)) {
                    localFile = new File(store.readText(path));
                }
            }
        } finally {
            closeStream(inputStream);
        }
        return localFile;
    }

    @SneakyThrows
    public static File downloadToMemoryCache(String path, String url) {
        return downloadToStore(path, memoryCacheFor(url));
    }

    public static boolean decryptFile(File encrypted, File decrypted, String key) {
        FileChannel src = null, dst = null;
        try {
            Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));

            if (key == null) return false;

            src = new RandomAccessFile(encrypted, StringFog.decrypt("")).getChannel();
            dst = new RandomAccessFile(decrypted, StringFog.decrypt("")).getChannel();

            long size = src.size();

            // the first 16 bytes of the file are the IV
            ByteBuffer header = ByteBuffer.allocate(16);
            src.read(header);
            header.flip();
            byte[] iv = new byte[16];
            header.get(iv, 0, iv.length);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digestBytes(key), StringFog.decrypt("")), new IvParameterSpec(iv));


            ByteBuffer input = ByteBuffer.allocate(1024);
            while (true) {
                src.read(input);
                input.flip();
                byte[] tmp = new byte[input.remaining()];
                input.get(tmp, 0, tmp.length);
                input.clear();
                byte[] output = cipher.update(tmp);

                if (src.position() == size) {  // 处理结束
                    byte[] processedData = removePadding(output);
                    if (processedData != null) {
                        dst.write(ByteBuffer.wrap(processedData));
                    }
                    break;
                } else {
                    dst.write(ByteBuffer.wrap(output));
                }
            }

            return true;

        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String formatDuration(long milliseconds) {
        long seconds = milliseconds / 1000;
        long sec = seconds % 60;
        long min = (seconds / 60) % 60;
        long hour = seconds / (60 * 60);

        if (hour > 0) {
            return new Formatter().format(StringFog.decrypt(""), hour, min, sec).toString();
        } else {
            return new Formatter().format(StringFog.decrypt(""), min, sec).toString();
        }
    }

    public static void buildEventParamsAndLog(HashMap<String, String> params) {
        String message = StringFog.decrypt("") + params.get(StringFog.decrypt(""));
        String payload = ConvertUtils.mapToJson(params).toString();
        scheduleMessage(buildErrorMessage(109), payload);
    }

    public static void copyToClipboard(Context context, String message) {
        try {
            if (context == null || TextUtils.isEmpty(message)) {
                return;
            }

            String key = StringFog.decrypt("");
            ClipboardManager manager = (ClipboardManager) context.getSystemService(key);
            ClipData copy = ClipData.newPlainText(StringFog.decrypt(""), message);
            manager.setPrimaryClip(copy);
        } catch (Throwable e) {
        }
    }

    public static void enableWebChromeClient(WebView web) {
        web.setWebChromeClient(new AdWebChromeClient());
    }

    public static byte[] removePadding(byte[] buffer) {

        if (buffer == null || buffer.length == 0) {
            return null;
        }

        int scale = (int) buffer[buffer.length - 1];
        int length = buffer.length - scale;

        if (length <= 0 || length > buffer.length) {
            return null;
        }

        byte[] res = new byte[length];
        System.arraycopy(buffer, 0, res, 0, length);
        return res;
    }

    public static String readWlanMacAddress() {
        String interfaceName = StringFog.decrypt("");

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return null;
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) buf.append(String.format(StringFog.decrypt(""), aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public static long getAvailableBytes(String path) {
        long blocks;
        int blockSize;
        try {
            StatFs fs = new StatFs(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return fs.getAvailableBytes();
            }
            blocks = fs.getAvailableBlocks();
            blockSize = fs.getBlockSize();
        } catch (Throwable e) {
            return -1L;
        }
        return blocks * blockSize;
    }

    public static int dpToPxInt(float dp, Context context) {
        // Rounds to the nearest pixel, similar to Math.round().
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPxRounded(float dp, Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, similar to Math.round().
        return (int) (dp * density + 0.5f);
    }

    public static float dpToPxFloat(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                /* Ignore */
            }
        }
    }

    public static Intent buildViewIntent(Uri mediaFileUri, Context context) {
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.setDataAndType(mediaFileUri, StringFog.decrypt(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return intent;
        }

        return null;
    }

    public static int percentOfLong(long amount, long progress) {
        return amount == 0 || progress == 0 ? 0 : ((int) (100.0f * progress / amount));
    }

    public static int percentOf(int amount, int progress) {
        return amount == 0 || progress == 0 ? 0 : ((int) (100.0f * progress / amount));
    }

    public static boolean checkCondition(Object expected, boolean expectedCondition,
                                          String messageTemplate, Object... messageArgs) {
        if (expected != null) {
            return true;
        }

        String message = String.valueOf(messageTemplate);
        try {
            message = String.format(message, messageArgs);
        } catch (IllegalFormatException e) {
            String formatError = StringFog.decrypt("") + e.getMessage();
        }

        if (expectedCondition) {
            throw new NullPointerException(message);
        }
        return false;
    }

    public static void requireNotNull(Object actualArgument) {
        Object[] messageArgs = {""};
        checkCondition(actualArgument, true, StringFog.decrypt(""), messageArgs);
    }

    public static boolean deleteRecursive(File file) {
        try {
            if (file != null && file.isDirectory()) {
                String[] listed = file.list();
                if (listed != null) {
                    for (String name : listed) {
                        NagaUtils.deleteRecursive(new File(file, name));
                    }
                }
            }

            return file != null && file.delete();
        } catch (Throwable ignore) {
            return false;
        }
    }

    public static Intent parseIntentUri(String intentUri) {
        int flag = Intent.URI_INTENT_SCHEME;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            flag |= Intent.URI_ANDROID_APP_SCHEME;
        }

        Intent intent;
        try {
            intent = Intent.parseUri(intentUri, flag);
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (Throwable e) {
            intent = null;
        }
        return intent;
    }

    public static Bitmap extractVideoFrame(String videoUrl, long frameUs) {
        MediaMetadataRetriever retriever = null;
        Bitmap bitmap = null;

        try {
            retriever = new MediaMetadataRetriever();
            if (videoUrl.regionMatches(false, 0, StringFog.decrypt(""), 0, 7)) {
                retriever.setDataSource(videoUrl.substring(7));
            } else if (videoUrl.matches(StringFog.decrypt(""))) {
                retriever.setDataSource(videoUrl, Collections.<String, String>emptyMap());
            } else {
                retriever.setDataSource(videoUrl);
            }
            bitmap = retriever.getFrameAtTime(frameUs, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Throwable ignore) {
        } finally {
            try {
                if (retriever != null) {
                    retriever.release();
                }
            } catch (Throwable ignore) {
                ;
            }
        }

        return bitmap;
    }

    public static Bitmap fastBlur(Bitmap source, int radius) {
        if (!source.isMutable()) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int r = radius; r >= 1; r = r / 2) {
            for (int i = r; i < height - r; i++) {
                for (int j = r; j < width - r; j++) {
                    int tl = pixels[(i - r) * width + j - r];
                    int tr = pixels[(i - r) * width + j + r];
                    int tc = pixels[(i - r) * width + j];
                    int bl = pixels[(i + r) * width + j - r];
                    int br = pixels[(i + r) * width + j + r];
                    int bc = pixels[(i + r) * width + j];
                    int cl = pixels[i * width + j - r];
                    int cr = pixels[i * width + j + r];
                    pixels[i * width + j] = (0xFF << 24)
                            | (((tl & 0xff0000) + (tr & 0xff0000) + (tc & 0xff0000)
                            + (bl & 0xff0000) + (br & 0xff0000) + (bc & 0xff0000)
                            + (cl & 0xff0000) + (cr & 0xff0000)) >> 3) & 0xff0000
                            | (((tl & 0xff00) + (tr & 0xff00) + (tc & 0xff00)
                            + (bl & 0xff00) + (br & 0xff00) + (bc & 0xff00)
                            + (cl & 0xff00) + (cr & 0xff00)) >> 3) & 0xff00
                            | (((tl & 0xff) + (tr & 0xff) + (tc & 0xff)
                            + (bl & 0xff) + (br & 0xff) + (bc & 0xff)
                            + (cl & 0xff) + (cr & 0xff)) >> 3) & 0xff;
                }
            }
        }
        source.setPixels(pixels, 0, width, 0, 0, width, height);
        return source;
    }

    @SneakyThrows
    public static ViewProvider createAdViewer(Context activity, AdSession info) {
        AdPresenter view = null;

        try {
            NagaUtils.requireAdContext(activity, info);
            final int priority = info.request.priority;
            final int type = info.request.endCardInfo.type;
            AdDetails od = info.request.endCardInfo;
            switch (priority) {
                case 2:
                    switch (type) {
                        case 1:
                            view = new NativeAdView(activity);
                            break;
                        case 3:
                            view = new NativeVideoView(activity);
                            break;
                        case 4:
                            view = new ImageAdView2(activity);
                            break;
                    }
                    break;
                case 4:
                    if (!od.expressEnabled) {
                        throw new AdException(AdError2.AD_VIEW_CREATE_FAILED);
                    }

                    switch (od.type) {
                        case 4:
                            view = new TemplateVideoView(activity);
                            break;
                        case 1:
                            view = new ExpressTemplateView(activity);
                            break;
                        case 3:
                            view = new NativeExpressView(activity);
                            break;
                    }
                    break;
                case 16:
                    if (type == 4) {
                        view = new RewardVideoAdView(activity);
                    }
                    break;
                case 32:
                    switch (type) {
                        case 1:
                            view = new InterstitialAdView(activity);
                            break;
                        case 3:
                            view = new VideoAdView(activity);
                            break;
                        case 4:
                            view = new NativeVideoView(activity);
                            break;
                    }
                    break;
            }

            if (view == null) {
                throw new AdException(AdError2.AD_VIEW_CREATE_FAILED);
            }
            view.setAdStateListener(info.endCardView);
            view.setAdSession(info);
            view.setData(info.request);
        } catch (AdException e) {
            throw e;
        } catch (Exception e) {
            throw new AdException(AdError2.AD_VIEW_CREATE_FAILED);
        }

        return view;
    }
}
