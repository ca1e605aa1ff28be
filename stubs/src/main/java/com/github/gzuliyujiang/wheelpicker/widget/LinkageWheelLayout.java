// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): three linked wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    final WheelView first, second, third;
    OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        super(context);
        first = new WheelView(context);
        second = new WheelView(context);
        third = new WheelView(context);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(first, lp);
        addView(second, new LayoutParams(lp));
        addView(third, new LayoutParams(lp));
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.listener = listener;
    }

    public WheelView getFirstWheelView() {
        return first;
    }

    public WheelView getSecondWheelView() {
        return second;
    }

    public WheelView getThirdWheelView() {
        return third;
    }

    /**
     * The listener fires only when this method is called, which here happens from AddressPicker's
     * wheel listeners, whereas the library's layout reports each selection from its own wheels.
     */
    public void notifySelected() {
        if (listener != null) {
            listener.onLinkageSelected(first.getCurrentItem(), second.getCurrentItem(), third.getCurrentItem());
        }
    }
}
