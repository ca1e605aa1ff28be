// Stand-in for the Android support library (com.android.support, not served): the type the served SmartRefreshLayout 2.1.0 (built against it) names, only in instanceof checks (no view of the app is one).
package android.support.v4.widget;

import android.content.Context;

public abstract class NestedScrollView extends android.widget.FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
