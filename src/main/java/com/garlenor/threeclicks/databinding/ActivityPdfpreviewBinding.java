/*
 * Binds the PDF preview screen's layout, a WebView under a toolbar and app bar, to typed fields.
 * inflate expands the layout and passes its root to bind. bind casts the root, looks up three
 * children by id, and returns a holder only if all are present. A missing child stops binding with
 * a NullPointerException that names its id. Both getRoot and activityPdfpreview give back the same
 * root LinearLayout.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPdfpreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, the same object that getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final LinearLayout activityPdfpreview;

  @NonNull
  public final WebView pdfPreviewWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivityPdfpreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPdfpreview, @NonNull WebView pdfPreviewWebView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.activityPdfpreview = activityPdfpreview;
    this.pdfPreviewWebView = pdfPreviewWebView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdfpreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfpreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast instead of an id lookup, so it has no missing-view check; a
      // root that is not a LinearLayout throws ClassCastException before any child is searched.
      @Nullable
      LinearLayout activityPdfpreview = (LinearLayout) rootView;

      // id is set only when a child lookup starts, so at every break it holds the id of a child
      // that was not found.
      id = R.id.pdf_preview_web_view;
      WebView pdfPreviewWebView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPreviewWebView == null) {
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

      return new ActivityPdfpreviewBinding((LinearLayout) rootView, activityPdfpreview,
          pdfPreviewWebView, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
