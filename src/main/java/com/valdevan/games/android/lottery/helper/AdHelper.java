package com.valdevan.games.android.lottery.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.utils.carrack.sdk.Carrack;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IIncentiveMaterial;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * The lottery's ads through the Carrack mediation: native materials in its dialogs, reward videos for draws,
 * the sign award and the card. Without the mediation (not set up) every request fails at once.
 */
public final class AdHelper {
    private static final long VIDEO_TIMEOUT_MILLIS = 10_000L;
    private static final Handler sMain = new Handler(Looper.getMainLooper());

    public interface AdsShowCallback {
        void showAd(IEmbeddedMaterial material);
    }

    public interface VideoAdsShowCallback {
        void timeOut();

        void onFailed();

        void onShown();

        void onRewarded();

        void onDismissed();
    }

    private AdHelper() {
    }

    /** Starts loading the space's materials ahead of their use. */
    public static void requestAds(int space) {
        IMediationManager manager = Carrack.mediationManager;
        if (space == 0 || manager == null) {
            return;
        }
        manager.requestMaterial(space, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed() {
            }
        }, new HashMap<>());
    }

    /** Loads the space and hands the first native material to the callback. */
    public static void requestAds(final int space, String eventId, final AdsShowCallback callback) {
        final IMediationManager manager = Carrack.mediationManager;
        if (space == 0 || manager == null) {
            return;
        }
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("event_id", eventId);
        manager.requestMaterial(space, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                List<IEmbeddedMaterial> materials = manager.fetchEmbeddedMaterial(space);
                if (materials != null && !materials.isEmpty() && callback != null) {
                    callback.showAd(materials.get(0));
                }
            }

            @Override
            public void onFailed() {
            }
        }, extras);
    }

    public static void setNeedFunctionConfig(int space, boolean need) {
        IMediationManager manager = Carrack.mediationManager;
        if (space != 0 && manager != null) {
            manager.setNeedFunctionConfig(space, need);
        }
    }

    /** Lays the native material out in the container: icon, title, description and its action. */
    public static void showAd_lottery(FrameLayout container, IEmbeddedMaterial material) {
        if (container == null || material == null) {
            return;
        }
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        if (material.hasIcon()) {
            ImageView icon = new ImageView(container.getContext());
            material.loadIcon(icon);
            layout.addView(icon, new LinearLayout.LayoutParams(120, 120));
        }
        LinearLayout texts = new LinearLayout(container.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(container.getContext());
        title.setText(material.getTitle());
        TextView description = new TextView(container.getContext());
        description.setText(material.getDescription());
        texts.addView(title);
        texts.addView(description);
        layout.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView action = new TextView(container.getContext());
        action.setText(material.getActionTitle());
        layout.addView(action);
        container.removeAllViews();
        container.addView(layout);
        material.onShown();
    }

    /** Loads and shows the space's reward video; the callback learns each step (or the time-out). */
    public static void showVideoAd(final Activity activity, String tag, final int space, final VideoAdsShowCallback callback) {
        final IMediationManager manager = Carrack.mediationManager;
        if (space == 0 || manager == null) {
            callback.onFailed();
            return;
        }
        final boolean[] done = {false};
        final Runnable timeout = () -> {
            if (!done[0]) {
                done[0] = true;
                callback.timeOut();
            }
        };
        sMain.postDelayed(timeout, VIDEO_TIMEOUT_MILLIS);
        manager.requestMaterial(space, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                if (done[0]) {
                    return;
                }
                done[0] = true;
                sMain.removeCallbacks(timeout);
                IIncentiveMaterial material = manager.fetchIncentiveMaterial(space);
                if (material == null) {
                    callback.onFailed();
                    return;
                }
                material.setIncentiveMaterialListener(callback::onRewarded);
                material.setOnMaterialCloseListener(callback::onDismissed);
                if (material.show(activity)) {
                    callback.onShown();
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailed() {
                if (!done[0]) {
                    done[0] = true;
                    sMain.removeCallbacks(timeout);
                    callback.onFailed();
                }
            }
        }, new HashMap<>());
    }
}
