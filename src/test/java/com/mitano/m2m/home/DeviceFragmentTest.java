/*
 * Hosts DeviceFragment in a bare FragmentActivity, types a card number with spaces and taps 查询. It
 * then checks that CardDetailActivity is started with a CardAuth whose ICCID is the number without
 * spaces. It also checks that SPUtils holds that number as the first history entry.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.CardDetailActivity;
import com.mitano.m2m.cards.CardsSupport;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.DeviceFragment;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J17 (no caller in the app): the legacy device tab looks a card number up and opens the card's page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {

    @Test
    public void cardNumberOpensTheCardPage() {
        CardsSupport.start();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DeviceFragment tab = DeviceFragment.getInstance();
        // commitNow attaches the fragment at once, so its view exists for the lookups that follow.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ((EditText) tab.getView().findViewById(R.id.device_number)).setText("8986 0000 0000 0000 0001");
        // The number is typed with spaces, so both the CardAuth ICCID and the stored entry must
        // come out as the 20 digits with the spaces removed.
        Waits.clickText(tab.getView(), "查询");

        Intent next = Waits.nextStarted(host.get());
        assertEquals(CardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("89860000000000000001", next.<CardAuth>getParcelableExtra("cardAuth").getIccid());
        assertEquals("89860000000000000001", SPUtils.INSTANCE.getImei().get(0).imei);   // kept in the history
        // Destroying the host ends the fragment's lifecycle along with the test.
        host.destroy();
    }
}
