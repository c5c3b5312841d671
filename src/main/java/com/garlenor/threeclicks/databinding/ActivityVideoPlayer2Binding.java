/*
 * Holds typed references to a layout with a RelativeLayout root containing a SurfaceView, a
 * ConstraintLayout, three ImageViews, an AppCompatSeekBar and two TextViews. The inflate overloads
 * end in bind, which resolves eight children by id and throws with the first missing id's resource
 * name if any of them is absent. The root is also exposed under the public name rootView, which is
 * why the private root field is named rootView_. Both names end up pointing to the same object.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class ActivityVideoPlayer2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView actualTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final ImageView fastForwardButton;

  @NonNull
  public final ImageView fastRewindButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final AppCompatSeekBar progressBar;

  /**
   * The same object as rootView_ and getRoot(), made public as a field. It is the root cast, not a
   * separate child view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout videoControllerFrame;

  @NonNull
  public final SurfaceView videoFrame;

  private ActivityVideoPlayer2Binding(@NonNull RelativeLayout rootView_,
      @NonNull TextView actualTime, @NonNull TextView durationTime,
      @NonNull ImageView fastForwardButton, @NonNull ImageView fastRewindButton,
      @NonNull ImageView playPauseButton, @NonNull AppCompatSeekBar progressBar,
      @NonNull RelativeLayout rootView, @NonNull ConstraintLayout videoControllerFrame,
      @NonNull SurfaceView videoFrame) {
    this.rootView_ = rootView_;
    this.actualTime = actualTime;
    this.durationTime = durationTime;
    this.fastForwardButton = fastForwardButton;
    this.fastRewindButton = fastRewindButton;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.videoControllerFrame = videoControllerFrame;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVideoPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent, if non-null, only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_video_player2, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayer2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.actual_time;
      TextView actualTime = ViewBindings.findChildViewById(rootView, id);
      if (actualTime == null) {
        break missingId;
      }

      id = R.id.duration_time;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.fast_forward_button;
      ImageView fastForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = R.id.fast_rewind_button;
      ImageView fastRewindButton = ViewBindings.findChildViewById(rootView, id);
      if (fastRewindButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The result is cast to AppCompatSeekBar at this assignment, so a plain SeekBar under
      // progress_bar would fail with ClassCastException rather than the missing-view error.
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast rather than looked up, since the lookup searches only below rootView. This value
      // becomes the public rootView field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.video_controller_frame;
      ConstraintLayout videoControllerFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerFrame == null) {
        break missingId;
      }

      id = R.id.video_frame;
      SurfaceView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The root is passed twice: as rootView_ for getRoot, and as rootLayout for the public
      // field.
      return new ActivityVideoPlayer2Binding((RelativeLayout) rootView, actualTime, durationTime,
          fastForwardButton, fastRewindButton, playPauseButton, progressBar, rootLayout,
          videoControllerFrame, videoFrame);
    }
    // Reached only via a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
