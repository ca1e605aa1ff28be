/*
 * Maps Android package names to the integer app ids used for notifications, with getAppId
 * returning -1 for null or unlisted names. The map is filled once by a double-brace initializer,
 * an instance block of an anonymous HashMap subclass, when the class loads.
 */
package com.obvelio.fundo;

import java.util.HashMap;
import java.util.Map;

public abstract class NotificationAppIds {

    /**
     * Reassigning the local appId before a run of puts gives every package in that run the same
     * id. The ids are not contiguous, and the values jump from 9 to 17.
     */
    public static final Map<String, Integer> appIdMap = new HashMap<String, Integer>() {{
        Integer appId;
        appId = 0;
        put("com.android.incallui", appId);
        put("com.android.dialer", appId);
        appId = 1;
        put("com.android.mms", appId);
        put("cn.nubia.mms", appId);
        put("com.samsung.android.messaging", appId);
        put("com.android.mms.service", appId);
        put("com.hihonor.mms", appId);
        put("com.tencent.mobileqq", 2);
        put("com.tencent.mm", 3);
        appId = 4;
        put("com.facebook.katana", appId);
        put("com.facebook.lite", appId);
        appId = 5;
        put("com.facebook.orca", appId);
        put("com.facebook.mlite", appId);
        appId = 6;
        put("com.twitter.android", appId);
        put("com.twitter.android.lite", appId);
        appId = 7;
        put("com.whatsapp", appId);
        put("com.whatsapp.w4b", appId);
        put("com.instagram.android", 8);
        put("com.linkedin.android", 9);
        put("com.viber.voip", 17);
        put("jp.naver.line.android", 18);
        appId = 19;
        put("com.skype.raider", appId);
        put("com.skype.rover", appId);
        put("com.skype.insiders", appId);
        put("com.microsoft.office.lync15", appId);
        put("com.snapchat.android", 20);
        put("com.microsoft.office.outlook", 21);
        appId = 22;
        put("com.google.android.gm", appId);
        put("com.google.android.gm.lite", appId);
        put("com.vkontakte.android", 24);
        appId = 25;
        put("ru.yandex.mail", appId);
        put("ru.yandex.disk", appId);
        put("com.canyon.fit", 26);
        put("com.woyunsoft.yxd", 27);
        put("com.kakao.talk", 28);
        put("com.whatsapp.w4b", 29);
    }};

    /**
     * Example: "com.tencent.mm" returns 3 and "com.google.android.gm.lite" returns 22. The null
     * check returns -1 before the map is queried.
     */
    public static int getAppId(String packageName) {
        if (packageName == null) {
            return -1;
        }
        Integer appId = appIdMap.get(packageName);
        return null != appId ? appId : -1;
    }
}
