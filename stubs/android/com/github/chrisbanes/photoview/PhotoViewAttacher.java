// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no reachable
// registry serves: only what this app uses, written for it.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the drawable is fitted to the view (scale 1), pinching scales it
 * around the fingers and dragging pans it while it is larger than the view. During a pinch the
 * scale may drop below 1; on release it springs back to the fitted image.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * The library's attacher defaults to a minimum scale of 1 and a maximum of 3; this stub clamps
     * a pinch to 0.25 through 4.
     */
    private static final float MIN_SCALE = 0.25f;
    private static final float MAX_SCALE = 4f;

    public interface OnScaleChangedListener {
        /**
         * scaleFactor is this step's relative change; focusX and focusY are in view pixels.
         */
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }

    private final ImageView mImageView;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /**
     * Fits the drawable to the view.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan on top of the fit.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];
    private OnScaleChangedListener mScaleChangeListener;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        if (imageView instanceof PhotoView) {
            ((PhotoView) imageView).mAttacher = this;
        }
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        // Keeps the total scale inside MIN_SCALE..MAX_SCALE.
                        float scale = getScale();
                        factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                        mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        if (mScaleChangeListener != null) {
                            mScaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                        }
                        return true;
                    }
                });
        // No double-tap zoom and no fling here, unlike the library's attacher, which zooms on a
        // double tap and flings a zoomed image.
        mGestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if (mScaleDetector.isInProgress()) {
                            return false;
                        }
                        mSuppMatrix.postTranslate(-distanceX, -distanceY);
                        applyMatrix();
                        return true;
                    }
                });
        update();
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleChangeListener = listener;
    }

    /**
     * Current zoom relative to the fitted image, which is 1.
     */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    /**
     * Fits the current drawable to the view again and drops any zoom; call after the image
     * changes.
     */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = viewWidth();
        int viewHeight = viewHeight();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);

        int action = event.getActionMasked();
        // Snaps back at once, where the library animates the return to its minimum scale.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < 1f) {
            mSuppMatrix.reset();
            applyMatrix();
        }
        // While zoomed in, parents such as pagers must not take the drag.
        if (v.getParent() != null) {
            // The library hands the drag back to the parent when a zoomed image reaches its edge;
            // this stub keeps the drag whenever the scale is above 1.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        return true;
    }

    /**
     * Keeps the image on screen, centering each axis where it is smaller than the view, then
     * shows it.
     */
    private void applyMatrix() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable != null) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            mSuppMatrix.postTranslate(
                    boundsShift(mRect.left, mRect.right, viewWidth()),
                    boundsShift(mRect.top, mRect.bottom, viewHeight()));
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    private static float boundsShift(float start, float end, int viewSize) {
        if (end - start <= viewSize) {
            return (viewSize - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private int viewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int viewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }
}
