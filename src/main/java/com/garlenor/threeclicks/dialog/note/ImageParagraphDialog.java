/*
 * Shows a note's image in a popup with an optional title and a close button, and logs open and
 * close events for the note. The image is read from the app's local file first and scaled down to
 * the screen width when it is wider. When the local load fails, Picasso loads the remote URL
 * instead. Tapping the image follows its link when one is given and otherwise asks the host to
 * zoom it. The host context must implement both listener interfaces.
 */
package com.garlenor.threeclicks.dialog.note;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.BaseDialog;
import com.garlenor.threeclicks.fragment.ImageParagraphFragment;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.RoundedCornersTransformation;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import timber.log.Timber;

public class ImageParagraphDialog extends BaseDialog {

  private ImageParagraphFragment.OnImageZoomedListener mOnImageZoomedListener;

  private OnNoteSelectedListener mOnNoteSelectedListener;

  private TextView mParagraphHeaderTextView;
  private ImageView mParagraphImage;
  private Button mCloseBtn;

  private long mImageId;
  private String mImageUri;
  private String mImageRemoteUrl;

  private long mNoteId;
  private long mDialogOpenTimestamp;
  private String mImageLink;
  private String mBtnText;
  private String mBtnLink;

  public ImageParagraphDialog(final Context context, Bundle bundle) {
    super(context);
    setContentView(R.layout.dialog_image_paragraph);

    try {
      mOnImageZoomedListener = (ImageParagraphFragment.OnImageZoomedListener) context;
      mOnNoteSelectedListener = (OnNoteSelectedListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement OnImageZoomedListener" + " and OnNoteSelectedListener");
    }

    mParagraphImage = (ImageView) findViewById(R.id.paragraph_image);
    mParagraphHeaderTextView = (TextView) findViewById(R.id.paragraph_header);
    mCloseBtn = (Button) findViewById(R.id.dialog_note_close_btn);

    mNoteId = bundle.getLong("note_id");
    EventLogger.noteDialogOpenEvent(mNoteId);
    mDialogOpenTimestamp = System.currentTimeMillis() / 1000;
    String title = bundle.getString("title");
    boolean titleHidden = bundle.getBoolean("title_hidden");

    // Passed to the rounded-corner transform; it is true only when the title is hidden.
    boolean isTopRound = false;

    if (titleHidden) {
      isTopRound = true;
      mParagraphHeaderTextView.setVisibility(View.GONE);
    } else {
      mParagraphHeaderTextView.setText(title);
    }

    mImageUri = bundle.getString("photo_uri");
    // Read from the same note id key, so the zoom callback receives the note id as the image id.
    mImageId = bundle.getLong("note_id");
    mImageRemoteUrl = bundle.getString("photo_remote_url");
    mImageLink = bundle.getString("photo_link");

    mBtnText = bundle.getString("push_notification_btn_txt");
    mBtnLink = bundle.getString("push_notification_btn_link");

    final Resources res = context.getResources();

    // The available width is the screen width minus a button margin on each side: a 1080 px screen
    // with a 16 px margin gives 1048.
    final int imageParagraphImageViewWidth = res.getDisplayMetrics().widthPixels -
      (int) (res.getDimension(R.dimen.button_margin) * 2);

    // getFileStreamPath resolves the stored name inside the app's files directory.
    File imageFile = context.getFileStreamPath(mImageUri);
    String imagePath = imageFile.getAbsolutePath();

    // Only the image bounds are decoded, to read its width
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    if(imageFile.exists()) {
      BitmapFactory.decodeFile(imagePath, options);
    }
    // If the file is missing nothing is decoded and the width stays 0. The unscaled branch then
    // runs, its local load fails, and the remote URL is used.
    final int imageWidth = options.outWidth;

    Timber.d("imageParagraphImageViewWidth: " + imageParagraphImageViewWidth + ", imageWidth: " + imageWidth);

    final boolean finalIsTopRound = isTopRound;
    // A 2000 px wide image measured against 1048 px is resized to 1048 px wide, and the height of
    // 0 lets Picasso keep the aspect ratio.
    if (imageWidth > imageParagraphImageViewWidth) {
      Picasso.get().load("file:" + imagePath)
        .resize(imageParagraphImageViewWidth, 0)
        .transform(new RoundedCornersTransformation(context, isTopRound, false))
        .into(mParagraphImage, new Callback() {
          @Override
          public void onSuccess() {

          }

          @Override
          public void onError(Exception e) {
            // The remote fallback gets the same resize and corner rounding as the local load.
            Picasso.get().load(mImageRemoteUrl)
              .resize(imageParagraphImageViewWidth, 0)
              .transform(new RoundedCornersTransformation(context, finalIsTopRound, false))
              .into(mParagraphImage);
          }
        });
    } else {
      // Images that already fit load at their own size with no corner transform; only the remote
      // fallback here is resized to the view width.
      Picasso.get().load("file:" + imagePath).into(mParagraphImage, new Callback() {
          @Override
          public void onSuccess() {

          }

          @Override
          public void onError(Exception e) {
            Picasso.get().load(mImageRemoteUrl)
              .resize(imageParagraphImageViewWidth, 0)
              .into(mParagraphImage);
          }
        });
    }

    mParagraphImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Timber.d("image clicked to zoom");
        // A link on the image takes priority over zooming.
        if (mImageLink != null) {
          ThreeClicksHelper.handleLink(mNoteId, mImageLink, mOnNoteSelectedListener, context);
        } else {
          mOnImageZoomedListener.onImageZoomed(mImageId, mImageUri, mImageRemoteUrl);
        }
      }
    });

    if (mBtnText != null) {
      mCloseBtn.setText(mBtnText);
    }
    mCloseBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (mBtnLink != null) {
          ThreeClicksHelper.handleLink(mNoteId, mBtnLink, mOnNoteSelectedListener, context);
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
