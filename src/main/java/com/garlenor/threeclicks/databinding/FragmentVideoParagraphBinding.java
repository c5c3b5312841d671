/*
 * Keeps typed references to the views of the fragment_video_paragraph layout: a
 * DownloadRemoveFileButton, a HeaderTextView and two ImageViews, one for the play button and one
 * for the thumbnail. inflate creates the layout and hands its root to bind. bind finds the four
 * views by id and, if one is missing, fails with a NullPointerException that names the first
 * absent view. The root has to be a LinearLayout for the final cast to succeed.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.DownloadRemoveFileButton;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentVideoParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownloadRemoveFileButton downloadRemoveMediaFileBtn;

  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final ImageView playVideoBtn;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Private, so only bind creates instances, and it does so only after all four lookups returned
   * non-null views.
   */
  private FragmentVideoParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadRemoveFileButton downloadRemoveMediaFileBtn,
      @NonNull HeaderTextView paragraphHeader, @NonNull ImageView playVideoBtn,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.downloadRemoveMediaFileBtn = downloadRemoveMediaFileBtn;
    this.paragraphHeader = paragraphHeader;
    this.playVideoBtn = playVideoBtn;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without attaching the view.
    // The explicit addView then attaches it, which throws when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_video_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoParagraphBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after a break out of missingId, id identifies exactly the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.download_remove_media_file_btn;
      DownloadRemoveFileButton downloadRemoveMediaFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadRemoveMediaFileBtn == null) {
        break missingId;
      }

      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      id = R.id.play_video_btn;
      ImageView playVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (playVideoBtn == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. Casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentVideoParagraphBinding((LinearLayout) rootView,
          downloadRemoveMediaFileBtn, paragraphHeader, playVideoBtn, videoThumbnail);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
