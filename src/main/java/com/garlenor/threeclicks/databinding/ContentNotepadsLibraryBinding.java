/*
 * Wraps a layout whose RelativeLayout root exposes no child fields, so the holder offers only
 * getRoot. bind does no id lookups; it rejects null and casts the view it is given.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenor.threeclicks.R;

public final class ContentNotepadsLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentNotepadsLibraryBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotepadsLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotepadsLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_notepads_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotepadsLibraryBinding bind(@NonNull View rootView) {
    // Needed because there are no lookups that could fail. Without it, a null root would pass the
    // cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ContentNotepadsLibraryBinding((RelativeLayout) rootView);
  }
}
