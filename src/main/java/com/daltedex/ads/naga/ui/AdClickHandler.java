package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.view.View;

import com.daltedex.ads.naga.core.view.video.VideoView;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class AdClickHandler {
    public CreativeButtonController playerConfig;
    public VideoView videoView;
    public List<Integer> tracked;
    public boolean muted;
    public boolean muteChanging;

    public void handleClick(View v, AdSession session, AdDetails details) {
        if (v != null && session != null && details != null) {
            if (details.firstQuartileUrls != null && details.firstQuartileUrls.size() > 0) {
                String key = session.getExtra(StringFog.decrypt(""));
                (new TrackingReporter(details.firstQuartileUrls)).setRects(this.tracked).setSlotType(0).setRequestTime().setAdId(key).send();
                if (this.tracked != null) {
                    this.tracked.clear();
                }
            }

            Context context = ViewUtils.findActivity(v);
            if (context == null) {
                context = v.getContext();
            }

            NagaUtils.openAdTarget(details.placementId, session, context);
        }
    }

    public void setMuted(boolean muted) {
        this.muteChanging = true;
        this.muted = muted;
        if (this.videoView != null) {
            ((VideoPlayer) this.videoView.getPlayer()).setSoundEnabled(!muted);
            this.muteChanging = false;
        }

    }
}
