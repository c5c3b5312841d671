/*
 * Wraps the fragment_search_paragraph layout: a LinearLayout root with a HeaderTextView, a
 * BodyTextView description, an ImageView icon and an EditText for input. The inflate overloads
 * create the views and pass them to bind. bind looks up all four children in a fixed order before
 * calling the private constructor, so no field is ever null. A missing child makes bind throw,
 * naming the first one it could not find.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.BodyTextView;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentSearchParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * paragraph_header is also the ID used by the image, text and survey paragraph layouts, so those
   * bindings all expose a header field of the same type.
   */
  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final BodyTextView searchDescription;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  private FragmentSearchParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView paragraphHeader, @NonNull BodyTextView searchDescription,
      @NonNull ImageView searchIcon, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.paragraphHeader = paragraphHeader;
    this.searchDescription = searchDescription;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the optional addView below then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_search_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchParagraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // The order is header, description, icon, input. If the icon and input are both missing, the
    // message names search_icon.
    missingId: {
      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      id = R.id.search_description;
      BodyTextView searchDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchDescription == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      // A view with this ID that is not an EditText throws ClassCastException on assignment
      // instead of the missing-view error.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FragmentSearchParagraphBinding((LinearLayout) rootView, paragraphHeader,
          searchDescription, searchIcon, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
