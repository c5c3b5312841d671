/*
 * Read-only summary dialog whose three counts come from the Bundle; the OK button closes it.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.os.Bundle;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.DialogDiffSyncSummaryBinding;
import com.garlenor.threeclicks.utils.Consts;

/**
 * Counts of the notes a differential sync inserted, updated and deleted, read from the sync's
 * broadcast extras.
 */
public class DiffSyncSummaryDialog extends BaseDialog {

    public DiffSyncSummaryDialog(Context context, Bundle arguments) {
        super(context);

        DialogDiffSyncSummaryBinding binding = DialogDiffSyncSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing count key reads as 0, so an absent extra shows 0 and does not fail.
        binding.insertedTxtView.setText(context.getString(R.string.diff_sync_summary_inserted,
                arguments.getInt(Consts.INSERTED_OBJECTS)));
        binding.updatedTxtView.setText(context.getString(R.string.diff_sync_summary_updated,
                arguments.getInt(Consts.UPDATED_OBJECTS)));
        binding.deletedTxtView.setText(context.getString(R.string.diff_sync_summary_deleted,
                arguments.getInt(Consts.DELETED_OBJECTS)));

        binding.alertOkBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }
}
