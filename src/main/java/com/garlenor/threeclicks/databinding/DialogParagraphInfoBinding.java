/*
 * Inflates or wraps the dialog_paragraph_info layout and holds one button and three text views
 * from it. inflate creates the tree, optionally adds it to a parent, and calls bind. bind resolves
 * the four children by id and returns a binding only if every one is present; otherwise it throws
 * with the first missing id. The fields are final, so the same views stay bound for the object's
 * lifetime.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class DialogParagraphInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertOkBtn;

  @NonNull
  public final TextView authorTxtView;

  @NonNull
  public final TextView certifiedByTxtView;

  @NonNull
  public final TextView updatedAtTxtView;

  private DialogParagraphInfoBinding(@NonNull LinearLayout rootView, @NonNull Button alertOkBtn,
      @NonNull TextView authorTxtView, @NonNull TextView certifiedByTxtView,
      @NonNull TextView updatedAtTxtView) {
    this.rootView = rootView;
    this.alertOkBtn = alertOkBtn;
    this.authorTxtView = authorTxtView;
    this.certifiedByTxtView = certifiedByTxtView;
    this.updatedAtTxtView = updatedAtTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParagraphInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParagraphInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that match the parent
    // type without adding the view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_paragraph_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParagraphInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in the order alert_ok_btn, author_txt_view, certified_by_txt_view,
    // updated_at_txt_view, and id is updated before each one, so a break leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.alert_ok_btn;
      Button alertOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertOkBtn == null) {
        break missingId;
      }

      id = R.id.author_txt_view;
      TextView authorTxtView = ViewBindings.findChildViewById(rootView, id);
      if (authorTxtView == null) {
        break missingId;
      }

      id = R.id.certified_by_txt_view;
      TextView certifiedByTxtView = ViewBindings.findChildViewById(rootView, id);
      if (certifiedByTxtView == null) {
        break missingId;
      }

      id = R.id.updated_at_txt_view;
      TextView updatedAtTxtView = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTxtView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout.
      return new DialogParagraphInfoBinding((LinearLayout) rootView, alertOkBtn, authorTxtView,
          certifiedByTxtView, updatedAtTxtView);
    }
    // The numeric id becomes a name such as com.garlenor.threeclicks:id/author_txt_view, so the
    // thrown message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
