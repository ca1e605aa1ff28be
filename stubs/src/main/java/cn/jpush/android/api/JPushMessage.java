// Stand-in for JPush (cn.jiguang.sdk:jpush): a message handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {
}
