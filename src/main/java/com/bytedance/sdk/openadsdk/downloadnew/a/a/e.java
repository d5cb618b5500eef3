package com.bytedance.sdk.openadsdk.downloadnew.a.a;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.applist.AdSettings;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.config.SettingsProvider;
import com.ss.android.socialbase.downloader.util.RomUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class e implements SettingsProvider {

    private static volatile e m = null;
    private WeakReference<Context> a;

    // 缓存的配置值，由静态方法 b() 更新
    private static boolean b = true;
    private static boolean c;
    private static boolean d = true;
    private static String e = StringFog.decrypt("");
    private static int f = 0;
    private static String g = StringFog.decrypt("");
    private static int h = 1;
    private static int i_2 = 30;
    private static int j = 10;
    private static int k = 0;
    private static int l = 0;

    // 静态初始化块，类加载时立即执行
    static {
        b();
    }

    public static e a(Context context) {
        if (m == null) {
            synchronized (e.class) {
                if (m == null) {
                    m = new e(context);
                }
            }
        }
        return m;
    }

    public e(Context context) {
        a = new WeakReference<>(context);
        // 初始化时也加载配置
        b();
    }

    @Override
    public JSONObject getSettings() {
        // 每次调用时重新加载配置
        b();
        return c();
    }

    /**
     * 加载配置 - 读取最新值
     */
    private static void b() {
        try {
            AdSettings settings = AdManager.getSettings();
            if (settings != null) {
                b = settings.isSplashEnabled();
                c = settings.isVideoEnabled();
                d = settings.isFeedEnabled();
                e = settings.getUserAgent();
                f = settings.getFallbackLimit();
                g = settings.getWebUrl();
                h = settings.getRetryCount();
                i_2 = settings.getTimeoutSeconds();
                j = settings.getMaxRetries();
                k = settings.getRequestLimit();
                l = settings.getMaxTemplateCount();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 构建配置JSON
     */
    private JSONObject c() {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            if (k == 1) {
                if (RomUtils.isRomFour()) {
                    // 返回值未使用
                    StringFog.decrypt("");
                    String romStr = StringFog.decrypt("");
                    json = new JSONObject(romStr);
                } else if (RomUtils.isRomThree()) {
                    // 返回值未使用
                    StringFog.decrypt("");
                    String romStr = StringFog.decrypt("");
                    json = new JSONObject(romStr);
                }
            }
            json.put(StringFog.decrypt(""), c ? 1 : 0);
            json.put(StringFog.decrypt(""), StringFog.decrypt(""));
            json.put(StringFog.decrypt(""), h);
            json.put(StringFog.decrypt(""), i_2 * 1000);
            json.put(StringFog.decrypt(""), j * 1000);
            json.put(StringFog.decrypt(""), d ? 1 : 0);
            json.put(StringFog.decrypt(""), e);
            json.put(StringFog.decrypt(""), f);
            json.put(StringFog.decrypt(""), g);
            json.put(StringFog.decrypt(""), 1);
            json.put(StringFog.decrypt(""), a(l));
            json.put(StringFog.decrypt(""), 1);
            json.put(StringFog.decrypt(""), 1);
        } catch (Throwable ignored) {
        }
        return json;
    }

    // 值为 1 时返回 0，否则返回 1
    private int a(int originalFlag) {
        return originalFlag == 1 ? 0 : 1;
    }
}
