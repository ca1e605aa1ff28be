/*
 * Renews the seed camera's cloud storage from its serve screen. It picks a plan and Alipay, then
 * reads the order the server created. Next it opens the cloud order list and the order's detail
 * from the same serve screen. The order's status is checked both before and after the detail
 * opens.
 */
package com.mitano.m2m.monitor;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudOrderActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudOrderListActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudPlanDetailActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudServeActivity;
import com.mitano.m2m.activity.monitor.cloud.MonitorPayCloudServeActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.net.data.HomeDeviceData2;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J68: the camera's cloud service is renewed: a plan is chosen and paid with Alipay; the order is created on the
 * server, stays unpaid and is listed with the cloud orders, whose detail opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPlanTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = MonitorSession.start();
    }

    @Test
    public void planOrderIsCreatedAndLeftUnpaid() {
        HomeDeviceData2 row = new HomeDeviceData2();   // the camera's row on the home tab, whose renew card opens this
        row.setDeviceNumber(MonitorSession.CAMERA);
        row.setMonitorNickname("客厅");
        // Platform 5 is the value the camera rows carry, as MonitorSession.openCameraRow also
        // checks.
        row.setPlatform(5);
        MonitorCloudServeActivity.Companion.startAction(row);
        MonitorCloudServeActivity serve = MonitorSession.open(MonitorCloudServeActivity.class);
        MonitorSession.tap(serve, "立即续费");
        MonitorCloudPlanDetailActivity active = MonitorSession.open(MonitorCloudPlanDetailActivity.class);
        MonitorSession.tap(active, "续费云存储");

        MonitorPayCloudServeActivity plans = MonitorSession.open(MonitorPayCloudServeActivity.class);
        MonitorSession.tap(plans, "动态精选 7天循环 月卡");   // the plan picked
        MonitorSession.tap(plans, "立即开通");
        MonitorSession.tap(plans, "支付宝支付");
        MonitorSession.tap(plans, "立即支付");

        JsonNode orders = server.state().list("monitor", "orders");
        // Exactly one order must exist; a duplicate order would keep the count from reaching 1.
        Waits.until("the order", () -> orders.size() == 1);
        assertEquals(MonitorSession.CAMERA, orders.get(0).path("snNo").asText());
        assertEquals(1, orders.get(0).path("packageId").asInt());
        // The pay type picked was Alipay, and status 0 shows the order is still unpaid.
        assertEquals("ALIPAY_CZ", orders.get(0).path("payType").asText());
        assertEquals(0, orders.get(0).path("status").asInt());

        // The first serve screen is still alive and is tapped again to reach the order list.
        MonitorSession.tap(serve, "云存订单");
        MonitorCloudOrderListActivity orderList = MonitorSession.open(MonitorCloudOrderListActivity.class);
        RecyclerView list = orderList.findViewById(R.id.recyclerView);
        Waits.until("the order listed", () -> list.getAdapter().getItemCount() == 1);
        // The row is found by its "sn: " text followed by the camera's number.
        MonitorSession.tap(orderList, "sn: " + MonitorSession.CAMERA);
        MonitorSession.open(MonitorCloudOrderActivity.class);
        // Opening the order's detail must leave its status at 0.
        assertEquals(0, orders.get(0).path("status").asInt());
    }
}
