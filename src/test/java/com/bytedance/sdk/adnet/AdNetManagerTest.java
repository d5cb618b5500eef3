package com.bytedance.sdk.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.core.RetryPolicy;
import com.bytedance.sdk.adnet.request.JsonRequest;
import com.ss.stub.AppLogCollector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdNetManagerTest {
    private AppLogCollector server;

    @Before
    public void setUp() throws Exception {
        server = new AppLogCollector(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<NetResponse<JSONObject>> post(String url) throws Exception {
        List<NetResponse<JSONObject>> answers = new ArrayList<>();
        new JsonRequest(1, url, new JSONObject().put("slot", 7), new NetResponse.Listener<JSONObject>() {
            @Override
            public void onResponse(NetResponse<JSONObject> response) {
                answers.add(response);
            }

            @Override
            public void onError(NetResponse<JSONObject> response) {
                answers.add(response);
            }
        }).setRetryPolicy(new RetryPolicy().setTimeout(2000).setRetryCount(0))
                .build(AdNetManager.createRequestQueue(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answers;
    }

    @Test
    public void requestQueueDeliversTheJsonAnswerOnTheMainThread() throws Exception {
        List<NetResponse<JSONObject>> answers = post(server.host() + "/get_domains/v4/");
        assertTrue(answers.get(0).isSuccess());
        assertEquals("success", answers.get(0).result.getString("message"));
        assertEquals(200, answers.get(0).statusCode);
        assertEquals("{\"slot\":7}", new String(server.received.get(0).body, "UTF-8"));
    }

    @Test
    public void unreachableServerEndsInOnError() throws Exception {
        String url = server.host() + "/x";
        server.stop();
        List<NetResponse<JSONObject>> answers = post(url);
        assertTrue(!answers.get(0).isSuccess());
    }
}
