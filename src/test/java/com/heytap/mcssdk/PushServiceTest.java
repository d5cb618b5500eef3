package com.heytap.mcssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;

import com.heytap.mcssdk.mode.Message;
import com.heytap.mcssdk.mode.SptDataMessage;
import com.heytap.mcssdk.utils.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    /**
     * The push service's intent is decrypted, parsed by the parser of its type and handed to the app. The
     * extras' names are hidden strings (blank here), so one extra stands for all of them.
     */
    @Test
    public void messageIntentIsParsedAndHandedOn() throws Exception {
        System.setProperty(CryptoUtil.KEY_PROPERTY, "testkey1");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("testkey1".getBytes())));
        String sptData = Base64.encodeToString(cipher.doFinal("4103".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);

        List<Message> received = new ArrayList<>();
        PushManager.getInstance().setPushCallback((context, message) -> received.add(message));
        Robolectric.buildService(PushService.class, new Intent().putExtra("", sptData)).create().startCommand(0, 1);
        Robolectric.buildService(PushService.class, new Intent().putExtra("", "not encrypted")).create().startCommand(0, 2);

        assertEquals(1, received.size());
        assertTrue(received.get(0) instanceof SptDataMessage);
        assertEquals("4103", received.get(0).getContent());
    }
}
