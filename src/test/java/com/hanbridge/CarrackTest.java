package com.hanbridge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.utils.carrack.sdk.Carrack;
import com.daltedex.business.bbase;
import com.daltedex.business.func.carrack.BBaseCarrackAssist;
import com.eldedor.android.mediation.sdk.MediationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarrackTest {

    /** The business base starts Carrack from the App: the business assist, over the mediation engine. */
    @Test
    public void appStartsCarrackOverTheMediationEngine() {
        assertTrue(Carrack.carrackShown());
        assertTrue(Carrack.getAssist() instanceof BBaseCarrackAssist);
        assertSame(MediationManager.getInstance(), Carrack.mediationManager);
        assertSame(Carrack.mediationManager, bbase.carrack().getMediationManager());
    }
}
