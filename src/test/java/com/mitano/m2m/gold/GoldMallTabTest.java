package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.GoldShoppingFragment;
import com.mitano.m2m.net.data.GoldChangeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J43: the gold tab loads the mall's categories and lists the first category's goods from the server. */
@RunWith(RobolectricTestRunner.class)
public class GoldMallTabTest {

    @Before
    public void setUp() {
        GoldSession.start();
    }

    @Test
    public void goldTabListsGoodsOfTheFirstCategory() {
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_gold_shopping);
        GoldShoppingFragment[] tab = new GoldShoppingFragment[1];
        Waits.until("the gold tab's goods", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof GoldShoppingFragment) tab[0] = (GoldShoppingFragment) f;
            }
            return tab[0] != null && !tab[0].getGoldFragments().isEmpty() && !tab[0].getGoldFragments().get(0).getGoods().isEmpty();
        });
        List<String> names = new ArrayList<>();
        for (Object g : tab[0].getGoldFragments().get(0).getGoods()) names.add(((GoldChangeData.GoodsList) g).goods_name);
        assertEquals(List.of("蓝牙耳机", "移动电源"), names);
        assertEquals(2, tab[0].getGoldFragments().size());
        shell.pause().stop().destroy();
    }
}
