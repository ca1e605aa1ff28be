// Stand-in for the GDT ad SDK (com.qq.e, not served): the view of a native ad (never handed out: no native ad is ever filled).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void render() {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void destroy() {
    }
}
