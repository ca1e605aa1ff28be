/*
 * Wraps one full-size TextureView and passes its surface events on to a single SurfaceListener,
 * leaving out width and height. Pinch gestures scale the texture view. The scale field carries the
 * factor from one gesture to the next and is kept between 1 and MAX_SCALE. A listener set after
 * the surface already exists gets the available callback at once, so the caller can register
 * before or after layout.
 */
package com.mitano.m2m.utils.scalevideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * 视频画面：一个 TextureView，双指可缩放（1 到 4 倍）；画面 Surface 的可用、刷新、销毁交给 SurfaceListener。
 */
public class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface SurfaceListener {
        void onSurfaceTextureAvailable(SurfaceTexture surface);

        void onSurfaceTextureUpdated();

        void onSurfaceTextureDestroyed(SurfaceTexture surface);
    }

    private static final float MAX_SCALE = 4f;

    private final TextureView textureView;
    private final ScaleGestureDetector scaleDetector;
    private SurfaceListener listener;
    private float scale = 1f;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each gesture step multiplies the running scale and then clamps it. At 3.5, a
                // factor of 1.2 gives 4.2, which is held at 4. Pinching in below 1 stays at 1, so
                // the picture never becomes smaller than the view.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                textureView.setScaleX(scale);
                textureView.setScaleY(scale);
                return true;
            }
        });
    }

    /** 设置时画面已可用，立即回调一次 */
    public void setVideoPlayerViewListener(SurfaceListener listener) {
        this.listener = listener;
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (listener != null && texture != null) {
            listener.onSurfaceTextureAvailable(texture);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The detector sees every event. Events with more than one finger are claimed so the pinch
        // keeps reaching this view; single-finger events go to the default handling.
        return event.getPointerCount() > 1 || super.onTouchEvent(event);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (listener != null) listener.onSurfaceTextureAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (listener != null) listener.onSurfaceTextureDestroyed(surface);
        // Returning true lets the TextureView release the SurfaceTexture itself, so the listener
        // must stop using it during its destroy callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (listener != null) listener.onSurfaceTextureUpdated();
    }
}
