/*
 * Caches each view of an inflated dialog layout by id in a SparseArray, so repeated getView calls
 * for an id skip findViewById.
 */
package dialog;

import android.util.SparseArray;
import android.view.View;

/** The views of a {@link BaseDialog}'s layout, looked up once by id. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id not in the layout stores null, so it is searched again on each call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
