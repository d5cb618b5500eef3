package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.tracking.Adm;
import com.eldedor.android.mediation.tracking.IAdmUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TTAdmUtils implements IAdmUtils {

    @Override
    public Adm getAdm(Object adObject) {
        if (adObject instanceof TTDrawFeedAd) {
            return buildDrawFeedAdm((TTDrawFeedAd) adObject);
        } else if (adObject instanceof TTFeedAd) {
            return buildFeedAdm((TTFeedAd) adObject);
        } else if (adObject instanceof TTBannerAd) {
            return buildBannerAdm((TTBannerAd) adObject);
        } else if (adObject instanceof TTSplashAd) {
            return buildSplashAdm((TTSplashAd) adObject);
        } else if (adObject instanceof TTInteractionAd) {
            return buildInteractionAdm((TTInteractionAd) adObject);
        } else if (adObject instanceof TTNativeAd) {
            return buildNativeAdm((TTNativeAd) adObject);
        } else if (adObject instanceof TTRewardVideoAd) {
            return buildRewardVideoAdm((TTRewardVideoAd) adObject);
        } else if (adObject instanceof TTFullScreenVideoAd) {
            return buildFullScreenVideoAdm((TTFullScreenVideoAd) adObject);
        } else if (adObject instanceof TTNativeExpressAd) {
            return buildNativeExpressAdm((TTNativeExpressAd) adObject);
        }
        return null;
    }

    private static Adm buildDrawFeedAdm(TTDrawFeedAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .title(ad.getTitle())
                .description(ad.getDescription())
                .callToAction(ad.getButtonText())
                .source(ad.getSource())
                .icon(imageUrl(ad.getIcon()))
                .image(imageUrl(ad.getVideoCoverImage()))
                .images(imageUrls(ad.getImageList()))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildFeedAdm(TTFeedAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .title(ad.getTitle())
                .description(ad.getDescription())
                .callToAction(ad.getButtonText())
                .source(ad.getSource())
                .icon(imageUrl(ad.getIcon()))
                .image(imageUrl(ad.getVideoCoverImage()))
                .images(imageUrls(ad.getImageList()))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildBannerAdm(TTBannerAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildSplashAdm(TTSplashAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildInteractionAdm(TTInteractionAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildNativeAdm(TTNativeAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .title(ad.getTitle())
                .description(ad.getDescription())
                .callToAction(ad.getButtonText())
                .source(ad.getSource())
                .icon(imageUrl(ad.getIcon()))
                .image(imageUrl(ad.getVideoCoverImage()))
                .images(imageUrls(ad.getImageList()))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildRewardVideoAdm(TTRewardVideoAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildFullScreenVideoAdm(TTFullScreenVideoAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static Adm buildNativeExpressAdm(TTNativeExpressAd ad) {
        Object admExtra = parseAdmExtra(ad);
        return new Adm.Builder()
                .format(StringFog.decrypt(""))
                .convType(convType2(ad.getInteractionType()))
                .app(extractJsonString(admExtra))
                .ext(admExtra)
                .build();
    }

    private static String imageUrl(TTImage image) {
        return image == null ? null : image.getImageUrl();
    }

    private static List<String> imageUrls(List<TTImage> imageList) {
        if (imageList == null) {
            return null;
        }
        List<String> r = new ArrayList<>();
        for (TTImage image : imageList) {
            r.add(imageUrl(image));
        }
        return r;
    }

    private static String extractJsonString(Object obj) {
        JSONArray array = null;
        if (obj instanceof JSONArray) {
            array = (JSONArray) obj;
        } else if (obj instanceof String) {
            try {
                array = new JSONArray((String) obj);
            } catch (Exception ex) {
                // Do nothing.
            }
        }
        JSONObject jsonObj = null;
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                try {
                    JSONObject arrayElement = array.getJSONObject(i);
                    JSONObject subObj = arrayElement.getJSONObject(StringFog.decrypt(""));
                    return subObj.getString(StringFog.decrypt(""));
                } catch (Exception ex) {
                    // Try next.
                }
            }
        } else {
            try {
                if (obj instanceof JSONObject) {
                    jsonObj = (JSONObject) obj;
                } else if (obj instanceof String) {
                    jsonObj = new JSONObject((String) obj);
                }
                if (jsonObj == null) {
                    return null;
                }
                JSONObject subObj = jsonObj.getJSONObject(StringFog.decrypt(""));
                return subObj.getString(StringFog.decrypt(""));
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    private static Object parseAdmExtra (Object obj) {
        try {
            Class<?> cls = TTPlatform.adTracker.getAdmParserClass();
            if (cls == null) {
                return null;
            } else {
                Object parser = cls.getConstructor().newInstance();
                Method m = cls.getDeclaredMethod(StringFog.decrypt(""), Object.class);
                return m.invoke(parser, obj);
            }
        } catch (Throwable t) {
            // Do nothing.
        }
        return null;
    }

    private static int convType2(int type) {
        switch (type) {
            case 2:
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }
}
