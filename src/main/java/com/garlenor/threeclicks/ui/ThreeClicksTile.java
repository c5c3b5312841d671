/*
 * Styles a text view as a tile entirely in code: every constructor calls init, which sets the
 * background, padding, centering, colour, size, a two-line limit and the tile typeface.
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
 * A text tile that opens a note: centered title in the tile font on a rounded, theme-coloured
 * background that darkens while pressed. Callers size it (height a quarter of the width).
 */
public class ThreeClicksTile extends AppCompatTextView {

    public ThreeClicksTile(Context context) {
        super(context);
        init();
    }

    public ThreeClicksTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeClicksTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set after the superclass has read the layout attributes, so these values replace any
        // background, padding, gravity, colour or size given in XML.
        setBackgroundResource(R.drawable.three_clicks_tile_background);
        int padding = getResources().getDimensionPixelSize(R.dimen.three_clicks_tile_padding);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(getContext(), R.color.three_clicks_tile_text_color));
        // getDimension already returns pixels, hence the PX unit; the one-argument setTextSize
        // would read the value as sp and scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.three_clicks_tile_text_size));
        // The height is a quarter of the width, so long titles are cut rather than overflowing.
        setMaxLines(2);
        // A title needing three lines shows two, and the second ends in an ellipsis.
        setEllipsize(TextUtils.TruncateAt.END);

        Typeface typeface = ThreeClicksHelper.getTileFont(getContext());
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
