package com.bytedance.sdk.openadsdk.download.net;

import com.bytedance.sdk.openadsdk.download.ProxyRequestInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.InputStream;
import java.util.List;

public abstract class NetResponse {
    ContentRange request;


    /**
     * 获取请求时的信息
     */
    public ContentRange getRequest() {
        return request;
    }

    /**
     * 获取状态码
     */
    public abstract int getStatusCode();

    /**
     * 是否是成功返回
     */
    public abstract boolean isSuccess();

    /**
     * 获取某个header，不存在时返回 value
     */
    public abstract String getHeader(String name, String value);

    /**
     * 获取所有的headers
     */
    public abstract List<ProxyRequestInfo.HeaderLine> getHeaders();

    /**
     * 获取响应文件流
     */
    public abstract InputStream getContent();

    /**
     * 获取类型
     */
    public abstract String getContentType();

    /**
     * 获取状态消息
     */
    public abstract String getReasonPhrase();

    List<ProxyRequestInfo.HeaderLine> headers;

    protected ProxyRequestInfo.HeaderLine findHeader(String name) {
        if(name==null)
            return null;
        if(headers != null){
            if(headers.size() > 0){
                for(ProxyRequestInfo.HeaderLine header:headers){
                    if(name.equals(header.key)){
                        return header;
                    }
                }
            }
        }
        return null;
    }

    protected String getStatusText(int statusCode) {
        String reasonPhrase;
        switch (statusCode)
        {
            case 200:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 201:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 202:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 203:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 204:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 205:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 206:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 300:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 301:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 302:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 303:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 304:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 305:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 400:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 401:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 402:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 403:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 404:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 405:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 406:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 407:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 408:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 409:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 410:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 411:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 412:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 413:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 414:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 415:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 500:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 501:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 502:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 503:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 504:
                reasonPhrase = StringFog.decrypt("");
                break;

            case 505:
                reasonPhrase = StringFog.decrypt("");
                break;

            default:
                reasonPhrase = "";
                break;
        }
        return reasonPhrase;
    }
}
