// Stand-in for EasyFloat (com.lzf.easyfloat): no floating windows are shown, so hiding one has nothing to do.
package com.lzf.easyfloat;

public final class EasyFloat {
    private EasyFloat() {
    }

    public static void hide(String tag) {
    }
}
