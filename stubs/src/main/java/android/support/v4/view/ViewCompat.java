// Stand-in for the Android support library (com.android.support, not served): the type the served SmartRefreshLayout 2.1.0 (built against it) names, with the AndroidX twin's static methods.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
