/*
 * Binds the fragment_paragraph layout: a LinearLayout root with a HeaderTextView header and a
 * WebView that shows the paragraph body. The inflate overloads create the views and hand them to
 * bind. bind finds both children by ID before constructing the binding and throws if either is
 * absent.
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

public final class FragmentParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView paragraphHeader;

  /**
   * A WebView rather than a text view, so paragraph content reaches it through the WebView API
   * instead of setText.
   */
  @NonNull
  public final WebView paragraphText;

  private FragmentParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView paragraphHeader, @NonNull WebView paragraphText) {
    this.rootView = rootView;
    this.paragraphHeader = paragraphHeader;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attachment is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParagraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // The header is looked up before the web view; with both missing, the reported name is
    // paragraph_header.
    missingId: {
      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      id = R.id.paragraph_text;
      // A view with this ID that is not a WebView throws ClassCastException on assignment.
      WebView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new FragmentParagraphBinding((LinearLayout) rootView, paragraphHeader, paragraphText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
