package com.ta.utdid2.device;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.Base64Utils;
import com.ta.utdid2.b.a.StringCipher;
import com.ta.utdid2.b.a.StringUtils2;

public class LegacyUtdidCipher
{
  private String key = StringFog.decrypt("YRZhFgxiKQAEXAAwAkBNBkAkYQt4chwMNGNkB3xzcVhBInoCXwYmUShrYhRxWFIBWzJbMG5wAG4WCEAhX15xQ14WfBJFby1oXmB6DHB6Dl8PLGo/XmJdaRdIRDl0fg4FDQxJCWFeUGspfXIaTFhKVEMubVNlXTxfE3R8CwMDSQNyUHMXeXA9SAJ0Zyl8XUsBbBNJDFkHFgwMVmYFdW0MWHQUcQx1eDdKI2BaFncAflVWEG8rfnoSXw5SegBmYVRVaFloKk50BlktWFIaVFpPWE8veR59TC5qFlNsD1VzUn56Am0QR388Th9LcyIPYW15WClTL3V/UwoKQXdQc3ILeA==");

  public LegacyUtdidCipher()
  {
    this.key = Base64Utils.encodeToString(this.key.getBytes(), 0);
  }

  public String decrypt(String paramString)
  {
    return StringCipher.decrypt(this.key, paramString);
  }

  public String decryptBase64(String paramString)
  {
    String str = StringCipher.decrypt(this.key, paramString);
    if (!StringUtils2.isEmpty(str))
    {
      try
      {
        byte[] arrayOfByte = Base64Utils.decode(str, 0);
        String localObject = new String(arrayOfByte);
        return localObject;
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
      }
    }
    return null;
  }
}
