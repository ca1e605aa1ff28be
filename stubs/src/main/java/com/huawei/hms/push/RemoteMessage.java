// Stand-in for Huawei HMS push (com.huawei.hms:push): a push message.
package com.huawei.hms.push;

public class RemoteMessage {
}
