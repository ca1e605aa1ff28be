// Stand-in for DialogX IOSStyle (com.kongzue.dialogx.style:DialogXIOSStyle, not served): the Material look of DialogX under the iOS style's name.
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {
    public IOSStyle() {
    }

    public static IOSStyle style() {
        return new IOSStyle();
    }
}
