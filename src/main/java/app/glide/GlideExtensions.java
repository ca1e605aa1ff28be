package app.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.w_2;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public abstract class GlideExtensions {

    public static BaseRequestOptions<?> applyDefaults(BaseRequestOptions<?> options) {
        // Uses one fixed resource ID for both h and V.
        return options.h(2131231199)
                .V(2131231199)
                .diskCacheStrategy(DiskCacheStrategy.a);
    }

    public static BaseRequestOptions<?> applyRoundedCorners(BaseRequestOptions<?> options, int cornerRadius) {
        // Same as applyDefaults, plus a transform built from cornerRadius.
        return options.h(2131231199)
                .V(2131231199)
                .apply(RequestOptions.bitmapTransform(new w_2(cornerRadius)))
                .diskCacheStrategy(DiskCacheStrategy.a);
    }

    public static BaseRequestOptions<?> applyPlaceholder(BaseRequestOptions<?> options, int placeholderId, int errorId) {
        // Caller-supplied IDs replace the fixed one; the disk cache setting is unchanged.
        return options.h(placeholderId)
                .V(errorId)
                .diskCacheStrategy(DiskCacheStrategy.a);
    }

    public static BaseRequestOptions<?> applyRoundedCornersPlaceholder(BaseRequestOptions<?> options, int cornerRadius, int placeholderId, int errorId) {
        return options.h(placeholderId)
                .V(errorId)
                .apply(RequestOptions.bitmapTransform(new w_2(cornerRadius)))
                .diskCacheStrategy(DiskCacheStrategy.a);
    }
}
