/*
 * Binds the offline availability screen's layout to sixteen typed child views plus the root
 * LinearLayout. inflate expands the layout and passes its root to bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only when all of them are found. The
 * first missing view stops binding with a NullPointerException that carries that view's resource
 * name, so a returned binding always has every field set.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityOfflineAvailabilityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView automaticFileDownloadingOption;

  @NonNull
  public final SwitchCompat automaticFileDownloadingToggleBtn;

  @NonNull
  public final TextView automaticMediaFileDownloadingOption;

  @NonNull
  public final SwitchCompat automaticMediaFileDownloadingToggleBtn;

  @NonNull
  public final TextView cancelDownloadOption;

  /**
   * Declared as a plain View, so any view type with this id passes bind.
   */
  @NonNull
  public final View cancelDownloadSeparator;

  @NonNull
  public final TextView downloadUsingMobileDataOption;

  @NonNull
  public final SwitchCompat downloadUsingMobileDataToggleBtn;

  @NonNull
  public final TextView downloadedOutOfTextView;

  @NonNull
  public final TextView downloadingSettingsHeader;

  @NonNull
  public final TextView filesDownloadingHeader;

  /**
   * Typed as ImageView, so the view at this id must be an ImageView or a subclass;
   * findChildViewById returns it without checking, and a different type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView mediaDownloadingProgressBar;

  @NonNull
  public final TextView removeAllOfflineFilesOption;

  @NonNull
  public final TextView removeAllOfflineMediaFilesOption;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling.
   */
  private ActivityOfflineAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView automaticFileDownloadingOption,
      @NonNull SwitchCompat automaticFileDownloadingToggleBtn,
      @NonNull TextView automaticMediaFileDownloadingOption,
      @NonNull SwitchCompat automaticMediaFileDownloadingToggleBtn,
      @NonNull TextView cancelDownloadOption, @NonNull View cancelDownloadSeparator,
      @NonNull TextView downloadUsingMobileDataOption,
      @NonNull SwitchCompat downloadUsingMobileDataToggleBtn,
      @NonNull TextView downloadedOutOfTextView, @NonNull TextView downloadingSettingsHeader,
      @NonNull TextView filesDownloadingHeader, @NonNull ImageView mediaDownloadingProgressBar,
      @NonNull TextView removeAllOfflineFilesOption,
      @NonNull TextView removeAllOfflineMediaFilesOption, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    // Fields are assigned in parameter order, and bind must pass its arguments in the same order:
    // many neighbouring parameters share the type TextView or SwitchCompat, so a swap would still
    // compile but put the wrong views in the fields.
    this.rootView = rootView;
    this.automaticFileDownloadingOption = automaticFileDownloadingOption;
    this.automaticFileDownloadingToggleBtn = automaticFileDownloadingToggleBtn;
    this.automaticMediaFileDownloadingOption = automaticMediaFileDownloadingOption;
    this.automaticMediaFileDownloadingToggleBtn = automaticMediaFileDownloadingToggleBtn;
    this.cancelDownloadOption = cancelDownloadOption;
    this.cancelDownloadSeparator = cancelDownloadSeparator;
    this.downloadUsingMobileDataOption = downloadUsingMobileDataOption;
    this.downloadUsingMobileDataToggleBtn = downloadUsingMobileDataToggleBtn;
    this.downloadedOutOfTextView = downloadedOutOfTextView;
    this.downloadingSettingsHeader = downloadingSettingsHeader;
    this.filesDownloadingHeader = filesDownloadingHeader;
    this.mediaDownloadingProgressBar = mediaDownloadingProgressBar;
    this.removeAllOfflineFilesOption = removeAllOfflineFilesOption;
    this.removeAllOfflineMediaFilesOption = removeAllOfflineMediaFilesOption;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is left to the explicit addView below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_offline_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineAvailabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw.
    // Lookups run in field order, so when several views are missing only the first one checked is
    // reported.
    missingId: {
      // If this first lookup fails, id already holds this value when control reaches the throw.
      id = R.id.automatic_file_downloading_option;
      TextView automaticFileDownloadingOption = ViewBindings.findChildViewById(rootView, id);
      if (automaticFileDownloadingOption == null) {
        break missingId;
      }

      id = R.id.automatic_file_downloading_toggle_btn;
      SwitchCompat automaticFileDownloadingToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (automaticFileDownloadingToggleBtn == null) {
        break missingId;
      }

      id = R.id.automatic_media_file_downloading_option;
      TextView automaticMediaFileDownloadingOption = ViewBindings.findChildViewById(rootView, id);
      if (automaticMediaFileDownloadingOption == null) {
        break missingId;
      }

      // This id has a double underscore, and the layout must use that exact id, while the field
      // name has a single one.
      id = R.id.automatic__media_file_downloading_toggle_btn;
      SwitchCompat automaticMediaFileDownloadingToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (automaticMediaFileDownloadingToggleBtn == null) {
        break missingId;
      }

      id = R.id.cancel_download_option;
      TextView cancelDownloadOption = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadOption == null) {
        break missingId;
      }

      id = R.id.cancel_download_separator;
      View cancelDownloadSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadSeparator == null) {
        break missingId;
      }

      id = R.id.download_using_mobile_data_option;
      TextView downloadUsingMobileDataOption = ViewBindings.findChildViewById(rootView, id);
      if (downloadUsingMobileDataOption == null) {
        break missingId;
      }

      id = R.id.download_using_mobile_data_toggle_btn;
      SwitchCompat downloadUsingMobileDataToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadUsingMobileDataToggleBtn == null) {
        break missingId;
      }

      id = R.id.downloaded_out_of_text_view;
      TextView downloadedOutOfTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadedOutOfTextView == null) {
        break missingId;
      }

      id = R.id.downloading_settings_header;
      TextView downloadingSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (downloadingSettingsHeader == null) {
        break missingId;
      }

      id = R.id.files_downloading_header;
      TextView filesDownloadingHeader = ViewBindings.findChildViewById(rootView, id);
      if (filesDownloadingHeader == null) {
        break missingId;
      }

      id = R.id.media_downloading_progress_bar;
      ImageView mediaDownloadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaDownloadingProgressBar == null) {
        break missingId;
      }

      id = R.id.remove_all_offline_files_option;
      TextView removeAllOfflineFilesOption = ViewBindings.findChildViewById(rootView, id);
      if (removeAllOfflineFilesOption == null) {
        break missingId;
      }

      id = R.id.remove_all_offline_media_files_option;
      TextView removeAllOfflineMediaFilesOption = ViewBindings.findChildViewById(rootView, id);
      if (removeAllOfflineMediaFilesOption == null) {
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

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout passes every check and then throws ClassCastException here.
      return new ActivityOfflineAvailabilityBinding((LinearLayout) rootView,
          automaticFileDownloadingOption, automaticFileDownloadingToggleBtn,
          automaticMediaFileDownloadingOption, automaticMediaFileDownloadingToggleBtn,
          cancelDownloadOption, cancelDownloadSeparator, downloadUsingMobileDataOption,
          downloadUsingMobileDataToggleBtn, downloadedOutOfTextView, downloadingSettingsHeader,
          filesDownloadingHeader, mediaDownloadingProgressBar, removeAllOfflineFilesOption,
          removeAllOfflineMediaFilesOption, toolbar, toolbarLayout);
    }
    // Turns the id left by the last lookup into its full package:type/entry resource name, so the
    // message points at the layout entry; a missing toolbar, for example, ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
