/*
 * Wraps the dialog_checking_registration_type_in_progress layout, whose root LinearLayout is its
 * only bound view, so no child lookup takes place. Both inflate overloads funnel into bind, which
 * checks the root and stores it for getRoot.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlenor.threeclicks.R;

public final class DialogCheckingRegistrationTypeInProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogCheckingRegistrationTypeInProgressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckingRegistrationTypeInProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckingRegistrationTypeInProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the flag below, so a parent is used only for layout parameters; a
        // true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_checking_registration_type_in_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckingRegistrationTypeInProgressBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null argument at run time, so this check fails early and
        // names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new DialogCheckingRegistrationTypeInProgressBinding((LinearLayout) rootView);
    }
}
