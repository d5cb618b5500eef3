package cn.jpush.android.cache;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Sp$AjcClosure1 extends AroundClosure {
    public Sp$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        Sp.apply_aroundBody0((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
