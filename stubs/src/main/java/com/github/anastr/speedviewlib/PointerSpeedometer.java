// Stand-in for speedviewlib (com.github.anastr:speedviewlib, not served): a gauge that draws its current speed.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.indicators.ImageIndicator;

public class PointerSpeedometer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float speed;
    private float maxSpeed = 100f;
    private boolean withTremble = true;
    private ImageIndicator indicator;

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Jumps to the value at once and clamps only below zero, while the library animates the
     * pointer toward the new speed and keeps it within the gauge's range.
     */
    public void speedTo(float speed) {
        this.speed = Math.max(0f, speed);
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Stored only: nothing here trembles, unlike the library's gauge.
     */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    public boolean isWithTremble() {
        return withTremble;
    }

    public void setIndicator(ImageIndicator indicator) {
        this.indicator = indicator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), pad = 8f;
        arc.set(pad, pad, w - pad, h - pad);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(0xFFFF9E31);
        canvas.drawArc(arc, 135, 270 * Math.min(speed, maxSpeed) / maxSpeed, false, paint);
        if (indicator != null && indicator.getDrawable() != null) {
            int s = (int) (Math.min(w, h) / 4);
            indicator.getDrawable().setBounds((int) (w / 2 - s / 2), (int) (h / 2 - s / 2), (int) (w / 2 + s / 2), (int) (h / 2 + s / 2));
            indicator.getDrawable().draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Math.max(24f, h / 8));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        canvas.drawText(String.valueOf((int) speed), w / 2, h * 0.85f, paint);
    }
}
