// Stand-in for the Android support library (com.android.support, not served): the type the served SmartRefreshLayout 2.1.0 (built against it) names, only in instanceof checks (no activity of the app is one).
package android.support.v4.app;

public abstract class FragmentActivity extends android.app.Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
