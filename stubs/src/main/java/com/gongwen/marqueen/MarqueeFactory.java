// Stand-in for marqueelibrary (com.gongwen:marqueelibrary, not served): makes one view per marquee item.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    protected final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<? extends E> datas) {
        mViews.clear();
        if (datas != null) {
            for (E e : datas) {
                mViews.add(generateMarqueeItemView(e));
            }
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
