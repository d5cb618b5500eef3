package com.daltedex.ads.naga.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.ExpressColorConfig;
import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.valdevan.games.free.merge.building.android.StringFog;

public class ExpressVideoAdView extends BaseExpressView {

    public VideoView videoView;
    public RelativeLayout endcardContainer;
    public RingProgressView ctaProgressBar;
    public ProgressTextView ctaButton2;
    public AppDownloadHandler ctaProgressHelper;
    public AnimatorSet animatorSet;
    public boolean autoClosed;
    public boolean attached;

    public ExpressVideoAdView(Context context) {
        super(context);
    }

    @Override
    public void attachContainer(FrameLayout container) {
        int layoutId = R.layout.__naga__native_express_video;
        if (layoutId == 0) return;
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        FrameLayout videoContainer = (FrameLayout) view.findViewById(R.id.video_container);
        endcardContainer = (RelativeLayout) view.findViewById(R.id.endcard_container);
        if (style == 0) {
            endcardContainer.setOnClickListener(clickListener);
        }

        VideoView newVideoView = new VideoView(context).addListener(new VideoEventAdapter() {
            @Override
            public void onVideoComplete() {
                addPreDrawCheck(ExpressVideoAdView.this);
                endcardContainer.setVisibility(VISIBLE);
                videoView.setPlaceHolderVisibility(true);
                videoView.getController().setProgressVisibility(false);
                videoView.getController().setPlayButtonVisibility(false);
            }

            @Override
            public void onError() {
                if (style == 0 || style == 2) {
                    ExpressVideoAdView.this.onAdClick();
                }
            }

            @Override
            public void onResume() {
                if (listener != null) {
                    ((AdFlowListener) listener).outer.refresh();
                }
                endcardContainer.setVisibility(GONE);
                videoView.setPlaceHolderVisibility(false);
                videoView.getController().setProgressVisibility(true);
            }

            @Override
            public void onPause() {
                if (listener != null) {
                    ((AdFlowListener) listener).outer.refresh();
                }
            }
        });
        newVideoView.posterInfo = adData.endCardInfo.deepLinkInfo;
        newVideoView.tracker = statsReporter;
        newVideoView.pendingEvents = adData.endCardInfo.trackingEvents;
        this.videoView = newVideoView.resolveUrl();
        videoContainer.addView(this.videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        int width = (int) (NagaUtils.getScreenWidth(context) * 0.15);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        ImageLoader imageLoader = new ImageLoader(context);
        imageLoader.url = adData.endCardInfo.ctaText;
        imageLoader.load(iconView);

        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(adData.endCardInfo.landingUrl);
        if (style == 2) {
            iconView.setOnClickListener(clickListener);
            titleView.setOnClickListener(clickListener);
        }

        ctaButton2 = (ProgressTextView) view.findViewById(R.id.progress_cta);
        ctaButton2.setText(adData.endCardInfo.category);
        if (adData.endCardInfo.minSdk > 0
                && adData.endCardInfo.minSdk <= 3
                && !TextUtils.isEmpty(adData.endCardInfo.md5)) {
            ctaProgressHelper = new AppDownloadHandler(context, ctaButton2, statsReporter);
            ctaButton2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicked = true;
                    if (listener != null) {
                        ((AdFlowListener) listener).outer.reportAction(StringFog.decrypt(""));
                    }
                    ctaProgressHelper.handleClick();
                }
            });
        } else {
            ctaButton2.setOnClickListener(clickListener);
        }

        if (adData.endCardInfo.fileSize == 2) {
            LinearLayout ll = view.findViewById(R.id.content_container);
            ll.removeView(ctaButton2);
            FrameLayout frame = new FrameLayout(context);
            LinearLayout.LayoutParams fLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fLp.gravity = Gravity.CENTER_HORIZONTAL;
            fLp.topMargin = NagaUtils.dpToPxRounded(12, context);
            ll.addView(frame, fLp);
            FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flp2.gravity = Gravity.CENTER;
            frame.addView(ctaButton2, flp2);
            ctaProgressBar = new RingProgressView(context, null, 0);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(NagaUtils.dpToPxRounded(50, context), NagaUtils.dpToPxRounded(50, context));
            lp.gravity = Gravity.CENTER;
            frame.addView(ctaProgressBar, lp);
            if (Build.VERSION.SDK_INT >= 21) {
                ctaButton2.setStateListAnimator(null);
            }
        }

        ImageView replayView = (ImageView) view.findViewById(R.id.replay);
        replayView.setImageBitmap(ImageAssets.replay.getBitmap());
        replayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                endcardContainer.setVisibility(GONE);
                videoView.restart(true);
            }
        });

        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        MainThread.removeCallbacks(dismissRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        MainThread.postDelayed(dismissRunnable, 1000);
    }

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (attached || autoClosed) return;
            autoClosed = true;
            if (videoView != null) {
                videoView.release();
            }
            if (animatorSet != null) {
                animatorSet.removeAllListeners();
                animatorSet.cancel();
            }
            if (ctaProgressBar != null) {
                ctaProgressBar.cancelAnimation();
            }
        }
    };

    public static void addPreDrawCheck(final ExpressVideoAdView view) {
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().addOnPreDrawListener(new CtaAnimationPreDrawListener(view));
        }
    }

    @Override
    public void setColorConfig(ExpressColorConfig config) {
        super.setColorConfig(config);
        if (ctaButton2 != null) {
            ctaButton2.setTextColor(config.ctaText);
            ctaButton2.setGradientColors(config.ctaStart, config.ctaEnd);
        }
    }

}
