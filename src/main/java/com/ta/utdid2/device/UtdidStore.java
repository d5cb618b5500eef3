package com.ta.utdid2.device;

import android.content.Context;
import android.provider.Settings;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.Base64Utils;
import com.ta.utdid2.b.a.ByteUtils;
import com.ta.utdid2.b.a.DeviceIdentifiers;
import com.ta.utdid2.b.a.StringUtils2;
import com.ta.utdid2.storage.persistent.KeyValueStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UtdidStore
{
  private static final String cacheDir = new StringBuilder(StringFog.decrypt("")).append(File.separator).append(StringFog.decrypt("")).toString();
  private static UtdidStore instance = null;
  private static final Object lock = new Object();
  private String cachedUtdid = null;
  private UtdidCipher cipher = null;
  private Pattern invalidPattern = Pattern.compile(StringFog.decrypt(""));
  private KeyValueStore primaryStore = null;
  private KeyValueStore secondaryStore = null;
  private String settingsKey = StringFog.decrypt("");
  private Context mContext = null;
  private String utdidKey = StringFog.decrypt("");

  public UtdidStore(Context paramContext)
  {
    this.mContext = paramContext;
    this.primaryStore = new KeyValueStore(paramContext, cacheDir, StringFog.decrypt(""), false, true);
    this.secondaryStore = new KeyValueStore(paramContext, StringFog.decrypt(""), StringFog.decrypt(""), false, true);
    this.cipher = new UtdidCipher();
    String str1 = StringFog.decrypt("");
    Object[] arrayOfObject1 = new Object[1];
    arrayOfObject1[0] = Integer.valueOf(StringUtils2.stringHash(this.utdidKey));
    this.utdidKey = String.format(str1, arrayOfObject1);
    String str2 = StringFog.decrypt("");
    Object[] arrayOfObject2 = new Object[1];
    arrayOfObject2[0] = Integer.valueOf(StringUtils2.stringHash(this.settingsKey));
    this.settingsKey = String.format(str2, arrayOfObject2);
  }

  private void cleanupStore()
  {
    if (this.primaryStore == null)
      return;
    if (StringUtils2.isEmpty(this.primaryStore.getString(StringFog.decrypt(""))))
    {
      String str1 = this.primaryStore.getString(StringFog.decrypt(""));
      if (!StringUtils2.isEmpty(str1))
        saveToPrimaryStore(str1);
    }
    boolean bool = false;
    if (!StringUtils2.isEmpty(this.primaryStore.getString(StringFog.decrypt(""))))
    {
      this.primaryStore.remove(StringFog.decrypt(""));
      bool = true;
    }
    String str2 = this.primaryStore.getString(StringFog.decrypt(""));
    int i = 0;
    if (!StringUtils2.isEmpty(str2))
    {
      this.primaryStore.remove(StringFog.decrypt(""));
      i = 1;
    }
    String str3 = this.primaryStore.getString(StringFog.decrypt(""));
    int j = 0;
    if (!StringUtils2.isEmpty(str3))
    {
      this.primaryStore.remove(StringFog.decrypt(""));
      j = 1;
    }
    if ((bool) || (i != 0) || (j != 0))
      this.primaryStore.commit();
  }

  public static UtdidStore getInstance(Context paramContext)
  {
    if ((paramContext != null) && (instance == null))
    {
      synchronized (lock)
      {
        if (instance == null)
        {
          instance = new UtdidStore(paramContext);
          instance.cleanupStore();
        }
      }
    }
    return instance;
  }

  private void saveToPrimaryStore(String paramString)
  {
    if (isValidUtdid(paramString))
    {
      if (paramString.endsWith("\n"))
        paramString = paramString.substring(0, -1 + paramString.length());
    }
    else
      return;
    if (paramString.length() == 24)
    {
      if (this.primaryStore != null)
      {
        this.primaryStore.putString(StringFog.decrypt(""), paramString);
        this.primaryStore.commit();
      }
    }
  }

  private void saveToSecondaryStore(String paramString)
  {
    if ((paramString == null) || (this.secondaryStore == null) || (paramString.equals(this.secondaryStore.getString(this.utdidKey))))
      return;
    this.secondaryStore.putString(this.utdidKey, paramString);
    this.secondaryStore.commit();
  }

  private void writeSystemSettingsIfPermitted(String paramString)
  {
    if (this.mContext.checkCallingOrSelfPermission(StringFog.decrypt("")) != 0)
      return;
    if (!isValidUtdid(paramString))
      return;
    if (paramString.endsWith("\n"))
      paramString = paramString.substring(0, -1 + paramString.length());
    if (24 == paramString.length())
    {
      String str = null;
      try
      {
        str = Settings.System.getString(this.mContext.getContentResolver(), StringFog.decrypt(""));
      }
      catch (Exception localException2)
      {
      }
      if (!isValidUtdid(str))
      {
        try
        {
          Settings.System.putString(this.mContext.getContentResolver(), StringFog.decrypt(""), paramString);
        }
        catch (Exception localException1)
        {
        }
      }
    }
  }

  private void writeSettings(String paramString)
  {
    String str = null;
    try
    {
      str = Settings.System.getString(this.mContext.getContentResolver(), StringFog.decrypt(""));
    }
    catch (Exception localException2)
    {
    }
    if (!paramString.equals(str))
    {
      try
      {
        Settings.System.putString(this.mContext.getContentResolver(), StringFog.decrypt(""), paramString);
      }
      catch (Exception localException1)
      {
      }
    }
  }

  private void writeSettingsIfPermitted(String paramString)
  {
    if ((this.mContext.checkCallingOrSelfPermission(StringFog.decrypt("")) == 0) && (paramString != null))
      writeSettings(paramString);
  }

  private String readPrimaryUtdid()
  {
    if (this.primaryStore != null)
    {
      String str = this.primaryStore.getString(StringFog.decrypt(""));
      if (!StringUtils2.isEmpty(str))
      {
        String localObject = this.cipher.encrypt(str);
        if (localObject != null)
          return str;
      }
    }
    return null;
  }

  private boolean isValidUtdid(String paramString)
  {
    boolean bool = false;
    if (paramString == null)
      return bool;
    if (paramString.endsWith("\n"))
      paramString = paramString.substring(0, -1 + paramString.length());
    if (24 != paramString.length())
      return bool;
    if (!this.invalidPattern.matcher(paramString).find())
      bool = true;
    return bool;
  }

  public synchronized String generateUtdid()
  {
    String str1 = "";
    try
    {
      str1 = Settings.System.getString(this.mContext.getContentResolver(), StringFog.decrypt(""));
    }
    catch (Exception localException1)
    {
    }
    if (isValidUtdid(str1))
      return str1;
    LegacyUtdidCipher localLegacyUtdidCipher = new LegacyUtdidCipher();
    boolean bool1 = false;
    String localObject = null;
    try
    {
      localObject = Settings.System.getString(this.mContext.getContentResolver(), StringFog.decrypt(""));
    }
    catch (Exception localException2)
    {
    }
    if (!StringUtils2.isEmpty(localObject))
    {
      String str2 = localLegacyUtdidCipher.decryptBase64(localObject);
      if (isValidUtdid(str2))
      {
        writeSystemSettingsIfPermitted(str2);
        return str2;
      }
      String str3 = localLegacyUtdidCipher.decrypt(localObject);
      if (isValidUtdid(str3))
      {
        String str4 = this.cipher.encrypt(str3);
        if (!StringUtils2.isEmpty(str4))
        {
          writeSettingsIfPermitted(str4);
          try
          {
            localObject = Settings.System.getString(this.mContext.getContentResolver(), StringFog.decrypt(""));
          }
          catch (Exception localException3)
          {
          }
        }
      }
      String str5 = this.cipher.decrypt(localObject);
      if (isValidUtdid(str5))
      {
        this.cachedUtdid = str5;
        saveToPrimaryStore(str5);
        saveToSecondaryStore(localObject);
        writeSystemSettingsIfPermitted(this.cachedUtdid);
        return this.cachedUtdid;
      }
    }
    else
    {
      bool1 = true;
    }
    String str6 = readPrimaryUtdid();
    if (isValidUtdid(str6))
    {
      String str7 = this.cipher.encrypt(str6);
      if (bool1)
        writeSettingsIfPermitted(str7);
      writeSystemSettingsIfPermitted(str6);
      saveToSecondaryStore(str7);
      this.cachedUtdid = str6;
      return str6;
    }
    String str8 = this.secondaryStore.getString(this.utdidKey);
    if (!StringUtils2.isEmpty(str8))
    {
      String str9 = localLegacyUtdidCipher.decrypt(str8);
      if (!isValidUtdid(str9))
        str9 = this.cipher.decrypt(str8);
      if (isValidUtdid(str9))
      {
        String str10 = this.cipher.encrypt(str9);
        if (!StringUtils2.isEmpty(str9))
        {
          this.cachedUtdid = str9;
          if (bool1)
            writeSettingsIfPermitted(str10);
          saveToPrimaryStore(this.cachedUtdid);
          return this.cachedUtdid;
        }
      }
    }
    try
    {
      byte[] arrayOfByte = buildUtdidBytes();
      if (arrayOfByte != null)
      {
        this.cachedUtdid = Base64Utils.encodeToString(arrayOfByte, 2);
        saveToPrimaryStore(this.cachedUtdid);
        String str11 = this.cipher.encodeBytes(arrayOfByte);
        if (str11 != null)
        {
          if (bool1)
            writeSettingsIfPermitted(str11);
          saveToSecondaryStore(str11);
        }
        String str12 = this.cachedUtdid;
        return str12;
      }
    }
    catch (Exception localException4)
    {
      localException4.printStackTrace();
    }
    return null;
  }

  public synchronized String getValue()
  {
    if (this.cachedUtdid != null)
      return this.cachedUtdid;
    return generateUtdid();
  }

  // Layout: seconds timestamp, random int, two fixed bytes, device id hash, signature hash
  private final byte[] buildUtdidBytes()
    throws Exception
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    int i = (int)(System.currentTimeMillis() / 1000L);
    int j = new Random().nextInt();
    byte[] arrayOfByte1 = ByteUtils.getBytes(i);
    byte[] arrayOfByte2 = ByteUtils.getBytes(j);
    localByteArrayOutputStream.write(arrayOfByte1, 0, 4);
    localByteArrayOutputStream.write(arrayOfByte2, 0, 4);
    localByteArrayOutputStream.write(3);
    localByteArrayOutputStream.write(0);
    String str;
    try
    {
      str = DeviceIdentifiers.getDeviceId(this.mContext);
    }
    catch (Exception localException)
    {
      str = "" + new Random().nextInt();
    }
    localByteArrayOutputStream.write(ByteUtils.getBytes(StringUtils2.stringHash(str)), 0, 4);
    byte[] localObject = ByteUtils.getBytes(StringUtils2.stringHash(sign(localByteArrayOutputStream.toByteArray())));
    localByteArrayOutputStream.write(localObject);
    return localByteArrayOutputStream.toByteArray();
  }

  private static String sign(byte[] paramArrayOfByte)
    throws Exception
  {
    String keyString = StringFog.decrypt("");
    Mac localMac = Mac.getInstance(StringFog.decrypt(""));
    SecretKeySpec localSecretKeySpec = new SecretKeySpec(keyString.getBytes(), localMac.getAlgorithm());
    localMac.init(localSecretKeySpec);
    byte[] arrayOfByte = localMac.doFinal(paramArrayOfByte);
    return Base64Utils.encodeToString(arrayOfByte, 2);
  }
}
