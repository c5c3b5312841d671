/*
 * One-button message dialog configured entirely from a Bundle. The constructor inflates the
 * layout, fills it from the argument keys and finally sizes the window. getFormNoInternetDialog
 * builds the Bundle for the no-internet case.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.DialogBaseOkDialogBinding;
import com.garlenor.threeclicks.utils.Consts;

/**
 * Message box with an icon, a header, a body and one button that closes it. The arguments give
 * the texts (BASE_OK_DIALOG_HEADER, BASE_OK_DIALOG_BODY), the icon's drawable id
 * (BASE_OK_DIALOG_ICON_ID, none if 0) and the button text (BASE_OK_DIALOG_BUTTON_TEXT, OK if
 * absent).
 */
public class BaseOkDialog extends BaseDialog {

    public BaseOkDialog(Context context, Bundle arguments) {
        super(context);

        DialogBaseOkDialogBinding binding = DialogBaseOkDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing header or body key gives a null string, which leaves that text view empty.
        binding.baseOkDialogHeaderTxtView.setText(arguments.getString(Consts.BASE_OK_DIALOG_HEADER));
        binding.baseOkDialogBodyTxtView.setText(arguments.getString(Consts.BASE_OK_DIALOG_BODY));

        // getInt returns 0 for a missing key, so leaving the icon out of the Bundle hides the
        // icon.
        int iconId = arguments.getInt(Consts.BASE_OK_DIALOG_ICON_ID);
        if (iconId != 0) {
            binding.baseOkDialogIcon.setImageResource(iconId);
        } else {
            binding.baseOkDialogIcon.setVisibility(View.GONE);
        }

        String buttonText = arguments.getString(Consts.BASE_OK_DIALOG_BUTTON_TEXT);
        // Without a button-text key, the button keeps the text from the layout.
        if (buttonText != null) {
            binding.alertOkBtn.setText(buttonText);
        }
        // cancel also dismisses the dialog, so the onDismiss hook of BaseDialog still runs.
        binding.alertOkBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }

    /**
     * The dialog telling the user that the action needs an internet connection.
     */
    public static BaseOkDialog getFormNoInternetDialog(Context context) {
        // No button text is put in the Bundle, so the layout's default label is used.
        Bundle bundle = new Bundle();
        bundle.putString(Consts.BASE_OK_DIALOG_HEADER, context.getString(R.string.no_internet_title));
        bundle.putString(Consts.BASE_OK_DIALOG_BODY, context.getString(R.string.connection_error_description));
        bundle.putInt(Consts.BASE_OK_DIALOG_ICON_ID, R.drawable.ic_no_internet_alert);
        return new BaseOkDialog(context, bundle);
    }
}
