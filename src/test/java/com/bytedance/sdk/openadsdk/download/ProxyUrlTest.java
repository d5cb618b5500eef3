package com.bytedance.sdk.openadsdk.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.h.l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the video proxy rests on (its server and URLs themselves are stopped by hidden strings). */
@RunWith(RobolectricTestRunner.class)
public class ProxyUrlTest {

    private static String url(char c, int length) {
        char[] path = new char[length];
        Arrays.fill(path, c);
        return "http://127.0.0.1/" + new String(path);
    }

    @Test
    public void proxyUrlDropsBackupUrlsPastTheLengthLimit() {
        List<String> backups = new ArrayList<>(Arrays.asList(url('a', 1400), url('b', 1400), url('c', 1400)));
        String built = ProxyRequestInfo.buildUrl("key", "key", backups);
        assertEquals(2, backups.size());
        assertTrue(built.length() <= 3072);
        assertTrue(built.contains("bbbb"));
        assertFalse(built.contains("cccc"));

        assertNull(ProxyRequestInfo.buildUrl("key", "key", new ArrayList<>(Arrays.asList(url('d', 4000)))));
    }

    @Test
    public void aFailedCandidateIsTriedLastNextTime() {
        String first = url('e', 4);
        String second = url('f', 4);
        l selector = new l(Arrays.asList(first, second));
        l.a candidate = selector.b();
        assertEquals(first, candidate.a);
        candidate.a();

        l next = new l(Arrays.asList(first, second));
        assertEquals(second, next.b().a);
        assertEquals(first, next.b().a);
        assertFalse(next.a());
    }
}
