package cn.jiguang.at;

import android.util.Base64;

import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.jiguang.logging.Logger2;

/**
 * Cryptography util
 */
public final class StringCipher {

	/**
	 * 生成 0 到 0xFFFFFF 范围内的随机数
	 */
	public static int randomKey() {
		return Math.abs(new SecureRandom().nextInt()) & 0xFFFFFF;
	}

	public static String scrambleLong(long appKey) {
		long m;
		long n;
		switch ((int) (appKey % 10)) {
		case 1:
			m = 5;
			n = 88;
			break;
		case 2:
			m = 23;
			n = 15;
			break;
		case 3:
			m = 3;
			n = 73;
			break;
		case 4:
			m = 13;
			n = 96;
			break;
		case 5:
			m = 17;
			n = 49;
			break;
		case 6:
			m = 7;
			n = 68;
			break;
		case 7:
			m = 31;
			n = 39;
			break;
		case 8:
			m = 29;
			n = 41;
			break;
		case 9:
			m = 37;
			n = 91;
			break;
		case 0:
		default:
			m = 8;
			n = 74;
			break;
		}

		String appKeyStr = StringFog.decrypt("") + (appKey * m + appKey % n);
		return NetUtils2.digest(appKeyStr);
	}

	public static String encrypt(String content) {
		try {
			byte[] contentBytes = content.getBytes();
			return Base64.encodeToString(aesCrypt(contentBytes, StringFog.decrypt(""),
					StringFog.decrypt(""), true), 2);
		} catch (Exception e) {
			Logger2.warn("", StringFog.decrypt(""));

		}
		return "";
	}

	public static String rsaEncrypt(String string, String key) throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		RSAPublicKey publicKey = parsePublicKey(key);
		byte[] encryptBuffer = rsaEncryptBytes(string.toString(), publicKey);
		return new String(Base64.encode(encryptBuffer, 2), StringFog.decrypt(""));
	}

	private static IvParameterSpec newIvSpec(byte[] bytes) {
		try {
			Constructor<IvParameterSpec> constructor = IvParameterSpec.class.getConstructor(byte[].class);
			Object[] arrayOfObject = new Object[1];
			arrayOfObject[0] = bytes;
			return (IvParameterSpec) constructor.newInstance(arrayOfObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static synchronized byte[] rsaEncryptBytes(String content, RSAPublicKey publicKey)
			throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		Cipher cipher = Cipher.getInstance(CipherConstants.rsaTransformation);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);

		byte[] plainBytes = content.getBytes();
		return cipher.doFinal(plainBytes);
	}

	public static synchronized byte[] aesCrypt(byte[] content, String key, String iv, boolean isEnCrypt)
			throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		if (key == null) {
			return null;
		}

		String charsetName = StringFog.decrypt("");
		byte[] keyBytes = new byte[key.length()];

		byte[] firstHalfKey = key.substring(0, key.length() / 2).getBytes(charsetName);
		byte[] secondHalfKey = key.substring(key.length() / 2).getBytes(charsetName);

		System.arraycopy(firstHalfKey, 0, keyBytes, 0, firstHalfKey.length);
		System.arraycopy(secondHalfKey, 0, keyBytes, firstHalfKey.length, secondHalfKey.length);

		SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringFog.decrypt(""));
		IvParameterSpec ivParameterSpec = newIvSpec(iv.getBytes(StringFog.decrypt("")));

		Cipher c = Cipher.getInstance(StringFog.decrypt(""));
		c.init(isEnCrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

		return c.doFinal(content);
	}

	public static String decrypt(String encryptedString) {
		try {
			byte[] enContentBytes = Base64.decode(encryptedString, 2);

			String key = StringFog.decrypt("");
			String iv = StringFog.decrypt("");

			byte[] deContentBytes = aesCrypt(enContentBytes, key, iv, false);

			String content = new String(deContentBytes);
			return content;
		} catch (Exception e) {
			Logger2.warn("", StringFog.decrypt(""));
		}
		return "";
	}

	private static RSAPublicKey parsePublicKey(String publicKeyString) {
		try {
			byte[] keyBytes = Base64.decode(publicKeyString, 2);

			KeyFactory keyFactory = KeyFactory.getInstance(StringFog.decrypt(""));

			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
			return (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (Throwable e) {
		}
		return null;
	}
}
