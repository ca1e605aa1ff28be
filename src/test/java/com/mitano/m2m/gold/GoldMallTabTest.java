/*
 * Covers the gold tab of the main shell and the gold search screen against the replacement server.
 * Selecting the tab adds a `GoldShoppingFragment`, which holds one page fragment per category. The
 * first page lists the first category's goods, and its buy button opens the goods page with that
 * goods id. With the categories list emptied on the server, tapping a sort option leaves the
 * fragment's sort unchanged. Search by a word fills `goldAdapter` with the one match, whose button
 * opens the same goods id.
 */
package com.mitano.m2m.gold;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitano.m2m.R;
import com.mitano.m2m.activity.MainActivity;
import com.mitano.m2m.activity.gold.GoldProductActivity;
import com.mitano.m2m.activity.gold.GoldSearchActivity;
import com.mitano.m2m.core.Waits;
import com.mitano.m2m.fragment.GoldShoppingFragment;
import com.mitano.m2m.net.data.GoldChangeData;
import com.mitano.m2m.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J43/J44: the gold tab lists the first category's goods and a goods card opens its product; search finds goods by a word. */
@RunWith(RobolectricTestRunner.class)
public class GoldMallTabTest {

    @Before
    public void setUp() {
        GoldSession.start();
    }

    @Test
    public void goldTabListsGoodsAndOpensOne() {
        // Binds the watch service before building the shell. The shell is destroyed at the end of
        // each test that uses it.
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_gold_shopping);
        // A one-element array lets the wait's lambda hand back the fragment it finds, since a
        // lambda can only capture effectively final locals.
        GoldShoppingFragment[] tab = new GoldShoppingFragment[1];
        Waits.until("the gold tab's goods", () -> {
            // The fragment is looked up again on each poll, because it is added only after the tab
            // is selected.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof GoldShoppingFragment) tab[0] = (GoldShoppingFragment) f;
            }
            // Done only once the tab exists, has its category pages, and the first page has goods.
            return tab[0] != null && !tab[0].getGoldFragments().isEmpty() && !tab[0].getGoldFragments().get(0).getGoods().isEmpty();
        });
        List<String> names = new ArrayList<>();
        for (Object g : tab[0].getGoldFragments().get(0).getGoods()) names.add(((GoldChangeData.GoodsList) g).goods_name);
        // The first category's two goods, in the order the server lists them.
        assertEquals(List.of("蓝牙耳机", "移动电源"), names);
        // One page per category, so the server has two categories.
        assertEquals(2, tab[0].getGoldFragments().size());

        Waits.clickText(main, "立即兑换");   // the first card's buy button (the card registers it, the page reads it)
        Intent toProduct = Waits.nextStarted(main);
        assertEquals(GoldProductActivity.class.getName(), toProduct.getComponent().getClassName());
        // 101 is the id of the first card's goods, the same id the search test reaches.
        assertEquals(101, toProduct.getIntExtra("goods_id", 0));
        shell.pause().stop().destroy();
    }

    /** With no category (an empty list from the server), a tapped sort option changes nothing. */
    @Test
    public void sortWithoutCategoriesDoesNothing() {
        // Empties the categories on the server before the shell loads, so the tab gets an empty
        // list.
        ReplacementServer.start().state().list("goldMall", "categories").removeAll();
        ActivityController<MainActivity> shell = GoldSession.main();
        MainActivity main = shell.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.tet_gold_shopping);
        // `settle()` idles the main looper for about 1.5 s, so the empty category answer is in
        // before the tap.
        GoldSession.settle();
        Waits.clickText(main, "价格从低到高");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The sort is still 1 after the tap.
            if (f instanceof GoldShoppingFragment) assertEquals(1, ((GoldShoppingFragment) f).getSort());
        }
        shell.pause().stop().destroy();
    }

    /** The search screen has the box and button it looks up; a word finds the goods, and a found card opens its product. */
    @Test
    public void searchFindsGoodsByAWord() {
        // The search screen is given the seed user's id as `user_id`.
        GoldSearchActivity search = Robolectric.buildActivity(GoldSearchActivity.class,
                new Intent().putExtra("user_id", GoldSession.USER)).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("耳机");
        Waits.clickText(search, "搜索");
        // `goldAdapter` is a field of the search screen; the wait ends when it holds the single
        // match.
        Waits.until("the found goods", () -> search.goldAdapter.getData().size() == 1);
        assertEquals("蓝牙耳机", search.goldAdapter.getData().get(0).goods_name);

        Waits.clickText(search, "立即兑换");
        Intent toProduct = Waits.nextStarted(search);
        assertEquals(GoldProductActivity.class.getName(), toProduct.getComponent().getClassName());
        assertEquals(101, toProduct.getIntExtra("goods_id", 0));
    }
}
