package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT ad SDK's express-ad view (the SDK's renderer is not rebuilt). */
public class NativeExpressADView extends FrameLayout {
    private final BoundData boundData;

    public NativeExpressADView(Context context, BoundData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public BoundData getBoundData() {
        return boundData;
    }

    public void render() {
    }

    public void destroy() {
    }

    /** What the view shows: its price level. */
    public interface BoundData {
        String getECPMLevel();
    }
}
