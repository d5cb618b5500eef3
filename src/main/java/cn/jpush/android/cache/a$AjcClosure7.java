package cn.jpush.android.cache;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class a$AjcClosure7 extends AroundClosure {
    public a$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        a.apply_aroundBody6((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
