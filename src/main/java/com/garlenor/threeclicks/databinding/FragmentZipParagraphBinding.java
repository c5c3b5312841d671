/*
 * Keeps the WebView and HeaderTextView of the fragment_zip_paragraph layout, which sit under a
 * LinearLayout root. Callers get an instance either by inflating the layout through one of the
 * inflate overloads or by passing an existing root to bind. Both paths end in bind's id lookups,
 * which reject a layout missing either view.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentZipParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView paragraphContent;

  @NonNull
  public final HeaderTextView paragraphHeader;

  /**
   * Private, so only bind creates instances, and it passes only views it has already found.
   */
  private FragmentZipParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull WebView paragraphContent, @NonNull HeaderTextView paragraphHeader) {
    this.rootView = rootView;
    this.paragraphContent = paragraphContent;
    this.paragraphHeader = paragraphHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZipParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZipParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zip_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZipParagraphBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was missing.
    int id;
    missingId: {
      // paragraph_content is checked before paragraph_header. If both are missing, the message
      // names paragraph_content.
      id = R.id.paragraph_content;
      WebView paragraphContent = ViewBindings.findChildViewById(rootView, id);
      if (paragraphContent == null) {
        break missingId;
      }

      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      return new FragmentZipParagraphBinding((LinearLayout) rootView, paragraphContent,
          paragraphHeader);
    }
    // Reached only through a break. The resource name of the failed id becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
