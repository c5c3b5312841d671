/*
 * Wraps the inflated dialog_base_ok_dialog layout, a LinearLayout holding an OK button, header and
 * body text views and an icon, so callers get typed references instead of repeated lookups. Either
 * inflate overload creates the view tree and hands it to bind. bind looks up each required child
 * by id and builds the binding, or throws naming the first id it could not find. After
 * construction, callers read the public fields and use getRoot for the whole tree.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;

public final class DialogBaseOkDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button alertOkBtn;

    @NonNull
    public final TextView baseOkDialogBodyTxtView;

    @NonNull
    public final TextView baseOkDialogHeaderTxtView;

    @NonNull
    public final ImageView baseOkDialogIcon;

    private DialogBaseOkDialogBinding(@NonNull LinearLayout rootView, @NonNull Button alertOkBtn,
                                      @NonNull TextView baseOkDialogBodyTxtView,
                                      @NonNull TextView baseOkDialogHeaderTxtView,
                                      @NonNull ImageView baseOkDialogIcon) {
        this.rootView = rootView;
        this.alertOkBtn = alertOkBtn;
        this.baseOkDialogBodyTxtView = baseOkDialogBodyTxtView;
        this.baseOkDialogHeaderTxtView = baseOkDialogHeaderTxtView;
        this.baseOkDialogIcon = baseOkDialogIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaseOkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaseOkDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false for attaching, so the parent only supplies layout parameters and
        // the flag below decides attachment; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_base_ok_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaseOkDialogBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Children are checked in a fixed order: button, body, header, icon. When one is null,
            // the views after it are never looked up, and id still holds that child; for example,
            // a layout lacking the header reports base_ok_dialog_header_txt_view.
            id = R.id.alert_ok_btn;
            Button alertOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertOkBtn == null) {
                break missingId;
            }

            id = R.id.base_ok_dialog_body_txt_view;
            TextView baseOkDialogBodyTxtView = ViewBindings.findChildViewById(rootView, id);
            if (baseOkDialogBodyTxtView == null) {
                break missingId;
            }

            id = R.id.base_ok_dialog_header_txt_view;
            TextView baseOkDialogHeaderTxtView = ViewBindings.findChildViewById(rootView, id);
            if (baseOkDialogHeaderTxtView == null) {
                break missingId;
            }

            id = R.id.base_ok_dialog_icon;
            ImageView baseOkDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (baseOkDialogIcon == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a LinearLayout; any other root
            // type fails with ClassCastException.
            return new DialogBaseOkDialogBinding((LinearLayout) rootView, alertOkBtn,
                    baseOkDialogBodyTxtView, baseOkDialogHeaderTxtView, baseOkDialogIcon);
        }
        // Reached only through a break, so id is the child that came back null; getResourceName
        // turns it into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
