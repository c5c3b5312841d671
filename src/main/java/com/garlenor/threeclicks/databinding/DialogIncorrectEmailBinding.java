/*
 * Wraps the dialog_incorrect_email layout, a LinearLayout with an OK button and header and body
 * text views. The inflate overloads hand the tree to bind, which checks the three children through
 * nested ifs and returns the binding. If a child is missing, bind throws with that child's name.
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

public final class DialogIncorrectEmailBinding implements ViewBinding {
    @NonNull
    public final Button alertOkBtn;
    @NonNull
    public final TextView incorrectEmailBodyTxtView;
    @NonNull
    public final TextView incorrectEmailHeaderTxtView;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogIncorrectEmailBinding(@NonNull LinearLayout rootView, @NonNull Button alertOkBtn, @NonNull TextView incorrectEmailBodyTxtView, @NonNull TextView incorrectEmailHeaderTxtView) {
        this.rootView = rootView;
        this.alertOkBtn = alertOkBtn;
        this.incorrectEmailBodyTxtView = incorrectEmailBodyTxtView;
        this.incorrectEmailHeaderTxtView = incorrectEmailHeaderTxtView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogIncorrectEmailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogIncorrectEmailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The group gives layout parameters only; with attachToParent true the group must be
        // non-null or addView throws.
        View root = layoutInflater.inflate(R.layout.dialog_incorrect_email, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIncorrectEmailBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and left as is on failure; for example, a missing
        // header view leaves id at R.id.incorrect_email_header_txt_view for the throw below.
        int id = R.id.alert_ok_btn;
        Button alertOkBtn = (Button) ViewBindings.findChildViewById(view, R.id.alert_ok_btn);
        if (alertOkBtn != null) {
            id = R.id.incorrect_email_body_txt_view;
            TextView incorrectEmailBodyTxtView = (TextView) ViewBindings.findChildViewById(view, R.id.incorrect_email_body_txt_view);
            if (incorrectEmailBodyTxtView != null) {
                id = R.id.incorrect_email_header_txt_view;
                TextView incorrectEmailHeaderTxtView = (TextView) ViewBindings.findChildViewById(view, R.id.incorrect_email_header_txt_view);
                if (incorrectEmailHeaderTxtView != null) {
                    // Reached only when all three views are found; the root must be a LinearLayout
                    // for the cast.
                    return new DialogIncorrectEmailBinding((LinearLayout) view, alertOkBtn, incorrectEmailBodyTxtView, incorrectEmailHeaderTxtView);
                }
            }
        }
        // Any failed check falls through to here, and the message holds the resource name for id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
