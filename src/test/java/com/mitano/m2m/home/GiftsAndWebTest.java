/*
 * Covers the gifts list and the two web screens against the home test server. UserGiftsActivity is
 * waited on until its adapter holds the one gift. X5WebViewActivity is opened through its static
 * loadUrl helper, and its MyJavascriptInterface bridge is called directly for the token and for
 * in-app routing. WebActivity's inner JsBridge is used to report an invalid token. It is also used
 * to check that the token comes back for the app's common-problem page and is empty for another
 * site.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.AboutUsActivity;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.login.LoginActivity;
import com.mitano.m2m.activity.user.UserGiftsActivity;
import com.mitano.m2m.activity.webView.config.MyJavascriptInterface;
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.utils.Global;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J20: the user's gifts are listed. J21: a page opens in the web screen, whose bridge hands the token, routes in the
 * app and signs out when the page finds the token invalid.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsAndWebTest {

    @Before
    public void setUp() {
        HomeTestSupport.start();
    }

    @Test
    public void giftsAreListed() {
        UserGiftsActivity activity = Robolectric.buildActivity(UserGiftsActivity.class).setup().get();
        Waits.until("the gifts", () -> activity.phoneBillGiftAdapter.getItems().size() == 1);
        assertEquals("10元话费券", activity.phoneBillGiftAdapter.getItems().get(0).getGoodsName());
    }

    @Test
    public void pageOpensAndItsBridgeWorks() {
        // loadUrl only starts the activity, so the captured intent is then built into the screen
        // to check that its title extra lands in tvGunTitle.
        X5WebViewActivity.loadUrl(RuntimeEnvironment.getApplication(), "http://help.example/act.html", "活动");
        Intent open = Waits.nextStarted(null);
        assertEquals(X5WebViewActivity.class.getName(), HomeTestSupport.className(open));
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, open).setup().get();
        assertEquals("活动", ((TextView) page.findViewById(R.id.tvGunTitle)).getText().toString());

        // The bridge is built on the page by hand and not through JavaScript, so the test calls
        // its methods directly.
        MyJavascriptInterface bridge = new MyJavascriptInterface(page);
        assertEquals(Global.INSTANCE.getToken(), bridge.GetToken());
        // The path /app/aboutUs is expected to route to AboutUsActivity inside the app.
        bridge.gotoUrl("/app/aboutUs");
        assertEquals(AboutUsActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(null)));
    }

    @Test
    public void pageFindingTheTokenInvalidSignsOut() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://help.example/act.html").putExtra("titleName", "活动");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        // The view showing 活动 is found by its text and then its id is checked, which shows the
        // title extra reached tvTitle.
        View title = Waits.withText(page.getWindow().getDecorView(), "活动");
        assertEquals(R.id.tvTitle, title.getId());

        // JsBridge is an inner class, so it is created on the page instance, and tokenTnvalid is
        // called as the page would call it.
        page.new JsBridge().tokenTnvalid();
        assertEquals(LoginActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(page)));
        // The started LoginActivity and the empty token together show the sign-out ran.
        assertEquals("", Global.INSTANCE.getToken());
    }

    @Test
    public void webScreenHandsTheTokenOnlyToTheAppsOwnPages() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", WebActivity.commonProblemUrl).putExtra("titleName", "常见问题");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The X5 WebView wraps an Android WebView, and that view's shadow is told the page loaded
        // successfully so its client callbacks run.
        shadowOf((android.webkit.WebView) web.getView()).performSuccessfulPageLoadClientCallbacks();
        WebActivity.JsBridge bridge = page.new JsBridge();

        web.loadUrl("https://www.other.example/news.html");
        // Idling the main looper lets each load reach the page before the bridge is asked. The
        // other site gets an empty token, and the common-problem URL gets the real one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", bridge.GetToken());

        web.loadUrl(WebActivity.commonProblemUrl);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Global.INSTANCE.getToken(), bridge.GetToken());
    }
}
