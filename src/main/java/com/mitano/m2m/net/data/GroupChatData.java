/*
 * Pairs a groupId string with a list of BindData entries for its user devices.
 */
package com.mitano.m2m.net.data;

import java.util.List;

/**
 * 群聊数据
 */
public class GroupChatData {
    public String groupId;
    public List<BindData> userDevices;
}
