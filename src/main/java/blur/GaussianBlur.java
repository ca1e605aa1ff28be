/*
 * Blurs by shrinking the image with filtering and drawing the small copy back up to full size into
 * a pooled bitmap. equals, hashCode and the disk cache key all depend only on the radius, so Glide
 * treats transformations with the same radius as one and caches each radius separately.
 */
package blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A Glide transformation that blurs the image: the larger the radius, the stronger (scaled down, then drawn back up smoothly). */
public class GaussianBlur extends BitmapTransformation {
    private static final String ID = "blur.GaussianBlur";
    private final int radius;

    public GaussianBlur(int radius) {
        // A radius below 1 is raised to 1.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Shrink factor: radius 20 gives 5, so a 100x60 image becomes 20x12. Any radius under 12
        // gives the minimum factor of 2.
        int factor = Math.max(2, radius / 4);
        int w = Math.max(1, toTransform.getWidth() / factor);
        int h = Math.max(1, toTransform.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        // The output has the input's size, not outWidth and outHeight.
        Bitmap out = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true),
                0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GaussianBlur && ((GaussianBlur) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
