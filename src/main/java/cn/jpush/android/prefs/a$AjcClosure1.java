package cn.jpush.android.prefs;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class a$AjcClosure1 extends AroundClosure {
	public a$AjcClosure1(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		a.apply_aroundBody0((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
		return null;
	}
}
