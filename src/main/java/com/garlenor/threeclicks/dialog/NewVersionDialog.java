/*
 * Update offer dialog. The constructor first checks that the context implements the listener, then
 * fills in the version texts, and wires install to close the dialog and hand over the URL. Remind
 * later only closes the dialog.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.os.Bundle;

import com.garlenor.threeclicks.OnUpdateStartedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.DialogNewVersionBinding;
import com.garlenor.threeclicks.utils.Consts;

/**
 * Suggests installing a newer app version. Shows the current and the new version; install hands
 * the new version's URL to the context's OnUpdateStartedListener, remind later just closes.
 */
public class NewVersionDialog extends BaseDialog {

    public NewVersionDialog(Context context, Bundle arguments) {
        super(context);

        // Fails at construction, naming the context, rather than on the install tap.
        final OnUpdateStartedListener listener;
        try {
            listener = (OnUpdateStartedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnUpdateStartedListener");
        }

        DialogNewVersionBinding binding = DialogNewVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing version key shows an empty value inside the formatted string instead of
        // "null".
        binding.currentVerTxtView.setText(context.getString(R.string.new_version_current,
                arguments.getString(Consts.CURRENT_VERSION, "")));
        binding.newVerTxtView.setText(context.getString(R.string.new_version_new,
                arguments.getString(Consts.NEW_VERSION, "")));

        // null if the key is absent; it is passed on to the listener unchecked.
        final String newVersionUri = arguments.getString(Consts.NEW_VERSION_URI);
        binding.installNowBtn.setOnClickListener(v -> {
            // Closed first, so it does not stay over the store or the download dialog.
            cancel();
            listener.onUpdateStarted(newVersionUri);
        });
        // Nothing is recorded here; any reminder is left to the caller.
        binding.remindLaterBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }
}
