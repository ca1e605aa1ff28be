// Stand-in for Zego ZIM (im.zego:zim, not served): the app credentials a client is created with.
package im.zego.zim.entity;

public class ZIMAppConfig {
    public long appID;
    public String appSign;
}
