// Stand-in for the Android support library (com.android.support, not served): the type the served SmartRefreshLayout 2.1.0 (built against it) names, only in instanceof checks (no view of the app is one).
package android.support.design.widget;

import android.content.Context;

public abstract class AppBarLayout extends android.widget.LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract int getTotalScrollRange();

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);
}
