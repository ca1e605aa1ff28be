/*
 * Hosts the games list fragment in a bare FragmentActivity under Robolectric, then checks that its
 * adapter holds no data and that the empty-state text is shown once the list has a size and has
 * been laid out.
 */
package com.mitano.m2m.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.adapter.GameAdapter;
import com.mitano.m2m.fragment.GameItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17 (no caller in the app): the games list builds its list, which starts empty and says so. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFragmentsTest {

    @Test
    public void gamesListStartsEmpty() {
        // A plain FragmentActivity is enough as the host, because the fragment is added to its
        // android.R.id.content container.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameItemFragment games = new GameItemFragment();
        Bundle args = new Bundle();
        // The fragment gets type 1 through its arguments bundle, which is set before the fragment
        // is attached.
        args.putInt("type", 1);
        games.setArguments(args);
        // commitNow attaches the fragment synchronously, and idling the main looper then runs
        // anything it posted. This way the view and the adapter exist before the test reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, games).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = games.getView().findViewById(R.id.recyclerView);
        assertEquals(0, ((GameAdapter) list.getAdapter()).getData().size());
        // The list is measured and laid out at an exact 1080×1920 before the empty-state text is
        // read, so the text is checked in a sized, laid-out list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView empty = games.getView().findViewById(R.id.tv_info);
        assertEquals("空空如也", empty.getText().toString());
    }
}
