package callback;

import android.view.View;

/**
 * The click listener that data-binding classes attach to their views: a click is handed to the binding with the id
 * of the view's callback, so one binding can tell its buttons apart.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnClick(sourceId, view);
    }
}
