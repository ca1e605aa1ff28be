// Stand-in for vpbs (biz.laenger.android:vpbs, not served): lets a ViewPager inside a bottom sheet re-measure on page change.
package biz.laenger.android.vpbs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View root = viewPager.getRootView();
                viewPager.requestLayout();
                if (root != null) {
                    root.requestLayout();
                }
            }
        });
    }
}
