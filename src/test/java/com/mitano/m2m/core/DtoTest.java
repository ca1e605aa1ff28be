/*
 * Puts rows into the replacement server's state and reads them back through the app's own service
 * interfaces, blocking on the first emission of each call. It checks that the wrapper, the nested
 * rows and the numeric fields come out as typed values. A second test checks the gift object's
 * dash fallback when its dates are empty.
 */
package com.mitano.m2m.core;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mitano.m2m.net.ApiServiceManager;
import com.mitano.m2m.net.data.AdsMsgData;
import com.mitano.m2m.net.data.HttpResult;
import com.mitano.m2m.net.data.MemberGiftData;
import com.mitano.m2m.net.data.UserGoldData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** J11: server answers become the app's data objects (wrapper, nested rows, numbers sent as text by the card server). */
@RunWith(RobolectricTestRunner.class)
public class DtoTest {

    @Test
    public void answersBecomeDataObjects() {
        ReplacementServer server = ReplacementServer.start();
        server.state().reset();
        // The list is stored under the key 99, the same key passed to getAdsConf below, so that
        // request reads this row.
        ArrayNode rows = ((ObjectNode) server.state().root().path("ads")).putArray("99");
        rows.addObject().put("id", 7).put("name", "新人福利").put("jump_model", 4).put("android_jump_url", "/app/main?index=2")
                .put("config_file_url", "http://img.example/a.png").put("is_effective", 1);

        HttpResult<AdsMsgData> ads = ApiServiceManager.getSharedInstance().getIotManagerService().getAdsConf(1, "99").blockingFirst();
        AdsMsgData.Rows row = ads.getData().getRows().get(0);
        assertEquals(1, ads.state);
        assertEquals("新人福利", row.name);
        assertEquals(4, row.jump_model);
        // getImageUrl is expected to return the row's config_file_url.
        assertEquals("http://img.example/a.png", row.getImageUrl());

        // User 100001 is the seeded user; getGold must still yield the int 1200 from the card
        // server's answer.
        RequestBody body = RequestBody.create("{\"user_id\":\"100001\"}", MediaType.parse("application/json; charset=utf-8"));
        HttpResult<UserGoldData> gold = ApiServiceManager.getSharedInstance().getCardService().getUserGoldInfo(body).blockingFirst();
        assertEquals(1200, gold.getData().getGold());
    }

    @Test
    public void aGiftWithEmptyDatesShowsDashes() {
        MemberGiftData gift = new MemberGiftData();   // both exchange dates default to ""
        assertEquals("--", gift.getDate());
        assertEquals("--", gift.getDateStart());
    }
}
