/*
 * Binds the search results screen's layout to typed fields: a RecyclerView for results, a TextView
 * for the empty case, and a toolbar inside an app bar. inflate expands the layout and passes its
 * root to bind. bind finds each child by id and builds the holder only when all four exist. The
 * first missing one stops binding with a NullPointerException naming it.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchResultsList;

  /**
   * Required like the list itself: bind fails if the layout lacks it, even though nothing here
   * decides when it is shown.
   */
  @NonNull
  public final TextView searchResultsListViewEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivitySearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchResultsList, @NonNull TextView searchResultsListViewEmpty,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.searchResultsList = searchResultsList;
    this.searchResultsListViewEmpty = searchResultsListViewEmpty;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; addView
    // then attaches it only on request, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, list first; if both the list and the empty view are missing,
      // only the list's id reaches the message.
      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.search_results_list_view_empty;
      TextView searchResultsListViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListViewEmpty == null) {
        break missingId;
      }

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

      return new ActivitySearchResultsBinding((LinearLayout) rootView, searchResultsList,
          searchResultsListViewEmpty, toolbar, toolbarLayout);
    }
    // Builds the message from the full resource name of the id left by the failed lookup; for a
    // missing empty view, for example, it ends with id/search_results_list_view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
