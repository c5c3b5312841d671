/*
 * Gives library row titles ThreeClicksHelper's body typeface, so rows get the font without setting
 * it in each layout.
 */
package com.garlenor.threeclicks.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlenor.threeclicks.utils.ThreeClicksHelper;

/**
 * Row title in the notepad library, in the app's body font.
 */
public class LibraryItemTextView extends AppCompatTextView {

    public LibraryItemTextView(Context context) {
        super(context);
        init();
    }

    public LibraryItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LibraryItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from each constructor after the superclass has applied the layout attributes, so a
     * non-null body font wins over any XML typeface, however the row is built.
     */
    private void init() {
        // Without the custom font flag the typeface from the layout stays.
        Typeface typeface = ThreeClicksHelper.getBodyFont(getContext());
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
