package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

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

    /** Lays the list out and taps the given view of the row at position. */
    static void tapRow(RecyclerView list, int position, int viewId) {
        Waits.until("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
        assertNotNull(view);
        view.performClick();
    }

    @Test
    public void channelsOpenTheWebPageOrTheQrCodes() {
        ServiceSwitchActivity activity = Robolectric.buildActivity(ServiceSwitchActivity.class).setup().get();
        Waits.until("the channels", () -> activity.getCustomerServiceAdapter().getData().size() == 3);

        tapRow(activity.binding.recyclerView, 0, R.id.layout_customer_item);
        Intent web = Waits.nextStarted(null);
        assertEquals(WebActivity.class.getName(), HomeTestSupport.className(web));
        assertEquals("http://help.example/kefu.html", web.getStringExtra("url"));
        assertEquals("在线客服", web.getStringExtra("titleName"));

        tapRow(activity.binding.recyclerView, 2, R.id.layout_customer_item);
        Intent qr = Waits.nextStarted(null);
        assertEquals(ServiceQrcodeActivity.class.getName(), HomeTestSupport.className(qr));
        CustomerServiceData.RowsBean row = qr.getParcelableExtra("dataList");
        assertEquals("企业微信客服", row.getTitle());

        ServiceQrcodeActivity qrScreen = Robolectric.buildActivity(ServiceQrcodeActivity.class, qr).setup().get();
        RecyclerView codes = qrScreen.findViewById(R.id.recyclerView);
        assertEquals(1, codes.getAdapter().getItemCount());
    }
}
