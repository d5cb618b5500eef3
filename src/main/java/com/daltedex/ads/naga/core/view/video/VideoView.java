package com.daltedex.ads.naga.core.view.video;

import android.view.View;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltedex.ads.naga.ui.AdClickListener;
import com.daltedex.ads.naga.ui.BitmapLoadTask;
import com.daltedex.ads.naga.ui.KeyMappedStorage;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.PlayerCallback;
import com.daltedex.ads.naga.ui.PlayerControl;
import com.daltedex.ads.naga.ui.SurfaceTextureHandler;
import com.daltedex.ads.naga.ui.TaskExecutor;
import com.daltedex.ads.naga.ui.UrlUtils;
import com.daltedex.ads.naga.ui.VideoController;
import com.daltedex.ads.naga.ui.VideoPlayer;
import com.daltedex.ads.naga.ui.VideoAdView2;
import com.valdevan.games.free.merge.building.android.StringFog;

public class VideoView extends VideoAdView2 {

	public int windowVisibility = VISIBLE;

	/** The end card page shown when the video ends, if any. */
	public String htmlTemplate;
	/** Set when the video is pinned in a landing page. */
	public boolean inBrowser;
	public boolean endCardEnabled;
	/** The poster of the video. */
	public com.daltedex.ads.naga.ui.AdLayoutConfig posterInfo;

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void setPlayClickable(boolean clickable) {
		if (isCompactAd()) {
			this.playing = clickable;
			controllerView.getPlayButton().setClickable(clickable);
		}
	}

	public VideoView addListener(PlayerCallback callback) {
		if (callback != null) {
			if (!listeners.contains(callback)) {
				listeners.add(callback);
			}
		}

		return this;
	}

	public VideoView resolveUrl() {
		if (pendingEvents != null && UrlUtils.isNetworkUrl(pendingEvents.source)) {
			try {
				videoUrl = pendingEvents.source;

				if (tracker != null && tracker.request.priority == 32) {
					if (((KeyMappedStorage) NagaUtils.diskCacheFor(StringFog.decrypt(""))).contains(videoUrl)) {
						videoUrl = ((KeyMappedStorage) NagaUtils.diskCacheFor(StringFog.decrypt(""))).readText(videoUrl);
					}
				} else {
					if (((KeyMappedStorage) NagaUtils.memoryCacheFor(StringFog.decrypt(""))).contains(videoUrl)) {
						videoUrl = ((KeyMappedStorage) NagaUtils.memoryCacheFor(StringFog.decrypt(""))).readText(videoUrl);
					}
				}
				if (tracker != null && tracker.request.priority == 4) {
					tracker.videoView = this;
				}
				String logMessage = StringFog.decrypt("") + videoUrl;
				initPlayer();
			} catch (Exception ex) {
			}
		}
		return this;
	}

	public int getAutoPlay() {
		return orientation;
	}

	public VideoController getController() {
		return controllerView != null ? controllerView : new com.daltedex.ads.naga.ui.AdProgressView(context);
	}

	public PlayerControl getPlayer() {
		return playerControl != null ? playerControl : new VideoPlayer(context);
	}

	public final void applyAutoPlay() {
		switch (orientation) {
			case 0:
			case 2:
				((VideoPlayer)playerControl).setSoundEnabled(false);
				controllerView.setPlaying(false);
				break;
			case 1:
				((VideoPlayer)playerControl).setSoundEnabled(true);
				controllerView.setPlaying(true);
				break;
		}
	}

	public final void initPlayer() {
		VideoPlayer player = new VideoPlayer(context);
		playerControl = player;
		player.videoUrl = videoUrl;
		player.videoWidth = pendingEvents.width;
		try {
			player.initPlayer();
			(player.textureView = new TextureView(player.context)).setSurfaceTextureListener(new SurfaceTextureHandler(player));
			player.textureView.setOnClickListener(new AdClickListener(player));
		} catch (Throwable ex) {
			String.valueOf(ex);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(player.getView(), params);

		placeHolderView = new ImageView(context);
		try {
			if (bitmapTask != null && bitmapTask.getStatus() != AsyncTask.Status.FINISHED) {
				bitmapTask.cancel(true);
			}
			TaskExecutor.executeTask(bitmapTask = new BitmapLoadTask(1, false, this), new String[]{ pendingEvents.source, pendingEvents.fallbackUrl });
		} catch (Exception ex) {
		}
		placeHolderView.setScaleType(ImageView.ScaleType.FIT_XY);
		params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(placeHolderView, params);

		maskView = new ImageView(context);
		maskView.setVisibility(GONE);
		maskView.setBackgroundColor(Color.argb(127, 0, 0, 0));
		maskView.setScaleType(ImageView.ScaleType.FIT_XY);
		params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(maskView, params);

		controllerView = new com.daltedex.ads.naga.ui.AdProgressView(context);
		params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(controllerView.getControllerView(), params);

		setPlayClickable(false);
		applyAutoPlay();
		((com.daltedex.ads.naga.ui.VideoPlayer) playerControl).host = this;
		controllerView.setControllerListener(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (playerControl != null && !released) {
			if (windowVisibility == VISIBLE && playing && hasWindowFocus) {
				((VideoPlayer)playerControl).play();
			} else if ((windowVisibility == GONE || !hasWindowFocus) && playing) {
				((VideoPlayer)playerControl).pause();
				this.playing = true;
			}
		}
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == INVISIBLE || visibility == GONE) {
			visibility = GONE;
		}
		if (visibility != windowVisibility && playerControl != null && !released) {
			windowVisibility = visibility;
			if (windowVisibility == VISIBLE && hasWindowFocus() && playing) {
				((VideoPlayer)playerControl).play();
			} else if ((windowVisibility == GONE || !hasWindowFocus()) && playing) {
				((VideoPlayer)playerControl).pause();
				this.playing = true;
			}
		}
	}

	public void applyLayoutParams(FrameLayout.LayoutParams params) {
		controllerView.getControllerView().setLayoutParams(params);
		((VideoPlayer)playerControl).getView().setLayoutParams(params);
		placeHolderView.setLayoutParams(params);
		maskView.setLayoutParams(params);

		controllerView.setProgressVisibility(true);
		controllerView.setControllerVisibility(false);
		((VideoPlayer)getPlayer()).getView().setClickable(false);
		if (isCompactAd()) {
			setPlaceHolderVisibility(true);
			controllerView.setPlayButtonVisibility(true);
			controllerView.setPauseButtonVisibility(false);
			controllerView.setReplayButtonVisibility(false);
			this.setPlayClickable(false);
			((VideoPlayer)playerControl).pause();
		}
	}

	/** Plays the video again from its start. */
	public void restart(boolean play) {
		com.daltedex.ads.naga.ui.VideoPlayer player = (com.daltedex.ads.naga.ui.VideoPlayer) getPlayer();
		if (player.mediaPlayer != null) {
			player.mediaPlayer.seekTo(0);
			if (play) {
				player.play();
			}
		}
	}

	/** Makes sure the player and its layers exist before a landing page lays them out. */
	public void prepareForBrowser() {
		if (playerControl == null) {
			resolveUrl();
		}
	}
}
