// Stand-in for the MediaTek wearable SDK (not served): only what the watch engine calls; no MTK link exists, so nothing connects.
package com.mediatek.ctrl.notification;

/**
 * A phone notification for the wearable.
 */
public class NotificationData {
    public String[] textList;
    public String packageName;
    public String tickerText;
    public String groupKey;
    public String appId;
    public String tag;
    public long when;
    public int msgId;
    public Object actionsList;

    public void setTextList(String[] textList) { this.textList = textList; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setTickerText(String tickerText) { this.tickerText = tickerText; }
    public void setGroupKey(String groupKey) { this.groupKey = groupKey; }
    public void setAppID(String appId) { this.appId = appId; }
    public void setTag(String tag) { this.tag = tag; }
    public void setWhen(long when) { this.when = when; }
    public void setMsgId(int msgId) { this.msgId = msgId; }
    public void setActionsList(Object actionsList) { this.actionsList = actionsList; }
}
