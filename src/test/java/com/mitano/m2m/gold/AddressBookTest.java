/*
 * Drives the address book screens against the replacement server and checks each step on the
 * server's own `goldMall` address list, not on the screen. The book first shows the single seed
 * address. An address is then added through the add screen, whose area comes from the picker
 * dialog. The book is brought back to reload, and the added row is edited into the default
 * address. A fresh edit screen then deletes it, leaving the seed address alone. Each next screen
 * is built by hand from the intent its caller started.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.address.AddAddressActivity;
import com.mitano.m2m.activity.address.AddressBookActivity;
import com.mitano.m2m.activity.address.EditAddressActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J50: an address is added (area from the picker), edited into the default one, and deleted, on the server. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    /**
     * Set before each test and read by `addresses()` and the waits.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Signs in the seed user and copies that user's server gold account into `Global` before
        // any screen opens.
        server = GoldSession.start();
    }

    /**
     * Re-reads the list on every call, so each poll of a wait sees the server's latest state.
     */
    private JsonNode addresses() {
        return server.state().list("goldMall", "addresses");
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        // Kept as a controller, not just the activity, so the book can be paused and restarted
        // later in the test.
        ActivityController<AddressBookActivity> book = Robolectric.buildActivity(AddressBookActivity.class).setup();
        RecyclerView rv = book.get().findViewById(R.id.recyclerView);
        // The seed user starts with one address, which stays at index 0 and is checked by
        // recipient at the end.
        Waits.until("the seed address", () -> rv.getAdapter().getItemCount() == 1);

        // add
        Waits.clickText(book.get(), "新增收货地址");
        // Robolectric records started activities without launching them, so the add screen is
        // built from the intent the book started.
        Intent toAdd = Waits.nextStarted(book.get());
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.tvRecipient)).setText("李四");
        ((EditText) add.findViewById(R.id.tvMobile)).setText("13900000000");
        ((EditText) add.findViewById(R.id.tvAddressList)).setText("天河路200号1栋");
        // Opens the area picker, which is confirmed as it opens. The asserts below pin the area
        // text and code this gives: `440103`.
        add.findViewById(R.id.tvAddressArea).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Waits.clickText(picker.getWindow().getDecorView(), "确定");
        Waits.clickText(add, "保存");
        // The new address is appended after the seed one, so it is read at index 1.
        Waits.until("the new address", () -> addresses().size() == 2);
        JsonNode added = addresses().get(1);
        assertEquals("广东省广州市荔湾区", added.path("area").asText());
        assertEquals("440103", added.path("code").asText());
        assertFalse(added.path("is_defaulted").asBoolean());

        // edit into the default address
        book.pause().stop().restart().resume();
        Waits.until("two rows", () -> rv.getAdapter().getItemCount() == 2);
        // The list has no size until it is measured and laid out, so
        // `findViewHolderForAdapterPosition` would find no holder. 1080×2000 leaves room for both
        // rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        // Position 1 is the added address, whose row holds the edit label.
        Waits.clickText(rv.findViewHolderForAdapterPosition(1).itemView, "编辑");
        Intent toEdit = Waits.nextStarted(book.get());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.tvRecipient)).setText("李四四");
        ((com.suke.widget.SwitchButton) edit.findViewById(R.id.switchButton)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the switch reports the change when its animation ends
        Waits.clickText(edit, "保存");
        // The wait is keyed on the changed recipient, so the default flags below are read only
        // after the save reached the server.
        Waits.until("the edited address", () -> "李四四".equals(addresses().get(1).path("recipient").asText()));
        assertTrue(addresses().get(1).path("is_defaulted").asBoolean());
        // Making the added address the default clears the seed address's flag, so only one address
        // is default.
        assertFalse(addresses().get(0).path("is_defaulted").asBoolean());

        // delete it again
        EditAddressActivity again = Robolectric.buildActivity(EditAddressActivity.class, toEdit).setup().get();
        // `ivRight` on the edit screen deletes this address on the server.
        again.findViewById(R.id.ivRight).performClick();
        Waits.until("the deleted address", () -> addresses().size() == 1);
        assertEquals("张三", addresses().get(0).path("recipient").asText());
    }
}
