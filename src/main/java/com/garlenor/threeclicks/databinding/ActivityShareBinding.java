/*
 * Gives typed access to the share screen's views: two TextViews, an ImageView, a nested
 * LinearLayout, a toolbar and its AppBarLayout. The inflate overloads load the layout and pass its
 * root to bind. bind finds the six children by id and builds the holder only if all of them are
 * present. Otherwise it throws with the resource name of the first missing id. The root must
 * itself be a LinearLayout.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpTitleTxtView;

  @NonNull
  public final TextView settingsContactMailAddress;

  @NonNull
  public final ImageView settingsContactMailIcon;

  /**
   * A nested LinearLayout found by id. It is a different object from the root LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout settingsShareMailLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivityShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpTitleTxtView, @NonNull TextView settingsContactMailAddress,
      @NonNull ImageView settingsContactMailIcon, @NonNull LinearLayout settingsShareMailLayout,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.helpTitleTxtView = helpTitleTxtView;
    this.settingsContactMailAddress = settingsContactMailAddress;
    this.settingsContactMailIcon = settingsContactMailIcon;
    this.settingsShareMailLayout = settingsShareMailLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. parent, when given, only
    // supplies layout params, and the view is added to it in a separate step.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.help_title_txt_view;
      TextView helpTitleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTxtView == null) {
        break missingId;
      }

      id = R.id.settings_contact_mail_address;
      TextView settingsContactMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactMailAddress == null) {
        break missingId;
      }

      id = R.id.settings_contact_mail_icon;
      ImageView settingsContactMailIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactMailIcon == null) {
        break missingId;
      }

      id = R.id.settings_share_mail_layout;
      LinearLayout settingsShareMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsShareMailLayout == null) {
        break missingId;
      }

      // The settings screen uses the same toolbar and toolbar_layout ids. The search stays within
      // this rootView, so only this tree's views are matched.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityShareBinding((LinearLayout) rootView, helpTitleTxtView,
          settingsContactMailAddress, settingsContactMailIcon, settingsShareMailLayout, toolbar,
          toolbarLayout);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
