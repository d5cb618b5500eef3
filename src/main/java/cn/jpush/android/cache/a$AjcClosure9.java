package cn.jpush.android.cache;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class a$AjcClosure9 extends AroundClosure {
    public a$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        a.apply_aroundBody8((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
