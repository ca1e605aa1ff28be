/*
 * Entry points that ask Glide for the RequestManager of a context or activity and cast it to
 * GlideRequests. The cast throws ClassCastException if Glide returns another type.
 */
package app.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public abstract class GlideHelper {

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
