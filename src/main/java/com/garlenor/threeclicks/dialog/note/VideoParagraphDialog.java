/*
 * Shows a video note as a dialog with a title and a tappable thumbnail that opens the video
 * through ThreeClicksHelper. Picasso first loads the thumbnail from a local file and, if that
 * fails, from its remote address. Both loads are scaled to the screen width and given rounded
 * corners. The close button dismisses the dialog and follows any push-notification link, and
 * opening and dismissal are logged.
 */
package com.garlenor.threeclicks.dialog.note;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.BaseDialog;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.RoundedCornersTransformation;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class VideoParagraphDialog extends BaseDialog {

    private OnNoteSelectedListener mListener;
    private ImageView mVideoThumbnail;
    private TextView mParagraphHeaderTextView;
    private String mVideoAddress;
    private String mVideoThumbnailUri;
    private String mVideoThumbnailRemoteUri;
    private String mDownloadId;
    private Button mCloseBtn;
    private String mBtnTxt;
    private String mBtnLink;
    private long mNoteId;
    private long mDialogOpenTimestamp;
    public VideoParagraphDialog(final Context context, final Bundle args) {
        super(context);

        setContentView(R.layout.dialog_video_paragraph);

        // The context must implement OnNoteSelectedListener; otherwise construction fails with a
        // ClassCastException that names the context.
        try {
            mListener = (OnNoteSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnNoteSelectedListener");
        }

        mParagraphHeaderTextView = (TextView) findViewById(R.id.paragraph_header);
        mVideoThumbnail = findViewById(R.id.video_thumbnail);
        mNoteId = args.getLong("note_id");
        EventLogger.noteDialogOpenEvent(mNoteId);
        mDialogOpenTimestamp = System.currentTimeMillis() / 1000L;

        // When the title is hidden, this flag is passed as true to RoundedCornersTransformation
        // for the top corners.
        boolean shouldAddCornersRadiusToTop = false;
        String title = args.getString("title");
        if (args.getBoolean("title_hidden")) {
            mParagraphHeaderTextView.setVisibility(View.GONE);
            shouldAddCornersRadiusToTop = true;
        } else{
            mParagraphHeaderTextView.setText(title);
        }

        mVideoAddress = args.getString("content_value");
        mVideoThumbnailUri = args.getString("video_thumbnail_uri");
        mVideoThumbnailRemoteUri = args.getString("video_thumbnail_remote_url");
        mDownloadId = args.getString("download_file_work_id");
        mCloseBtn = findViewById(R.id.dialog_note_close_btn);

        // A final copy for the anonymous error callback, which can capture only effectively final
        // locals.
        final boolean finalShouldAddCornersRadiusToTop = shouldAddCornersRadiusToTop;

        Resources r = context.getResources();
        // Screen width minus a button margin on each side. A height of 0 in resize keeps the
        // aspect ratio. Example: a 1080 px screen with 24 px margins gives 1032 px.
        final int thumbnailWidth = r.getDisplayMetrics().widthPixels - (int)(r.getDimension(R.dimen.button_margin) * 2);
        // Resolves the stored file name to a path inside the app's private files directory.
        String videoThumbnailLocalPath = context.getFileStreamPath(mVideoThumbnailUri).getAbsolutePath();
        Picasso.get().load("file:" + videoThumbnailLocalPath)
                .resize(thumbnailWidth, 0)
                .transform(new RoundedCornersTransformation(context, shouldAddCornersRadiusToTop, false)).into(mVideoThumbnail, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                // The local load failed, so the remote address is tried with the same size and
                // corner settings.
                Picasso.get().load(mVideoThumbnailRemoteUri)
                        .resize(thumbnailWidth, 0)
                        .transform(new RoundedCornersTransformation(context, finalShouldAddCornersRadiusToTop, false)).into(mVideoThumbnail);
            }
        });

        mVideoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the video. The context is cast to AppCompatActivity at tap time, so
                // any other context type fails only then.
                ThreeClicksHelper.openVideoActivity(args.getLong("note_id"), mDownloadId, mVideoAddress, (AppCompatActivity)context);
            }
        });

        mBtnTxt = args.getString("push_notification_btn_txt");
        mBtnLink = args.getString("push_notification_btn_link");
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
        // Logs the close with the note id and the opening time in seconds.
        super.onDismiss(dialog);
        EventLogger.noteDialogCloseEvent(mNoteId, mDialogOpenTimestamp);
    }

}
