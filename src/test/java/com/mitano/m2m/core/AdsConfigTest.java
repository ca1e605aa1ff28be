/*
 * Checks that the main screen's view model fetches the ads switch list from the replacement server
 * and stores it as text under the Ads1 preference. It also checks that a lookup by name in that
 * stored text returns the matching row, or null for an unknown name.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.activity.viewModel.MainVM;
import com.mitano.m2m.net.data.AdsData;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J09: the ads switch config is fetched by the main screen, cached, and each ad is looked up there by name. */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {

    @Test
    public void switchConfigIsCachedAndLookedUpByName() {
        ReplacementServer server = ReplacementServer.start();
        // Resetting first puts the MAIN_POPUP row onto a fresh state rather than onto rows left by
        // earlier tests.
        server.state().reset();
        ArrayNode rows = (ArrayNode) server.state().root().path("ads").path("switch");
        ((ObjectNode) rows.addObject()).put("id", 2).put("ads_name", "MAIN_POPUP").put("is_effective", 1).put("display_probability", 0.5);
        // Emptying the cache means the wait below can end only once getAdsConf has written a new
        // copy.
        SPUtils.INSTANCE.putString("Ads1", "");

        new MainVM().getAdsConf();
        Waits.until("the cached config", () -> !SPUtils.INSTANCE.getString("Ads1", "").isEmpty());

        AdsData.DataBean.RowsBean popup = SPUtils.INSTANCE.getAdsByName(SPUtils.INSTANCE.getString("Ads1", ""), "MAIN_POPUP");
        assertEquals(1, popup.is_effective());
        assertEquals(0.5, popup.getDisplay_probability(), 0.0);
        assertNull(SPUtils.INSTANCE.getAdsByName(SPUtils.INSTANCE.getString("Ads1", ""), "NO_SUCH_AD"));
    }
}
