/*
 * Callback contract that a refresh header or footer implements so a refresh layout can drive it.
 * The component supplies its view and reports its spinner style. It receives drag, release,
 * animation and finish events.
 */
package app.refresh.api;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

import android.view.View;

public interface RefreshComponent extends OnStateChangedListener {
    View getView();

    boolean autoOpen(int duration, float dragRate, boolean animationOnly);
    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
    /**
     * RefreshLayout here is the interface from this package, not a class from the imported
     * library.
     */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void setPrimaryColors(int... colors);
    SpinnerStyle getSpinnerStyle();
}
