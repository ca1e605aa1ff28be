// Stand-in for PanelSwitchHelper (com.effective.android.panel): keeps the listeners it is given and never switches panels.
package com.effective.android.panel;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Keeps the listeners given to the Builder but never calls them and never switches a panel or the
 * keyboard, whereas the library's helper drives its panel layout and fires these callbacks as
 * focus, clicks and panels change.
 */
public class PanelSwitchHelper {

    private PanelSwitchHelper() {
    }

    /** No panel is ever open here, so the back press is never consumed. */
    public boolean hookSystemBackByPanelSwitcher() {
        return false;
    }

    public static class FocusChangeScope {
        Function2<View, Boolean, Unit> onFocusChange;

        public void onFocusChange(Function2<View, Boolean, Unit> block) {
            onFocusChange = block;
        }
    }

    public static class ViewClickScope {
        Function1<View, Unit> onClickBefore;

        public void onClickBefore(Function1<View, Unit> block) {
            onClickBefore = block;
        }
    }

    public static class PanelChangeScope {
        Function0<Unit> onKeyboard;
        Function0<Unit> onPanel;
        Function0<Unit> onNone;
        Function6<Object, Boolean, Integer, Integer, Integer, Integer, Unit> onPanelSizeChange;

        public void onKeyboard(Function0<Unit> block) {
            onKeyboard = block;
        }

        public void onPanel(Function0<Unit> block) {
            onPanel = block;
        }

        public void onNone(Function0<Unit> block) {
            onNone = block;
        }

        public void onPanelSizeChange(Function6<Object, Boolean, Integer, Integer, Integer, Integer, Unit> block) {
            onPanelSizeChange = block;
        }
    }

    public static class ScrollMeasurerScope {
        Function1<Integer, Integer> scrollDistance;
        Function0<Integer> scrollViewId;

        public void getScrollDistance(Function1<Integer, Integer> block) {
            scrollDistance = block;
        }

        public void getScrollViewId(Function0<Integer> block) {
            scrollViewId = block;
        }
    }

    public static class Builder {
        final Activity activity;
        final FocusChangeScope focusChange = new FocusChangeScope();
        final ViewClickScope viewClick = new ViewClickScope();
        final PanelChangeScope panelChange = new PanelChangeScope();
        final ScrollMeasurerScope scrollMeasurer = new ScrollMeasurerScope();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addEditTextFocusChangeListener(Function1<FocusChangeScope, Unit> block) {
            block.invoke(focusChange);
            return this;
        }

        public Builder addViewClickListener(Function1<ViewClickScope, Unit> block) {
            block.invoke(viewClick);
            return this;
        }

        public Builder addPanelChangeListener(Function1<PanelChangeScope, Unit> block) {
            block.invoke(panelChange);
            return this;
        }

        public Builder addContentScrollMeasurer(Function1<ScrollMeasurerScope, Unit> block) {
            block.invoke(scrollMeasurer);
            return this;
        }

        /**
         * Ignored here, as is logTrack, while the library applies both settings.
         */
        public Builder contentScrollOutsideEnable(boolean enable) {
            return this;
        }

        public Builder logTrack(boolean enable) {
            return this;
        }

        public PanelSwitchHelper build(boolean showKeyboard) {
            return new PanelSwitchHelper();
        }
    }
}
