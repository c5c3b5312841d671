/*
 * Common base of the app's dialogs. The constructor sets the look and registers the dialog as its
 * own dismiss listener. A subclass then sets its content and calls customizeDialogWidth last,
 * since the width depends on the content window being set up.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.garlenor.threeclicks.R;

/**
 * Base of the app's dialogs: no title bar, a white rounded card as window background, and
 * onDismiss called on every dismissal, so subclasses can override it.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    /**
     * Share of the screen width a dialog takes, up to R.dimen.dialog_max_width.
     */
    private static final float DIALOG_WIDTH_FRACTION = 0.9f;

    public BaseDialog(Context context) {
        super(context);
        // Must come before the subclass calls setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background);
        // A dialog holds one dismiss listener, so if a subclass or caller sets another one, the
        // onDismiss override here stops being called.
        setOnDismissListener(this);
    }

    /**
     * Sizes the window after its content is set: 90% of the screen width, at most
     * R.dimen.dialog_max_width, and as tall as the content.
     */
    protected void customizeDialogWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives 972 px; if dialog_max_width resolves to 600 px,
        // the width is 600 px.
        int width = Math.min((int) (displayMetrics.widthPixels * DIALOG_WIDTH_FRACTION),
                context.getResources().getDimensionPixelSize(R.dimen.dialog_max_width));
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing here; it is the hook that subclasses override.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
