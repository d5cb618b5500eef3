package com.daltedex.ads.naga.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.reward.EndCardView;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.daltedex.ads.naga.core.view.widget.RatingBar;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

/**
 * Reward video presenter. It drives the top bar countdown, the close buttons and the reward text,
 * the bottom call-to-action bar, and the optional notice and promotion toasts. It reports reward
 * and finish events to the callback when that callback is a VideoAdListener.
 */
public class RewardAdView extends AdPresenter {
    public VideoView videoView;
    public EndCardView endCardView;
    public ImageView closeVolumeView;
    public ImageView openVolumeView;
    public FrameLayout bottomBar;
    public ImageView rightCloseView;
    public RelativeLayout closeContainer;
    public TextView countTimeView;
    public ImageView leftCloseView;
    public FrameLayout leftLayout;
    public TextView closeDescView;
    public LinearLayout rightCloseLayout;
    public View rootView;
    /**
     * Last bar state passed to setBarState, from 0 to 6, or -1 before any call. close() and the
     * close click listener branch on it, so it must always reflect what is on screen.
     */
    public int state = -1;
    public String customText = null;
    public boolean closed;
    /**
     * Starts at Integer.MAX_VALUE so the first countdown tick always counts as a new second.
     */
    public int lastSecond = Integer.MAX_VALUE;
    /**
     * Set once by markFinished. After that, later ticks and close paths never report the reward
     * again.
     */
    public boolean finished;
    public int delaySeconds;
    public int rewardLeft;
    public int endCardCountdown;

    public CreativeButtonController ctaHelper;
    public AdClickLayout noticeToast;
    public int noticeInterval;
    public int noticeDelay;
    public AdViewHolder toastController;
    public int toastInterval;
    public int toastDelay;

    public RewardTipDialog confirmDialog;

    /** The listener of the leave-without-reward dialog: its buttons act on this view. */
    public static class TipListener implements RewardTipDialog.DialogListener {
        public final RewardAdView outer;

        public TipListener(RewardAdView outer) {
            this.outer = outer;
        }
    }

    public RewardAdView(Context context) {
        super(context);
    }

