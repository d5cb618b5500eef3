package com.daltedex.business.func.rate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cloud.autotrack.tracer.aspect.ClickAspect;
import com.daltedex.business.R;
import com.daltedex.business.bbase;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class StarClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final int index;
    final LinearLayout finger;
    final View starsPanel;
    final Button laterButton;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory(StringFog.decrypt(""), StarClickListener.class);
        ajc$tjp_0 = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), "", StringFog.decrypt("")), 106);
    }

    StarClickListener(int index, LinearLayout finger, View starsPanel ,Button laterButton)
    {
        this.index=index;
        this.finger= finger;
        this.starsPanel= starsPanel;
        this.laterButton=laterButton;
    }
    
    @Override
    public void onClick(View v) {
        ClickAspect aspectOf = ClickAspect.aspectOf();
        Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
        aspectOf.aspectViewOnClick(new StarClickListener$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(StarClickListener starClickListener, View v, JoinPoint thisJoinPoint) {
        if(starClickListener.index <4){
            starClickListener.finger.clearAnimation();
            starClickListener.starsPanel.setVisibility(View.GONE);
            starClickListener.finger.setVisibility(View.INVISIBLE);
            starClickListener.finger.removeAllViews();
            v.findViewById(R.id.guiding_rate_btn).setVisibility(View.GONE);
            starClickListener.laterButton.setVisibility(View.VISIBLE);
        }
        switch (starClickListener.index)
        {
            case 0:
                bbase.usage().record(StringFog.decrypt(""));
                break;
            case 1:
                bbase.usage().record(StringFog.decrypt(""));
                break;
            case 2:
                bbase.usage().record(StringFog.decrypt(""));
                break;
            case 3:
                bbase.usage().record(StringFog.decrypt(""));
                break;
            default:
        }
        if(RateUtils.onStarClickListener!=null && starClickListener.index <=3)
            RateUtils.onStarClickListener.onStarClick(starClickListener.index +1);
    }
}
