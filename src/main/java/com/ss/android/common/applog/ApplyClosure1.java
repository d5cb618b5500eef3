package com.ss.android.common.applog;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyClosure1 extends AroundClosure
{
  public ApplyClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    AppLogCommonParams.applyEditor0((SharedPreferences.Editor)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
