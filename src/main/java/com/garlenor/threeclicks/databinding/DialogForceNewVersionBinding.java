/*
 * Wraps the dialog_force_new_version layout: a LinearLayout with a text view whose id is
 * incorrect_email_body_txt_view and two buttons, install_now_btn and remind_later_btn. The inflate
 * overloads build the view tree and pass it to bind. bind resolves the three children by id in
 * order and returns a binding whose public fields give typed access, or throws naming the first
 * missing child.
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

public final class DialogForceNewVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same id names body text views in other dialog layouts too; this field holds the view
     * found under this layout's root only.
     */
    @NonNull
    public final TextView incorrectEmailBodyTxtView;

    @NonNull
    public final Button installNowBtn;

    @NonNull
    public final Button remindLaterBtn;

    private DialogForceNewVersionBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView incorrectEmailBodyTxtView,
                                         @NonNull Button installNowBtn, @NonNull Button remindLaterBtn) {
        this.rootView = rootView;
        this.incorrectEmailBodyTxtView = incorrectEmailBodyTxtView;
        this.installNowBtn = installNowBtn;
        this.remindLaterBtn = remindLaterBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForceNewVersionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the view is attached below if the flag is
        // set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_force_new_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForceNewVersionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookup order is body text, install button, remind button; the first null breaks out
            // with id set to that child, so later ones are not checked.
            id = R.id.incorrect_email_body_txt_view;
            TextView incorrectEmailBodyTxtView = ViewBindings.findChildViewById(rootView, id);
            if (incorrectEmailBodyTxtView == null) {
                break missingId;
            }

            id = R.id.install_now_btn;
            Button installNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (installNowBtn == null) {
                break missingId;
            }

            id = R.id.remind_later_btn;
            Button remindLaterBtn = ViewBindings.findChildViewById(rootView, id);
            if (remindLaterBtn == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new DialogForceNewVersionBinding((LinearLayout) rootView,
                    incorrectEmailBodyTxtView, installNowBtn, remindLaterBtn);
        }
        // Converts the failing id to its resource name, such as
        // com.garlenor.threeclicks:id/install_now_btn, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
