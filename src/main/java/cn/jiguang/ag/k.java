package cn.jiguang.ag;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JConstants;

import cn.jiguang.at.StringCipher;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.DateFormats;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.JsonHelper;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class k {
	private static String d_3 = "";
	private static String e_3 = StringFog.decrypt("");
	public static JSONObject a_4 = null;
	public static boolean b_3 = true;
	private static String f = "";
	public static boolean c = true;

	public static int a(final Context context, final Set<String> ruleKeys,
							 final JSONObject payload, final File sourceFile,
							 final ReportCallBack callback) {
		int status = 0;
		int failCode = 0;

		try {
			if (null != payload && 0 != payload.length()) {
				if (!cn.jiguang.f.a.d(context)) {
					cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
							StringFog.decrypt(""));
					failCode = -2;
				} else {
					Pair encoded = a(payload.toString(), true, 2);
					if (null != encoded && null != encoded.first && 0 != ((byte[]) encoded.first).length) {
						byte[] encodedBytes = (byte[]) encoded.first;
						int compressionType = ((Integer) encoded.second).intValue();
						cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
								new StringBuilder(StringFog.decrypt("")).append(encodedBytes.length)
										.toString());
						int encodedLength = encodedBytes.length;
						boolean shouldCacheToFile = b_3 && encodedLength < 30680 && null != ruleKeys
								&& !ruleKeys.contains(StringFog.decrypt(""));
						if (shouldCacheToFile) {
							cn.jiguang.al.l.a();
							cn.jiguang.al.n wrapper = cn.jiguang.al.l.a(context, payload, encodedBytes, compressionType, sourceFile, ruleKeys, callback);
							cn.jiguang.al.l.a().a(context, wrapper);
							return 1;
						}
						status = a(context, encodedBytes, compressionType, ruleKeys);
						if (status == 0) {
							cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
									new StringBuilder(StringFog.decrypt("")).append(JsonHelper.toPrettyString(payload))
											.toString());
							FileUtils.deleteFile(sourceFile);
						}
					} else {
						cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
								StringFog.decrypt(""));
						failCode = -1;
					}
				}
			} else {
				cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(
						""));
				failCode = -1;
			}
		} catch (Throwable error) {
			try {
				cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
						new StringBuilder(StringFog.decrypt("")).append(error)
								.toString());
			} catch (Throwable logError) {
				if (1 != status) {
					d.a(sourceFile);
					if (null != callback) {
						callback.onFinish(status);
					}
				}
				throw logError;
			}

			d.a(sourceFile);
			if (null != callback) {
				callback.onFinish(-1);
			}

			return -1;
		}

		if (0 == failCode) {
			if (1 != status) {
				d.a(sourceFile);
				if (null != callback) {
					callback.onFinish(status);
				}
			}

			return status;
		} else {
			d.a(sourceFile);
			if (null != callback) {
				callback.onFinish(failCode);
			}

			return failCode;
		}
	}

	private static int a(final Context context, final byte[] body,
								   final int compressionType, final Set<String> ruleKeys) {
		Object rulesToCheck = new LinkedHashSet();
		String mainChannel;
		if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(f)) {
			mainChannel = f;
		} else {
			mainChannel = StringFog.decrypt("");
		}

		if (!StringFog.decrypt("").equals(mainChannel)) {
			((LinkedHashSet) rulesToCheck).add(mainChannel);
		} else {
			Set removeChannels = a.a().b(context).b(ruleKeys);
			Iterator removeIterator;
			String removeChannel;
			if (null != removeChannels) {
				removeIterator = removeChannels.iterator();

				while (removeIterator.hasNext()) {
					removeChannel = (String) removeIterator.next();
					if (!TextUtils.isEmpty(removeChannel)) {
						((LinkedHashSet) rulesToCheck).add(removeChannel);
					}
				}
			}

			String domain = cn.jiguang.l.g.c;
			if (!TextUtils.isEmpty(mainChannel)) {
				((LinkedHashSet) rulesToCheck).add(domain + mainChannel);
			}

			removeChannel = SpHelper.getValue(context, Option.booleanFlagKey(true));
			if (!TextUtils.isEmpty(removeChannel)) {
				String[] channels = removeChannel.split(StringFog.decrypt(""));
				int channelCount = channels.length;

				for (int index = 0; index < channelCount; ++index) {
					String perChannel = channels[index];
					StringBuilder builder;
					if (NetUtils2.isIpv4Address(perChannel)) {
						if (!c) {
							continue;
						}

						builder = new StringBuilder();
						((LinkedHashSet) rulesToCheck).add(builder.append(domain).append(perChannel).toString());
					} else if (NetUtils2.isIpv6Address(perChannel)) {
						if (c) {
							continue;
						}

						builder = new StringBuilder();
						((LinkedHashSet) rulesToCheck).add(builder.append(domain).append(perChannel).toString());
					} else {
						builder = new StringBuilder();
						((LinkedHashSet) rulesToCheck).add(builder.append(domain).append(perChannel).toString());
					}
				}
			}

			cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
					new StringBuilder(StringFog.decrypt("")).append(ruleKeys)
							.append(StringFog.decrypt("")).append(rulesToCheck).toString());
		}

		if (((LinkedHashSet) rulesToCheck).isEmpty()) {
			cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
					StringFog.decrypt(""));
			return -2;
		} else {
			Object keyStr = new StringBuilder(StringFog.decrypt("")).append(ruleKeys).toString();
			Iterator iterator = ((LinkedHashSet) rulesToCheck).iterator();

			String url;
			n result;
			do {
				if (!iterator.hasNext()) {
					return -1;
				}

				url = (String) iterator.next();
				if (TextUtils.isEmpty(url)) {
					cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
							StringFog.decrypt(""));
				} else if (Build.VERSION.SDK_INT >= 28 && !url.startsWith(cn.jiguang.l.g.c)) {
					cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
							StringFog.decrypt(""));
				} else {
					if (!url.endsWith(e_3)) {
						url = url + e_3;
					}

					cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
							new StringBuilder(StringFog.decrypt("")).append((String) keyStr).append(StringFog.decrypt(""))
									.append(url).toString());
					int maxAttempts = 3;
					int maxRedirects = 1;
					result = b.a(context, url, body, compressionType, maxAttempts, maxRedirects);
					switch (result.a()) {
						case -3:
							d.a(context, cn.jiguang.ae.a.a(context));
							return -2;
						case -1:
							cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
									new StringBuilder(StringFog.decrypt("")).append((String) keyStr).append(StringFog.decrypt(""))
											.append(result.b()).toString());
							break;
						case 0:
							return 0;
						default:
							cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
									new StringBuilder(StringFog.decrypt("")).append((String) keyStr).append(StringFog.decrypt(""))
											.toString());
					}
				}
			} while (true);
		}
	}

	private static Pair<byte[], Integer> a(final String json,
													   final boolean enableCompression,
													   final int maxAttempts) {
		byte[] rawBytes;
		try {
			rawBytes = json.getBytes(StringFog.decrypt(""));
		} catch (UnsupportedEncodingException error) {
			return null;
		}

		byte[] data;
		try {
			data = cn.jiguang.f.k.a(rawBytes);
		} catch (IOException error) {
			return null;
		}

		int rotationStep = StringCipher.randomKey();
		String aesKey = StringCipher.scrambleLong(rotationStep);
		String secret = StringFog.decrypt("");

		try {
			byte[] encrypted = StringCipher.aesCrypt(data, aesKey, secret, true);
			Pair<byte[], Integer> output = new Pair<>(encrypted, Integer.valueOf(rotationStep));
			return output;
		} catch (Exception error) {
			return null;
		}
	}

	public static String a(Context context, String srill, String key) {
		if (TextUtils.isEmpty(srill)) {
			return null;
		} else {
			long mask = SpHelper.getValue(context, Option.persistentZeroLong()).longValue();
			if (0L == mask) {
				cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
						StringFog.decrypt(""));
				return null;
			} else {
				String authCipher = SpHelper.getValue(context, Option.persistentEmptyKeyC());
				String digest = NetUtils2.digest(mask + NetUtils2.digest(authCipher) + srill);
				if (NetUtils2.isEmpty(digest)) {
					return null;
				} else {
					String plainText = mask + StringFog.decrypt("") + digest + StringFog.decrypt("") + key;
					String b64 = null;

					try {
						b64 = Base64.encodeToString(plainText.getBytes(), 10);
					} catch (Exception error) {
						cn.jiguang.logging.Logger2.error(StringFog.decrypt(""),
								StringFog.decrypt(""));
					}

					return b64;
				}
			}
		}
	}

	public static String a(final String json) {
		try {
			String privaKey = cn.jiguang.at.a.a();
			String rlst = StringCipher.rsaEncrypt(json, privaKey);
			return rlst;
		} catch (Throwable error) {
			cn.jiguang.logging.Logger2.error(StringFog.decrypt(""),
					StringFog.decrypt(""));
			return null;
		}
	}

	private static ArrayList<JSONArray> a(final JSONArray data,
												   final int maxBatchBytes,
												   final int maxTotalBytes) {
		ArrayList<JSONArray> resultList = new ArrayList<>();
		if (null != data && 0 != data.length()) {
			if (data.length() == 1) {
				resultList.add(data);
				return resultList;
			} else {
				JSONArray bufferedBatch = new JSONArray();
				int currentBatchTotal = 0;
				int accumulatedTotal = 0;

				// newest entries first; stop once the total size limit is reached
				for (int idx = data.length() - 1; idx >= 0; --idx) {
					JSONObject jo = data.optJSONObject(idx);

					try {
						int joSize = JsonHelper.byteLength(jo);
						if (0 == joSize) {
							continue;
						}
						if (accumulatedTotal + joSize > 204800) {
							break;
						}
						if (currentBatchTotal + joSize > 40960) {
							if (bufferedBatch.length() > 0) {
								resultList.add(bufferedBatch);
							}
							bufferedBatch = new JSONArray();
							currentBatchTotal = 0;
						}
						bufferedBatch.put(jo);
						accumulatedTotal += joSize;
						currentBatchTotal += joSize;
					} catch (Throwable error) {
						cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
								new StringBuilder(StringFog.decrypt("")).append(error).toString());
					}
				}

				if (bufferedBatch.length() > 0) {
					resultList.add(bufferedBatch);
				}

				return resultList;
			}
		} else {
			return resultList;
		}
	}

	static Set access$13500(JSONArray reports) {
		return c(reports);
	}

	public static Set<String> a(final JSONObject root) {
		if (null == root) {
			return new HashSet<>();
		} else {
			JSONArray arr = root.optJSONArray(StringFog.decrypt(""));
			return c(arr);
		}
	}

	static JSONArray access$15200(Object source) {
		return c(source);
	}

	public static JSONObject a(final Context context) {
		try {
			JSONObject base = new JSONObject();
			base.put(StringFog.decrypt(""), StringFog.decrypt(""));

			long loginmask = SpHelper.getValue(context, Option.persistentZeroLong()).longValue();
			if (0L == loginmask) {
				cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(
						""));
				return null;
			}

			base.put(StringFog.decrypt(""), loginmask);

			String appKey = cn.jiguang.ae.a.a(context);
			if (NetUtils2.isEmpty(appKey)) {
				cn.jiguang.logging.Logger2.error(StringFog.decrypt(""), StringFog.decrypt(
						""));
				return null;
			}

			base.put(StringFog.decrypt(""), appKey);
			ActionManager.getInstance().wrapSdkVersionInfo(base);
			base.put(StringFog.decrypt(""), cn.jiguang.a.a.b_3);

			String chid = cn.jiguang.ae.a.c(context);
			if (!NetUtils2.isEmpty(chid)) {
				base.put(StringFog.decrypt(""), chid);
			} else {
				cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(
						""));
			}

			Pair pkgSign = cn.jiguang.c.b.b(context);
			if (null != pkgSign && !NetUtils2.isEmpty((String) pkgSign.first)) {
				base.put(StringFog.decrypt(""), pkgSign.first);
			} else {
				cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
						StringFog.decrypt(
								""));
			}

			return base;
		} catch (Throwable error) {
			cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
					new StringBuilder(StringFog.decrypt("")).append(error).toString());
			return null;
		}
	}

	private static JSONObject a(final JSONArray payload,
											final JSONObject baseInfo) {
		JSONObject wrapped = new JSONObject();
		try {
			wrapped.put(StringFog.decrypt(""), payload);
		} catch (JSONException error) {
		}

		JsonHelper.merge(wrapped, baseInfo);
		return wrapped;
	}

	public static void a(final Context context, int resultCode, final JSONObject baseInfo,
									final byte[] payload, final int compressionType,
									final File sourcePath, final Set<String> ruleKeys,
									final ReportCallBack callback) {
		try {
			cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
					new StringBuilder(StringFog.decrypt("")).append(ruleKeys)
							.append(StringFog.decrypt("")).append(resultCode).toString());
			switch (resultCode) {
				case -3:
					d.a(context, cn.jiguang.ae.a.a(context));
					break;
				case 0:
					if (JConstants.DEBUG_MODE && JConstants.INTERNAL_USE) {
						cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
								new StringBuilder(StringFog.decrypt(""))
										.append(JsonHelper.toPrettyString(baseInfo)).toString());
					}
					FileUtils.deleteFile(sourcePath);
					break;
				default:
					resultCode = a(context, payload, compressionType, ruleKeys);
					if (0 == resultCode) {
						if (JConstants.DEBUG_MODE && JConstants.INTERNAL_USE) {
							cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
									new StringBuilder(StringFog.decrypt(""))
											.append(JsonHelper.toPrettyString(baseInfo)).toString());
						}
						FileUtils.deleteFile(sourcePath);
					}
			}
		} catch (Throwable error) {
			if (null != callback) {
				callback.onFinish(resultCode);
			}
			d.a(sourcePath);
			return;
		}

		if (null != callback) {
			callback.onFinish(resultCode);
		}
		d.a(sourcePath);
	}

	public static void a(final Context context, final Object rawReports) {
		try {
			if (b(rawReports)) {
				cn.jiguang.as.ExecutorHelper.execute(StringFog.decrypt(""),
						new l(rawReports, context));
			} else {
				cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
						StringFog.decrypt(""));
			}

			d.b(context);
		} catch (Throwable error) {
			cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
					new StringBuilder(StringFog.decrypt("")).append(error).toString());
		}
	}

	public static void a(final Context context, final String eventName,
								 final Object payload) {
		try {
			cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
					StringFog.decrypt(""));
			Bundle bundle = new Bundle();
			if (!TextUtils.isEmpty(eventName)) {
				bundle.putString(StringFog.decrypt(""), eventName);
			}

			if (b(payload)) {
				bundle.putString(StringFog.decrypt(""), payload.toString());
			}

			cn.jiguang.a.a.a(context, StringFog.decrypt(""), bundle);
		} catch (Throwable error) {
			try {
				cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
						StringFog.decrypt(""), error);
			} catch (Throwable logError) {
				cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
						StringFog.decrypt(""), logError);
			}
		}

	}

	static void access$15700(Context context, JSONArray reports, Set ruleKeys) {
		try {
			String directoryName = a.a().a(context).a(ruleKeys);
			JSONObject baseInfo = a(context);
			// without base info the batches are only stored, not uploaded
			boolean hasBaseInfo = null != baseInfo;
			String relativePath = new StringBuilder().append(File.separator).append(directoryName).append(File.separator)
					.append(StringFog.decrypt(hasBaseInfo ? "" : "")).toString();
			for (JSONArray batch : a(reports, 40960, 204800)) {
				try {
					JSONObject batchObject = a(batch, baseInfo);
					File savedFile = d.a(context, relativePath, batchObject, hasBaseInfo);
					cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
							new StringBuilder(StringFog.decrypt("")).append(ruleKeys)
									.append(StringFog.decrypt("")).append(relativePath).append(File.separator)
									.append(savedFile.getName()).toString());
					if (hasBaseInfo) {
						cn.jiguang.as.ExecutorHelper.execute(StringFog.decrypt(""),
								new m(context, ruleKeys, batchObject, savedFile));
					}
				} catch (Throwable error) {
					String tag = StringFog.decrypt("");
					String message = StringFog.decrypt("");
					cn.jiguang.logging.LogPrinter.print(StringFog.decrypt(""), tag, false, 5, message);
				}
			}
		} catch (Throwable error) {
			cn.jiguang.logging.Logger2.error(StringFog.decrypt(""),
					new StringBuilder(StringFog.decrypt("")).append(error).toString());
		}
	}

	public static void a(final Context context, final JSONObject reportItem,
								  final ReportCallBack callback) {
		buildReport: {
			try {
				if (null != reportItem && 0 < reportItem.length()) {
					JSONObject baseInfo = a(context);
					if (null == baseInfo) {
						cn.jiguang.logging.Logger2.error(StringFog.decrypt(""),
								StringFog.decrypt(""));
						if (null != callback) {
							callback.onFinish(-1);
						}
						break buildReport;
					}

					String singleId = b(reportItem);
					JSONArray arr = new JSONArray();
					arr.put(reportItem);
					JSONObject saveGroup = a(arr, baseInfo);
					Set<String> tags = new HashSet<>();
					tags.add(singleId);
					cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
							new StringBuilder(StringFog.decrypt("")).append(singleId).toString());
					a(context, tags, saveGroup, null, callback);
				}
			} catch (Throwable error) {
				cn.jiguang.logging.Logger2.error(StringFog.decrypt(""),
						new StringBuilder(StringFog.decrypt("")).append(error).toString());
			}
		}

		d.b(context);
	}

	public static boolean a(final Context context, final String purimKey,
									 final JSONObject data) {
		try {
			if (NetUtils2.isEmpty(purimKey)) {
				cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
						StringFog.decrypt(""));
				return false;
			} else if (null == context) {
				cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
						new StringBuilder(StringFog.decrypt("")).append(purimKey)
								.toString());
				return false;
			} else {
				String content = null != data ? data.toString() : "";
				File targetPath = FileUtils.filesFile(context, purimKey);
				return FileUtils.writeString(targetPath, content);
			}
		} catch (Throwable error) {
			cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""),
					new StringBuilder(StringFog.decrypt("")).append(error).toString());
			return false;
		}
	}

	private static String b(final JSONObject obj) {
		return null != obj ? obj.optString(StringFog.decrypt("")) : null;
	}

	private static JSONArray b(final JSONArray input) {
		if (null != input && 0 != input.length()) {
			JSONArray cloned = new JSONArray();

			for (int idx = 0; idx < input.length(); ++idx) {
				JSONObject jo = input.optJSONObject(idx);
				if (null != jo && 0 < jo.length()) {
					cloned.put(jo);
				}
			}

			return cloned;
		} else {
			return input;
		}
	}

	private static boolean b(final Object candidate) {
		if (candidate instanceof String) {
			return 2 < ((String) candidate).length();
		} else if (candidate instanceof JSONObject) {
			return 0 < ((JSONObject) candidate).length();
		} else if (!(candidate instanceof JSONArray)) {
			return false;
		} else {
			return 0 < b((JSONArray) candidate).length();
		}
	}

	private static Set<String> c(final JSONArray arr) {
		Set<String> result = new HashSet<>();
		if (null != arr) {
			for (int idx = 0; idx < arr.length(); ++idx) {
				String key = b(arr.optJSONObject(idx));
				if (null == key) {
					key = "";
				}
				result.add(key);
			}
		}
		return result;
	}

	private static JSONArray c(final Object source) {
		try {
			JSONArray arr = null;
			if (source instanceof String) {
				try {
					arr = new JSONArray((String) source);
				} catch (Throwable arrayError) {
					// not an array; try it as a single object
					try {
						arr = (new JSONArray()).put(new JSONObject((String) source));
					} catch (Throwable objectError) {
						arr = null;
					}
				}
			} else if (source instanceof JSONObject) {
				arr = (new JSONArray()).put(source);
			} else if (source instanceof JSONArray) {
				arr = (JSONArray) source;
			}

			JSONArray filtered = b(arr);
			if (null != filtered && 0 < filtered.length()) {
				return filtered;
			}
		} catch (Throwable error) {
			cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
					new StringBuilder(StringFog.decrypt("")).append(error).toString());
		}

		return null;
	}
}