    public void bindViews() {
        endCardView = rootView.findViewById(R.id.end_card);
        endCardView.bindAd(session, adData, new EndCardListener(this));

        closeContainer = rootView.findViewById(R.id.close_container);
        leftLayout = rootView.findViewById(R.id.left_layout);
        countTimeView = rootView.findViewById(R.id.count_time);
        leftCloseView = rootView.findViewById(R.id.left_close);
        closeDescView = rootView.findViewById(R.id.close_desc);
        rightCloseView = rootView.findViewById(R.id.right_close);
        rightCloseLayout = rootView.findViewById(R.id.right_close_layout);
        setBarState(5, "", "");
        final Bitmap closeIcon = ImageAssets.closeIcon.getBitmap();
        leftCloseView.setImageBitmap(closeIcon);
        rightCloseView.setImageBitmap(closeIcon);
        leftCloseView.setOnClickListener(closeClickListener);
        rightCloseLayout.setOnClickListener(closeClickListener);
        if (adData.endCardInfo.retryCount == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeContainer.getLayoutParams();
            layoutParams.leftMargin = NagaUtils.dpToPxRounded(16f, context);
            closeContainer.setLayoutParams(layoutParams);
        }

        openVolumeView = rootView.findViewById(R.id.open_volume);
        closeVolumeView = rootView.findViewById(R.id.close_volume);
        openVolumeView.setImageBitmap(ImageAssets.openVolumeIcon.getBitmap());
        closeVolumeView.setImageBitmap(ImageAssets.closeVolumeIcon.getBitmap());
        openVolumeView.setOnClickListener(new EndCardClickListener(this));
        closeVolumeView.setOnClickListener(new PauseClickListener(this));
        if (videoView.getAutoPlay() == 1) {
            openVolumeView.setVisibility(View.GONE);
            closeVolumeView.setVisibility(View.VISIBLE);
        } else {
            openVolumeView.setVisibility(View.VISIBLE);
            closeVolumeView.setVisibility(View.GONE);
        }
        if (adData.endCardInfo.retryCount == 1) {
            FrameLayout.LayoutParams volumeLayoutParams = (FrameLayout.LayoutParams) openVolumeView.getLayoutParams();
            volumeLayoutParams.rightMargin = NagaUtils.dpToPxRounded(16f, context);
            volumeLayoutParams.width = NagaUtils.dpToPxRounded(24f, context);
            volumeLayoutParams.height = NagaUtils.dpToPxRounded(24f, context);
            openVolumeView.setLayoutParams(volumeLayoutParams);
            volumeLayoutParams = (FrameLayout.LayoutParams) closeVolumeView.getLayoutParams();
            volumeLayoutParams.rightMargin = NagaUtils.dpToPxRounded(16f, context);
            volumeLayoutParams.width = NagaUtils.dpToPxRounded(24f, context);
            volumeLayoutParams.height = NagaUtils.dpToPxRounded(24f, context);
            closeVolumeView.setLayoutParams(volumeLayoutParams);
        }

        bottomBar = rootView.findViewById(R.id.bottom_bar);
        View barView;
        AdDetails ad = adData.endCardInfo;
        int clickArea = ad.playCount;
        if (ad.priority == 1 && ad.retryCount != 1) {
            // Layout 1 is used only for priority 1 outside the retryCount 1 style. With playCount
            // 1, clicks are tracked on the icon, title and description only, and otherwise the
            // whole bar is clickable.
            barView = LayoutInflater.from(context).inflate(R.layout.__naga__reward_bar_1, bottomBar);
            RelativeLayout layout = barView.findViewById(R.id.content_layout);
            if (clickArea != 1) {
                setTouchTracker(layout);
                bindClickListener(layout);
            }
        } else {
            barView = LayoutInflater.from(context).inflate(R.layout.__naga__reward_bar_0, bottomBar);
            if (clickArea != 1) {
                setTouchTracker(bottomBar);
                bindClickListener(bottomBar);
            }
        }
        // A negative value hides the bottom bar for good, because showBottomBarAnimated requires
        // the value to be >= 0. A positive value hides it until endCardCountdown runs out.
        if (adData.appInfo.getInt(StringFog.decrypt("TwhcA1tqB1kUblcTRlJZQmYVUQtR")) < 0) {
            bottomBar.setVisibility(View.GONE);
        } else {
            if (adData.appInfo.getInt(StringFog.decrypt("TwhcA1tqB1kUblcTRlJZQmYVUQtR")) > 0) {
                bottomBar.setVisibility(View.GONE);
            }
            ImageView appIcon = barView.findViewById(R.id.icon_image);
            ImageLoader iconLoader = new ImageLoader(context);
            iconLoader.url = ad.ctaText;
            iconLoader.load(appIcon);
            ProgressButton buttonView = barView.findViewById(R.id.cta);
            if (ad.retryCount == 1) {
                buttonView.setTextSize(16f);
                buttonView.getPaint().setFakeBoldText(true);
                buttonView.setBackgroundResource(R.drawable.__naga__reward_bar_cta_bg_1);
                buttonView.setProgressColors(new int[]{-8324, -1135558});
                buttonView.setProgressTextColor(-7381991);
                buttonView.setCornerRadius(NagaUtils.dpToPxInt(6.5f, context));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buttonView.getLayoutParams();
                layoutParams.width = NagaUtils.dpToPxRounded(200f, context);
                layoutParams.height = NagaUtils.dpToPxRounded(40f, context);
                layoutParams.rightMargin = NagaUtils.dpToPxRounded(16f, context);
                buttonView.setTextColor(-7381991);
                buttonView.setLayoutParams(layoutParams);
            } else if (ad.priority == 1) {
                buttonView.setProgressColors(new int[]{-8324, -1135558});
                buttonView.setProgressTextColor(-7381991);
                buttonView.setCornerRadius(NagaUtils.dpToPxInt(6.5f, context));
            } else {
                buttonView.setProgressColor(-9390774);
                buttonView.setProgressTextColor(-11767004);
                int strokeWidth = NagaUtils.dpToPxRounded(1f, context);
                buttonView.normalBackground.setStroke(strokeWidth, -482505);
                buttonView.setCornerRadius(NagaUtils.dpToPxInt(5f, context));
            }
            CharSequence btn = ad.category;
            CharSequence title = ad.landingUrl;
            CharSequence desc = ad.packageName;
            buttonView.setText(btn);
            buttonView.setOnTouchListener(new TouchTracker2(this));

            // Bound only once, so calling bindViews again does not add a second download
            // controller.
            if (ctaHelper == null) {
                buttonView.setOnClickListener(new RewardClickListener(this, buttonView));
                ctaHelper = new CreativeButtonController(context, session, adData);
                ad = adData.endCardInfo;
                // Only the plain style uses bindButton. Priority 1 or retryCount 1 layouts start a
                // download with progress shown on the button.
                if (ad.priority != 1 && ad.retryCount != 1) {
                    ctaHelper.bindButton(buttonView);
                } else {
                    ctaHelper.startDownload(buttonView, new DownloadButtonListener(this, buttonView));
                }
            }

            TextView titleLabel = (TextView) barView.findViewById(R.id.title);
            if (ad.retryCount == 1) {
                NagaRoundLayout iconLayout = barView.findViewById(R.id.icon_layout);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconLayout.getLayoutParams();
                layoutParams.leftMargin = NagaUtils.dpToPxRounded(16f, context);
                iconLayout.setLayoutParams(layoutParams);
                LinearLayout textLayout = barView.findViewById(R.id.text_container);
                layoutParams = (RelativeLayout.LayoutParams) textLayout.getLayoutParams();
                layoutParams.rightMargin = NagaUtils.dpToPxRounded(16f, context);
                textLayout.setLayoutParams(layoutParams);
                if (ad.rating > 0) {
                    titleLabel.setMaxEms(10);
                    RatingBar ratingBar = (RatingBar) barView.findViewById(R.id.rating);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setRating(ad.rating);
                    ratingBar.setTint(-17584);
                }
                if (!TextUtils.isEmpty(ad.brandName)) {
                    titleLabel.setMaxEms(10);
                    TextView installedNum = barView.findViewById(R.id.installed_num);
                    installedNum.setVisibility(View.VISIBLE);
                    installedNum.setText(StringFog.decrypt("EQ==") + ad.brandName + StringFog.decrypt("EA=="));
                }
            }

            titleLabel.setText(title);
            ((TextView) barView.findViewById(R.id.desc)).setText(desc);

            if (clickArea == 1) {
                setTouchTracker(appIcon);
                bindClickListener(appIcon);

                View traceLayout = barView.findViewById(R.id.title_layout);
                setTouchTracker(traceLayout);
                bindClickListener(traceLayout);

                traceLayout = barView.findViewById(R.id.desc_layout);
                setTouchTracker(traceLayout);
                bindClickListener(traceLayout);
            }
        }

        confirmDialog = new RewardTipDialog(context, new TipListener(this));
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);
        AdDetails ad = adData.endCardInfo;
        // delaySeconds comes from ad.height and rewardLeft from closeSeconds. Both are counted
        // down once per second by updateCountdown.
        delaySeconds = ad.height;
        rewardLeft = ad.trackingEvents.closeSeconds;
        endCardCountdown = adData.appInfo.getInt(StringFog.decrypt("TwhcA1tqB1kUblcTRlJZQmYVUQtR")) / 1000;
        AdButton notice = adData.endCardInfo.appInfo;
        if (notice != null) {
            noticeDelay = notice.delay;
            noticeInterval = notice.duration;
        }
        AdLayoutConfig toast = adData.endCardInfo.deepLinkInfo;
        if (toast != null) {
            toastDelay = toast.width;
            toastInterval = toast.height;
        }

