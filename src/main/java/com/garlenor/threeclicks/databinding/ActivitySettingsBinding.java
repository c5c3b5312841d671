/*
 * Holds typed references to the views of the settings screen so callers can reach them without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an existing view tree straight to bind. bind looks
 * up each required child by id in a fixed order and builds the holder only when every one is
 * found. Otherwise it throws with the resource name of the first missing id. The root must be a
 * LinearLayout, and every reference is final, set once by the private constructor.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsAboutOption;

  @NonNull
  public final TextView settingsCheckUpdateOption;

  @NonNull
  public final TextView settingsContactOption;

  @NonNull
  public final TextView settingsHelpOption;

  @NonNull
  public final TextView settingsLastSyncOption;

  @NonNull
  public final ImageView settingsLogoImageView;

  @NonNull
  public final TextView settingsLogoutOption;

  @NonNull
  public final TextView settingsOfflineAvailabilityOption;

  @NonNull
  public final TextView settingsResetAndSyncOption;

  @NonNull
  public final TextView settingsShareOption;

  @NonNull
  public final TextView settingsSyncOption;

  @NonNull
  public final TextView settingsUserMail;

  @NonNull
  public final TextView settingsUserName;

  @NonNull
  public final TextView settingsUserPwz;

  @NonNull
  public final TextView settingsVersionOption;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Private so that instances come only from bind, which has already confirmed that each argument
   * was found in the tree.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingsAboutOption, @NonNull TextView settingsCheckUpdateOption,
      @NonNull TextView settingsContactOption, @NonNull TextView settingsHelpOption,
      @NonNull TextView settingsLastSyncOption, @NonNull ImageView settingsLogoImageView,
      @NonNull TextView settingsLogoutOption, @NonNull TextView settingsOfflineAvailabilityOption,
      @NonNull TextView settingsResetAndSyncOption, @NonNull TextView settingsShareOption,
      @NonNull TextView settingsSyncOption, @NonNull TextView settingsUserMail,
      @NonNull TextView settingsUserName, @NonNull TextView settingsUserPwz,
      @NonNull TextView settingsVersionOption, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.settingsAboutOption = settingsAboutOption;
    this.settingsCheckUpdateOption = settingsCheckUpdateOption;
    this.settingsContactOption = settingsContactOption;
    this.settingsHelpOption = settingsHelpOption;
    this.settingsLastSyncOption = settingsLastSyncOption;
    this.settingsLogoImageView = settingsLogoImageView;
    this.settingsLogoutOption = settingsLogoutOption;
    this.settingsOfflineAvailabilityOption = settingsOfflineAvailabilityOption;
    this.settingsResetAndSyncOption = settingsResetAndSyncOption;
    this.settingsShareOption = settingsShareOption;
    this.settingsSyncOption = settingsSyncOption;
    this.settingsUserMail = settingsUserMail;
    this.settingsUserName = settingsUserName;
    this.settingsUserPwz = settingsUserPwz;
    this.settingsVersionOption = settingsVersionOption;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; a
    // non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.settings_about_option;
      TextView settingsAboutOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutOption == null) {
        break missingId;
      }

      id = R.id.settings_check_update_option;
      TextView settingsCheckUpdateOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckUpdateOption == null) {
        break missingId;
      }

      id = R.id.settings_contact_option;
      TextView settingsContactOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactOption == null) {
        break missingId;
      }

      id = R.id.settings_help_option;
      TextView settingsHelpOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpOption == null) {
        break missingId;
      }

      id = R.id.settings_last_sync_option;
      TextView settingsLastSyncOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsLastSyncOption == null) {
        break missingId;
      }

      id = R.id.settings_logo_image_view;
      // The only ImageView in the set. The lookup's result is cast to the declared local type at
      // this assignment, so a view under this id of another class fails with ClassCastException,
      // not the missing-view error.
      ImageView settingsLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoImageView == null) {
        break missingId;
      }

      id = R.id.settings_logout_option;
      TextView settingsLogoutOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutOption == null) {
        break missingId;
      }

      id = R.id.settings_offline_availability_option;
      TextView settingsOfflineAvailabilityOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsOfflineAvailabilityOption == null) {
        break missingId;
      }

      id = R.id.settings_reset_and_sync_option;
      TextView settingsResetAndSyncOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsResetAndSyncOption == null) {
        break missingId;
      }

      id = R.id.settings_share_option;
      TextView settingsShareOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsShareOption == null) {
        break missingId;
      }

      id = R.id.settings_sync_option;
      TextView settingsSyncOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsSyncOption == null) {
        break missingId;
      }

      id = R.id.settings_user_mail;
      TextView settingsUserMail = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserMail == null) {
        break missingId;
      }

      id = R.id.settings_user_name;
      TextView settingsUserName = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserName == null) {
        break missingId;
      }

      id = R.id.settings_user_pwz;
      TextView settingsUserPwz = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserPwz == null) {
        break missingId;
      }

      id = R.id.settings_version_option;
      TextView settingsVersionOption = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionOption == null) {
        break missingId;
      }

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

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySettingsBinding((LinearLayout) rootView, settingsAboutOption,
          settingsCheckUpdateOption, settingsContactOption, settingsHelpOption,
          settingsLastSyncOption, settingsLogoImageView, settingsLogoutOption,
          settingsOfflineAvailabilityOption, settingsResetAndSyncOption, settingsShareOption,
          settingsSyncOption, settingsUserMail, settingsUserName, settingsUserPwz,
          settingsVersionOption, toolbar, toolbarLayout);
    }
    // Runs only after a break, so id holds the first id whose view was missing. getResourceName
    // turns that number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout that lacks any required view fails here at
    // bind time rather than later, on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
