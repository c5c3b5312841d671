/*
 * Applies ThreeClicksHelper's header typeface to a text view, so headers get the font by declaring
 * this class in a layout.
 */
package com.garlenor.threeclicks.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlenor.threeclicks.utils.ThreeClicksHelper;

/**
 * Text view for paragraph and section headers, in the app's header font.
 */
public class HeaderTextView extends AppCompatTextView {

    public HeaderTextView(Context context) {
        super(context);
        init();
    }

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after super has read the XML attributes, so a non-null header
     * font overrides a typeface given in the layout, whichever way the view is created.
     */
    private void init() {
        // Without the custom font flag the typeface from the layout stays.
        Typeface typeface = ThreeClicksHelper.getHeaderFont(getContext());
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
