package com.mitano.m2m.member;

import androidx.fragment.app.Fragment;

import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.MemberCenterFragment;

/** Opens the member tab from the bottom bar. */
final class MemberTaps {
    private MemberTaps() {
    }

    /** Taps 会员中心 in the bottom bar and waits for the tab's equities. */
    static MemberCenterFragment memberTab(MainActivity main) {
        Waits.clickText(main, "会员中心");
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
