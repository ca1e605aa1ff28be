// Stand-in for the Android support library (com.android.support, not served): the type the served SmartRefreshLayout 2.1.0 (built against it) names, only in instanceof checks (no view of the app is one).
package android.support.v7.widget;

import android.content.Context;

public abstract class RecyclerView extends android.view.ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
