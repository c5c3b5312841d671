/*
 * Shows an update prompt whose install link comes from a JSON error message. The constructor
 * parses the message and then wires two buttons. Install now closes the prompt and hands the link
 * to the hosting context, which acts as the update listener. Remind later closes it and opens a
 * follow-up dialog instead.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.garlenor.threeclicks.OnUpdateStartedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.jackson.response.error.ErrorJson;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class ForceNewVersionDialog extends BaseDialog {

  private OnUpdateStartedListener mOnUpdateStartedListener;

  public ForceNewVersionDialog(final Context context,
                               String message) {
    super(context);

    try {
      // The context doubles as the callback target, so a context that does not implement the
      // listener fails here at construction.
      mOnUpdateStartedListener = (OnUpdateStartedListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
        + " must implement OnUpdateStartedListener");
    }

    setContentView(R.layout.dialog_force_new_version);

    ObjectMapper objectMapper = new ObjectMapper();
    // Stays null if parsing fails, and the install button then passes null to the listener.
    String url = null;
    try {
      ErrorJson errorJson = objectMapper.readValue(message, ErrorJson.class);
      url = errorJson.getError().getData();
    } catch (IOException e) {
      e.printStackTrace();
    }

    final String finalUrl = url;
    Button installNowBtn = (Button) findViewById(R.id.install_now_btn);
    installNowBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancel();
        mOnUpdateStartedListener.onUpdateStarted(finalUrl);
      }
    });

    Button remindLaterBtn = (Button) findViewById(R.id.remind_later_btn);
    remindLaterBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancel();
        new ForceNewVersionRemindSelectedDialog(context).show();
      }
    });

    customizeDialogWidth(context);
  }

}
