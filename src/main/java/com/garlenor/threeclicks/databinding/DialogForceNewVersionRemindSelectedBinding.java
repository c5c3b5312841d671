/*
 * Wraps the dialog_force_new_version_remind_selected layout, a LinearLayout with an OK button and
 * a body text view, and exposes both as typed fields. Both inflate overloads create the tree and
 * pass it to bind, which checks the button, then the text view, and builds the binding or throws
 * with the missing id.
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

public final class DialogForceNewVersionRemindSelectedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button alertOkBtn;

    /**
     * Found by the id incorrect_email_body_txt_view, which this layout reuses; the lookup searches
     * only under this root, so the same id in other layouts does not interfere.
     */
    @NonNull
    public final TextView incorrectEmailBodyTxtView;

    private DialogForceNewVersionRemindSelectedBinding(@NonNull LinearLayout rootView,
                                                       @NonNull Button alertOkBtn, @NonNull TextView incorrectEmailBodyTxtView) {
        this.rootView = rootView;
        this.alertOkBtn = alertOkBtn;
        this.incorrectEmailBodyTxtView = incorrectEmailBodyTxtView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForceNewVersionRemindSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForceNewVersionRemindSelectedBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag, not the inflater, decides attachment; a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.dialog_force_new_version_remind_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForceNewVersionRemindSelectedBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The button is checked first; if it is missing, the text view is never looked up and
            // the message names alert_ok_btn.
            id = R.id.alert_ok_btn;
            Button alertOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertOkBtn == null) {
                break missingId;
            }

            id = R.id.incorrect_email_body_txt_view;
            TextView incorrectEmailBodyTxtView = ViewBindings.findChildViewById(rootView, id);
            if (incorrectEmailBodyTxtView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new DialogForceNewVersionRemindSelectedBinding((LinearLayout) rootView,
                    alertOkBtn, incorrectEmailBodyTxtView);
        }
        // id is the child that came back null, rendered as its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
