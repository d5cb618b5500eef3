package com.ss.android.common.applog;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyClosure3 extends AroundClosure
{
  public ApplyClosure3(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    AppLogCommonParams.applyEditor2((SharedPreferences.Editor)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
