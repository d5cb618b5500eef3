package com.bytedance.sdk.openadsdk.core.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.click.BaseClickView;
import com.bytedance.sdk.openadsdk.core.d.k;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The click handler of an ad's views ({@link BaseClickView} keeps the touch): a click (a_) starts the ad's app download when
 * a download controller is set, else opens the ad's target address.
 */
public class e extends BaseClickView {
    protected final Context context;
    protected final k ad;
    protected final String tag;
    protected final int adType;
    protected WeakReference<View> clickView;
    protected Map<String, Object> extra;
    protected com.bytedance.sdk.openadsdk.downloadnew.core.a downloader;

    public e(Context context, k ad, String tag, int adType) {
        this.context = context;
        this.ad = ad;
        this.tag = tag;
        this.adType = adType;
    }

    /** The view whose position the click reports. */
    public void a(View view) {
        clickView = new WeakReference<>(view);
    }

    public void a(Map<String, Object> extra) {
        this.extra = extra;
    }

    public void a(com.bytedance.sdk.openadsdk.downloadnew.core.a downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onClick(View v, int x, int y, int width, int height) {
        a_(v, x, y, width, height);
    }

    /** A click at (x, y) on a view of size (w, h). */
    public void a_(View v, int x, int y, int w, int h) {
        if (downloader != null) {
            downloader.f();
            return;
        }
        if (ad == null || TextUtils.isEmpty(ad.H())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.H()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
