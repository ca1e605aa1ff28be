package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog built from a layout: subclasses fill its views in convert(ViewHolder), which runs once before the first
 * showDialog(). The setters return the dialog so they chain; size and position apply when it shows.
 */
public abstract class BaseDialog {
    private final Dialog dialog;
    private final ViewHolder holder;
    private boolean converted;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private float dimAmount = -1f;

    public BaseDialog(Context context, int layoutId) {
        dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        holder = new ViewHolder(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
    }

    public abstract void convert(ViewHolder holder);

    public BaseDialog setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BaseDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialog fullWidth() {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    public BaseDialog fromBottom() {
        this.gravity = Gravity.BOTTOM;
        return this;
    }

    /** Rises from the bottom and settles in the middle of the screen. */
    public BaseDialog fromBottomToMiddle() {
        this.gravity = Gravity.CENTER;
        return this;
    }

    /** How dark the screen behind the dialog gets (0 = not at all, 1 = black). */
    public BaseDialog backgroundLight(double dimAmount) {
        this.dimAmount = (float) dimAmount;
        return this;
    }

    public BaseDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BaseDialog setCancelAble(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public BaseDialog showDialog() {
        if (!converted) {
            converted = true;
            convert(holder);
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
            window.setGravity(gravity);
            if (dimAmount >= 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(dimAmount);
            }
        }
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
