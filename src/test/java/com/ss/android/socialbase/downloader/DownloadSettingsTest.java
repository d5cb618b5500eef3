package com.ss.android.socialbase.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTest {

    @Test
    public void aDownloadsOwnSettingsWinOverTheGlobalOnesWhichFillTheRest() throws Exception {
        ConfigManager.setGlobal(new JSONObject().put("retry", 3).put("wifi_only", true)
                .put(DownloadUtils.KEY_FLAGS, 8 | 2097152));
        ConfigManager.register(42, new JSONObject().put("retry", 5));

        try {
            assertEquals(5, ConfigManager.obtain(42).optInt("retry", 0));
            assertTrue(ConfigManager.obtain(42).optBoolean("wifi_only", false));
            assertEquals(3, ConfigManager.obtain(7).optInt("retry", 0));
            assertTrue(DownloadUtils.hasFlag(2097152));
            assertFalse(DownloadUtils.hasFlag(1));
        } finally {
            ConfigManager.setGlobal(new JSONObject().put(DownloadUtils.KEY_FLAGS, 0).put("retry", 3).put("wifi_only", false));
        }
    }

    @Test
    public void headerListsMatchRegardlessOfOrder() {
        DownloadHeader a = new DownloadHeader("User-Agent", "game");
        DownloadHeader b = new DownloadHeader("Accept", "*/*");
        assertTrue(DownloadUtils2.isSameHeaderList(Arrays.asList(a, b), Arrays.asList(b, new DownloadHeader("User-Agent", "game"))));
        assertFalse(DownloadUtils2.isSameHeaderList(Arrays.asList(a, b), Arrays.asList(a, new DownloadHeader("Accept", "text/html"))));
    }
}
