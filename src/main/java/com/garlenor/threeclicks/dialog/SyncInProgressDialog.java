/*
 * Non-cancellable progress dialog; the caller updates the bar from outside and dismisses the
 * dialog.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;

import com.garlenor.threeclicks.databinding.DialogSyncInProgressBinding;

/**
 * Progress of a full sync. Callers look up R.id.sync_progress_bar (0 to 100) and set it to the
 * sync service's percentage. The user cannot close it, as a half-done sync leaves the notepads
 * incomplete; it is dismissed when the sync ends.
 */
public class SyncInProgressDialog extends BaseDialog {

    public SyncInProgressDialog(Context context) {
        super(context);

        setContentView(DialogSyncInProgressBinding.inflate(getLayoutInflater()).getRoot());
        // Blocks both back and touches outside, so a sync cannot be left mid-way from this dialog.
        setCancelable(false);

        customizeDialogWidth(context);
    }
}
