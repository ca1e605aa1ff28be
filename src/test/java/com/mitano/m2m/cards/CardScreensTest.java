package com.mitano.m2m.cards;

import static com.mitano.m2m.cards.P04Support.open;
import static com.mitano.m2m.cards.P04Support.shows;
import static com.mitano.m2m.cards.P04Support.tapText;
import static com.mitano.m2m.cards.P04Support.waitForText;
import static com.mitano.m2m.cards.P04Support.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.CardDetailActivity;
import com.mitano.m2m.activity.CardInvoiceActivity;
import com.mitano.m2m.activity.CardStockActivity;
import com.mitano.m2m.activity.CardVirtualNumberActivity;
import com.mitano.m2m.activity.CardWhiteActivity;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24-J28: an IoT card's screens, all answered by the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {
    static final String ICCID = "89860000000000000001";
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = P04Support.start();
    }

    static CardAuth card() {
        CardAuth card = new CardAuth();
        card.setIccid(ICCID);
        card.setStatus(1);
        card.setCard_id(501);
        return card;
    }

    /** J24: the card from the server shows its usage, current plan and orders. */
    @Test
    public void cardDetailShowsUsageAndPlans() {
        CardDetailActivity.Companion.startAction(card());
        CardDetailActivity activity = open(CardDetailActivity.class);
        waitForText(activity, "已用：10.0GB/总量30.0GB");
        assertTrue(shows(activity, "剩余：20.0GB"));
        waitForText(activity, "月包30GB");
    }

    /** A card the server does not know: the screen says so and closes. */
    @Test
    public void unknownCardClosesTheScreen() {
        CardAuth other = card();
        other.setIccid("89860000000000009999");
        CardDetailActivity.Companion.startAction(other);
        CardDetailActivity activity = open(CardDetailActivity.class);
        waitUntil("the screen to close", activity::isFinishing);
    }

    /** J25: a card with a virtual number shows that number and its usage. */
    @Test
    public void virtualNumberCardShowsNumberAndUsage() {
        CardAuth card = card();
        card.setVirtual_number("17000000001");
        CardVirtualNumberActivity.Companion.startAction(card);
        CardVirtualNumberActivity activity = open(CardVirtualNumberActivity.class);
        waitForText(activity, "17000000001");
        waitForText(activity, "月包30GB");
    }

    /** J26: a number is added to the white list and listed when the list is opened again. */
    @Test
    public void whiteListNumberIsAddedAndListed() {
        CardWhiteActivity.Companion.startAction(ICCID, 0, 0);
        CardWhiteActivity activity = open(CardWhiteActivity.class);
        waitForText(activity, "手机号：13800000001");

        activity.findViewById(R.id.btn_sure).performClick();
        waitUntil("the add dialog", () -> activity.getWindow().getDecorView().findViewById(R.id.et_msisdn) != null);
        ((EditText) activity.getWindow().getDecorView().findViewById(R.id.et_msisdn)).setText("13800000002");
        tapText(activity, "确定");
        waitUntil("the server to keep it", () -> server.state().section("P04").with("whiteLists").get(ICCID).size() == 2);

        CardWhiteActivity.Companion.startAction(ICCID, 0, 0);
        CardWhiteActivity again = open(CardWhiteActivity.class);
        waitForText(again, "手机号：13800000002");
    }

    /** J27: an invoice request reaches the server. */
    @Test
    public void invoiceRequestIsSent() {
        CardInvoiceActivity activity = Robolectric.buildActivity(CardInvoiceActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_invoice_head)).setText("示例公司");
        ((EditText) activity.findViewById(R.id.et_invoice_code)).setText("91000000000000000X");
        ((EditText) activity.findViewById(R.id.et_apply_name)).setText("小明");
        ((EditText) activity.findViewById(R.id.et_apply_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_apply_email)).setText("user@example.com");
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil("the invoice", () -> server.state().list("P04", "invoices").size() == 1);
        JsonNode invoice = server.state().list("P04", "invoices").get(0);
        assertEquals("user@example.com", invoice.path("address").asText());
        assertEquals("示例公司", invoice.path("inv_head").asText());
        waitUntil("the screen to close", activity::isFinishing);
    }

    /** J28: the unused coupons of the user are listed. */
    @Test
    public void unusedCouponsAreListed() {
        // as the user centre opens it
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/cardStock").withString("user_id", P04Support.USER_ID).navigation();
        CardStockActivity activity = open(CardStockActivity.class);
        // the first answer can come before the pages exist (no network delay here); an empty tab asks again when shown
        androidx.viewpager.widget.ViewPager pages = activity.findViewById(R.id.viewPager);
        pages.setCurrentItem(1);
        pages.setCurrentItem(0);
        waitForText(activity, "满20元可用");
    }
}
