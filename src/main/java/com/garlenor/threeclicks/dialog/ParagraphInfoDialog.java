/*
 * Info dialog that builds each line from a format string and one Bundle value through showInfo. It
 * logs the opening event in the constructor, so the event is sent on creation even if the dialog
 * is never shown.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.DialogParagraphInfoBinding;
import com.garlenor.threeclicks.utils.EventLogger;

/**
 * Who wrote a paragraph, who certified it and when it was last updated, from the paragraph's
 * arguments (author, certified_by, updated_at). A missing value hides its line. Opening it logs an
 * info-clicked event for note_id.
 */
public class ParagraphInfoDialog extends BaseDialog {

    public ParagraphInfoDialog(Context context, Bundle arguments) {
        super(context);

        DialogParagraphInfoBinding binding = DialogParagraphInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showInfo(binding.authorTxtView, R.string.paragraph_info_author, arguments.getString("author"));
        showInfo(binding.certifiedByTxtView, R.string.paragraph_info_certified_by, arguments.getString("certified_by"));
        showInfo(binding.updatedAtTxtView, R.string.paragraph_info_updated_at, arguments.getString("updated_at"));

        binding.alertOkBtn.setOnClickListener(v -> cancel());

        // getLong returns 0 for a missing note_id, so the event is then logged for id 0.
        EventLogger.infoClickedEvent(arguments.getLong("note_id"));

        customizeDialogWidth(context);
    }

    private void showInfo(TextView textView, int formatId, String value) {
        // Both null and "" hide the line, so no label is shown without a value after it.
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            // The value fills the format's placeholder; for example, "author" = "Anna" goes into
            // the paragraph_info_author string.
            textView.setText(getContext().getString(formatId, value));
        }
    }
}
