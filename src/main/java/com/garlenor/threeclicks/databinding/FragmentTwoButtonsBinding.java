/*
 * Inflates or wraps the fragment_two_buttons layout and keeps typed references to two matching
 * tile groups, each made of a ThreeClicksTile, a RelativeLayout, a ThreeClicksTileText and an
 * ImageView. Both inflate overloads end in bind. bind looks up all eight views by id under the
 * root and builds the holder only when every one is found. The root must be a FrameLayout, because
 * bind casts it to one. The holder keeps no other state, and its fields are final once the
 * constructor has set them.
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

public final class FragmentTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four first* fields belong to the first tile, and the four second* fields mirror them for
   * the second tile.
   */
  @NonNull
  public final ThreeClicksTile firstTileBtn;

  @NonNull
  public final RelativeLayout firstTileImgLayout;

  @NonNull
  public final ThreeClicksTileText firstTileImgText;

  @NonNull
  public final ImageView firstTileImgView;

  @NonNull
  public final ThreeClicksTile secondTileBtn;

  @NonNull
  public final RelativeLayout secondTileImgLayout;

  @NonNull
  public final ThreeClicksTileText secondTileImgText;

  @NonNull
  public final ImageView secondTileImgView;

  /**
   * Private, so instances come only from bind, which has already checked that each view it passes
   * in is non-null.
   */
  private FragmentTwoButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull ThreeClicksTile firstTileBtn, @NonNull RelativeLayout firstTileImgLayout,
      @NonNull ThreeClicksTileText firstTileImgText, @NonNull ImageView firstTileImgView,
      @NonNull ThreeClicksTile secondTileBtn, @NonNull RelativeLayout secondTileImgLayout,
      @NonNull ThreeClicksTileText secondTileImgText, @NonNull ImageView secondTileImgView) {
    this.rootView = rootView;
    this.firstTileBtn = firstTileBtn;
    this.firstTileImgLayout = firstTileImgLayout;
    this.firstTileImgText = firstTileImgText;
    this.firstTileImgView = firstTileImgView;
    this.secondTileBtn = secondTileBtn;
    this.secondTileImgLayout = secondTileImgLayout;
    this.secondTileImgText = secondTileImgText;
    this.secondTileImgView = secondTileImgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater only uses it to build layout
    // params, and attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoButtonsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. When a lookup returns
    // null and breaks out, id still holds the id of the view that could not be found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both
      // first_tile_btn and second_tile_img_view are absent, only first_tile_btn is reported.
      id = R.id.first_tile_btn;
      ThreeClicksTile firstTileBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstTileBtn == null) {
        break missingId;
      }

      id = R.id.first_tile_img_layout;
      RelativeLayout firstTileImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTileImgLayout == null) {
        break missingId;
      }

      id = R.id.first_tile_img_text;
      ThreeClicksTileText firstTileImgText = ViewBindings.findChildViewById(rootView, id);
      if (firstTileImgText == null) {
        break missingId;
      }

      id = R.id.first_tile_img_view;
      ImageView firstTileImgView = ViewBindings.findChildViewById(rootView, id);
      if (firstTileImgView == null) {
        break missingId;
      }

      id = R.id.second_tile_btn;
      ThreeClicksTile secondTileBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondTileBtn == null) {
        break missingId;
      }

      id = R.id.second_tile_img_layout;
      RelativeLayout secondTileImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTileImgLayout == null) {
        break missingId;
      }

      id = R.id.second_tile_img_text;
      ThreeClicksTileText secondTileImgText = ViewBindings.findChildViewById(rootView, id);
      if (secondTileImgText == null) {
        break missingId;
      }

      id = R.id.second_tile_img_view;
      ImageView secondTileImgView = ViewBindings.findChildViewById(rootView, id);
      if (secondTileImgView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentTwoButtonsBinding((FrameLayout) rootView, firstTileBtn,
          firstTileImgLayout, firstTileImgText, firstTileImgView, secondTileBtn,
          secondTileImgLayout, secondTileImgText, secondTileImgView);
    }
    // Converts the numeric id into its resource name, so the exception message names the missing
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
