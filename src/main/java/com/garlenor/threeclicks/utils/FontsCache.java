/*
 * Loads a typeface from the app's assets on the first request for a path, and returns the stored
 * instance on every later request for that path, whatever the context passed.
 */
package com.garlenor.threeclicks.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Typefaces loaded from assets, kept for the process lifetime so each file is read once.
 */
public class FontsCache {

    /**
     * Keyed by the exact path string, so "fonts/a.ttf" and "./fonts/a.ttf" would each be loaded.
     */
    private static final Map<String, Typeface> sFonts = new HashMap<>();

    /**
     * Returns the typeface of the asset at assetPath, or null when it cannot be loaded.
     */
    public static synchronized Typeface get(String assetPath, Context context) {
        Typeface typeface = sFonts.get(assetPath);
        // A failed load is not stored, so the next call for that path tries again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                sFonts.put(assetPath, typeface);
            } catch (RuntimeException e) {
                Timber.e(e, "Cannot load font %s", assetPath);
            }
        }
        return typeface;
    }
}
