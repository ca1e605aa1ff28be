// Stand-in for JPush (cn.jiguang.sdk:jpush): no push channel here; keeps the settings the app makes and gives a local registration id.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    private static final Map<Integer, Object> builders = new HashMap<>();
    private static int badgeNumber;

    public static String getRegistrationID(Context context) {
        return "local-" + context.getPackageName();
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }

    public static void setPushNotificationBuilder(Integer id, CustomPushNotificationBuilder builder) {
        builders.put(id, builder);
    }
}
