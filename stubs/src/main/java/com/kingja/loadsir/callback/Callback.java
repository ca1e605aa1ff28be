// Stand-in for LoadSir (com.kingja.loadsir): a page state (loading, empty, error...) with its own layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The layout of the page; 0 when the page brings its own view. */
    protected abstract int onCreateView();

    /** The page's view was created. */
    protected void onViewCreate(Context context, View view) {
    }

    /** The page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** The page is replaced by another one. */
    public void onDetach() {
    }

    /** A tap on the page; true when the page handled it, else the reload listener is told. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected View createRootView(Context context) {
        return LayoutInflater.from(context).inflate(onCreateView(), null);
    }

    /** The page's view, created (and wired to listener) on the first call. */
    public View getRootView(final Context context, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = createRootView(context);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && listener != null) listener.onReload(v);
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }
}
