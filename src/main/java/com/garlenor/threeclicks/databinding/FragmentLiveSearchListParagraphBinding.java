/*
 * Exposes the single ThreeClicksTile inside the fragment_live_search_list_paragraph layout, whose
 * root is a FrameLayout. Either inflate overload creates the tree and passes it to bind. bind
 * resolves the tile by ID and builds the binding, or throws when the tile is absent.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.ThreeClicksTile;

/**
 * Unlike most bindings in this package, the root here is a FrameLayout, and getRoot returns that
 * type.
 */
public final class FragmentLiveSearchListParagraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThreeClicksTile contactListBtn;

  private FragmentLiveSearchListParagraphBinding(@NonNull FrameLayout rootView,
      @NonNull ThreeClicksTile contactListBtn) {
    this.rootView = rootView;
    this.contactListBtn = contactListBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSearchListParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSearchListParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_search_list_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSearchListParagraphBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // There is only one lookup, so a failure message always names contact_list_btn.
    missingId: {
      id = R.id.contact_list_btn;
      ThreeClicksTile contactListBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactListBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentLiveSearchListParagraphBinding((FrameLayout) rootView, contactListBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
