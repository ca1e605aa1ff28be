/*
 * Acts as a singleton that receives the push library's results for alias, mobile-number, tag and
 * tag-check operations. Each result message is only written to the Android info log under one tag,
 * with a prefix naming the operation.
 */
package pushhelper;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/** Receives the results of the push channel's alias, tag and mobile-number operations (logged). */
public final class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperator";
    /**
     * Created eagerly at class load, so getInstance always returns this one object.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias: " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number: " + message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "tags: " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "check tag: " + message);
    }
}
