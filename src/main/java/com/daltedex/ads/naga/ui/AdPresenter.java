package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class AdPresenter extends FrameLayout implements ViewProvider {
    public ActionCallback adStateListener;
    public AdData adData;
    public AdSession session;
    public boolean exposed;
    public boolean attached;
    public boolean ended;
    public boolean enabled = true;
    public Context context;
    public List<Integer> touchPoints;

    public AdPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void handleAdClick(String url, String slotType) {
        if (!enabled) {
            return;
        }

        if (getParent() instanceof SplashSkipView) {
            ((SplashSkipView) getParent()).hideSkipView();
        }

        reportTrackingEvent(adData.endCardInfo.firstQuartileUrls, 0, slotType);

        if (adStateListener != null) {
            adStateListener.onFinish();
        }

        Context activity = ViewUtils.findActivity(this);
        Context context;
        if (activity == null) {
            context = getContext();
        } else {
            context = activity;
        }
        NagaUtils.openAdTarget(url, session, context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!enabled || this instanceof RewardVideoView || this instanceof RewardVideoAdView) {
            return super.dispatchTouchEvent(ev);
        }
        List<Integer> rects = ViewUtils.collectTouchPositions(this, ev);

        touchPoints = rects;

        return super.dispatchTouchEvent(ev);
    }

    public void setEnded() {
        ended = true;
    }

    /** The ad is over: its screen (an AdComponent) is told to close. */
    public void close() {
        setEnded();
        if (adStateListener instanceof AdComponent) {
            ((AdComponent) adStateListener).onClose();
        }
    }

    /** Frees what the view holds; subclasses free their players and pages as well. */
    public void destroy() {
        ended = true;
    }

    public void release() {
        destroy();
    }

    /** Redraws the view with its current data. */
    public void refresh() {
        invalidate();
    }

    public void reportExposure() {

        if (exposed || ended || !enabled) {
            return;
        }

        exposed = true;

        session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));

        reportTracking(adData.endCardInfo.startUrls);

        if (adStateListener != null) {
            adStateListener.onAdExposed();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ended || attached || !enabled) {
            return;
        }

        attached = true;

        session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));

        reportTracking(adData.endCardInfo.clickUrls);

        AdContext context = new AdContext();

        if (session != null && session.request != null) {
            AdData adData = session.request;
            AdDetails endCardInfo = adData.endCardInfo;

            if (endCardInfo.adLinks != null && TextUtils.isEmpty(endCardInfo.title)) {
                WebCacheHolder webCacheHolder = new WebCacheHolder();

                UrlDecodeTask urlDecodeTask = new UrlDecodeTask(webCacheHolder, adData.endCardInfo.placementId, new AdInfoHolder(context, endCardInfo));
                AdConfig.DEFAULT.execute(urlDecodeTask);

                List<AdLink> adLinks = endCardInfo.adLinks;
                if (adLinks != null && !adLinks.isEmpty()) {
                    for (AdLink link : adLinks) {
                        if (link == null) continue;
                        AdLoadTask adLoadTask = new AdLoadTask(webCacheHolder, link);
                        AdConfig.DEFAULT.execute(adLoadTask);
                    }

                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!enabled) {
            return;
        }

        session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));

        StringListHolder imageInfo = adData.imageInfo;
        if (imageInfo != null) {
            List<String> items = imageInfo.items;
            if (items != null && items.size() > 0) {
                if (items.contains(StringFog.decrypt(""))
                        || items.contains(StringFog.decrypt("")) && exposed
                        || items.contains(StringFog.decrypt("")) && !exposed) {
                    return;
                }
            }
        }

        AdError2 adError = AdError2.DETACHED;
        AdEventManager.getInstance().reportError(101, adError, session);

    }

    public void setAdSession(AdSession session) {
        this.session = session;
    }

    public void setAdStateListener(ActionCallback adStateListener) {
        this.adStateListener = adStateListener;
    }

    public void setData(AdData data) throws AdException {
        this.adData = data;
    }

    public void reportAction(String actionId) {
        if (!enabled) {
            return;
        }
        if (getParent() instanceof SplashSkipView) {
            ((SplashSkipView) getParent()).hideSkipView();
        }
        reportTrackingEvent(adData.endCardInfo.firstQuartileUrls, 1, actionId);

        if (adStateListener != null) {
            adStateListener.onFinish();
        }
    }

    public void reportTracking(List urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }

        String adId = session != null ? session.getExtra(StringFog.decrypt("")) : null;
        new TrackingReporter(urls).setResponseTime().setAdId(adId).send();
    }

    public void reportTrackingEvent(List urls, int actionType, String sessionId) {
        if (urls == null || urls.isEmpty()) {
            return;
        }

        String adId;

        if (session != null) {
            adId = session.getExtra(StringFog.decrypt(""));
        } else {
            adId = null;
        }

        if (touchPoints != null) {
            new TrackingReporter(urls).setRects(touchPoints).setSlotType(actionType).setSessionId(sessionId).setRequestTime().setAdId(adId).send();
            touchPoints.clear();
        } else {
            new TrackingReporter(urls).setSlotType(actionType).setSessionId(sessionId).setRequestTime().setAdId(adId).send();
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
