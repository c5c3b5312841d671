/*
 * Wraps the login_logo layout, whose root is itself an ImageView. The logo field and getRoot
 * therefore refer to the same view, and bind only checks for null and casts.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenor.threeclicks.R;

public final class LoginLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView logo;

  private LoginLogoBinding(@NonNull ImageView rootView, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent when attachToParent is true. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.login_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLogoBinding bind(@NonNull View rootView) {
    // Rejects a null root immediately, with the parameter name as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the logo itself. The cast throws ClassCastException if the root is not an
    // ImageView.
    ImageView logo = (ImageView) rootView;

    return new LoginLogoBinding((ImageView) rootView, logo);
  }
}
