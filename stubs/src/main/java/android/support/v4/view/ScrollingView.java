// Stand-in for the Android support library (com.android.support, not served): the type the served SmartRefreshLayout 2.1.0 (built against it) names, as its AndroidX twin.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
