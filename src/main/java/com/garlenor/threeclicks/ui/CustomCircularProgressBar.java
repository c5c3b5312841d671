/*
 * Draws a progress ring. The setters store colour, direction or a clamped fraction and call
 * invalidate, and onDraw then fits the largest circle inside the padding and strokes an arc whose
 * length matches the fraction.
 */
package com.garlenor.threeclicks.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlenor.threeclicks.R;

/**
 * A ring drawn from the top as an arc of progress * 360 degrees, clockwise unless set otherwise.
 */
public class CustomCircularProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw, so drawing a frame allocates no rectangle.
     */
    private final RectF mOval = new RectF();
    /**
     * Fraction from 0 to 1.
     */
    private float mProgress;
    private boolean mCounterclockwise;

    public CustomCircularProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps reach half the stroke width past each end of the sweep.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.circular_progress_bar_stroke_width));
        // Black until setColor is called; getDimension already returns the stroke width in pixels.
        mPaint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setProgressCounterclockwise(boolean counterclockwise) {
        mCounterclockwise = counterclockwise;
        invalidate();
    }

    /**
     * Takes a fraction; values outside 0..1 are clamped.
     */
    public void setProgress(float progress) {
        // For example 1.5 becomes 1 and -0.2 becomes 0.
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress <= 0f) {
            return;
        }

        // The largest centered circle inside the padding, inset so the stroke is not clipped.
        float inset = mPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 100x80 with no padding and an 8 px stroke gives inset 4, radius 40 - 4 = 36 and
        // center (50, 40).
        float radius = Math.min(width, height) / 2 - inset;
        // A view smaller than the stroke, such as 6 px wide with an 8 px stroke, gives 3 - 4 = -1,
        // and nothing is drawn.
        if (radius <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        mOval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float sweep = 360f * mProgress;
        // Canvas angles start at three o'clock and grow clockwise, so -90 is twelve o'clock; a
        // negative sweep of 0.25 runs from twelve to nine o'clock.
        canvas.drawArc(mOval, -90f, mCounterclockwise ? -sweep : sweep, false, mPaint);
    }
}
