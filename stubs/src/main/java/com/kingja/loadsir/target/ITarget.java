// Stand-in for LoadSir (com.kingja.loadsir): puts a LoadLayout in the place of a kind of target.
package com.kingja.loadsir.target;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

public interface ITarget {
    /** Whether this target handles target. */
    boolean equals(Object target);

    LoadLayout replaceView(Object target, Callback.OnReloadListener onReloadListener);
}
