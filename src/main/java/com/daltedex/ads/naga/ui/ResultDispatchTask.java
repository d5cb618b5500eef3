package com.daltedex.ads.naga.ui;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Runnable that builds one session per loaded ad and passes the list to the load callback.
 */
public class ResultDispatchTask implements Runnable {

    public final BaseAdLoader host;
    public final AdResponse response;

    public ResultDispatchTask(BaseAdLoader host, AdResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void run() {
        if (host.loadListener != null) {
            final ArrayList<AdSession> sessions = new ArrayList<>();
            // Ad order is kept, so sessions.get(i) belongs to the i-th ad.
            for (AdData ad : response.cause.ads) {
                // Each ad gets its own session, copied from the loader's session when there is one.
                AdSession template = host.session;
                AdSession current;
                if (template != null) {
                    // The copied session shares the template's id, attributes and options objects.
                    current = new AdSession(template.sessionId);
                    current.request = template.request;
                    current.adSpec = template.adSpec;
                    current.extras = template.extras;
                } else {
                    current = new AdSession(UUID.randomUUID().toString());
                }
                // Overrides the request and spec taken from the template with this ad's own
                // values.
                current.request = ad;
                current.adSpec = ad.appInfo;
                sessions.add(current);
            }
            ((DispatchingLoadListener) host.loadListener).callback.onAdsLoaded(sessions);
        }
    }
}
