package com.daltedex.ads.naga.core.view.reward;

import com.daltedex.ads.naga.ui.ViewProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.daltedex.ads.naga.RewardedVideoAd;
import com.daltedex.ads.naga.ui.AdConfig;
import com.daltedex.ads.naga.ui.AdError2;
import com.daltedex.ads.naga.ui.AdEventManager;
import com.daltedex.ads.naga.ui.AdLoader;
import com.daltedex.ads.naga.ui.AdPresenter;
import com.daltedex.ads.naga.ui.AdRequestBuilder;
import com.daltedex.ads.naga.ui.AdSession;
import com.daltedex.ads.naga.ui.ViewProvider;
import com.daltedex.ads.naga.ui.RewardVideoAdView;
import com.daltedex.ads.naga.ui.RewardedAdForwarder;
import com.daltedex.ads.naga.ui.ResponseCheckTask;
import com.daltedex.ads.naga.ui.VideoAdListener;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Full-screen activity that shows a rewarded video ad.
 */
public class RewardActivity extends AppCompatActivity implements AdLoader.LoadCallback, VideoAdListener {

	public static AdSession pendingAd;

	public AdPresenter contentView;
	public AdSession ad;
	public RewardedAdForwarder listenerHolder;

	public boolean videoCompleted;

	public static void launch(Context context, AdSession ad) {
		if (ad != null) {
			ad.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
		}
		pendingAd = ad;
		Intent intent = new Intent(context, RewardActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		ad = pendingAd;
		pendingAd = null;
		if (ad == null || ad.request == null || ad.request.endCardInfo == null || !(ad.endCardView instanceof RewardedAdForwarder)) {
			AdError2 error = AdError2.UNKNOWN;
			AdEventManager.getInstance().reportError(100, error, ad);
			showErrorAndFinish(error);
			return;
		}

		if (ad.request.endCardInfo.retryCount == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		ad.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
		listenerHolder = (RewardedAdForwarder) ad.endCardView;
		ad.endCardView = this;
		new AdLoader(this).load(this, ad);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (contentView != null) {
			contentView.release();
		}
		if (ad != null) {
			ad.endCardView = null;
		}
	}

	@Override
	public void onFinish() {
		if (listenerHolder != null) {
			listenerHolder.onFinish();
		}
	}

	@Override
	public void onPauseChanged(boolean paused) {
		AdRequestBuilder builder = new AdRequestBuilder(this, listenerHolder);
		AdSession ad = this.ad;
		long requestTime = System.currentTimeMillis();
		if (ad != null && ad.request != null && ad.request.endCardInfo != null) {
			//reward 数据更新
			if (ad.adResponse != null && ad.adResponse.rewardAmount > 0 && !TextUtils.isEmpty(ad.adResponse.rewardName)) {
				builder.sdkVersion = ad.adResponse.rewardAmount;
				builder.slotId = ad.adResponse.rewardName;
			} else {
				builder.sdkVersion = ad.request.endCardInfo.bitrate;
				builder.slotId = ad.request.endCardInfo.videoUrl;
			}
			if (!paused) {
				builder.notifyRewarded(false, builder.slotId, builder.sdkVersion);
			} else if (ad.request.endCardInfo.duration < 1) {
				AdConfig.DEFAULT.execute(new ResponseCheckTask(builder, ad, requestTime));
			} else {
				builder.notifyRewarded(true, builder.slotId, builder.sdkVersion);
				if (ad.request.endCardInfo.duration == 1) {
					AdConfig.DEFAULT.execute(new ResponseCheckTask(builder, ad, requestTime));
				}

			}
		}
	}

	@Override
	public void onMuteChanged(boolean muted) {
		videoCompleted = true;

		if (listenerHolder != null) {
			if (muted) {
				RewardedVideoAd.AdListener listener = listenerHolder.listener;
				if (listener != null) {
					listener.onVideoComplete();
				}
			}
		}
	}

	@Override
	public void onAdFinished() {
		if (listenerHolder != null) {
			RewardedVideoAd.AdListener listener = listenerHolder.listener;
			if (listener != null) {
				listener.onAdDismiss();
			}
		}
		finish();
	}

	@Override
	public void onVideoError() {
		if (listenerHolder != null) {
			RewardedVideoAd.AdListener listener = listenerHolder.listener;
			if (listener != null) {
				listener.onVideoError();
			}
		}
	}

	@Override
	public void onAdExposed() {
		if (listenerHolder != null){
			RewardedVideoAd.AdListener listener = listenerHolder.listener;
			if (listener != null) {
				listener.onAdExposed();
			}
		}
	}

	@Override
	public void onLoaded(ViewProvider loadedAd) {
		contentView = (RewardVideoAdView) loadedAd.getView();
		setContentView(contentView);
	}

	@Override
	public void onError(AdError2 error) {
		showErrorAndFinish(error);
	}

	public void showErrorAndFinish(AdError2 error) {
		if (listenerHolder != null) {
			String errorMessage = StringFog.decrypt("") + error.code
					+ StringFog.decrypt("") + error.message;
			RewardedVideoAd.AdListener listener = listenerHolder.listener;
			if (listener != null) {
				listener.onAdDismiss();
			}
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is swallowed until the video has completed.
			if (!videoCompleted) {
				return true;
			}
			if (listenerHolder != null) {
				RewardedVideoAd.AdListener listener = listenerHolder.listener;
				if (listener != null) {
					listener.onAdDismiss();
				}
			}
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
