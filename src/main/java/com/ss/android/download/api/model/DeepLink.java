package com.ss.android.download.api.model;

/**
 * The ad's deep link: the URL that opens the installed app.
 */
public class DeepLink {
    private final String openUrl;

    public DeepLink(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
