// Stand-in for LoadSir (com.kingja.loadsir): an activity target; the LoadLayout wraps the activity's content.
package com.kingja.loadsir.target;

import android.app.Activity;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

public class ActivityTarget implements ITarget {
    @Override
    public boolean equals(Object target) {
        return target instanceof Activity;
    }

    @Override
    public LoadLayout replaceView(Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
        return new ViewTarget().replaceView(content.getChildAt(0), onReloadListener);
    }
}
