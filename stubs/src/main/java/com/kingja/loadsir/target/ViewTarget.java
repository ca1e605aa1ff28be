// Stand-in for LoadSir (com.kingja.loadsir): a view target; the LoadLayout takes the view's place in its parent.
package com.kingja.loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

public class ViewTarget implements ITarget {
    @Override
    public boolean equals(Object target) {
        return target instanceof View;
    }

    @Override
    public LoadLayout replaceView(Object target, Callback.OnReloadListener onReloadListener) {
        View content = (View) target;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent == null ? -1 : parent.indexOfChild(content);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (parent != null) parent.removeView(content);
        LoadLayout layout = new LoadLayout(content.getContext(), onReloadListener);
        layout.setupSuccessLayout(new SuccessCallback(content));
        if (parent != null) parent.addView(layout, index, lp);
        return layout;
    }
}
