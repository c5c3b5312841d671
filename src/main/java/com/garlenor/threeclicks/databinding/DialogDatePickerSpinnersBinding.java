/*
 * Wraps the dialog_date_picker_spinners layout, a FrameLayout root holding one DatePicker, and
 * exposes that picker as a typed field. The inflate overloads build the tree and pass it to bind,
 * which finds the picker by id and builds the binding or throws with the missing id's resource
 * name.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class DialogDatePickerSpinnersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * bind guarantees this is non-null before the constructor runs, so callers can use it without
     * a check.
     */
    @NonNull
    public final DatePicker datePicker;

    private DialogDatePickerSpinnersBinding(@NonNull FrameLayout rootView,
                                            @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerSpinnersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDatePickerSpinnersBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps attachment under the flag; when
        // attachToParent is true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_date_picker_spinners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerSpinnersBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        // With one child the labeled block has a single exit: a null picker breaks out with id
        // still set to R.id.datePicker.
        missingId: {
            id = R.id.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            // The root must be a FrameLayout here, unlike the LinearLayout roots of the other
            // dialog bindings; a different root type throws ClassCastException.
            return new DialogDatePickerSpinnersBinding((FrameLayout) rootView, datePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
