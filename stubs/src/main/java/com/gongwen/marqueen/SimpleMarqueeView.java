// Stand-in for marqueelibrary (com.gongwen:marqueelibrary, not served): the text marquee used in layouts.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleMarqueeView extends MarqueeView {
    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
