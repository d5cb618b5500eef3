package com.daltedex.business.func.rate;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.cloud.autotrack.tracer.aspect.ClickAspect;
import com.daltedex.business.bbase;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final Context context;
    final Dialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory(StringFog.decrypt(""), RateClickListener.class);
        ajc$tjp_0 = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), "", StringFog.decrypt("")), 261);
    }

    RateClickListener(Context c, Dialog d)
    {
        this.context=c;
        this.dialog=d;
    }

    @Override
    public void onClick(View v) {
        ClickAspect aspectOf = ClickAspect.aspectOf();
        Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
        aspectOf.aspectViewOnClick(new RateClickListener$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(RateClickListener rateClickListener, View v, JoinPoint thisJoinPoint) {
        RateUtils.doRateUsOnPlay(rateClickListener.context);
        RateUtils.closeDlg(rateClickListener.dialog);
        if(RateUtils.onRateClickListener!=null)RateUtils.onRateClickListener.onRateClick(0);
        if(RateUtils.canShowStarView()) {
            bbase.usage().record(StringFog.decrypt(""));
            if (RateUtils.onStarClickListener != null)
                RateUtils.onStarClickListener.onStarClick(5);
        }
        bbase.usage().record(StringFog.decrypt(""));
    }
}
