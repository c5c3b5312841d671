/*
 * Recolours a DatePicker's selection dividers by setting NumberPicker's private divider field
 * through reflection on every NumberPicker found in a recursive walk of the picker's view tree.
 */
package com.garlenor.threeclicks.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import timber.log.Timber;

public class DatePickerHelper {

    /**
     * Colours the selection dividers of a spinner-mode DatePicker's day, month and year pickers.
     * NumberPicker has no public setter for this, so its private divider drawable is replaced.
     * Android 10 and later refuse that field to apps targeting them; there the dividers keep the
     * theme's colorControlNormal, and the failure is only logged.
     */
    public static void changeDatePickerDividersColor(DatePicker datePicker, int color) {
        try {
            Field dividerField = NumberPicker.class.getDeclaredField("mSelectionDivider");
            dividerField.setAccessible(true);
            colorDividers(datePicker, dividerField, color);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Timber.w(e, "Date picker dividers keep the theme colour");
        }
    }

    private static void colorDividers(View view, Field dividerField, int color) throws IllegalAccessException {
        // Tested before ViewGroup because NumberPicker is itself a ViewGroup; in the other order
        // the walk would descend into its children and never set the field.
        if (view instanceof NumberPicker) {
            // Each picker gets its own drawable, and invalidate redraws it with the new divider.
            dividerField.set(view, new ColorDrawable(color));
            view.invalidate();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first, so pickers at any nesting depth are reached, and a tree holding no
                // NumberPicker is left unchanged.
                colorDividers(group.getChildAt(i), dividerField, color);
            }
        }
    }
}
