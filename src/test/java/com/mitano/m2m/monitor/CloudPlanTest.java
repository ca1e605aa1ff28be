package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudOrderListActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudVM;
import com.mitano.m2m.activity.monitor.cloud.MonitorPayCloudServeActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J68: a cloud plan is chosen and paid with Alipay; the order is created on the server, stays unpaid and is listed. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlanTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    @Test
    public void planOrderIsCreatedAndLeftUnpaid() {
        MonitorPayCloudServeActivity.Companion.startAction(MonitorSession.CAMERA);
        MonitorPayCloudServeActivity plans = MonitorSession.open(MonitorPayCloudServeActivity.class);
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        Waits.until("the plans", () -> list.getAdapter().getItemCount() == 2);
        plans.findViewById(R.id.btn).performClick();

        View sheet = plans.getWindow().getDecorView();
        Waits.until("the pay sheet", () -> sheet.findViewById(R.id.btnMonitorPay) != null);
        sheet.findViewById(R.id.zhifubaoLayout).performClick();
        sheet.findViewById(R.id.btnMonitorPay).performClick();

        JsonNode orders = server.state().list("P08", "orders");
        Waits.until("the order", () -> orders.size() == 1);
        assertEquals(MonitorSession.CAMERA, orders.get(0).path("snNo").asText());
        assertEquals(1, orders.get(0).path("packageId").asInt());   // the first plan is chosen at first
        assertEquals("ALIPAY_CZ", orders.get(0).path("payType").asText());
        assertEquals(0, orders.get(0).path("status").asInt());

        MonitorCloudOrderListActivity.Companion.startAction();
        MonitorCloudOrderListActivity orderList = MonitorSession.open(MonitorCloudOrderListActivity.class);
        MonitorCloudVM vm = new ViewModelProvider(orderList).get(MonitorCloudVM.class);
        Waits.until("the order list", () -> vm.getOrderList().getValue() != null);
        assertEquals(1, vm.getOrderList().getValue().size());
        assertEquals(0, (int) orders.get(0).path("status").asInt());
    }
}
