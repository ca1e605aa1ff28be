/*
 * Opens ServiceSwitchActivity against the home test server and waits for its three channels. It
 * then checks two of them by tapping their titles. 在线客服 starts WebActivity with the channel's url
 * and title as extras, while 企业微信客服 starts ServiceQrcodeActivity with the channel row as a
 * Parcelable. The QR screen is then built from that intent, and its list must hold one code.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.WebActivity;
import com.mitano.m2m.activity.customerService.ServiceQrcodeActivity;
import com.mitano.m2m.activity.customerService.ServiceSwitchActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.CustomerServiceData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: the channels come from the server; a web channel opens the web page, a WeCom one its QR code screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Before
    public void setUp() {
        HomeTestSupport.start();
    }

    @Test
    public void channelsOpenTheWebPageOrTheQrCodes() {
        ServiceSwitchActivity activity = Robolectric.buildActivity(ServiceSwitchActivity.class).setup().get();
        // Three channels are expected, but only two of them are tapped below.
        Waits.until("the channels", () -> activity.getCustomerServiceAdapter().getData().size() == 3);

        Waits.clickText(activity.getWindow().getDecorView(), "在线客服");
        Intent web = Waits.nextStarted(null);
        assertEquals(WebActivity.class.getName(), HomeTestSupport.className(web));
        assertEquals("http://help.example/kefu.html", web.getStringExtra("url"));
        assertEquals("在线客服", web.getStringExtra("titleName"));

        Waits.clickText(activity.getWindow().getDecorView(), "企业微信客服");
        Intent qr = Waits.nextStarted(null);
        assertEquals(ServiceQrcodeActivity.class.getName(), HomeTestSupport.className(qr));
        // The whole row travels as a Parcelable under "dataList", so reading its title back shows
        // the row survived the intent.
        CustomerServiceData.RowsBean row = qr.getParcelableExtra("dataList");
        assertEquals("企业微信客服", row.getTitle());

        // The QR screen is built from the captured intent, so its list can only come from the row
        // passed in it.
        ServiceQrcodeActivity qrScreen = Robolectric.buildActivity(ServiceQrcodeActivity.class, qr).setup().get();
        RecyclerView codes = qrScreen.findViewById(R.id.recyclerView);
        assertEquals(1, codes.getAdapter().getItemCount());
    }
}
