/*
 * Shows toasts through one shared Toast in sToast, cancelling the previous one before each new
 * one. The short and long variants resolve resource strings or format templates with
 * String.format, then all go through show(CharSequence, int), which uses the custom view when one
 * is set and otherwise a plain text toast, placed by the stored gravity and offsets. The Safe
 * variants wrap the same call in a task posted to a main-looper handler. show(String) is a
 * separate path that builds its own centred layout and tracks the last message.
 */
package com.ex.videosdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.ex.videosdk.R;
import com.ex.videosdk.base.BCApplication;

import java.lang.reflect.Field;

public final class ToastUtil {
    /**
     * Custom content set by setView; when non-null, show(CharSequence, int) builds its toast
     * around this view.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static View customView = null;
    /**
     * The message TextView of the common layout, set when show(String) builds a toast and reused
     * when it only changes the text.
     */
    private static TextView msgTv = null;
    /**
     * Bound to the main looper at class load, so the Safe variants can be called from any thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean isReflectedHandler = false;
    /**
     * While this is false, cancel discards sToast, so every show builds a fresh Toast.
     */
    private static boolean isVersionN = false;
    private static Toast sToast = null;
    private ToastUtil() {
    }

    private static void show(String text, int duration, Object... args) {
        // The text is a Formatter template, so show("%d items", LENGTH_SHORT, 2) shows "2 items",
        // and a malformed conversion throws.
        show(String.format(text, args), duration);
    }

    static void showTextWithArgs(String text, int duration, Object[] args) {
        show(text, duration, args);
    }

    private static void show(@StringRes int resId, int duration, Object... args) {
        // The resource is read as a plain String before formatting, so any styled spans are lost.
        show(String.format(BCApplication.instance.getResources().getString(resId), args), duration);
    }

    static void showResIdWithArgs(int resId, int duration, Object[] args) {
        show(resId, duration, args);
    }

    private static void show(@StringRes int resId, int duration) {
        // getText can carry styled spans, but toString drops them before display.
        show(BCApplication.instance.getResources().getText(resId).toString(), duration);
    }

    static void showResId(int resId, int duration) {
        show(resId, duration);
    }

    private static void show(CharSequence sequence, int duration) {
        cancel();
        // With a custom view set, the toast shows that view and the sequence is not applied to it.
        if (customView != null) {
            sToast = new Toast(BCApplication.instance);
            sToast.setView(customView);
            sToast.setDuration(duration);
        } else {
            sToast = Toast.makeText(BCApplication.instance, sequence, duration);
        }
        // Both kinds of toast get the stored placement, by default centred with a 64 dp vertical
        // offset.
        sToast.setGravity(gravity,xOffset,yOffset);
        sToast.show();
    }

    static void showSequence(CharSequence sequence, int duration) {
        show(sequence, duration);
    }
    /**
     * The last message show(String) wrote into an existing toast; a match only re-shows the toast.
     */
    private static String oldMsg = null;

    /**
     * 自定义气泡布局，请在在调用show方法之前调用此方法
     */
    public static void setView(@LayoutRes int layoutId) {
        LayoutInflater inflater = (LayoutInflater) BCApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with the application context and no parent, so layout_ attributes
        // on its root are not applied.
        customView = inflater.inflate(layoutId, null);
    }

    /**
     * 自定义气泡，请在在调用show方法之前调用此方法
     *
     */
    public static void setView(View view) {
        // The view is stored by reference, and every later toast reuses this same instance until
        // it is replaced.
        ToastUtil.customView = view;
    }

