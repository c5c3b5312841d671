/*
 * Fixed-text notice with a single button that closes it.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;

import com.garlenor.threeclicks.databinding.DialogForceNewVersionRemindSelectedBinding;

/**
 * Shown after "remind later" on a required update: the app keeps asking until the new version is
 * installed.
 */
public class ForceNewVersionRemindSelectedDialog extends BaseDialog {

    public ForceNewVersionRemindSelectedDialog(Context context) {
        super(context);

        DialogForceNewVersionRemindSelectedBinding binding =
                DialogForceNewVersionRemindSelectedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Closing it only ends this notice; asking for the update again is left to the caller.
        binding.alertOkBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }
}
