/*
 * Clips a Picasso-loaded bitmap to a rectangle whose top corners, bottom corners or both are
 * rounded by one radius read from resources. transform paints the source through a BitmapShader
 * into a rounded path on a new bitmap. key encodes the same three settings, so Picasso's cache
 * keeps differently rounded results apart.
 */
package com.garlenor.threeclicks.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.garlenor.threeclicks.R;
import com.squareup.picasso.Transformation;

/**
 * Picasso transformation rounding the top corners, the bottom corners, or both, with the app's
 * corner radius, so an image lines up with the rounded card around it.
 */
public class RoundedCornersTransformation implements Transformation {

    /**
     * Radius in pixels, because getDimension converts the dimension resource for the current
     * display.
     */
    private final float mRadius;
    private final boolean mTopRounded;
    private final boolean mBottomRounded;

    public RoundedCornersTransformation(Context context, boolean topRounded, boolean bottomRounded) {
        mRadius = context.getResources().getDimension(R.dimen.three_clicks_corner_radius);
        mTopRounded = topRounded;
        mBottomRounded = bottomRounded;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // With neither end rounded, the same bitmap comes back, so it must not be recycled;
        // returning early also skips the recycle below.
        if (!mTopRounded && !mBottomRounded) {
            return source;
        }

        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 has an alpha channel, so the pixels cut off at the corners stay transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        float top = mTopRounded ? mRadius : 0f;
        float bottom = mBottomRounded ? mRadius : 0f;
        // x and y radius per corner, clockwise from the top left.
        float[] radii = {top, top, top, top, bottom, bottom, bottom, bottom};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path covers the whole bitmap from the origin, so the shader maps each source pixel
        // onto the same spot; CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawPath(path, paint);

        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // For example, top-only with a radius of 16 px gives "rounded_corners(radius=16.0,
        // top=true, bottom=false)".
        return "rounded_corners(radius=" + mRadius + ", top=" + mTopRounded + ", bottom=" + mBottomRounded + ")";
    }
}
