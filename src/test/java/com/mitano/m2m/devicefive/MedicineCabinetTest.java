package com.mitano.m2m.devicefive;

import static com.mitano.m2m.cards.CardsSupport.waitForText;
import static com.mitano.m2m.cards.CardsSupport.waitUntil;
import static com.mitano.m2m.devicefive.DeviceFiveSupport.opened;
import static com.mitano.m2m.core.Waits.clickText;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAddressBookActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAddressBookAddActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAdminActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAdminEditActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAdminInviteActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreBindingActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreBindingNextActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreDevInfoActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreSettingActivity;
import com.mitano.m2m.cards.CardsSupport;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.RouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * J42: the medicine cabinet is reached through the app's routes; binding, its phone book, administrators and unbinding go
 * through the server. The cabinet's home (MedicineStoreIndex) draws an AMap MapView, whose native engine does not run
 * under Robolectric: its settings screen is opened the way that home opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineCabinetTest {
    static final String IMEI = "864000000000601";
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = CardsSupport.start();
    }

    private JsonNode cabinet() {
        return server.state().list("deviceFive", "medicine").get(0);
    }

    private MedicineStoreSettingActivity settings() {
        MedicineStoreSettingActivity.Companion.startAction(IMEI);
        return opened(MedicineStoreSettingActivity.class);
    }

    /** A route names the binding screen; an IMEI not yet bound to the user goes on to the relation step, which binds it. */
    @Test
    public void cabinetIsBoundThroughItsRoute() {
        RouterUtils.navigateToUri(RuntimeEnvironment.getApplication(), "/app/MedicineStoreBinding");
        MedicineStoreBindingActivity binding = opened(MedicineStoreBindingActivity.class);
        ((EditText) binding.findViewById(R.id.device_number)).setText(IMEI);
        clickText(binding, "绑定设备");
        MedicineStoreBindingNextActivity next = opened(MedicineStoreBindingNextActivity.class);
        assertEquals(IMEI, next.imei);
        clickText(next, "儿子");
        clickText(next, "确认绑定");
        waitUntil("the binding", () -> cabinet().path("managers").size() == 2);
        assertEquals("儿子", cabinet().path("managers").get(1).path("relation").asText());
    }

    /** The phone book: a contact is added through the server and listed. */
    @Test
    public void addressBookContactIsAddedAndListed() {
        clickText(settings(), "通讯录");
        MedicineStoreAddressBookActivity book = opened(MedicineStoreAddressBookActivity.class);
        waitForText(book, "13900000001");

        clickText(book, "新增联系人");
        MedicineStoreAddressBookAddActivity add = opened(MedicineStoreAddressBookAddActivity.class);
        ((EditText) add.findViewById(R.id.inputName)).setText("儿子");
        ((EditText) add.findViewById(R.id.inputPhone)).setText("13900000002");
        clickText(add, "保存");
        waitUntil("the server's phone book", () -> cabinet().path("commands").path("call_number_data").path("data").size() == 2);
        waitUntil("the add screen to close", add::isFinishing);

        MedicineStoreAddressBookActivity.Companion.startAction(IMEI);
        waitForText(opened(MedicineStoreAddressBookActivity.class), "13900000002");
    }

    /** Administrators: one is invited, listed, and its relation edited, all through the server. */
    @Test
    public void administratorIsInvitedListedAndEdited() {
        clickText(settings(), "管理员");
        MedicineStoreAdminActivity admins = opened(MedicineStoreAdminActivity.class);
        waitForText(admins, "13900000001");

        clickText(admins, "邀请管理员");
        MedicineStoreAdminInviteActivity invite = opened(MedicineStoreAdminInviteActivity.class);
        clickText(invite, "孙子");
        ((EditText) invite.findViewById(R.id.inputNumber)).setText("13900000003");
        clickText(invite, "发送邀请");
        waitUntil("the invite to close", invite::isFinishing);
        assertEquals(2, cabinet().path("managers").size());

        MedicineStoreAdminActivity.Companion.startAction(IMEI);
        MedicineStoreAdminActivity again = opened(MedicineStoreAdminActivity.class);
        clickText(again, "13900000003");
        MedicineStoreAdminEditActivity edit = opened(MedicineStoreAdminEditActivity.class);
        ((EditText) edit.findViewById(R.id.inputName)).setText("外孙");
        clickText(edit, "保存");
        waitUntil("the edit", () -> "外孙".equals(cabinet().path("managers").get(1).path("relation").asText()));
    }

    /** 定时定位 saves its times and the row shows them; the four command rows each reach the server with their own type. */
    @Test
    public void timedLocationIsSavedAndCommandsAreSent() {
        MedicineStoreSettingActivity screen = settings();
        waitForText(screen, "08:00,20:00");
        clickText(screen, "定时定位");
        ((EditText) screen.getWindow().getDecorView().findViewById(R.id.etPhone)).setText("09:00,21:00");
        clickText(screen, "确定");
        waitForText(screen, "09:00,21:00");
        assertEquals("09:00,21:00", cabinet().path("commands").path("gps_data").path("name").asText());
        MedicineStoreSettingActivity again = settings();
        waitForText(again, "09:00,21:00");

        String[] rows = {"立即定位", "查找设备", "重启设备", "恢复出厂设置"};
        for (int i = 0; i < rows.length; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            waitUntil("the tip to close", () -> !CardsSupport.shows(again, "设置成功"));
            clickText(again, rows[i]);
            waitForText(again, "设置成功");
            assertEquals(String.valueOf(i + 1), cabinet().path("otherCommands").path(i).asText());
        }
    }

    /** The device information screen unbinds the user after the confirm dialog (its layout is the one its binding reads). */
    @Test
    public void userUnbindsTheCabinet() {
        ((ArrayNode) cabinet().path("managers")).addObject().put("id", 702).put("user_id", CardsSupport.USER_ID)
                .put("is_guanli", 1).put("mobile", "13800000000").put("relation", "儿子");
        clickText(settings(), "设备信息");
        MedicineStoreDevInfoActivity info = opened(MedicineStoreDevInfoActivity.class);
        waitForText(info, "药箱");
        clickText(info, "解绑设备");
        clickText(info, "确定");
        waitUntil("the unbinding", () -> cabinet().path("managers").size() == 1);
        assertEquals("100002", cabinet().path("managers").get(0).path("user_id").asText());
    }
}
