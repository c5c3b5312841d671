/*
 * Non-cancellable dialog that shows the given title and body and starts an endless rotation on its
 * image as soon as it is constructed. The caller that starts the task must dismiss it.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.garlenor.threeclicks.databinding.DialogWorkInProgressBinding;

/**
 * Title, description and a turning spinner while a longer task runs (a differential sync, a PDF
 * being made). The user cannot close it: whoever started the task dismisses it.
 */
public class WorkInProgressDialog extends BaseDialog {

    /**
     * Time of one full turn of the spinner.
     */
    private static final long SPIN_DURATION_MS = 1200;

    public WorkInProgressDialog(Context context, String title, String body) {
        super(context);

        DialogWorkInProgressBinding binding = DialogWorkInProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.workInProgressDialogTitle.setText(title);
        binding.workInProgressDialogBody.setText(body);

        // Turns around the image's centre for as long as the image is drawn.
        RotateAnimation spin = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // At 1200 ms per 360°, the image turns 300° per second.
        spin.setDuration(SPIN_DURATION_MS);
        // The linear interpolator gives an even speed, with no slowdown at each turn's end that
        // would make the spin stutter.
        spin.setInterpolator(new LinearInterpolator());
        // Repeats without end; it stops only when the view is no longer drawn.
        spin.setRepeatCount(Animation.INFINITE);
        // Started in the constructor, so the image is already turning when the dialog appears.
        binding.diffSyncProgress.startAnimation(spin);

        customizeDialogWidth(context);
    }
}
