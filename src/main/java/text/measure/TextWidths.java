/*
 * Picks an available drawing width for text, preferring widths tied to the text itself over the
 * canvas width.
 */
package text.measure;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

import io.noties.markwon.core.spans.TextLayoutSpan;
import io.noties.markwon.core.spans.TextViewSpan;

public abstract class TextWidths {
    // Width of the text's layout, else the content width of its view, else the canvas width.
    public static int measureWidth(Canvas canvas, CharSequence text) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Layout layout = TextLayoutSpan.layoutOf(spanned);
            if (layout != null) {
                return layout.getWidth();
            }
            View view = TextViewSpan.textViewOf(spanned);
            if (view != null) {
                // Subtracts horizontal padding to get the content width: a 400-pixel view with 16
                // left and 24 right padding gives 360.
                return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            }
        }
        // Reached by non-Spanned text, or by Spanned text that has neither span attached.
        return canvas.getWidth();
    }
}
