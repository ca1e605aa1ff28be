// Stand-in for JPush (cn.jiguang.sdk:jpush): a notification handed to JPushMessageReceiver; notificationExtras is its JSON extras.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", extras=" + notificationExtras + "}";
    }
}
