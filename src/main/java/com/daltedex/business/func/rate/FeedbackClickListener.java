package com.daltedex.business.func.rate;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.cloud.autotrack.tracer.aspect.ClickAspect;
import com.daltedex.business.bbase;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FeedbackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final Context context;
    final Dialog dialog;
    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory(StringFog.decrypt(""), FeedbackClickListener.class);
        ajc$tjp_0 = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), "", StringFog.decrypt("")), 281);
    }

    FeedbackClickListener(Context c, Dialog d)
    {
        this.context=c;
        this.dialog=d;
    }

    @Override
    public void onClick(View v) {
        ClickAspect aspectOf = ClickAspect.aspectOf();
        Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
        aspectOf.aspectViewOnClick(new FeedbackClickListener$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(FeedbackClickListener feedbackClickListener, View v, JoinPoint thisJoinPoint) {
        RateUtils.feedBackUserVoice(feedbackClickListener.context);
        RateUtils.closeDlg(feedbackClickListener.dialog);
        if(RateUtils.onRateClickListener!=null)RateUtils.onRateClickListener.onRateClick(1);
        bbase.usage().record(StringFog.decrypt(""));
    }
}
