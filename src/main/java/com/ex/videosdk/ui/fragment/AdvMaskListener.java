/*
 * Holds a VideoAdvMaskFragment as an XPopCallback, adding no behaviour of its own.
 */
package com.ex.videosdk.ui.fragment;

import com.ex.videosdk.veiw.xpop.XPopCallback;

public final class AdvMaskListener implements XPopCallback {

    public final VideoAdvMaskFragment fragment;

    public AdvMaskListener(VideoAdvMaskFragment videoAdvMaskFragment) {
        this.fragment = videoAdvMaskFragment;
    }
}
