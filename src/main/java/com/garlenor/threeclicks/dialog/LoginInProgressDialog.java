/*
 * Non-cancellable progress dialog with a fixed layout; the code that shows it also dismisses it.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;

import com.garlenor.threeclicks.databinding.DialogLoginInProgressBinding;

/**
 * Shown while the login request runs. The user cannot close it: the login screen dismisses it on
 * the answer or the error.
 */
public class LoginInProgressDialog extends BaseDialog {

    public LoginInProgressDialog(Context context) {
        super(context);

        setContentView(DialogLoginInProgressBinding.inflate(getLayoutInflater()).getRoot());
        // Blocks both back and touches outside.
        setCancelable(false);

        customizeDialogWidth(context);
    }
}
