package com.mitano.m2m.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.MemberCenterFragment;

/**
 * Taps a shown word as a finger does: the touch lands on the nearest clickable view that holds the word (a card or
 * row whose TextView carries its word), and opens the member tab from the bottom bar.
 */
final class MemberTaps {
    private MemberTaps() {
    }

    static void tap(View root, String text) {
        View[] found = new View[1];
        Waits.until("a view that reads " + text, () -> (found[0] = Waits.withText(root, text)) != null);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps 会员中心 in the bottom bar and waits for the tab's equities. */
    static MemberCenterFragment memberTab(MainActivity main) {
        tap(main, "会员中心");
        MemberCenterFragment[] tab = new MemberCenterFragment[1];
        Waits.until("the member tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MemberCenterFragment) tab[0] = (MemberCenterFragment) f;
            }
            return tab[0] != null && tab[0].getView() != null && Waits.withText(tab[0].getView(), "签到奖励") != null;
        });
        return tab[0];
    }
}
