package com.mitano.m2m.cards;

import static com.mitano.m2m.cards.CardsSupport.open;
import static com.mitano.m2m.core.Waits.clickText;
import static com.mitano.m2m.core.Waits.until;
import static com.mitano.m2m.core.Waits.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.CardDetailActivity;
import com.mitano.m2m.activity.CardInvoiceActivity;
import com.mitano.m2m.activity.CardStockActivity;
import com.mitano.m2m.activity.CardVirtualNumberActivity;
import com.mitano.m2m.activity.CardWhiteActivity;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J24-J28: an IoT card's screens, all answered by the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {
    static final String ICCID = "89860000000000000001";
    static final String WHITE_KEY = "40000000001";   // the card's number (msisdn) without its first two digits
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = CardsSupport.start();
    }

    static CardAuth card() {
        CardAuth card = new CardAuth();
        card.setIccid(ICCID);
        card.setStatus(1);
        card.setCard_id(501);
        card.set_white(1);
        return card;
    }

    /** J24: the card row of the home tab opens the card's detail: usage, current plan and orders. */
    @Test
    public void homeTabCardOpensItsDetail() {
        ActivityController<MainActivity> main = CardsSupport.tapHomeRow(ICCID);
        CardDetailActivity activity = open(CardDetailActivity.class);
        until("已用：10.0GB/总量30.0GB", () -> withText(activity.getWindow().getDecorView(), "已用：10.0GB/总量30.0GB") != null);
        assertNotNull(withText(activity.getWindow().getDecorView(), "剩余：20.0GB"));
        until("月包30GB", () -> withText(activity.getWindow().getDecorView(), "月包30GB") != null);
        main.destroy();
    }

    /** A card the server does not know: the screen says so and closes. */
    @Test
    public void unknownCardClosesTheScreen() {
        CardAuth other = card();
        other.setIccid("89860000000000009999");
        CardDetailActivity.Companion.startAction(other);
        CardDetailActivity activity = open(CardDetailActivity.class);
        until("the server's refusal", () -> ShadowToast.getLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // it closes 2 s after the message
        assertTrue(activity.isFinishing());
    }

    /** An order of the history tab asks for its invoice (the row's 申请发票 reaches the screen's handler). */
    @Test
    public void orderAsksForItsInvoice() {
        CardDetailActivity.Companion.startAction(card());
        CardDetailActivity activity = open(CardDetailActivity.class);
        clickText(activity, "历史订单");
        clickText(activity, "申请发票");
        Intent web = Waits.nextStarted(null);
        assertTrue(web.getStringExtra("url").endsWith("?order=O1001"));
    }

    /** J26: the server's is_white 1 shows 白名单 on the detail of the home tab's card; it opens the white list. */
    @Test
    public void serversWhiteCardOpensItsWhiteList() {
        ActivityController<MainActivity> main = CardsSupport.tapHomeRow(ICCID);
        CardDetailActivity detail = open(CardDetailActivity.class);
        until("the usage", () -> withText(detail.getWindow().getDecorView(), "剩余：20.0GB") != null);
        clickText(detail, "白名单");
        CardWhiteActivity white = open(CardWhiteActivity.class);
        until("手机号：13800000001", () -> withText(white.getWindow().getDecorView(), "手机号：13800000001") != null);
        main.destroy();
    }

    /** J25: a card with a virtual number shows that number and its usage. */
    @Test
    public void virtualNumberCardShowsNumberAndUsage() {
        CardAuth card = card();
        card.setVirtual_number("17000000001");
        CardVirtualNumberActivity.Companion.startAction(card);
        CardVirtualNumberActivity activity = open(CardVirtualNumberActivity.class);
        until("17000000001", () -> withText(activity.getWindow().getDecorView(), "17000000001") != null);
        until("月包30GB", () -> withText(activity.getWindow().getDecorView(), "月包30GB") != null);
    }

    /** J26: the card's white list is listed under the number the app sends; an empty number is refused, a new one kept. */
    @Test
    public void whiteListListsAddsAndRefusesAnEmptyNumber() {
        CardDetailActivity.Companion.startAction(card());
        CardDetailActivity detail = open(CardDetailActivity.class);
        until("the usage", () -> withText(detail.getWindow().getDecorView(), "剩余：20.0GB") != null);
        clickText(detail, "白名单");
        CardWhiteActivity activity = open(CardWhiteActivity.class);
        until("手机号：13800000001", () -> withText(activity.getWindow().getDecorView(), "手机号：13800000001") != null);

        clickText(activity, "添加号码");
        clickText(activity, "确定");   // nothing typed yet
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().section("cards").with("whiteLists").get(WHITE_KEY).size());
        ((EditText) activity.getWindow().getDecorView().findViewById(R.id.et_msisdn)).setText("13800000002");
        clickText(activity, "确定");
        until("the server to keep it", () -> server.state().section("cards").with("whiteLists").get(WHITE_KEY).size() == 2);

        CardWhiteActivity.Companion.startAction(WHITE_KEY, 0, 0);
        CardWhiteActivity again = open(CardWhiteActivity.class);
        until("手机号：13800000002", () -> withText(again.getWindow().getDecorView(), "手机号：13800000002") != null);
    }

    /** J26: a listed number is deleted through its row's 删除 (the row's control reaches the screen's handler). */
    @Test
    public void whiteListNumberIsDeleted() {
        CardWhiteActivity.Companion.startAction(WHITE_KEY, 0, 1);
        CardWhiteActivity activity = open(CardWhiteActivity.class);
        clickText(activity, "删除");
        clickText(activity, "确定");
        until("the number to go", () -> server.state().section("cards").with("whiteLists").get(WHITE_KEY).size() == 0);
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
        clickText(activity, "提交");
        until("the invoice", () -> server.state().list("cards", "invoices").size() == 1);
        JsonNode invoice = server.state().list("cards", "invoices").get(0);
        assertEquals("user@example.com", invoice.path("address").asText());
        assertEquals("示例公司", invoice.path("inv_head").asText());
        until("the screen to close", activity::isFinishing);
    }

    /** J28: 我的 → 我的优惠券 lists each state's coupons; the unused ones also when their answer comes first. */
    @Test
    public void userTabCouponsListEachState() {
        SignedInUser.watchServiceBound();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        clickText(main.get(), "我的");
        clickText(main.get(), "我的优惠券");
        CardStockActivity activity = CardsSupport.openAnswered(CardStockActivity.class);
        until("满20元可用", () -> withText(activity.getWindow().getDecorView(), "满20元可用") != null);
        clickText(activity, "已使用");
        until("满50元可用", () -> withText(activity.getWindow().getDecorView(), "满50元可用") != null);
        clickText(activity, "已过期");
        until("满10元可用", () -> withText(activity.getWindow().getDecorView(), "满10元可用") != null);
        main.destroy();
    }
}
