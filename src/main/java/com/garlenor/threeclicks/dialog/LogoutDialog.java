/*
 * Asks the user to confirm logging out: yes runs the logout through the helper with the given
 * repository and then closes, and no only closes.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

public class LogoutDialog extends BaseDialog {

  public LogoutDialog(final Context context, final LocalRepository localRepository) {
    super(context);

    setContentView(R.layout.dialog_logout);

    // Both buttons come from the dialog_logout layout, so setContentView must run before these
    // lookups.
    Button yesBtn = (Button) findViewById(R.id.alert_yes_btn);
    Button noBtn = (Button) findViewById(R.id.alert_no_btn);

    yesBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The logout call completes before cancel closes the dialog.
        ThreeClicksHelper.logout(context, localRepository);
        cancel();
      }
    });

    noBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancel();
      }
    });

    customizeDialogWidth(context);
  }

}
