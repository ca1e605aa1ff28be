// Stand-in for PanelSwitchHelper's LinearContentContainer (com.effective.android.panel.view.content): a plain LinearLayout.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain LinearLayout, without the library container's own handling of input and panel scrolling.
 */
public class LinearContentContainer extends LinearLayout {
    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
