/*
 * Styles the text on an image tile like ThreeClicksTile, but without a background of its own and
 * with a shadow behind the glyphs.
 */
package com.garlenor.threeclicks.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

/**
 * The title laid over an image tile: centered, in the tile font, with a dark shadow so it stays
 * readable on any photo.
 */
public class ThreeClicksTileText extends AppCompatTextView {

    public ThreeClicksTileText(Context context) {
        super(context);
        init();
    }

    public ThreeClicksTileText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeClicksTileText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Uses the same padding resource as ThreeClicksTile, so text sits alike in both kinds of
        // tile.
        int padding = getResources().getDimensionPixelSize(R.dimen.three_clicks_tile_padding);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(getContext(), R.color.three_clicks_tile_text_color));
        // The dimension is in pixels already, hence COMPLEX_UNIT_PX rather than a second scaling
        // as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.three_clicks_tile_text_size));
        // Zero x and y offsets centre the shadow on the glyphs as a halo, and a radius of 0
        // removes the shadow.
        setShadowLayer(getResources().getDimension(R.dimen.three_clicks_tile_text_shadow_radius), 0, 0,
                ContextCompat.getColor(getContext(), R.color.three_clicks_tile_text_shadow_color));
        setMaxLines(2);
        setEllipsize(TextUtils.TruncateAt.END);

        Typeface typeface = ThreeClicksHelper.getTileFont(getContext());
        // A null tile font leaves the typeface from the layout.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