    /**
     * 显示一个自定义的Toast,可连续弹出
     *
     * @param msg      文字内容
     */
    public static void show(String msg) {
        // While isVersionN is false this also nulls sToast, so the creation branch below runs on
        // every call.
        cancel();
        // An empty or null message only cancels and shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast == null) {
            sToast = new Toast(BCApplication.instance);
            // This path uses the common layout rather than customView, and is centred with no
            // offset whatever setGravity stored.
            View layout = LayoutInflater.from(BCApplication.instance).inflate(R.layout.layout_common_toast, null);
            sToast.setView(layout);
            sToast.setGravity(Gravity.CENTER, 0, 0);
            msgTv = layout.findViewById(R.id.tvCommonToast);
            msgTv.setText(msg);
            msgTv.setTextColor(Color.WHITE);
            sToast.show();
            oneTime = System.currentTimeMillis();
            // The handler wrapper is installed on the first built toast only when isVersionN is
            // set, and the flag keeps it to once.
            if (isVersionN && !isReflectedHandler) {
                ToastUtil.reflectTNHandler(sToast);
                isReflectedHandler = true;
            }
        } else {
            twoTime = System.currentTimeMillis();
            // A repeated message is shown again only if the clock has moved past oneTime, since
            // its text is already in place.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    sToast.show();
                }
            } else {
                // For a new message the text is replaced, then cancel and show make the toast
                // display it afresh.
                oldMsg = msg;
                msgTv.setText(msg);
                sToast.cancel();
                sToast.show();
            }
        }
        oneTime = twoTime;
    }

    private static long oneTime = 0;
    private static long twoTime = 0;

    /**
     * A lone String resolves here rather than to the formatting overload, so showShort("50%")
     * shows the text as is.
     */
    public static void showShort(CharSequence sequence) {
        show(sequence, Toast.LENGTH_SHORT);
    }
    /**
     * The toast appears on a later pass of the main looper, not before this method returns.
     */
    public static void showShortSafe(final CharSequence sequence) {
        sHandler.post(new ToastShortTextTask(sequence));
    }
    public static void showLong(CharSequence sequence) {
        show(sequence, Toast.LENGTH_LONG);
    }
    public static void showLongSafe(final CharSequence sequence) {
        sHandler.post(new ToastLongTextTask(sequence));
    }
    /**
     * With no arguments the resource text comes from getText; with arguments, from getString
     * followed by format.
     */
    public static void showShort(@StringRes int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }
    public static void showShortSafe(@StringRes int resId) {
        sHandler.post(new ToastShortResTask(resId));
    }
    public static void showLong(@StringRes int resId) {
        show(resId, Toast.LENGTH_LONG);
    }
    public static void showLongSafe(@StringRes int resId) {
        sHandler.post(new ToastLongResTask(resId));
    }
    /**
     * Example: a resource reading "%1$d left" with argument 3 shows "3 left".
     */
    public static void showShort(@StringRes int resId, Object... args) {
        show(resId, Toast.LENGTH_SHORT, args);
    }
    public static void showShortSafe(@StringRes final int resId, final Object... args) {
        sHandler.post(new ToastShortResArgsTask(resId, args));
    }
    public static void showLong(@StringRes int resId, Object... args) {
        show(resId, Toast.LENGTH_LONG, args);
    }
    public static void showLongSafe(@StringRes final int resId, final Object... args) {
        sHandler.post(new ToastLongResArgsTask(resId, args));
    }
    /**
     * Example: showShort("%d%%", 50) shows "50%".
     */
    public static void showShort(String text, Object... args) {
        show(text, Toast.LENGTH_SHORT, args);
    }
    public static void showShortSafe(final String text, final Object... args) {
        sHandler.post(new ToastShortTextArgsTask(text, args));
    }
    public static void showLong(String text, Object... args) {
        show(text, Toast.LENGTH_LONG, args);
    }
    public static void showLongSafe(final String text, final Object... args) {
        sHandler.post(new ToastLongTextArgsTask(text, args));
    }
    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            // Unless isVersionN is set, the reference is dropped so the next show creates a new
            // Toast.
            if (!isVersionN) {
                sToast = null;
            }
        }
    }

    /**
     * 获取Toast根Viewo, 设置自定义消息根View点击事件
     */
    public static View getView() {
        // The custom view wins; otherwise it returns the current toast's view, or null when sToast
        // is null, as right after cancel.
        if (ToastUtil.customView != null) {
            return customView;
        }
        if (sToast != null) {
            return sToast.getView();
        }
        return null;
    }

    // Replaces the handler of the toast's internal TN object with a wrapper
    private static void reflectTNHandler(Toast appToast) {
        // The private fields are looked up on the toast's runtime class; a missing field or denied
        // access is printed and leaves the toast unchanged.
        try {
            Field tnField = appToast.getClass().getDeclaredField("mTN");
            if (tnField == null) {
                return;
            }

            tnField.setAccessible(true);
            Object tnObject = tnField.get(appToast);
            if (tnObject == null) {
                return;
            }

            Field handlerField = tnObject.getClass().getDeclaredField("mHandler");
            if (handlerField == null) {
                return;
            }

            handlerField.setAccessible(true);
            handlerField.set(tnObject, new ToastHandlerWrapper(tnObject));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static int gravity = Gravity.CENTER;
    private static int xOffset = 0;
    /**
     * Rounds 64 dp to pixels: density 1.33 gives 85.12 + 0.5 = 85.62, truncated to 85.
     * BCApplication.instance is read when the class initialises, so it must exist before ToastUtil
     * is first used.
     */
    private static int yOffset =
            (int) (BCApplication.instance.getResources().getDisplayMetrics().density * 64.0F + 0.5);

    /**
     * Applies to toasts built by show(CharSequence, int) from the next call on; show(String)
     * always centres.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }
}
