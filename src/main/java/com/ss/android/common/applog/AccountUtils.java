package com.ss.android.common.applog;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AccountUtils
{
  public static String getAccountByType(Context paramContext, String paramString)
  {
    if (paramContext == null) return null;

    if (AccountManager.get(paramContext) == null) return null;
    Account[] arrayOfAccount = AccountManager.get(paramContext).getAccountsByType(paramString);

    if ((arrayOfAccount != null) && (arrayOfAccount.length > 0)) {
      return arrayOfAccount[0].name;
    }
    return null;
  }

  public static String getAccountFacebook(Context paramContext)
  {
    return getAccountByType(paramContext, StringFog.decrypt(""));
  }

  public static String getAccountTwitter(Context paramContext)
  {
    return getAccountByType(paramContext, StringFog.decrypt(""));
  }

  public static String getAccountWeixin(Context paramContext)
  {
    return getAccountByType(paramContext, StringFog.decrypt(""));
  }

  public static String getAccountWeibo(Context paramContext)
  {
    return getAccountByType(paramContext, StringFog.decrypt(""));
  }

  public static String getAccountRenren(Context paramContext)
  {
    return getAccountByType(paramContext, StringFog.decrypt(""));
  }
}
