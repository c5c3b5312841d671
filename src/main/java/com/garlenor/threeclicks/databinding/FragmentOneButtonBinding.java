/*
 * Provides typed fields for the fragment_one_button layout: a FrameLayout root containing a
 * ThreeClicksTile, a RelativeLayout, a ThreeClicksTileText and an ImageView. The inflate overloads
 * produce the view tree, and bind looks up all four children before calling the private
 * constructor. The result is either a binding with every field filled or an exception naming the
 * first absent view.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.ThreeClicksTile;
import com.garlenor.threeclicks.ui.ThreeClicksTileText;

public final class FragmentOneButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThreeClicksTile tileBtn;

  /**
   * Both tileImgText and tileImgView are found from the root independently of this layout, so code
   * reaching them needs no traversal through it.
   */
  @NonNull
  public final RelativeLayout tileImgLayout;

  @NonNull
  public final ThreeClicksTileText tileImgText;

  @NonNull
  public final ImageView tileImgView;

  private FragmentOneButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ThreeClicksTile tileBtn, @NonNull RelativeLayout tileImgLayout,
      @NonNull ThreeClicksTileText tileImgText, @NonNull ImageView tileImgView) {
    this.rootView = rootView;
    this.tileBtn = tileBtn;
    this.tileImgLayout = tileImgLayout;
    this.tileImgText = tileImgText;
    this.tileImgView = tileImgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters; attachment happens in the next step,
    // and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // The order of checks is tile_btn, tile_img_layout, tile_img_text, tile_img_view. If
    // tile_img_text and tile_img_view are both missing, the message names tile_img_text.
    missingId: {
      id = R.id.tile_btn;
      ThreeClicksTile tileBtn = ViewBindings.findChildViewById(rootView, id);
      if (tileBtn == null) {
        break missingId;
      }

      id = R.id.tile_img_layout;
      RelativeLayout tileImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (tileImgLayout == null) {
        break missingId;
      }

      id = R.id.tile_img_text;
      // A view found under this ID that is not a ThreeClicksTileText fails the implicit cast on
      // assignment with ClassCastException, not with the missing-view error.
      ThreeClicksTileText tileImgText = ViewBindings.findChildViewById(rootView, id);
      if (tileImgText == null) {
        break missingId;
      }

      id = R.id.tile_img_view;
      ImageView tileImgView = ViewBindings.findChildViewById(rootView, id);
      if (tileImgView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FragmentOneButtonBinding((FrameLayout) rootView, tileBtn, tileImgLayout,
          tileImgText, tileImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
