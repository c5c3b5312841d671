/*
 * Wraps the dialog_diff_sync_summary layout: a LinearLayout with an OK button and three text views
 * with the ids deleted_txt_view, inserted_txt_view and updated_txt_view. The inflate overloads
 * pass the tree to bind, which checks the four children with nested ifs. It either returns the
 * binding or throws naming the child that was missing. The nesting gives the same result as the
 * labeled-block form used by other bindings here.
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

public final class DialogDiffSyncSummaryBinding implements ViewBinding {
    @NonNull
    public final Button alertOkBtn;
    @NonNull
    public final TextView deletedTxtView;
    @NonNull
    public final TextView insertedTxtView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView updatedTxtView;

    private DialogDiffSyncSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button alertOkBtn, @NonNull TextView deletedTxtView, @NonNull TextView insertedTxtView, @NonNull TextView updatedTxtView) {
        this.rootView = rootView;
        this.alertOkBtn = alertOkBtn;
        this.deletedTxtView = deletedTxtView;
        this.insertedTxtView = insertedTxtView;
        this.updatedTxtView = updatedTxtView;
    }

    /**
     * Returns the same LinearLayout that bind received, typed narrower than View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDiffSyncSummaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDiffSyncSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is left to the flag, so the group only provides layout parameters; a true
        // flag with a null viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.dialog_diff_sync_summary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiffSyncSummaryBinding bind(@NonNull View view) {
        // id is set before each lookup, so whichever nested check fails, it names the view just
        // looked up; for example, if inserted_txt_view is missing, id is R.id.inserted_txt_view
        // when the throw runs.
        int id = R.id.alert_ok_btn;
        Button alertOkBtn = (Button) ViewBindings.findChildViewById(view, R.id.alert_ok_btn);
        if (alertOkBtn != null) {
            id = R.id.deleted_txt_view;
            TextView deletedTxtView = (TextView) ViewBindings.findChildViewById(view, R.id.deleted_txt_view);
            if (deletedTxtView != null) {
                id = R.id.inserted_txt_view;
                TextView insertedTxtView = (TextView) ViewBindings.findChildViewById(view, R.id.inserted_txt_view);
                if (insertedTxtView != null) {
                    id = R.id.updated_txt_view;
                    TextView updatedTxtView = (TextView) ViewBindings.findChildViewById(view, R.id.updated_txt_view);
                    if (updatedTxtView != null) {
                        // Reached only when all four lookups succeed; the root must be a
                        // LinearLayout or the cast throws.
                        return new DialogDiffSyncSummaryBinding((LinearLayout) view, alertOkBtn, deletedTxtView, insertedTxtView, updatedTxtView);
                    }
                }
            }
        }
        // Any failed check falls through to here; the message carries the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
