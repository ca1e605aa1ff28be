// Stand-in for LoadSir (com.kingja.loadsir): changes the view of a page state (e.g. sets its text).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
