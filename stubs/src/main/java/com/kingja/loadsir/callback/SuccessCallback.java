// Stand-in for LoadSir (com.kingja.loadsir): the loaded state, which shows the screen's own content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {
    private final View content;

    public SuccessCallback(View content) {
        this.content = content;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View createRootView(Context context) {
        return content;
    }

    @Override
    public View getRootView(Context context, OnReloadListener listener) {
        return content;
    }
}
