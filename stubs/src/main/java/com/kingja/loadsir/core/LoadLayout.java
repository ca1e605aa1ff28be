// Stand-in for LoadSir (com.kingja.loadsir): the frame that shows one of its page states at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    /** The screen's own content, shown as the SuccessCallback state. */
    public void setupSuccessLayout(Callback success) {
        callbacks.put(SuccessCallback.class, success);
        showCallback(SuccessCallback.class);
    }

    /** Registers a state; each layout gets its own copy when the state class can be created anew. */
    public void setupCallback(Callback callback) {
        Callback own = callback;
        try {
            own = callback.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ignored) {
        }
        callbacks.put(callback.getClass(), own);
    }

    public void showCallback(Class<? extends Callback> state) {
        Callback callback = callbacks.get(state);
        if (callback == null) throw new IllegalArgumentException(state.getSimpleName() + " is not registered");
        if (state == current) return;
        if (current != null) callbacks.get(current).onDetach();
        removeAllViews();
        View view = callback.getRootView(getContext(), onReloadListener);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = state;
        callback.onAttach(getContext(), view);
    }

    /** Lets transport change the view of the state (created now if it was not yet). */
    public void setCallBack(Class<? extends Callback> state, Transport transport) {
        Callback callback = callbacks.get(state);
        if (callback == null || transport == null) return;
        transport.order(getContext(), callback.getRootView(getContext(), onReloadListener));
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }
}
