package text.measure;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

import spans.SpannedLayoutUtil;
import spans.SpannedViewUtil;

public abstract class TextWidths {
    // Width of the text's layout, else the content width of its view, else the canvas width.
    public static int measureWidth(Canvas canvas, CharSequence text) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Layout layout = SpannedLayoutUtil.findLayout(spanned);
            if (layout != null) {
                return layout.getWidth();
            }
            View view = SpannedViewUtil.findView(spanned);
            if (view != null) {
                return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            }
        }
        return canvas.getWidth();
    }
}
