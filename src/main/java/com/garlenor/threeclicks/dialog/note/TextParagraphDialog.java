/*
 * Shows a text note as a dialog. The HTML content from the Bundle is wrapped in a page that links
 * styles.css and rendered in a WebView, with an optional header above it. The close button
 * dismisses the dialog and then hands any push-notification link to ThreeClicksHelper. Opening and
 * dismissal are each logged with the note id.
 */
package com.garlenor.threeclicks.dialog.note;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.BaseDialog;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

public class TextParagraphDialog extends BaseDialog {

    private TextView mParagraphHeaderTextView;
    private WebView mParagraphContentWebView;
    private Button mCloseBtn;
    private OnNoteSelectedListener mListener;
    private String mBtnTxt;
    private String mBtnLink;
    private long mNoteId;
    private long mDialogOpenTimestamp;

    public TextParagraphDialog(final Context context, Bundle arguments) {
        super(context);

        setContentView(R.layout.dialog_text_paragraph);

        // The context must implement OnNoteSelectedListener; otherwise construction fails with a
        // ClassCastException that names the context.
        try {
            mListener = (OnNoteSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnNoteSelectedListener");
        }

        mCloseBtn = findViewById(R.id.dialog_note_close_btn);
        mNoteId = arguments.getLong("note_id");
        EventLogger.noteDialogOpenEvent(mNoteId);
        // Seconds since the epoch, paired with the note id in the close event.
        mDialogOpenTimestamp = System.currentTimeMillis() / 1000L;

        mParagraphHeaderTextView = (TextView) findViewById(R.id.paragraph_header);
        String title = arguments.getString("title");
        if (arguments.getBoolean("title_hidden")) {
            mParagraphHeaderTextView.setVisibility(View.GONE);
        } else{
            mParagraphHeaderTextView.setText(title);
        }

        mParagraphContentWebView = (WebView) findViewById(R.id.paragraph_text);
        WebSettings settings = mParagraphContentWebView.getSettings();
        settings.setDefaultFontSize(context.getResources().getInteger(R.integer.paragraph_web_view_font_size));

        String htmlTxt = arguments.getString("content_value");

        // Returning true for every URL keeps a tapped link in the content from loading anything in
        // this WebView.
        mParagraphContentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // The asset base URL lets the relative styles.css resolve to the app's assets. The content
        // is inserted into the body as is, so it is read as HTML.
        mParagraphContentWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><link href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"></head><body>" + htmlTxt + "</body></html>", "text/html", "utf-8", null);

        mBtnTxt = arguments.getString("push_notification_btn_txt");
        mBtnLink = arguments.getString("push_notification_btn_link");
        // Push text, when present, relabels the close button.
        if (mBtnTxt != null){
            mCloseBtn.setText(mBtnTxt);
        }

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first; a link, if one was given, is then handled with the note
                // id and the listener.
                dismiss();
                if (mBtnLink != null) {
                    ThreeClicksHelper.handleLink(mNoteId, mBtnLink, mListener, context);
                }
            }
        });

        customizeDialogWidth(context);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventLogger.noteDialogCloseEvent(mNoteId, mDialogOpenTimestamp);
    }

}
