/*
 * Static helpers that add a fixed set of Glide options to any options object or request builder
 * and return the chained result. Each helper sets an error image and a placeholder, and turns on
 * disk caching of both source and transformed data. Two of them also add a rounded-corners bitmap
 * transform.
 */
package app.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.mitano.m2m.R;

public abstract class GlideExtensions {

    public static BaseRequestOptions<?> applyDefaults(BaseRequestOptions<?> options) {
        // Uses one image for both the error and the placeholder.
        return options.error(R.drawable.image1)
                .placeholder(R.drawable.image1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Same as applyDefaults plus a RoundedCorners transform added through bitmapTransform;
     * cornerRadius goes to RoundedCorners unchanged.
     */
    public static BaseRequestOptions<?> applyRoundedCorners(BaseRequestOptions<?> options, int cornerRadius) {
        return options.error(R.drawable.image1)
                .placeholder(R.drawable.image1)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * The images come from the caller, so two different ids give different placeholder and error
     * images; both ids are passed to Glide unchecked.
     */
    public static BaseRequestOptions<?> applyPlaceholder(BaseRequestOptions<?> options, int placeholderId, int errorId) {
        return options.error(errorId)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static BaseRequestOptions<?> applyRoundedCornersPlaceholder(BaseRequestOptions<?> options, int cornerRadius, int placeholderId, int errorId) {
        return options.error(errorId)
                .placeholder(placeholderId)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
