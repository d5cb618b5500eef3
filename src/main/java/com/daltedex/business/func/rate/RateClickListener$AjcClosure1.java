package com.daltedex.business.func.rate;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RateClickListener$AjcClosure1 extends AroundClosure {
    public RateClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        RateClickListener.onClick_aroundBody0((RateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
