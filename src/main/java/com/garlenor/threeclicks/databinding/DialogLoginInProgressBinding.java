/*
 * Wraps the dialog_login_in_progress layout, whose only bound view is the root LinearLayout, so
 * bind does no child lookup. Both inflate overloads feed bind, which checks the root and stores it
 * for getRoot.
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

public final class DialogLoginInProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogLoginInProgressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginInProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginInProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, provides layout parameters; attaching needs the flag and a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_login_in_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginInProgressBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null argument is rejected here with the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a LinearLayout.
        return new DialogLoginInProgressBinding((LinearLayout) rootView);
    }
}
