package com.mitano.m2m.devicefive;

import static com.mitano.m2m.cards.P04Support.open;
import static com.mitano.m2m.cards.P04Support.waitForText;
import static com.mitano.m2m.cards.P04Support.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAddressBookActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAddressBookAddActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAdminActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAdminEditActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreAdminInviteActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreBindingActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreBindingNextActivity;
import com.mitano.m2m.activity.medicineStore.MedicineStoreSettingActivity;
import com.mitano.m2m.cards.P04Support;
import com.mitano.m2m.server.ReplacementServer;
import com.mitano.m2m.utils.RouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J42: the medicine cabinet is reached through the app's routes; its phone book and administrators go through the server. */
@RunWith(RobolectricTestRunner.class)
public class MedicineCabinetTest {
    static final String IMEI = "864000000000601";
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = P04Support.start();
    }

    private JsonNode cabinet() {
        return server.state().list("P05", "medicine").get(0);
    }

    /** A route names the binding screen; an IMEI not yet bound to the user goes on to the binding step. */
    @Test
    public void bindingScreenIsReachedByItsRoute() {
        RouterUtils.navigateToUri(RuntimeEnvironment.getApplication(), "/app/MedicineStoreBinding");
        MedicineStoreBindingActivity binding = open(MedicineStoreBindingActivity.class);
        ((EditText) binding.findViewById(R.id.device_number)).setText(IMEI);
        binding.findViewById(R.id.btn_confirm).performClick();
        MedicineStoreBindingNextActivity next = open(MedicineStoreBindingNextActivity.class);
        assertEquals(IMEI, next.imei);
    }

    /** The phone book: a contact is added through the server and listed. */
    @Test
    public void addressBookContactIsAddedAndListed() {
        // the cabinet's home (MedicineStoreIndex) draws an AMap MapView, whose native engine does not run under
        // Robolectric: its settings entry is opened the way that screen opens it
        MedicineStoreSettingActivity.Companion.startAction(IMEI);
        MedicineStoreSettingActivity setting = open(MedicineStoreSettingActivity.class);
        setting.findViewById(R.id.ll_addressBook).performClick();
        MedicineStoreAddressBookActivity book = open(MedicineStoreAddressBookActivity.class);
        waitForText(book, "13900000001");

        book.getBinding().btn.performClick();   // the rows have a "btn" too
        MedicineStoreAddressBookAddActivity add = open(MedicineStoreAddressBookAddActivity.class);
        ((EditText) add.findViewById(R.id.inputName)).setText("儿子");
        ((EditText) add.findViewById(R.id.inputPhone)).setText("13900000002");
        add.findViewById(R.id.btnSure).performClick();
        waitUntil("the server's phone book", () -> cabinet().path("commands").path("call_number_data").path("data").size() == 2);
        waitUntil("the add screen to close", add::isFinishing);

        MedicineStoreAddressBookActivity.Companion.startAction(IMEI);
        waitForText(open(MedicineStoreAddressBookActivity.class), "13900000002");
    }

    /** Administrators: one is invited, listed, and its relation edited, all through the server. */
    @Test
    public void administratorIsInvitedListedAndEdited() {
        MedicineStoreAdminActivity.Companion.startAction(IMEI);
        MedicineStoreAdminActivity admins = open(MedicineStoreAdminActivity.class);
        waitForText(admins, "13900000001");

        admins.getBinding().btn.performClick();
        MedicineStoreAdminInviteActivity invite = open(MedicineStoreAdminInviteActivity.class);
        ((EditText) invite.findViewById(R.id.inputName)).setText("孙子");
        ((EditText) invite.findViewById(R.id.inputNumber)).setText("13900000003");
        invite.findViewById(R.id.btnSure).performClick();
        waitUntil("the invite to close", invite::isFinishing);
        assertEquals(2, cabinet().path("managers").size());

        MedicineStoreAdminActivity.Companion.startAction(IMEI);
        MedicineStoreAdminActivity again = open(MedicineStoreAdminActivity.class);
        waitForText(again, "13900000003");
        waitUntil("the rows", () -> ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.recyclerView)).getChildCount() == 2);
        ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        MedicineStoreAdminEditActivity edit = open(MedicineStoreAdminEditActivity.class);
        ((EditText) edit.findViewById(R.id.inputName)).setText("外孙");
        edit.findViewById(R.id.btnSure).performClick();
        waitUntil("the edit", () -> "外孙".equals(cabinet().path("managers").get(1).path("relation").asText()));
    }
}
