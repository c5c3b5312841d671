// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no reachable
// registry serves: only what this app uses, written for it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with a pinch and pans while zoomed, through its PhotoViewAttacher.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * The attacher in charge of this view; a newer attacher takes over from an older one.
     */
    PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's PhotoView, there is no setScaleType override here, so a later
     * setScaleType call replaces MATRIX without telling the attacher.
     */
    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the super constructor too, before any attacher exists.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mAttacher.update();
    }
}
