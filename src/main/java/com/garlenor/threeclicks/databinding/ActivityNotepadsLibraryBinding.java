/*
 * Binds the notepads library screen's layout to typed view fields. inflate expands the layout
 * resource and passes its root to bind, which looks up each required child by id and builds the
 * holder only if every lookup succeeds. A missing view ends binding with a NullPointerException
 * naming that id, so a caller never gets a partly filled object. The root LinearLayout can be
 * reached both through getRoot and through the public rootView field, and bind fills both with the
 * same instance.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNotepadsLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView myNotepadsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notepadsLibrarySwipeRefreshLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivityNotepadsLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myNotepadsRecyclerView,
      @NonNull SwipeRefreshLayout notepadsLibrarySwipeRefreshLayout,
      @NonNull LinearLayout rootView_, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    // The first argument, not the one named rootView_, backs getRoot; bind passes the same
    // LinearLayout for both, so the two fields always match.
    this.rootView_ = rootView;
    this.myNotepadsRecyclerView = myNotepadsRecyclerView;
    this.notepadsLibrarySwipeRefreshLayout = notepadsLibrarySwipeRefreshLayout;
    this.rootView = rootView_;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNotepadsLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotepadsLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, so attaching happens below only on request; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notepads_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotepadsLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes id before the lookup, so after a break id still names the view that was
      // not found; for example, a layout without the toolbar stops at R.id.toolbar and the message
      // carries that resource's name.
      id = R.id.my_notepads_recycler_view;
      RecyclerView myNotepadsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myNotepadsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notepads_library_swipe_refresh_layout;
      SwipeRefreshLayout notepadsLibrarySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (notepadsLibrarySwipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first two lookups have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityNotepadsLibraryBinding((LinearLayout) rootView, myNotepadsRecyclerView,
          notepadsLibrarySwipeRefreshLayout, rootView_, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
