package com.ta.utdid2.device;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.Base64Utils;
import com.ta.utdid2.b.a.StringCipher;

import java.util.Random;

public class UtdidCipher
{
  private static Random random = new Random();
  private String key = StringFog.decrypt("YRZhFgxiKQAEXAAwAkBNBkAkYQt4chwMNGNkB3xzcVhBInoCXwYmUShrYhRxWFIBWzJbMG5wAG4WCEAhX15xQ14WfBJFby1oXmB6DHB6Dl8PLGo/XmJdaRdIRDl0fg4FDQxJCWFeUGspfXIaTFhKVEMubVNlXTxfE3R8CwMDSQNyUHMXeXA9SAJ0Zyl8XUsBbBNJDFkHFgwMVmYFdW0MWHQUcQx1eDdKI2BaFncAflVWEG8rfnoSXw5SegBmYVRVaFloKk50BlktWFIaVFpPWE8veR59TC5qFlNsD1VzUn56Am0QR388Th9LcyIPYW15WClTL3V/UwoKQXdQc3ILeA==");

  public UtdidCipher()
  {
    this.key = Base64Utils.encodeToString(this.key.getBytes(), 2);
  }

  public String encodeBytes(byte[] paramArrayOfByte)
  {
    String str = Base64Utils.encodeToString(paramArrayOfByte, 2);
    return StringCipher.encrypt(this.key, str);
  }

  public String encrypt(String paramString)
  {
    return StringCipher.encrypt(this.key, paramString);
  }

  public String decrypt(String paramString)
  {
    return StringCipher.decrypt(this.key, paramString);
  }
}
