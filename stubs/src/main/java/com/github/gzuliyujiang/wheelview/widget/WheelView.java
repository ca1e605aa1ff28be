// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): one wheel, here a platform NumberPicker over a list of items.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A platform NumberPicker with wrapping turned off, not the library's own drawn wheel. Its rows
 * show each item's provideText, or toString for other items.
 */
public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, this.data.size() - 1));
        if (!this.data.isEmpty()) {
            String[] names = new String[this.data.size()];
            for (int i = 0; i < names.length; i++) names[i] = formatItem(this.data.get(i));
            setDisplayedValues(names);
        }
        setValue(0);
    }

    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            if (formatItem(data.get(i)).equals(formatItem(value))) {
                setValue(i);
                return;
            }
        }
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    public String formatItem(Object item) {
        if (item == null) return "";
        if (item instanceof TextProvider) return String.valueOf(((TextProvider) item).provideText());
        return item.toString();
    }
}
