/*
 * Non-cancellable progress dialog with a fixed layout; whoever shows it must also dismiss it.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;

import com.garlenor.threeclicks.databinding.DialogCheckingRegistrationTypeInProgressBinding;

/**
 * Shown while the login screen asks the server which login form to use. The user cannot close
 * it: the login screen dismisses it on the answer or the error.
 */
public class CheckingRegistrationTypeProgressDialog extends BaseDialog {

    public CheckingRegistrationTypeProgressDialog(Context context) {
        super(context);

        setContentView(DialogCheckingRegistrationTypeInProgressBinding.inflate(getLayoutInflater()).getRoot());
        // Blocks both back and touches outside, so only an explicit dismiss closes it.
        setCancelable(false);

        customizeDialogWidth(context);
    }
}
