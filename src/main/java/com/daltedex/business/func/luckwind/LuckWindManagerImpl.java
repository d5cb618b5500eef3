package com.daltedex.business.func.luckwind;

import com.android.utils.carrack.sdk.Carrack;
import com.daltedex.business.bbase;
import com.daltedex.business.utils.Utils;
import com.daltedex.tark.windmill.IMediationProvider;
import com.daltedex.tark.windmill.LuckyWindmill;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.IMediation;

public class LuckWindManagerImpl  implements LuckWindManager{

    private static LuckWindManagerImpl sInstance;

    private static final Object LOCK = new Object();

    private int mLuckwindId;

    public static void registerInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new LuckWindManagerImpl();
                }
            }
        }

        bbase.Ext.setLuckWindManager(sInstance);
    }

    private LuckWindManagerImpl() {
        mLuckwindId = bbase.account().getMaterial().getLuckwind().getDavinciId();
    }

    @Override
    public void init() {
        LuckyWindmill.init(new IMediationProvider() {
            @Override
            public IMediation getMediation() {
                return Carrack.mediation;
            }
        });
    }

    @Override
    public void showLuckWind() {
        showLuckWind(null);
    }

    @Override
    public void showLuckWind(final LuckyWindmill.Listener listener) {
        showLuckWind(listener, true);
    }

    @Override
    public void showLuckWind(final LuckyWindmill.Listener listener, final boolean record) {
        showLuckWind(listener, record, 0);
    }

    @Override
    public void showLuckWind(final LuckyWindmill.Listener listener, final boolean record, final int minuteDelay) {
        if (record) {
            bbase.usage().recordADFeaturePv(mLuckwindId);
        }
        final String eventId = Utils.getStringMD5(bbase.getToken()
                + StringFog.decrypt("")
                + System.currentTimeMillis());
        if (Utils.isNetworkAvailable(bbase.app())) {
            if (record) {
                bbase.usage().recordADShouldShow(mLuckwindId, eventId);
            }
            LuckyWindmill.start(bbase.app(), mLuckwindId, new LuckyWindmill.Listener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onAdsShow() {
                    if (record) {
                        bbase.usage().recordADShown(mLuckwindId, eventId, null);
                    }
                    if (null != listener) {
                        listener.onAdsShow();
                    }
                }

                @Override
                public void onAdsClick() {
                    if (record) {
                        bbase.usage().recordADClick(mLuckwindId, eventId, null);
                    }
                    if (null != listener) {
                        listener.onAdsClick();
                    }
                }

                @Override
                public void onAdsClose() {
                    if (record) {
                        bbase.usage().recordADClose(mLuckwindId, eventId, null);
                    }
                    if (null != listener) {
                        listener.onAdsClose();
                    }
                }

                @Override
                public void onTryAgain() {
                    if (null != listener) {
                        listener.onTryAgain();
                    }
                }

                @Override
                public void onExit() {
                    if (null != listener) {
                        listener.onExit();
                    }
                }
            }, minuteDelay);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void doTest() {

    }


}
