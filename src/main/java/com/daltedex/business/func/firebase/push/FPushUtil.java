package com.daltedex.business.func.firebase.push;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.business.bbase;
import com.daltedex.business.utils.OtherUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class FPushUtil {

    public static int icon = 0;

    private static final int NOTIFICATION_ID = 291;
    private static Bitmap bitmapLargeImage, bitmapLargeIcon;// 通知栏显示的大图片，
    private static final String PKG_FACEBOOK = StringFog.decrypt("");
    public static final String SHARE_PFS_KEY = StringFog.decrypt(""); // 用户缓存的SharedPreferencesName
    private static final String KEY_URL = StringFog.decrypt("");
    private static final String KEY_VIEW = StringFog.decrypt("");
    private static final String KEY_DEEP_LINK = StringFog.decrypt("");
    private static final String KEY_NOT_SHOW_ALIVE = StringFog.decrypt("");
    private static final String KEY_LARGE_IMAGE = StringFog.decrypt(""); // 可能有或没有的大图
    private static final String KEY_LARGE_ICON = StringFog.decrypt(""); // 可能有或没有的大图标icon
    private static final String KEY_START_TO_PLAY = StringFog.decrypt(""); // 用于标注即将跳转到playstore页面
    private static final String KEY_SMALL_ICON = StringFog.decrypt(""); // 可能有或没有的小图标icon

    public static final String TAG = FPushUtil.class.getSimpleName();
    private static ArrayList<Integer> mIntArray = new ArrayList<Integer>();

    /*
     * 打开点击推送时携带的url、即将要跳转的playstore页面或view，任一打开成功即返回true。
     *
     * @param intent 点击推送后系统需要启动的intent
     */
    public static boolean handleIntent(Context context, Intent intent) {
        boolean ret = false;
        if (intent == null) {
            return false;
        }
        bbase.log(StringFog.decrypt(""));
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            String url = "";
            try {
                url = bundle.getString(KEY_URL);
                Log.d(TAG, StringFog.decrypt("") + url);
                bundle.remove(KEY_URL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String playStoreUrl = "";
            try {
                playStoreUrl = bundle.getString(KEY_START_TO_PLAY);
                bundle.remove(KEY_START_TO_PLAY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String viewUrl = "";
            try {
                viewUrl = bundle.getString(KEY_VIEW);
                bundle.remove(KEY_VIEW);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                bundle.getString(KEY_DEEP_LINK);
                bundle.remove(KEY_DEEP_LINK);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(url) && doOpenUrl(url)) {
                ret = true;
            }
            if (!TextUtils.isEmpty(playStoreUrl) && doOpenPlay(context, playStoreUrl)) {
                ret = true;
            }
            if (!TextUtils.isEmpty(viewUrl) && doOpenView(context, viewUrl)) {
                ret = true;
            }
            bbase.usage().send();
        }
        return ret;
    }

    private static boolean doOpenView(Context context, String url) {
        String[] urlPair = url.split(StringFog.decrypt(""));
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.setData(Uri.parse(urlPair[0]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (urlPair.length > 1) {
                intent.setData(Uri.parse(urlPair[1]));
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        return false;
    }

    private static boolean doOpenPlay(Context context, String url) {
        try {
            bbase.usage().record(StringFog.decrypt(""));
            OtherUtils.startToStoreByUrl(context, url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    private static int getNotificationId() {
        Random random = new Random();
        int rand = 0;
        while (mIntArray.contains(rand)) {
            rand = random.nextInt(10000);
        }
        mIntArray.add(rand);
        return rand;
    }


    private static boolean doOpenUrl(String url) {
        bbase.log(TAG, StringFog.decrypt("") + url);
        try {
            bbase.webview().open(url);
            bbase.usage().record(StringFog.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static Bitmap getBitmapFromUrl(String sp) {
        URL url = null;
        try {
            url = new URL(sp);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void destory() {
        try {
            if (!bitmapLargeImage.isRecycled()) {
                bitmapLargeImage.recycle();
            }
            if (!bitmapLargeIcon.isRecycled()) {
                bitmapLargeIcon.recycle();
            }
        } catch (Exception e) {
        }
    }
}
