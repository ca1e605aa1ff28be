// Stand-in for JPush (cn.jiguang.sdk:jpush): the layout a notification of a chosen builder id is drawn with.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public final int layout, iconId, titleId, textId;

    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
        this.layout = layout;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
