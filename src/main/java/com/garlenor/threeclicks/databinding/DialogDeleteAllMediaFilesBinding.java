/*
 * Wraps the dialog_delete_all_media_files layout, a LinearLayout with cancel and remove buttons
 * and a current_ver_txt_view text view. It uses the same field names and ids as the
 * dialog_delete_all_files binding but inflates its own layout resource. The inflate overloads hand
 * the new tree to bind, which resolves the children in order and returns the binding or throws
 * naming the first missing id.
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

public final class DialogDeleteAllMediaFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final TextView currentVerTxtView;

    @NonNull
    public final Button removeBtn;

    private DialogDeleteAllMediaFilesBinding(@NonNull LinearLayout rootView,
                                             @NonNull Button cancelBtn, @NonNull TextView currentVerTxtView,
                                             @NonNull Button removeBtn) {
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
    public static DialogDeleteAllMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAllMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards lets the flag decide; a true flag
        // requires a non-null parent, otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_delete_all_media_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAllMediaFilesBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Order is cancel, current version text, remove. A null result breaks out at once with
            // id left at the failing child, so only one missing view is reported even if others
            // are also absent.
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

            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new DialogDeleteAllMediaFilesBinding((LinearLayout) rootView, cancelBtn,
                    currentVerTxtView, removeBtn);
        }
        // getResourceName turns the integer id into a name like
        // com.garlenor.threeclicks:id/cancel_btn for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
