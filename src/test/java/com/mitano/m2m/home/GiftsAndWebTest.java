package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.AboutUsActivity;
import com.mitano.m2m.activity.user.UserGiftsActivity;
import com.mitano.m2m.activity.webView.config.MyJavascriptInterface;
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20: the user's gifts are listed. J21: a page opens in the web screen, whose bridge hands the token and routes in the app. */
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
        X5WebViewActivity.loadUrl(RuntimeEnvironment.getApplication(), "http://help.example/act.html", "活动");
        Intent open = Waits.nextStarted(null);
        assertEquals(X5WebViewActivity.class.getName(), HomeTestSupport.className(open));
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, open).setup().get();
        assertEquals("活动", ((TextView) page.findViewById(R.id.tvGunTitle)).getText().toString());

        MyJavascriptInterface bridge = new MyJavascriptInterface(page);
        assertEquals(Global.INSTANCE.getToken(), bridge.GetToken());
        bridge.gotoUrl("/app/aboutUs");
        assertEquals(AboutUsActivity.class.getName(), HomeTestSupport.className(Waits.nextStarted(null)));
    }
}
