// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): the callback while the three wheels turn.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
