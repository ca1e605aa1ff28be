/*
 * Draws a circular progress ring: a full light background ring, with a coloured arc on top that
 * starts at twelve o'clock and sweeps in proportion to progress, where 100 is a full circle.
 * Progress changes go through setProgress, which ObjectAnimator calls by reflection for the
 * property named progress. Each animation frame therefore stores the value and invalidates the
 * view. onSizeChanged caches the size and centre and attaches the sweep gradient to the arc paint,
 * and drawing depends on those values.
 */
package com.mitano.m2m.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.mitano.m2m.R;

public class SleepDashBoardView extends View {

    //画笔宽
    private int lineWidth = dp2px(10);
    /**
     * This is an extra inset around the ring. At 0, the arcs are inset by the stroke width alone.
     */
    private int pointWidth = dp2px(0);
    //长方形的宽度
    private int rectangleWidth = dp2px(1);


    /**
     * Android measures angles clockwise from three o'clock, so 270 points straight up.
     */
    private static final float MAX_ANGLE = 360;
    private static final float START_ANGLE = 270;
    /**
     * Percent of a full turn. A value of 25 gives a 90 degree sweep, and negative values sweep
     * counterclockwise.
     */
    private float progress = 0;

    //控件宽高
    private float width;
    private float height;
    private float centerX;
    private float centerY;
    private ObjectAnimator animator;


    private Paint paint;
    private Paint bgPaint;
    private Paint rectPaint;
    private Paint pointPaint;
    //扫描渲染
    private SweepGradient sweepGradient;

    /**
     * Both stops have the same colour, so the gradient paints the arc in one uniform colour.
     */
    private int colors[] = {Color.parseColor("#FFAE51"), Color.parseColor("#FFAE51")};


    public SleepDashBoardView(Context context) {
        this(context, null);
    }

    public void setSleepProgress(float progressText) {
        // Animates from 0 down to the negated value, so setSleepProgress(40) ends at progress -40,
        // a 144 degree arc drawn counterclockwise from the top.
        animator = ObjectAnimator.ofFloat(this, "progress", 0, -progressText);
        animator.setDuration(2000);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }

    public SleepDashBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepDashBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepDashBoardView);
        // line_width is read in dp with a default of 10, and it replaces the field's initial value
        // before any paint uses it.
        lineWidth = dp2px(typedArray.getFloat(R.styleable.SleepDashBoardView_line_width, 10));
        typedArray.recycle();
        //画笔初始化
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(lineWidth);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#ECE8E1"));
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(lineWidth);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointWidth);

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(Color.WHITE);
    }


    //执行动画，设置值
    public void setSleepProgress(float from, float to) {
        // Unlike the one-argument form, this uses from and to as given, with the same 2 second
        // easing.
        animator = ObjectAnimator.ofFloat(this, "progress", from, to);
        animator.setDuration(2000);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }


    //画长方形
    private void draRectangle(Canvas canvas) {
        float sweepAngle = (MAX_ANGLE * progress) / 100;
        if (sweepAngle > 70) {
            canvas.save();
            canvas.rotate(-80, centerX, centerY);
            canvas.drawRect(centerX - rectangleWidth, rectangleWidth, centerX + rectangleWidth, dp2px(20), rectPaint);
            canvas.restore();
        }
        if (sweepAngle > 150) {
            canvas.drawRect(centerX - rectangleWidth, 0, centerX + rectangleWidth, dp2px(20), rectPaint);
        }
        if (sweepAngle > 230) {
            canvas.save();
            canvas.rotate(80, centerX, centerY);
            canvas.drawRect(centerX - rectangleWidth, 0, centerX + rectangleWidth, dp2px(20), rectPaint);
            canvas.restore();
        }
    }

    //画背景和进度弧
    private void drawArc(Canvas canvas) {
        float sweepAngle = (MAX_ANGLE * progress) / 100;
        // Each side of the oval is inset by lineWidth, and half of the stroke lies outside the
        // oval, leaving half a stroke of margin at the view edge. The background is drawn first so
        // the progress arc covers it.
        canvas.drawArc(lineWidth + pointWidth, lineWidth + pointWidth, width - lineWidth - pointWidth, height - lineWidth - pointWidth, START_ANGLE, MAX_ANGLE, false, bgPaint);
        canvas.drawArc(lineWidth + pointWidth, lineWidth + pointWidth, width - lineWidth - pointWidth, height - lineWidth - pointWidth, START_ANGLE, sweepAngle, false, paint);
    }

    //画结束点
    private void drawPoint(Canvas canvas) {
        Path path = new Path();
        float sweepAngle = (MAX_ANGLE * progress) / 100;
        path.addArc(lineWidth + pointWidth, lineWidth + pointWidth, width - lineWidth - pointWidth, height - lineWidth - pointWidth, START_ANGLE, sweepAngle);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] pointPos = new float[2];
        // The offset sits one pixel short of the arc's end. For a zero-length arc it is -1, which
        // PathMeasure pins to 0.
        float offset = pathMeasure.getLength() - 1;
        pathMeasure.getPosTan(offset, pointPos, null);
        pointPaint.setColor(Color.parseColor("#7F43FB"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
    }

    public int dp2px(float dp) {
        // Takes the density from the system resources rather than from a Context, which lets the
        // field initialisers call it before the constructor body runs.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画弧形
        drawArc(canvas);
        //画点
        drawPoint(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // The gradient is centred on the view, so it is rebuilt on every size change. The 90
        // degree rotation moves its starting angle from three o'clock to six o'clock.
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(90, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