        AdRequest request = session.adResponse;
        if (request != null) {
            int rewardAmount = request.rewardAmount;
            String rewardName = request.rewardName;
            if (!TextUtils.isEmpty(rewardName)) {
                // A positive amount is prefixed to the name, for example 10 and "coins" become
                // "10coins". An empty name leaves customText null.
                if (rewardAmount <= 0) {
                    customText = rewardName;
                } else {
                    customText = rewardAmount + rewardName;
                }
            }
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Playback is resumed only when the window becomes visible. applyPlayback acts only while
        // a promotion dialog is showing.
        if (visibility == VISIBLE) {
            applyPlayback(true);
        }
    }

    @Override
    public void release() {
        // Each toast part is flagged released before teardown, so a second release call skips
        // them.
        ended = true;
        if (videoView != null) {
            videoView.release();
        }
        if (endCardView != null) {
            endCardView.release();
        }
        AdViewHolder holder = toastController;
        if (holder != null) {
            RewardOverlayView toastBar = holder.videoController;
            if (toastBar != null && !toastBar.released) {
                toastBar.released = true;
                toastBar.dismiss(false);
                CreativeButtonController toastCtaHelper = toastBar.adapter;
                if (toastCtaHelper != null) {
                    toastCtaHelper.unregisterListener();
                }
            }
            AdViewHost dialog = holder.endCard;
            if (dialog != null && !dialog.cancelled) {
                dialog.cancelled = true;
                AdWebView3 webView = dialog.webView;
                if (webView != null) {
                    webView.destroy();
                }
                // Cancelling a dialog whose window is gone can throw, and the error is ignored.
                try {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Runs the per-second bar logic. Progress callbacks may arrive many times per second, but the
     * body runs only when the whole-second remainder drops. Every counter below (noticeDelay,
     * toastInterval, delaySeconds, rewardLeft, endCardCountdown) therefore moves by one per second
     * of video, not per call. For example, total 15000 and current 4200 give remaining ceil(10.8)
     * = 11 and totalSeconds round(15.0) = 15.
     */
    public void updateCountdown(int current, int total) {
        int remaining = (int) Math.ceil((total - current) / 1000d);
        int totalSeconds = (int) Math.round(total / 1000d);
        // A seek backwards raises remaining above lastSecond, and this guard then skips those
        // ticks until the video passes the old second again.
        if (remaining < lastSecond) {
            lastSecond = remaining;
            // Notice toast at the top
            if (adData.endCardInfo.appInfo != null
                    && adData.endCardInfo.appInfo.delay >= 0
                    && adData.endCardInfo.appInfo.duration > 0) {
                // The post-decrement tests first and decrements afterwards. With noticeInterval 3,
                // the notice is hidden on the fourth tick after it appeared.
                if (noticeToast != null && noticeInterval-- <= 0) {
                    hideNotice();
                }
                // The same post-decrement rule applies here: with noticeDelay 2, the notice is
                // created on the third counted second. noticeToast stays non-null after hiding, so
                // at most one notice is ever created per view. Layouts with retryCount 1 never get
                // one.
                if (noticeDelay-- <= 0 && noticeToast == null && adData.endCardInfo.retryCount != 1) {
                    AdClickLayout notice = new AdClickLayout(context, null, 0);
                    noticeToast = notice;
                    AdContainer noticeListener = new AdContainer(this);
                    // When the session data lacks the notice config, the view is still added but
                    // kept GONE. This keeps noticeToast non-null, so no further attempt is made.
                    if (session != null && session.request != null && session.request.endCardInfo != null
                            && session.request.endCardInfo.appInfo != null) {
                        AdButton noticeConfig = session.request.endCardInfo.appInfo;
                        notice.adData = session;
                        notice.clickHandler = noticeListener;
                        notice.adSlot = noticeConfig;
                        if (TextUtils.isEmpty(noticeConfig.contentText)) {
                            notice.setVisibility(View.GONE);
                        } else {
                            View noticeView = LayoutInflater.from(notice.context)
                                    .inflate(R.layout.__naga__reward_toast_notice_0, notice);
                            // Slides in from 1.8 of its own height above its final position.
                            // hideNotice reverses the same distance.
                            Animation animation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -1.8f,
                                    Animation.RELATIVE_TO_SELF, 0.0f);
                            animation.setDuration(500L);
                            animation.setFillAfter(true);
                            animation.setAnimationListener(new ToastAnimationListener(notice));
                            notice.startAnimation(animation);
                            ImageView logoView = noticeView.findViewById(R.id.msg_logo);
                            ImageLoader logoLoader = new ImageLoader(notice.context);
                            logoLoader.url = notice.adSlot.logoUrl;
                            logoLoader.load(logoView);
                            ((TextView) noticeView.findViewById(R.id.msg_source)).setText(notice.adSlot.primaryLabel);
                            ((TextView) noticeView.findViewById(R.id.msg_time)).setText(notice.adSlot.secondaryLabel);
                            ((TextView) noticeView.findViewById(R.id.msg_content)).setText(notice.adSlot.contentText);
                            notice.setOnClickListener(new DelayedClickListener(notice));
                            notice.setOnTouchListener(new NoticeTouchListener(notice));
                        }
                    } else {
                        notice.setVisibility(View.GONE);
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins(
                            NagaUtils.dpToPxRounded(12f, context),
                            NagaUtils.dpToPxRounded(40f, context),
                            NagaUtils.dpToPxRounded(12f, context), 0);
                    layoutParams.gravity = Gravity.TOP;
                    addView(noticeToast, layoutParams);
                }
            }

            // Promotion toast, shown as a bottom bar or as a dialog
            if (adData.endCardInfo.deepLinkInfo != null
                    && adData.endCardInfo.deepLinkInfo.width >= 0
                    && adData.endCardInfo.deepLinkInfo.height > 0) {
                // Both the bar and the dialog form are dismissed once the interval runs out.
                // toastController is not cleared, so the toast is never shown a second time.
                if (toastController != null && toastInterval-- <= 0) {
                    if (toastController.videoController != null) {
                        toastController.videoController.dismiss(false);
                    }
                    if (toastController.endCard != null) {
                        toastController.endCard.dismissAnimated(false);
                    }
                }
                // The delay works like noticeDelay: it is checked first and decremented
                // afterwards, and the toast is created only once.
                if (toastDelay-- <= 0 && toastController == null && adData.endCardInfo.retryCount != 1) {
                    toastController = new AdViewHolder(context, session);
                    toastController.view = new ProxyHolder(this);
                    AdViewHolder holder = toastController;
                    holder.frame = this;
                    if (holder.context != null && holder.view != null && holder.ad != null
                            && holder.ad.request != null && holder.ad.request.endCardInfo != null
                            && holder.ad.request.endCardInfo.deepLinkInfo != null) {
                        int style = holder.ad.request.endCardInfo.deepLinkInfo.styleType;
                        // Style 1 or 2 shows the promotion as a dialog. Any other value shows it
                        // as a bar pinned to the bottom of this view.
                        if (style != 1 && style != 2) {
                            RewardOverlayView toastBar = new RewardOverlayView(holder.context, null, 0);
                            holder.videoController = toastBar;
                            toastBar.session = holder.ad;
                            toastBar.listener = holder.view;
                            toastBar.config = holder.ad.request.endCardInfo.deepLinkInfo;
                            // The pre-draw listener is added only while the observer is alive,
                            // because adding to a dead observer throws.
                            if (toastBar.getViewTreeObserver().isAlive()) {
                                toastBar.getViewTreeObserver().addOnPreDrawListener(new ToastPreDrawListener(toastBar));
                            }
                            View toastView = LayoutInflater.from(toastBar.context)
                                    .inflate(R.layout.__naga__reward_toast_bar_0, toastBar);
                            ImageView toastClose = toastView.findViewById(R.id.toast_close);
                            if (toastBar.config.enabled) {
                                toastClose.setVisibility(View.VISIBLE);
                                toastClose.setImageBitmap(ImageAssets.toastCloseIcon.getBitmap());
                                toastClose.setOnClickListener(new ClickListener(toastBar));
                            }
                            AdData toastAd = toastBar.session.request;
                            ImageView toastIcon = toastView.findViewById(R.id.icon_image);
                            ImageLoader toastIconLoader = new ImageLoader(toastBar.context);
                            toastIconLoader.url = toastAd.endCardInfo.ctaText;
                            toastIconLoader.load(toastIcon);
                            ProgressButton toastButton = toastView.findViewById(R.id.cta);
                            toastButton.setProgressColors(new int[]{-8324, -1135558});
                            toastButton.setProgressTextColor(-7381991);
                            toastButton.setCornerRadius(NagaUtils.dpToPxInt(6.5f, toastBar.context));
                            toastButton.setText(toastAd.endCardInfo.category);
                            toastButton.setOnTouchListener(new TouchStateListener(toastBar));
                            // The click listener and the download controller are attached only
                            // once per toast bar.
                            if (toastBar.adapter == null) {
                                toastButton.setOnClickListener(new ClickHandler(toastBar, toastAd, toastButton));
                                toastBar.adapter = new CreativeButtonController(toastBar.context, toastBar.session, toastAd);
                                toastBar.adapter.startDownload(toastButton,
                                        new ProgressDownloadListener(toastBar, toastButton, toastAd));
                            }
                            ((TextView) toastView.findViewById(R.id.title)).setText(toastAd.endCardInfo.landingUrl);
                            ((TextView) toastView.findViewById(R.id.desc)).setText(toastAd.endCardInfo.packageName);
                            if (toastAd.endCardInfo.rating > 0) {
                                RatingBar ratingBar = (RatingBar) toastView.findViewById(R.id.rating);
                                ratingBar.setVisibility(View.VISIBLE);
                                ratingBar.setRating(toastAd.endCardInfo.rating);
                                ratingBar.setTint(-17584);
                            }
                            if (!TextUtils.isEmpty(toastAd.endCardInfo.brandName)) {
                                TextView installedNum = toastView.findViewById(R.id.installed_num);
                                installedNum.setVisibility(View.VISIBLE);
                                installedNum.setText(StringFog.decrypt("EQ==") + toastAd.endCardInfo.brandName
                                        + StringFog.decrypt("EA=="));
                            }
                            toastBar.setOnClickListener(new CloseClickListener3(toastBar));
                            toastBar.setOnTouchListener(new TouchStateListener(toastBar));
                            // Scales from the centre while fading in, over 500 ms. fillAfter keeps
                            // the end state after the animation finishes.
                            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                            AnimationSet animationSet = new AnimationSet(true);
                            animationSet.addAnimation(scaleAnimation);
                            animationSet.addAnimation(alphaAnimation);
                            animationSet.setDuration(500L);
                            animationSet.setFillAfter(true);
                            toastBar.startAnimation(animationSet);
                            FrameLayout.LayoutParams toastParams = new FrameLayout.LayoutParams(-1, -2);
                            toastParams.setMargins(
                                    NagaUtils.dpToPxRounded(15.5f, holder.context), 0,
                                    NagaUtils.dpToPxRounded(15.5f, holder.context),
                                    NagaUtils.dpToPxRounded(12f, holder.context));
                            toastParams.gravity = Gravity.BOTTOM;
                            holder.frame.addView(holder.videoController, toastParams);
                        } else {
                            AdViewHost dialog = new AdViewHost(holder.context);
                            holder.endCard = dialog;
                            dialog.adInfo = holder.ad;
                            dialog.listener = holder.view;
                            dialog.adItem = holder.ad.request.endCardInfo.deepLinkInfo;
                            // The dialog spans the screen minus 15.5 dp on each side, and its
                            // height follows the config ratio. For example, at density 2 on a 1080
                            // px screen the margin is 31 px, so the width is 1080 - 62 = 1018 and
                            // a 0.5 ratio gives a height of 509.
                            dialog.width = NagaUtils.getScreenWidth(dialog.context)
                                    - NagaUtils.dpToPxRounded(15.5f, dialog.context) * 2;
                            dialog.height = (int) (dialog.width * dialog.adItem.ratio);
                            AdViewHost shownDialog = holder.endCard;
                            try {
                                // The dialog is shown only from a live Activity context. Showing
                                // it on a finishing or destroyed activity throws, and any other
                                // failure is swallowed. Activity.isDestroyed exists only from API
                                // 17, hence the version check.
                                if (shownDialog.context instanceof Activity) {
                                    Activity activity = (Activity) shownDialog.context;
                                    if (!activity.isFinishing()
                                            && (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed())) {
                                        shownDialog.show();
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
            }

            // A positive config value delays the bottom bar. endCardCountdown holds that value
            // divided by 1000, so 5000 shows the bar on the sixth counted second.
            if (adData.appInfo.getInt(StringFog.decrypt("TwhcA1tqB1kUblcTRlJZQmYVUQtR")) > 0
                    && endCardCountdown-- <= 0) {
                showBottomBarAnimated();
            }

            String countTime = String.valueOf(remaining);
            AdDetails ad = adData.endCardInfo;
            // The bar state is picked from closeSeconds (reward countdown) and ad.height (close
            // delay) compared with the video length in seconds. Negative values switch a feature
            // off, and 0 means "immediately".
            int closeSeconds = ad.trackingEvents.closeSeconds;
            // closeSeconds of -1 or less: no close button during playback. The reward is granted
            // once delaySeconds reaches 0, or never when the delay is 0 or spans the whole video.
            if (closeSeconds <= -1) {
                if (ad.height <= 0) {
                    setBarState(0, countTime, "");
                } else if (ad.height >= totalSeconds) {
                    if (!TextUtils.isEmpty(customText)) {
                        setBarState(2, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                    } else {
                        setBarState(0, countTime, "");
                    }
                } else {
                    if (!TextUtils.isEmpty(customText)) {
                        // Once delaySeconds is used up, the reward is marked and the method
                        // returns. Returning here skips the countdown text update for this tick.
                        if (delaySeconds <= 0) {
                            setBarState(1, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
                            if (!finished) {
                                markFinished(true);
                            }
                            return;
                        }
                        setBarState(2, String.valueOf(delaySeconds),
                                buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                        delaySeconds--;
                    } else {
                        if (delaySeconds <= 0) {
                            setBarState(0, countTime, "");
                            if (!finished) {
                                markFinished(true);
                            }
                            return;
                        }
                        setBarState(0, countTime, "");
                        delaySeconds--;
                    }
                }
            } else if (closeSeconds == 0) {
                if (ad.height == 0) {
                    if (!TextUtils.isEmpty(customText)) {
                        setBarState(6, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                    } else {
                        setBarState(4, "", "");
                    }
                } else if (ad.height <= -1) {
                    if (!TextUtils.isEmpty(customText)) {
                        setBarState(3, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
                    } else {
                        setBarState(4, "", "");
                    }
                } else if (ad.height >= totalSeconds) {
                    if (!TextUtils.isEmpty(customText)) {
                        setBarState(6, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                    } else {
                        setBarState(4, "", "");
                    }
                } else {
                    if (!TextUtils.isEmpty(customText)) {
                        if (delaySeconds <= 0) {
                            setBarState(3, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
                            if (!finished) {
                                markFinished(true);
                            }
                            return;
                        }
                        setBarState(6, String.valueOf(delaySeconds),
                                buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                        delaySeconds--;
                    } else {
                        // Without custom text the close button stays shown either way, and the
                        // reward is marked once the delay reaches 0.
                        if (delaySeconds <= 0 && !finished) {
                            markFinished(true);
                        }
                        setBarState(4, "", "");
                        delaySeconds--;
                    }
                }
            } else if (closeSeconds >= totalSeconds) {
                if (ad.height > 0 && ad.height < totalSeconds) {
                    if (!TextUtils.isEmpty(customText)) {
                        if (delaySeconds <= 0) {
                            setBarState(1, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
                            if (!finished) {
                                markFinished(true);
                            }
                            return;
                        }
                        setBarState(2, String.valueOf(delaySeconds),
                                buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                        delaySeconds--;
                    } else {
                        if (delaySeconds <= 0) {
                            if (!finished) {
                                markFinished(true);
                            }
                            return;
                        }
                        setBarState(0, countTime, "");
                        delaySeconds--;
                    }
                } else {
                    if (!TextUtils.isEmpty(customText)) {
                        setBarState(2, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                    } else {
                        setBarState(2, countTime, StringFog.decrypt("3saqg6S7gLfJ1LPQ36CV"));
                    }
                }
            } else {
                if (ad.height == 0) {
                    if (!TextUtils.isEmpty(customText)) {
                        if (rewardLeft <= 0) {
                            setBarState(6, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                            return;
                        }
                        setBarState(2, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                        rewardLeft--;
                    } else {
                        if (rewardLeft <= 0) {
                            setBarState(4, "", "");
                            return;
                        }
                        setBarState(2, String.valueOf(rewardLeft), StringFog.decrypt("3saqg6S7gLfJ1LPQ36CV"));
                        rewardLeft--;
                    }
                } else if (ad.height <= -1) {
                    if (!TextUtils.isEmpty(customText)) {
                        if (rewardLeft <= 0) {
                            setBarState(3, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
                            return;
                        }
                        setBarState(2, String.valueOf(rewardLeft),
                                buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                        rewardLeft--;
                    } else {
                        if (rewardLeft <= 0) {
                            setBarState(4, "", "");
                            return;
                        }
                        setBarState(2, String.valueOf(rewardLeft), StringFog.decrypt("3saqg6S7gLfJ1LPQ36CV"));
                        rewardLeft--;
                    }
                } else if (ad.height > totalSeconds) {
                    if (!TextUtils.isEmpty(customText)) {
                        if (rewardLeft <= 0) {
                            setBarState(6, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                            return;
                        }
                        setBarState(2, countTime, buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                        rewardLeft--;
                    } else {
                        if (rewardLeft <= 0) {
                            setBarState(4, "", "");
                            return;
                        }
                        setBarState(2, String.valueOf(rewardLeft), StringFog.decrypt("3saqg6S7gLfJ1LPQ36CV"));
                        rewardLeft--;
                    }
                } else {
                    // The delay is at least as long as the close countdown, so the close button
                    // appears first and the reward text keeps counting down the delay.
                    if (ad.height >= closeSeconds) {
                        if (!TextUtils.isEmpty(customText)) {
                            if (rewardLeft <= 0) {
                                if (delaySeconds <= 0) {
                                    if (!finished) {
                                        markFinished(true);
                                    }
                                    setBarState(3, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
                                    return;
                                }
                                setBarState(6, String.valueOf(delaySeconds),
                                        buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                                delaySeconds--;
                                return;
                            }
                            setBarState(2, String.valueOf(delaySeconds),
                                    buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                            rewardLeft--;
                            delaySeconds--;
                        } else {
                            if (rewardLeft <= 0) {
                                if (delaySeconds <= 0 && !finished) {
                                    markFinished(true);
                                }
                                setBarState(4, "", "");
                                delaySeconds--;
                                return;
                            }
                            setBarState(2, String.valueOf(rewardLeft), StringFog.decrypt("3saqg6S7gLfJ1LPQ36CV"));
                            rewardLeft--;
                            delaySeconds--;
                        }
                    } else {
                        // The delay ends before the close countdown, so the reward is granted
                        // first, and the close button follows when rewardLeft reaches 0.
                        if (!TextUtils.isEmpty(customText)) {
                            if (delaySeconds <= 0) {
                                CharSequence str = buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText);
                                if (rewardLeft <= 0) {
                                    setBarState(3, "", str);
                                    return;
                                }
                                if (!finished) {
                                    markFinished(true);
                                }
                                setBarState(1, "", str);
                                rewardLeft--;
                                return;
                            }
                            setBarState(2, String.valueOf(delaySeconds),
                                    buildStyledText(StringFog.decrypt("3saqg6S7gLfJ2bjU04mv"), customText));
                            delaySeconds--;
                            rewardLeft--;
                        } else {
                            if (delaySeconds <= 0) {
                                if (rewardLeft <= 0) {
                                    setBarState(4, "", "");
                                    return;
                                }
                                if (!finished) {
                                    markFinished(true);
                                }
                            }
                            setBarState(2, String.valueOf(rewardLeft), StringFog.decrypt("3saqg6S7gLfJ1LPQ36CV"));
                            delaySeconds--;
                            rewardLeft--;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the bar text: a prefix tinted with one colour followed by the custom text painted
     * with a gradient. The gradient span starts at str.length(). With an empty prefix it starts at
     * 0 and covers the whole text, and with empty custom text nothing is appended.
     */
    public final SpannableStringBuilder buildStyledText(String str, String customText) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(str)) {
            spannable.append(str);
            spannable.setSpan(new ForegroundColorSpan(-637534209), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(customText)) {
            spannable.append(customText);
            spannable.setSpan(new GradientSpan(-1059756, -1005268), str.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public final void hideNotice() {
        if (noticeToast != null && noticeToast.getVisibility() != GONE) {
            AdClickLayout notice = noticeToast;
            if (notice.adSlot != null && notice.getVisibility() == VISIBLE) {
                Animation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.8f);
                animation.setDuration(500L);
                animation.setFillAfter(false);
                notice.startAnimation(animation);
                // fillAfter is false so that the view does not stay drawn at the moved position.
                // Hiding right after the animation starts ends the view GONE.
                notice.setVisibility(View.GONE);
            }
        }
    }

    public final void showBottomBarAnimated() {
        // Shows the bar only once, never after close, and never when the config disables it.
        if (bottomBar.getVisibility() != VISIBLE
                && !closed
                && adData.appInfo.getInt(StringFog.decrypt("TwhcA1tqB1kUblcTRlJZQmYVUQtR")) >= 0) {
            bottomBar.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setFillAfter(true);
            animation.setDuration(500L);
            bottomBar.startAnimation(animation);
        }
    }

    public final void applyPlayback(final boolean play) {
        if (toastController != null) {
            Dialog dialog = toastController.endCard;
            // The player is touched only while a promotion dialog is showing and this window is
            // visible. The 100 ms post lets the dialog settle, and the closed check skips playback
            // changes after close.
            if ((dialog != null ? dialog.isShowing() : false) && getWindowVisibility() == View.VISIBLE) {
                MainThread.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (closed) {
                            return;
                        }
                        if (play && !((VideoPlayer) videoView.getPlayer()).isPlaying()) {
                            ((VideoPlayer) videoView.getPlayer()).play();
                        } else if (!play && ((VideoPlayer) videoView.getPlayer()).isPlaying()) {
                            ((VideoPlayer) videoView.getPlayer()).pause();
                        }
                    }
                }, 100L);
            }
        }
    }

    public final void bindClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAdClick(adData.endCardInfo.placementId, StringFog.decrypt("WwBK"));
            }
        });
    }

    public final void animateBottomBarOut() {
        if (bottomBar.getVisibility() != View.GONE) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1f);
            animation.setFillAfter(false);
            animation.setDuration(500L);
            bottomBar.startAnimation(animation);
            bottomBar.setVisibility(View.GONE);
        }
    }

    public final void setTouchTracker(View view) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stores touch positions relative to the bottom bar for click reporting. Returning
                // false lets the click listener still fire.
                touchPoints = ViewUtils.collectTouchPositions(bottomBar, event);
                return false;
            }
        });
    }

    // States 0-6 select which of the countdown, close buttons and reward text are visible
    public final void setBarState(int state, String leftText, CharSequence rightText) {
        try {
            if (state == 0) {
                leftLayout.setVisibility(View.VISIBLE);
                countTimeView.setVisibility(View.VISIBLE);
                countTimeView.setText(leftText);

                leftCloseView.setVisibility(View.GONE);
                closeDescView.setVisibility(View.GONE);
                rightCloseView.setVisibility(View.GONE);
            } else if (state == 1) {
                leftLayout.setVisibility(View.GONE);
                countTimeView.setVisibility(View.GONE);
                leftCloseView.setVisibility(View.GONE);

                closeDescView.setVisibility(View.VISIBLE);
                closeDescView.setText(rightText);
                rightCloseView.setVisibility(View.GONE);
            } else if (state == 2) {
                leftLayout.setVisibility(View.VISIBLE);
                countTimeView.setVisibility(View.VISIBLE);
                countTimeView.setText(leftText);
                leftCloseView.setVisibility(View.GONE);

                closeDescView.setVisibility(View.VISIBLE);
                closeDescView.setText(rightText);
                rightCloseView.setVisibility(View.GONE);
            } else if (state == 3) {
                styleTextBackground(rightText);

                leftLayout.setVisibility(View.GONE);
                // Does the same job as the line above.
                leftLayout.setVisibility(View.GONE);
                countTimeView.setVisibility(View.GONE);
                leftCloseView.setVisibility(View.GONE);

                closeDescView.setVisibility(View.VISIBLE);
                rightCloseView.setVisibility(View.VISIBLE);
            } else if (state == 4) {
                // Enlarges the left close icon by endCardInfo.scale, once only while it is still
                // hidden. Up to 10 dp of the growth is absorbed by pulling the container margin
                // in, and anything beyond that shrinks the view back. The arithmetic below is in
                // px.
                if (adData.endCardInfo.scale > 1f && leftCloseView.getVisibility() != View.VISIBLE) {
                    FrameLayout.LayoutParams closeLeft = (FrameLayout.LayoutParams) leftCloseView.getLayoutParams();
                    int size = NagaUtils.dpToPxRounded(21f, context);
                    int realSize = (int) (size * adData.endCardInfo.scale);
                    int difference = realSize - size;
                    int extendable = NagaUtils.dpToPxRounded(10f, context);
                    int padding = NagaUtils.dpToPxRounded(3f, context);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeContainer.getLayoutParams();
                    // At density 1 with scale 2: size 21, realSize 42, difference 21, and 21/2 =
                    // 10 does not exceed 10. This takes the else branch: margins become 0 and the
                    // padding is 3 + 10 = 13. With scale 3: realSize 63, 63/2 = 21 > 10, so
                    // newSize = 63 - 11 = 52, start padding 13 and end padding 3 + (52 - 21 - 10)
                    // = 24.
                    if (difference / 2 > extendable) {
                        layoutParams.leftMargin = 0;
                        layoutParams.topMargin = 0;
                        closeContainer.setLayoutParams(layoutParams);
                        int newSize = realSize - (difference / 2 - extendable);
                        closeLeft.width = newSize;
                        closeLeft.height = newSize;
                        leftCloseView.setLayoutParams(closeLeft);
                        int startPadding = extendable + padding;
                        int endPadding = padding + (newSize - size - extendable);
                        leftCloseView.setPadding(startPadding, startPadding, endPadding, endPadding);
                    } else {
                        layoutParams.leftMargin = extendable - difference / 2;
                        layoutParams.topMargin = extendable - difference / 2;
                        closeContainer.setLayoutParams(layoutParams);
                        closeLeft.width = realSize;
                        closeLeft.height = realSize;
                        leftCloseView.setLayoutParams(closeLeft);
                        leftCloseView.setPadding(padding + difference / 2, padding + difference / 2, padding + difference / 2, padding + difference / 2);
                    }
                }
                leftLayout.setVisibility(View.VISIBLE);
                countTimeView.setVisibility(View.GONE);
                leftCloseView.setVisibility(View.VISIBLE);
                closeDescView.setVisibility(View.GONE);
                rightCloseView.setVisibility(View.GONE);
            } else if (state == 6) {
                styleTextBackground(rightText);

                leftLayout.setVisibility(View.VISIBLE);
                countTimeView.setVisibility(View.VISIBLE);
                countTimeView.setText(leftText);

                closeDescView.setVisibility(View.VISIBLE);
                rightCloseView.setVisibility(View.VISIBLE);
            } else {
                leftLayout.setVisibility(View.GONE);
                countTimeView.setVisibility(View.GONE);
                leftCloseView.setVisibility(View.GONE);

                closeDescView.setVisibility(View.GONE);
                rightCloseView.setVisibility(View.GONE);
            }
            this.state = state;
        } catch (Exception ignored) {
        }
    }

    /**
     * Gives the reward text a pill background rounded on its left corners and sets its text. For
     * scale > 1 it also enlarges the right close target once, while that target is still hidden.
     */
    public final void styleTextBackground(CharSequence rightText) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(1296779850);
        int radius = NagaUtils.dpToPxInt(10f, context);
        drawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        closeDescView.setBackground(drawable);
        closeDescView.setText(rightText);
        if (adData.endCardInfo.scale > 1f && rightCloseView.getVisibility() != View.VISIBLE) {
            int size = NagaUtils.dpToPxRounded(18f, context);
            int realSize = (int) (size * adData.endCardInfo.scale);
            int extendable = NagaUtils.dpToPxRounded(10f, context);
            int padding = NagaUtils.dpToPxRounded(5f, context);
            int contentPadding = NagaUtils.dpToPxRounded(4f, context);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightCloseLayout.getLayoutParams();
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) rightCloseView.getLayoutParams();
            // Half the growth, for example at density 1 with scale 2: size 18, realSize 36,
            // difference 9 > padding 5. Since 9 does not exceed extendable 10, newSize = 36 - (9 -
            // 5) = 32, grown is 14 and topMargin is 10 - 7 = 3.
            int difference = (realSize - size) / 2;
            if (difference > padding) {
                closeDescView.setPadding(padding, 0, 0, 0);
                contentParams.width += padding;
                rightCloseView.setLayoutParams(contentParams);
                rightCloseView.setPadding(contentPadding + padding, contentPadding, contentPadding, contentPadding);
                int newSize;
                if (difference > extendable) {
                    newSize = realSize - (difference - extendable);
                } else {
                    newSize = realSize - (difference - padding);
                }
                int grown = newSize - size;
                layoutParams.width = newSize;
                layoutParams.height = newSize;
                layoutParams.topMargin = extendable - grown / 2;
                rightCloseLayout.setLayoutParams(layoutParams);
            } else {
                closeDescView.setPadding(padding - difference, 0, 0, 0);
                contentParams.width += difference;
                rightCloseView.setLayoutParams(contentParams);
                rightCloseView.setPadding(contentPadding + difference, contentPadding, contentPadding, contentPadding);
                layoutParams.width = realSize;
                layoutParams.height = realSize;
                layoutParams.topMargin = extendable - difference;
                rightCloseLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Reports the reward to a VideoAdListener callback. The argument is passed through unchanged,
     * and callers guard with finished so this normally runs once.
     */
    public final void markFinished(boolean closed) {
        finished = true;
        if (adStateListener instanceof VideoAdListener) {
            ((VideoAdListener) adStateListener).onPauseChanged(closed);
        }
    }

    /**
     * Ends playback UI. The notice, toasts, volume buttons and bottom bar are removed, and the bar
     * is moved to a close-only state 3 or 4 chosen from the current state. closed must be set
     * first, because the toast and playback callbacks check it.
     */
    public void close(boolean closeAd) {
        closed = true;

        hideNotice();
        if (toastController != null) {
            if (toastController.videoController != null) {
                toastController.videoController.dismiss(false);
            }
            if (toastController.endCard != null) {
                toastController.endCard.dismissAnimated(false);
            }
        }

        openVolumeView.setVisibility(View.GONE);
        closeVolumeView.setVisibility(View.GONE);
        animateBottomBarOut();
        if (state == 0) {
            setBarState(4, "", "");
        } else if (state == 1) {
            setBarState(3, "", closeDescView.getText());
        } else if (state == 2) {
            CharSequence text = closeDescView.getText();
            // In state 2, text that lacks the marker substring is replaced with the reward text.
            // Otherwise only the close button is shown.
            if (text != null && !text.toString().contains(StringFog.decrypt("3OSLj6OY"))) {
                setBarState(3, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
            } else {
                setBarState(4, "", "");
            }
        } else if (state == 6) {
            if (closeAd) {
                setBarState(3, "", buildStyledText("", StringFog.decrypt("3NaKjrqCgIbx") + customText));
                if (!finished) {
                    markFinished(true);
                }
            } else {
                setBarState(4, "", "");
            }
        }
        if (adStateListener instanceof VideoAdListener) {
            ((VideoAdListener) adStateListener).onMuteChanged(closeAd);
        }
        // Only reached when no earlier branch reported the reward, and it passes closeAd through,
        // so a close without the reward reports false.
        if (!finished) {
            markFinished(closeAd);
        }
        stopProgress();
        videoView.setPlaceHolderVisibility(true);
        videoView.getController().setProgressVisibility(false);
        videoView.getController().setPlayButtonVisibility(false);
        setEndCardVisibility(closeAd);
    }

    /**
     * Stops download listeners before telling the callback the ad is finished.
     */
    void closeAndNotify() {
        stopProgress();
        if (adStateListener instanceof VideoAdListener) {
            ((VideoAdListener) adStateListener).onAdFinished();
        }
    }

    public final void stopProgress() {
        if (ctaHelper != null) {
            ctaHelper.unregisterListener();
        }
        if (toastController != null) {
            RewardOverlayView toastBar = toastController.videoController;
            if (toastBar != null && toastBar.adapter != null) {
                toastBar.adapter.unregisterListener();
            }
        }
    }

    /**
     * With aspectMode 1 there is no end card. A close without the reward then finishes the ad at
     * once, while a rewarded close waits for another close click.
     */
    private void setEndCardVisibility(boolean increaseCount) {
        if (adData.endCardInfo.aspectMode == 1) {
            endCardView.setVisibility(View.GONE);
            if (!increaseCount) {
                closeAndNotify();
            }
        } else {
            endCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first close tap during playback is honoured only in states 3, 4 and 6, where a close
     * button is visible. After close() has set closed, the next tap finishes the ad.
     */
    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (closed) {
                AdEventManager.getInstance().record(1, session);
                closeAndNotify();
            } else if (state == 3
                    || state == 4
                    || state == 6) {
                AdEventManager.getInstance().record(0, session);
                ((VideoPlayer) videoView.getPlayer()).pause();
                // A close delay of -1 grants the reward on the first close tap.
                if (adData.endCardInfo.height == -1 && !finished) {
                    markFinished(true);
                }
                if (finished) {
                    close(false);
                } else {
                    // Closing before the reward is earned opens a confirmation dialog instead, and
                    // logs an event with message code 113.
                    confirmDialog.show();
                    AdCreative creative = AdCreative.create(session, null);
                    String reason = StringFog.decrypt("SglXEQ==");
                    HashMap<String, String> extra = NagaUtils.buildEventParams(creative);
                    extra.put(StringFog.decrypt("WAJMD1tb"), reason);
                    String value = ConvertUtils.mapToJson(extra).toString();
                    NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(113), value);
                }
            }
        }
    };

    /** Shows whether the video plays now (after a pause or a resume). */
    public void onPlayStateChanged() {
        if (videoView != null) {
            videoView.getController().setPlaying(((VideoPlayer) videoView.getPlayer()).isPlaying());
        }
    }
}
