/*
 * Holds typed references to the views of the fragment_image_paragraph layout: a LinearLayout root,
 * a HeaderTextView and an ImageView. Both inflate overloads build the view tree and pass it to
 * bind. bind finds both children by ID before it calls the private constructor, so an instance
 * always has every field set. If a required child is absent, bind throws rather than return a
 * partial binding.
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
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentImageParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final ImageView paragraphImage;

  private FragmentImageParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView paragraphHeader, @NonNull ImageView paragraphImage) {
    this.rootView = rootView;
    this.paragraphHeader = paragraphHeader;
    this.paragraphImage = paragraphImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters here, because the inflater is told not to attach.
   * The root is added separately when attachToParent is true. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static FragmentImageParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageParagraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // Lookups run header first, then image. The first miss leaves the block, so if both are absent
    // the message names paragraph_header.
    missingId: {
      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      id = R.id.paragraph_image;
      ImageView paragraphImage = ViewBindings.findChildViewById(rootView, id);
      if (paragraphImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentImageParagraphBinding((LinearLayout) rootView, paragraphHeader,
          paragraphImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
