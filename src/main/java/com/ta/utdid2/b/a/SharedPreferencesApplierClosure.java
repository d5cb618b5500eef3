package com.ta.utdid2.b.a;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SharedPreferencesApplierClosure extends AroundClosure {
    public SharedPreferencesApplierClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SharedPreferencesApplier.applyAroundBody0((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);

        return null;
    }
}
