package com.mitano.m2m.cards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.adapter.HomeItemAdapter;
import com.mitano.m2m.fragment.HomeFragment;
import com.mitano.m2m.net.data.HomeDeviceData2;

import com.mitano.m2m.core.Waits;
import com.mitano.m2m.core.SignedInUser;
import com.mitano.m2m.net.data.UserData;
import com.mitano.m2m.server.ReplacementServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

/** What the card and fifth-generation device tests share: the replacement server with its seed data, the signed-in seed user, the next screen. */
public final class CardsSupport {
    public static final String USER_ID = "100001";

    private CardsSupport() {
    }

    /** Starts the server (once per JVM), puts the seed data back and signs the seed user in. */
    public static ReplacementServer start() {
        UserData user = SignedInUser.seedUser();
        user.setUuid("uuid-" + USER_ID);
        return SignedInUser.start(user);
    }

    /** Opens the screen the app asked for, with the extras it put. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = Waits.nextStarted(null);
        while (!screen.getName().equals(intent.getComponent().getClassName())) {
            intent = Waits.nextStarted(null);   // a late start left over from an earlier test
        }
        // laid out between onStart (where the screens ask the server) and the first run of the main looper
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).create().start();
        laidOut(c.get());
        last = c;
        return c.postCreate(null).resume().visible().get();
    }

    private static ActivityController<?> last;

    /** Opens the screen the app asked for as over a fast network: its first answers arrive before its first frame. */
    public static <T extends Activity> T openAnswered(Class<T> screen) {
        Intent intent = Waits.nextStarted(null);
        while (!screen.getName().equals(intent.getComponent().getClassName())) intent = Waits.nextStarted(null);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).create().start();
        long answered = System.currentTimeMillis() + 1000;
        Waits.until("the first answers", () -> System.currentTimeMillis() > answered);
        return c.postCreate(null).resume().visible().get();
    }

    /** The user leaves the last opened screen and comes back to it (screens that reload on resume do so). */
    public static void comeBack() {
        last.pause().resume();
    }

    /** Lays the screen out at once, as a device does before the first network answer (its pages and lists exist). */
    private static void laidOut(Activity activity) {
        View d = activity.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /**
     * Starts the main screen on its home tab and taps the entry of the home row with this number (the row's look is
     * the home tab's: the entry control is tapped by its id). Returns the main screen's controller (destroy it after).
     */
    public static ActivityController<MainActivity> tapHomeRow(String number) {
        SignedInUser.watchServiceBound();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment[] home = new HomeFragment[1];
        int[] position = {-1};
        Waits.until("the home row " + number, () -> {
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) home[0] = (HomeFragment) f;
            }
            if (home[0] == null || !(home[0].binding.recyclerView.getAdapter() instanceof HomeItemAdapter)) return false;
            List<?> items = ((HomeItemAdapter) home[0].binding.recyclerView.getAdapter()).getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof HomeDeviceData2 && number.equals(((HomeDeviceData2) items.get(i)).getDeviceNumber())) position[0] = i;
            }
            return position[0] >= 0;
        });
        RecyclerView rows = home[0].binding.recyclerView;
        HomeItemAdapter adapter = (HomeItemAdapter) rows.getAdapter();
        laidOut(main.get());
        rows.scrollToPosition(position[0] + adapter.getHeaderLayoutCount());   // the user scrolls the row into view
        laidOut(main.get());
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position[0] + adapter.getHeaderLayoutCount());
        if (row == null) {
            throw new AssertionError("no row for " + number + " at " + position[0] + " (headers " + adapter.getHeaderLayoutCount()
                    + ", children " + rows.getChildCount() + ", items " + adapter.getItemCount() + ", shown " + rows.isShown()
                    + ", size " + rows.getWidth() + "x" + rows.getHeight() + ")");
        }
        row.itemView.findViewById(R.id.ivEnrtyControl).performClick();
        return main;
    }

    // The devicefive tests still call these names; they only hand on to core's Waits.
    public static void waitUntil(String what, BooleanSupplier condition) {
        Waits.until(what, condition);
    }

    public static boolean shows(Activity activity, String text) {
        return Waits.withText(activity.getWindow().getDecorView(), text) != null;
    }

    public static void waitForText(Activity activity, String text) {
        Waits.until("the text " + text, () -> shows(activity, text));
    }
}
