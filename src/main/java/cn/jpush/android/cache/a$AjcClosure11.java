package cn.jpush.android.cache;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class a$AjcClosure11 extends AroundClosure {
    public a$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        a.apply_aroundBody10((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
