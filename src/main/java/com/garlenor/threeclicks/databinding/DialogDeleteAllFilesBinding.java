/*
 * Wraps the dialog_delete_all_files layout: a LinearLayout with cancel and remove buttons and a
 * text view with the id current_ver_txt_view. Either inflate overload creates the tree and calls
 * bind. bind resolves the three children by id in order and builds the binding, or throws naming
 * the first one not found. After construction, the public fields and getRoot are the only
 * references the binding keeps to the views.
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

public final class DialogDeleteAllFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView currentVerTxtView;

    @NonNull
    public final Button removeBtn;

    private DialogDeleteAllFilesBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
                                        @NonNull TextView currentVerTxtView, @NonNull Button removeBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.currentVerTxtView = currentVerTxtView;
        this.removeBtn = removeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteAllFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAllFilesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the view is attached below only when
        // the flag is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delete_all_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAllFilesBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookups run cancel, then current version text, then remove; the first null exits the
            // block, so later ids are never looked up and id names the failed one.
            id = R.id.cancel_btn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.current_ver_txt_view;
            TextView currentVerTxtView = ViewBindings.findChildViewById(rootView, id);
            if (currentVerTxtView == null) {
                break missingId;
            }

            id = R.id.remove_btn;
            Button removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another root type throws ClassCastException.
            return new DialogDeleteAllFilesBinding((LinearLayout) rootView, cancelBtn,
                    currentVerTxtView, removeBtn);
        }
        // Reached only by a break, so id is the missing child; the message then reads like
        // com.garlenor.threeclicks:id/remove_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
