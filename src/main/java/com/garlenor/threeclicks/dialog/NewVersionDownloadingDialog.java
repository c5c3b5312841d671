/*
 * Progress dialog for the APK download; whoever starts the download also dismisses it.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;

import com.garlenor.threeclicks.databinding.DialogNewVersionDownloadingBinding;

/**
 * Shown while the new version's APK downloads; dismissed when the download completes. The user
 * may close it with back, as a failed download only shows a toast.
 */
public class NewVersionDownloadingDialog extends BaseDialog {

    public NewVersionDownloadingDialog(Context context) {
        super(context);

        setContentView(DialogNewVersionDownloadingBinding.inflate(getLayoutInflater()).getRoot());
        // Only touches outside are blocked; back still cancels it, unlike the progress dialogs
        // that call setCancelable(false).
        setCanceledOnTouchOutside(false);

        customizeDialogWidth(context);
    }
}
