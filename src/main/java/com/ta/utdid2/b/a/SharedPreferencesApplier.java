package com.ta.utdid2.b.a;

import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class SharedPreferencesApplier {

    private static JoinPoint.StaticPart applyJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory(StringFog.decrypt(""), SharedPreferencesApplier.class);
        applyJoinPoint = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""),
                StringFog.decrypt(""), "", "", "", StringFog.decrypt("")), 17);
    }

    public static void apply(SharedPreferences.Editor editor) {

        try {
            if (editor != null) {
                JoinPoint joinPoint = Factory.makeJP(applyJoinPoint, null, editor);
                final SPApplyPointCut aspect = SPApplyPointCut.aspectOf();
                Object[] state = new Object[]{editor, joinPoint};

                AroundClosure closure = new SharedPreferencesApplierClosure(state);

                ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(16);

                aspect.noWaitAnr(proceedingJoinPoint);
            }
        } catch (Throwable throwable) {

            throw rethrowUnchecked(throwable);
        }
    }

    static final void applyAroundBody0(SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
