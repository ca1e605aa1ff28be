// Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker, not served): an item that names itself in a wheel.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
