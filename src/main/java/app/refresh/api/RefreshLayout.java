/*
 * Layout contract whose setters return the layout, so calls chain.
 */
package app.refresh.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    RefreshLayout setEnableNestedScroll(boolean enabled);
    RefreshLayout finishRefresh();

    ViewGroup getLayout();
}
