/*
 * Fixed-text notice with one button that closes it.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;

import com.garlenor.threeclicks.databinding.DialogSyncCompletedBinding;

/**
 * Tells the user that a full sync has finished.
 */
public class SyncCompletedDialog extends BaseDialog {

    public SyncCompletedDialog(Context context) {
        super(context);

        DialogSyncCompletedBinding binding = DialogSyncCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // cancel also dismisses the dialog, so BaseDialog's onDismiss still runs.
        binding.alertOkBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }
}
