package com.bytedance.sdk.openadsdk.download.net;

import com.bytedance.sdk.adnet.core.Header;
import com.bytedance.sdk.adnet.core.HttpResponse;
import com.bytedance.sdk.openadsdk.download.ProxyRequestInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HttpNetResponse extends NetResponse {
    private HttpResponse response;

    public HttpNetResponse(HttpResponse response, ContentRange request){
        this.response = response;
        headers = new ArrayList<>();
        for(int i=0;i<this.response.getHeaders().size();i++){
            Header header = (Header) this.response.getHeaders().get(i);
            if(header !=null){
                headers.add(new ProxyRequestInfo.HeaderLine(header.getName(), header.getValue()));
            }
        }
        this.request = request;
    }

    @Override
    public int getStatusCode() {
        return response.getStatusCode();
    }

    @Override
    public boolean isSuccess() {
        return response.getStatusCode() >= 200 && response.getStatusCode() < 300;
    }

    @Override
    public String getHeader(String name, String value) {
        if(findHeader(name)!=null){
            return findHeader(name).value;
        }
        return value;
    }

    @Override
    public List<ProxyRequestInfo.HeaderLine> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getContent() {
        return response.getContent();
    }

    @Override
    public String getContentType() {
        return StringFog.decrypt("");
    }

    @Override
    public String getReasonPhrase() {
        return getStatusText(response.getStatusCode());
    }
}
