package com.mitano.m2m.cards;

import static com.mitano.m2m.cards.CardsSupport.open;
import static com.mitano.m2m.core.Waits.clickText;
import static com.mitano.m2m.core.Waits.until;
import static com.mitano.m2m.core.Waits.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.meal.AllMealActivity;
import com.mitano.m2m.activity.pay.PayCardActivity;
import com.mitano.m2m.activity.pay.PayDeviceFiveActivity;
import com.mitano.m2m.activity.pay.PayMemberActivity;
import com.mitano.m2m.activity.pay.PayResultActivity;
import com.mitano.m2m.net.data.Account;
import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/** J32-J36: a plan is chosen and paid for; the order is created on the server and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PlanPayTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = CardsSupport.start();
    }

    private JsonNode orders() {
        return server.state().list("cards", "payOrders");
    }

    /** Lays the screen out, as a device does between frames (lists and pages in a sheet exist then). */
    private static void layOut(Activity activity) {
        View d = activity.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * J32/J33: a plan of the catalogue is paid with WeChat (no wallet answers), then with Alipay after a start date and
     * the coupon are chosen; both orders stay unpaid and the result screen says the payment failed.
     */
    @Test
    public void planIsPaidWithWechatThenAlipayWithACouponAndADate() {
        AllMealActivity.Companion.startAction(CardScreensTest.card(), PayType.Card);
        AllMealActivity activity = open(AllMealActivity.class);
        until("流量套餐", () -> withText(activity.getWindow().getDecorView(), "流量套餐") != null);
        clickText(activity, "选择");
        until("the pay sheet", () -> withText(activity.getWindow().getDecorView(), "立即支付") != null);
        clickText(activity, "立即支付");   // WeChat is chosen first
        until("the WeChat order", () -> orders().size() == 1);
        assertEquals("WXCZAPP", orders().get(0).path("pay_type").asText());

        // a start date from the picker
        clickText(activity, "生效时间");
        Dialog picker = ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, Calendar.JANUARY, 15);
        clickText(picker.getWindow().getDecorView(), "确定");
        String date = year + "-01-15";
        until(date, () -> withText(activity.getWindow().getDecorView(), date) != null);

        // the coupon sheet: the best coupon comes chosen; it is let go and chosen again
        clickText(activity, "优惠券");
        layOut(activity);
        until("已选择优惠券1张，可优惠减免5元", () -> withText(activity.getWindow().getDecorView(), "已选择优惠券1张，可优惠减免5元") != null);
        activity.getWindow().getDecorView().findViewById(R.id.choose_btn).performClick();
        until("请选择要使用的优惠券", () -> withText(activity.getWindow().getDecorView(), "请选择要使用的优惠券") != null);
        activity.getWindow().getDecorView().findViewById(R.id.choose_btn).performClick();
        clickText(activity, "确定");
        until("-5元 ", () -> withText(activity.getWindow().getDecorView(), "-5元 ") != null);

        clickText(activity, "支付宝支付");
        clickText(activity, "立即支付");
        until("the Alipay order", () -> orders().size() == 2);
        JsonNode order = orders().get(1);
        assertEquals("unpaid", order.path("status").asText());
        assertEquals("ALIPAY_CZ", order.path("pay_type").asText());
        assertEquals("11", order.path("request").path("rating_id").asText());
        assertEquals("C0001", order.path("request").path("money_coupon_no").asText());
        assertEquals(date, order.path("request").path("start_time").asText());

        // no wallet app answers: the app's own failure message, then its result screen
        until("支付失败！", () -> withText(activity.getWindow().getDecorView(), "支付失败！") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the tip's 2 s, then the failure is told
        PayResultActivity result = open(PayResultActivity.class);
        until("支付失败，订单未支付", () -> withText(result.getWindow().getDecorView(), "支付失败，订单未支付") != null);
        assertEquals("unpaid", orders().get(0).path("status").asText());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T hit = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** J34: after a failed payment, 完成 on the result screen returns to the plans. */
    @Test
    public void failedResultGoesBackToThePlans() {
        PayResultActivity.Companion.startAction(false, CardScreensTest.card(), PayType.Card);
        PayResultActivity result = open(PayResultActivity.class);
        clickText(result, "完成");
        open(AllMealActivity.class);
    }

    /** J33: on the plan's own pay screen the agreement is ticked before paying, and the order goes out at once. */
    @Test
    public void tickedAgreementLetsThePlanBePaid() {
        AllPlanData.PlanData plan = new AllPlanData.PlanData();
        plan.setId(11);
        plan.setName("月包30GB");
        plan.setPrice(29.9);
        plan.setType(1);
        PayCardActivity.startAction(plan, CardScreensTest.card(), PayType.Card);
        PayCardActivity activity = open(PayCardActivity.class);
        activity.findViewById(R.id.ll_iv_select).performClick();   // the agreement's tick box
        clickText(activity, "微信支付");
        until("the order", () -> orders().size() == 1);
        assertEquals("11", orders().get(0).path("request").path("rating_id").asText());
    }

    /** J36: paying a 5th-gen plan without the tick asks first: 取消 closes the dialog, 确定 goes on to pay. */
    @Test
    public void untickedAgreementIsAskedForInADialog() {
        Account account = new Account();
        account.setUser_id(CardsSupport.USER_ID);
        Global.INSTANCE.getUserdata().setAccount(account);   // as the main screen's user info leaves it
        AllPlanData.PlanData plan = new AllPlanData.PlanData();
        plan.setId(31);
        PayDeviceFiveActivity.start(CardScreensTest.card(), "861000000000009", plan);
        PayDeviceFiveActivity activity = open(PayDeviceFiveActivity.class);
        View screen = activity.getWindow().getDecorView();
        clickText(activity, "微信支付");
        clickText(activity, "取消");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(withText(screen, "取消"));

        clickText(activity, "微信支付");
        until("the dialog", () -> withText(screen, "取消") != null);
        layOut(activity);
        View buttons = (View) withText(screen, "取消").getParent();
        int[] at = new int[2];
        buttons.getLocationOnScreen(at);   // the buttons have their height, inside the screen
        assertTrue(buttons.getHeight() > 0 && at[1] > 0 && at[1] + buttons.getHeight() <= screen.getHeight());
        clickText(buttons, "确定");
        until("the order", () -> orders().size() == 1);
        assertEquals("31", orders().get(0).path("request").path("rating_id").asText());
    }

    /** J36: a membership order is created on the server and stays unpaid. */
    @Test
    public void membershipOrderStaysUnpaid() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/payMember")
                .withString("price", "99").withString("userId", CardsSupport.USER_ID).navigation();
        PayMemberActivity activity = open(PayMemberActivity.class);
        clickText(activity, "支付宝支付");
        clickText(activity, "立即开通");
        until("the order", () -> orders().size() == 1);
        assertEquals("member", orders().get(0).path("kind").asText());
        assertEquals("unpaid", orders().get(0).path("status").asText());
    }
}
