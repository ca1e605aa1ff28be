// Stand-in for marqueelibrary (com.gongwen:marqueelibrary, not served): one TextView per text item.
package com.gongwen.marqueen;

import android.content.Context;
import android.widget.TextView;

public class SimpleMF extends MarqueeFactory<TextView, CharSequence> {
    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(CharSequence data) {
        TextView tv = new TextView(mContext);
        tv.setSingleLine(true);
        tv.setText(data);
        return tv;
    }
}
