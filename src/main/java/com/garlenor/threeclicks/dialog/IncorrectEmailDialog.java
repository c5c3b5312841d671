/*
 * Error dialog built from a raw JSON error body. readMessage parses the body and picks one
 * ErrorMessageJson by language. The constructor then falls back piece by piece: if there is no
 * message or no title, the generic title is shown, and if there is no description, the body line
 * is hidden.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.view.View;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.DialogIncorrectEmailBinding;
import com.garlenor.threeclicks.jackson.response.error.ErrorJson;
import com.garlenor.threeclicks.jackson.response.error.ErrorMessageJson;
import com.garlenor.threeclicks.jackson.response.error.ErrorMessageLangJson;
import com.garlenor.threeclicks.utils.Consts;

import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

/**
 * Shows the title and description of a server error (the ErrorJson body of a 401, 403 or 412
 * answer) in the device's language: Polish on Polish devices, English otherwise, the other
 * language when that one is missing. An unreadable body shows a generic error title.
 */
public class IncorrectEmailDialog extends BaseDialog {

    public IncorrectEmailDialog(Context context, String errorMessageJson) {
        super(context);

        DialogIncorrectEmailBinding binding = DialogIncorrectEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // null when the body is missing, unreadable or has no message; the checks below handle
        // each of these cases.
        ErrorMessageJson message = readMessage(errorMessageJson);
        if (message != null && message.getTitle() != null) {
            binding.incorrectEmailHeaderTxtView.setText(message.getTitle());
        } else {
            binding.incorrectEmailHeaderTxtView.setText(R.string.connection_error_other_title);
        }
        if (message != null && message.getDescription() != null) {
            binding.incorrectEmailBodyTxtView.setText(message.getDescription());
        } else {
            // Hidden instead of left empty, so the header does not sit above a blank gap.
            binding.incorrectEmailBodyTxtView.setVisibility(View.GONE);
        }

        binding.alertOkBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }

    /**
     * Every failure returns null and none throws, so the dialog always gets built.
     */
    private static ErrorMessageJson readMessage(String errorMessageJson) {
        if (errorMessageJson == null) {
            return null;
        }
        ErrorJson errorJson;
        try {
            // Unknown properties are ignored, so extra fields in the server's answer do not make
            // parsing fail.
            errorJson = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(errorMessageJson, ErrorJson.class);
        } catch (IOException e) {
            Timber.e(e, "Unreadable error body");
            return null;
        }
        // Each level of the path error.message is checked, because a body with any part missing
        // still parses, only with null fields.
        if (errorJson == null || errorJson.getError() == null || errorJson.getError().getMessage() == null) {
            return null;
        }
        ErrorMessageLangJson messages = errorJson.getError().getMessage();
        // For example, language "pl" selects pl, and "de" or "en" select en.
        boolean isPolish = Consts.LANGUAGE_PL.equals(Locale.getDefault().getLanguage());
        ErrorMessageJson preferred = isPolish ? messages.getPl() : messages.getEn();
        // On a Polish device with pl missing, en is used; if both are missing, the result is null
        // and the generic title is shown.
        return preferred != null ? preferred : (isPolish ? messages.getEn() : messages.getPl());
    }
}
