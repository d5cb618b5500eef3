package cn.jiguang.net;

/** The answer to an {@link HttpRequest}: status code (-1 when none came) and body. */
public class HttpResponse {
    private final int responseCode;
    private final String responseBody;

    public HttpResponse(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
