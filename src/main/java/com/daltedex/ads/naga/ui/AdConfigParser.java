package com.daltedex.ads.naga.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility to parse the json ad responses.
 */
public class AdConfigParser {
    public StringListHolder source;

    public AdConfigParser(StringListHolder source) {
        this.source = source;
    }

    public AdData parse(String jsonResponse) throws JSONException {
        AdData adData = new AdData();
        adData.imageInfo = source;
        adData.landingUrl = jsonResponse;

        JSONObject json = new JSONObject(jsonResponse);
        adData.priority = json.optInt(StringFog.decrypt(""));
        adData.price = json.optDouble(StringFog.decrypt(""));
        adData.adId = json.optString(StringFog.decrypt(""));
        adData.adTitle = json.optString(StringFog.decrypt(""));

        JSONObject boundJson = json.optJSONObject(StringFog.decrypt(""));
        if(boundJson != null){
            String jsonBound = boundJson.toString();
            {
                ViewBounds viewBounds = new ViewBounds();
                JSONObject json_bound = null;

                json_bound = new JSONObject(jsonBound);

                viewBounds.left = json_bound.optInt(StringFog.decrypt(""), -1);
                viewBounds.top = json_bound.optInt(StringFog.decrypt(""), -1);
                viewBounds.right = json_bound.optInt(StringFog.decrypt(""), -1);
                viewBounds.bottom = json_bound.optInt(StringFog.decrypt(""), 2);
                if (json_bound.has(StringFog.decrypt(""))) {
                    viewBounds.gravity = json_bound.optInt(StringFog.decrypt(""));
                } else {
                    viewBounds.gravity = json_bound.optInt(StringFog.decrypt(""));
                }

                adData.videoInfo = viewBounds;
                adData.timestamp = SystemClock.elapsedRealtime() + adData.videoInfo.left * 1000;
            }
        }

        JSONObject endCardJson = json.optJSONObject(StringFog.decrypt(""));
        if(endCardJson != null){
            String jsonEndCard = endCardJson.toString();
            {
                AdDetails details = new AdDetails();
                JSONObject json_end_card = null;

                json_end_card = new JSONObject(jsonEndCard);

                details.type = json_end_card.optInt(StringFog.decrypt(""));
                details.width = json_end_card.optInt(StringFog.decrypt(""));
                details.clickUrl = json_end_card.optString(StringFog.decrypt(""));
                details.htmlTemplate = json_end_card.optString(StringFog.decrypt(""));
                details.duration = json_end_card.optInt(StringFog.decrypt(""));
                details.videoUrl = json_end_card.optString(StringFog.decrypt(""));
                details.bitrate = json_end_card.optInt(StringFog.decrypt(""));
                details.height = json_end_card.optInt(StringFog.decrypt(""));
                details.iconUrl = json_end_card.optString(StringFog.decrypt(""));
                details.description = json_end_card.optString(StringFog.decrypt(""));
                details.landingUrl = json_end_card.optString(StringFog.decrypt(""));
                details.packageName = json_end_card.optString(StringFog.decrypt(""));
                details.ctaText = json_end_card.optString(StringFog.decrypt(""));
                details.rating = (float) json_end_card.optDouble(StringFog.decrypt(""));
                details.brandName = json_end_card.optString(StringFog.decrypt(""));
                details.category = json_end_card.optString(StringFog.decrypt(""));
                details.minSdk = json_end_card.optInt(StringFog.decrypt(""));
                details.fileSize = json_end_card.optInt(StringFog.decrypt(""));
                details.md5 = json_end_card.optString(StringFog.decrypt(""));
                details.priority = json_end_card.optInt(StringFog.decrypt(""));
                details.cacheKey = json_end_card.optString(StringFog.decrypt(""));
                details.expireTime = json_end_card.optLong(StringFog.decrypt(""));
                details.placementId = json_end_card.optString(StringFog.decrypt(""));
                details.appKey = json_end_card.optString(StringFog.decrypt(""));
                details.loadTimeout = json_end_card.optInt(StringFog.decrypt(""));
                details.retryCount = json_end_card.optInt(StringFog.decrypt(""), 2);
                details.playCount = json_end_card.optInt(StringFog.decrypt(""), 0);
                details.scale = (float) json_end_card.optDouble(StringFog.decrypt(""), 1d);
                details.videoWidth = json_end_card.optInt(StringFog.decrypt(""), 0);
                details.videoHeight = json_end_card.optInt(StringFog.decrypt(""), 0);
                details.aspectMode = json_end_card.optInt(StringFog.decrypt(""), 0);
                JSONArray array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.impressionUrls = list;
                }
                array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.clickUrls = list;
                }
                array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.startUrls = list;
                }
                array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.firstQuartileUrls = list;
                }
                array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.midpointUrls = list;
                }
                array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.thirdQuartileUrls = list;
                }

                array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.completeUrls = list;
                }

                array = json_end_card.optJSONArray(StringFog.decrypt(""));
                if (array != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    details.pauseUrls = list;
                }

                JSONObject matJson = json_end_card.optJSONObject(StringFog.decrypt(""));
                if (matJson != null) {
                    String jsonMat = matJson.toString();
                    {
                        AdMaterial mat = new AdMaterial();
                        JSONObject json_mat = null;

                        json_mat = new JSONObject(jsonMat);

                        mat.title = json_mat.optString(StringFog.decrypt(""));
                        mat.description = json_mat.optString(StringFog.decrypt(""));

                        array = json_mat.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            mat.imageUrls = list;
                        }

                        array = json_mat.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            mat.clickUrls = list;
                        }

                        details.videoMaterial = mat;
                    }
                }

                matJson = json_end_card.optJSONObject(StringFog.decrypt(""));
                if (matJson != null) {
                    String jsonMat = matJson.toString();
                    {
                        AdMaterial mat = new AdMaterial();
                        JSONObject json_mat = null;

                        json_mat = new JSONObject(jsonMat);

                        mat.title = json_mat.optString(StringFog.decrypt(""));
                        mat.description = json_mat.optString(StringFog.decrypt(""));

                        array = json_mat.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            mat.imageUrls = list;
                        }

                        array = json_mat.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            mat.clickUrls = list;
                        }

                        details.imageMaterial = mat;
                    }
                }

                JSONObject buttonJson = json_end_card.optJSONObject(StringFog.decrypt(""));
                if (buttonJson != null) {
                    String jsonBtn = buttonJson.toString();
                    {
                        AdButton btn = new AdButton();
                        JSONObject json_btn = null;

                        json_btn = new JSONObject(jsonBtn);
                        btn.delay = json_btn.optInt(StringFog.decrypt(""), 5);
                        btn.duration = json_btn.optInt(StringFog.decrypt(""), 10);
                        btn.message = json_btn.optString(StringFog.decrypt(""));
                        btn.primaryLabel = json_btn.optString(StringFog.decrypt(""), StringFog.decrypt(""));
                        btn.secondaryLabel = json_btn.optString(StringFog.decrypt(""), StringFog.decrypt(""));
                        btn.contentText = json_btn.optString(StringFog.decrypt(""));
                        btn.actionText = json_btn.optString(StringFog.decrypt(""));
                        btn.type = json_btn.optInt(StringFog.decrypt(""));
                        btn.maxCount = json_btn.optInt(StringFog.decrypt(""), 2);
                        // Negative values fall back to the default of 2
                        btn.maxCount = btn.maxCount < 0 ? 2 : btn.maxCount;

                        JSONObject materialJson = json_btn.optJSONObject(StringFog.decrypt(""));
                        if (materialJson != null) {
                            String jsonMaterial = materialJson.toString();
                            {
                                AdMaterial material = new AdMaterial();
                                JSONObject json_mat = null;

                                json_mat = new JSONObject(jsonMaterial);

                                material.title = json_mat.optString(StringFog.decrypt(""));
                                material.description = json_mat.optString(StringFog.decrypt(""));

                                array = json_mat.optJSONArray(StringFog.decrypt(""));
                                if (array != null) {
                                    ArrayList<String> list = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        list.add(array.getString(i));
                                    }
                                    material.imageUrls = list;
                                }

                                array = json_mat.optJSONArray(StringFog.decrypt(""));
                                if (array != null) {
                                    ArrayList<String> list = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        list.add(array.getString(i));
                                    }
                                    material.clickUrls = list;
                                }

                                btn.material = material;
                            }
                        }

                        details.appInfo = btn;
                    }
                }

                JSONObject appInfoJson = json_end_card.optJSONObject(StringFog.decrypt(""));
                if (appInfoJson != null) {
                    String jsonAppInfo = appInfoJson.toString();
                    {
                        AdLayoutConfig layoutConfig = new AdLayoutConfig();
                        JSONObject json_app_info = null;

                        json_app_info = new JSONObject(jsonAppInfo);

                        layoutConfig.delay = json_app_info.optInt(StringFog.decrypt(""), 5);
                        layoutConfig.duration = json_app_info.optInt(StringFog.decrypt(""), 10);
                        layoutConfig.enabled = json_app_info.optBoolean(StringFog.decrypt(""), true);
                        layoutConfig.styleType = json_app_info.optInt(StringFog.decrypt(""));
                        layoutConfig.styleValue = json_app_info.optString(StringFog.decrypt(""));
                        layoutConfig.hintText = json_app_info.optString(StringFog.decrypt(""));
                        layoutConfig.ratio = (float) json_app_info.optDouble(StringFog.decrypt(""), 0.75);
                        layoutConfig.displaySeconds = (float) json_app_info.optDouble(StringFog.decrypt(""), 3.5);

                        array = json_app_info.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            layoutConfig.hintTexts = list;
                        }

                        array = json_app_info.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            layoutConfig.trackingUrls = list;
                        }

                        details.deepLinkInfo = layoutConfig;
                    }
                }

                JSONObject imageJson = json_end_card.optJSONObject(StringFog.decrypt(""));
                if (imageJson != null) {
                    String jsonImage = imageJson.toString();
                    {
                        AdImage adImage = new AdImage();
                        JSONObject json_image = null;

                        json_image = new JSONObject(jsonImage);

                        adImage.mode = json_image.optInt(StringFog.decrypt(""));
                        json_image.optInt(StringFog.decrypt(""));
                        adImage.source = json_image.optString(StringFog.decrypt(""));
                        adImage.format = json_image.optString(StringFog.decrypt(""));
                        adImage.cacheType = json_image.optInt(StringFog.decrypt(""));

                        array = json_image.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            adImage.startUrls = list;
                        }

                        array = json_image.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            adImage.progressUrls = list;
                        }

                        array = json_image.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            adImage.midpointUrls = list;
                        }
                        array = json_image.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            adImage.thirdQuartileUrls = list;
                        }
                        array = json_image.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            adImage.completeUrls = list;
                        }

                        array = json_image.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            adImage.resumeUrls = list;
                        }

                        array = json_image.optJSONArray(StringFog.decrypt(""));
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                            adImage.pauseUrls = list;
                        }
                        details.trackingEvents = adImage;
                    }
                }

                details.skipEnabled = json_end_card.optBoolean(StringFog.decrypt(""));
                details.adType = json_end_card.optInt(StringFog.decrypt(""));

                JSONArray deepLinksJson = json_end_card.optJSONArray(StringFog.decrypt(""));
                ArrayList<AdLink> deepLinks = null;
                if (deepLinksJson != null) {
                    deepLinks = new ArrayList<>();
                    for (int i = 0; i < deepLinksJson.length(); i++) {
                        JSONObject elementJson = deepLinksJson.getJSONObject(i);
                        AdLink adLink = null;
                        try {
                            String link = elementJson.getString(StringFog.decrypt(""));
                            String label = elementJson.getString(StringFog.decrypt(""));
                            String type = elementJson.optString(StringFog.decrypt(""));
                            if (TextUtils.isEmpty(type)) {
                                type = UrlUtils.getMimeType(link);
                            }
                            if (!TextUtils.isEmpty(link)) {
                                adLink = new AdLink(link, label, type);
                            }
                        } catch (JSONException e) {
                            // skip malformed entries
                        }
                        if (adLink != null) {
                            deepLinks.add(adLink);
                        }
                    }
                }
                details.adLinks = deepLinks;
                adData.endCardInfo = details;
            }
        }

        JSONObject appJson = json.optJSONObject(StringFog.decrypt(""));
        adData.appInfo = new AdEventTracker(appJson, ConfigManager.getInstance().getConfig());

        return adData;
    }
}
