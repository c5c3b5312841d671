/*
 * Binds the fragment_content layout, a LinearLayout root whose only required child is a
 * ScrollView. Both inflate overloads call bind, which throws unless content_scroll_view exists
 * under the root, so contentScrollView is never null.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView contentScrollView;

  private FragmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentScrollView) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's XML layout attributes unresolved; the caller must give layout
   * params when it adds the view.
   */
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it hands back the inflated root itself. Attaching is
   * done afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing content_scroll_view beneath it. Otherwise a
   * ClassCastException or NullPointerException is thrown.
   */
  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      return new FragmentContentBinding((LinearLayout) rootView, contentScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
