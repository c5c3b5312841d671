/*
 * Shows one note paragraph as a picture with an optional header, and turns a tap or an outward
 * pinch on the picture into either a link or a zoom request sent to the host activity. onAttach
 * takes the two listeners from the activity. onCreateView reads the paragraph's arguments,
 * measures the stored image file and loads it with Picasso from local storage, falling back to the
 * remote URL on failure. The image view is disabled as soon as a tap or pinch is handled, and
 * onResume enables it again, so the picture reacts once per visit.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.utils.RoundedCornersTransformation;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import timber.log.Timber;

public class ImageParagraphFragment extends Fragment {

    private ImageView mParagraphImage;

    private TextView mParagraphHeaderTextView;

    /**
     * Name of the image file in the app's private files directory, resolved through
     * getFileStreamPath.
     */
    private String mImageUri;

    private long mImageId;

    /**
     * Fallback source loaded whenever reading the local file fails; it is also passed on with zoom
     * requests.
     */
    private String mImageRemoteUrl;

    private OnImageZoomedListener mOnImageZoomedListener;

    private ScaleGestureDetector mScaleGestureDetector;

    private OnNoteSelectedListener mOnNoteSelectedListener;

    /**
     * When not null, a tap follows this link instead of opening the zoom view.
     */
    private String mImageLink;

    public ImageParagraphFragment() {
    }

    public static ImageParagraphFragment newInstance(Bundle bundle) {
        ImageParagraphFragment imageParagraphFragment = new ImageParagraphFragment();
        imageParagraphFragment.setArguments(bundle);
        return imageParagraphFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts must succeed; an activity lacking either interface fails here with a
            // ClassCastException, not later on the first tap.
            mOnImageZoomedListener = (OnImageZoomedListener) activity;
            mOnNoteSelectedListener = (OnNoteSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement OnImageZoomedListener and OnNoteSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_paragraph, container, false);

        mParagraphImage = (ImageView) rootView.findViewById(R.id.paragraph_image);
        mParagraphHeaderTextView = (TextView) rootView.findViewById(R.id.paragraph_header);

        final Bundle arguments = getArguments();

        final String paragraphTitle = arguments.getString("title");
        boolean isTitleHidden = arguments.getBoolean("title_hidden");

        // Tracks whether the header is gone; it is passed to the rounded-corner transformation and
        // copied to a final local for the callbacks.
        boolean titleViewAbsent = false;
        if (isTitleHidden) {
            mParagraphHeaderTextView.setVisibility(View.GONE);
            // With the header gone the padding is cleared too, so the picture fills the root view.
            rootView.setPadding(0, 0, 0, 0);
            titleViewAbsent = true;
        } else {
            mParagraphHeaderTextView.setText(paragraphTitle);
        }
        mImageUri = arguments.getString("photo_uri");
        mImageId = arguments.getLong("note_id");
        mImageRemoteUrl = arguments.getString("photo_remote_url");
        mImageLink = arguments.getString("photo_link");

        final Context context = getActivity();
        Resources resources = context.getResources();
        // Room for the picture is the screen width less a button margin on each side; for example,
        // 1080 px with a 48 px margin leaves 984 px.
        final int imageParagraphImageViewWidth = resources.getDisplayMetrics().widthPixels - (int) (resources.getDimension(R.dimen.button_margin) * 2);
        File imageFile = context.getFileStreamPath(mImageUri);
        String imagePath = imageFile.getAbsolutePath();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the file's width is read without loading its pixels into
        // memory.
        options.inJustDecodeBounds = true;

        // When the file is missing nothing is decoded and outWidth stays 0, so the smaller-image
        // branch below runs and its local load falls through to the remote URL.
        if (imageFile.exists()) {
            BitmapFactory.decodeFile(imagePath, options);
        }

        int imageWidth = options.outWidth;

        Timber.d("imageParagraphImageViewWidth: " + imageParagraphImageViewWidth + ", imageWidth: " + imageWidth);

        // Anonymous callbacks can only read effectively final locals, hence this copy.
        final boolean finalTitleViewAbsent = titleViewAbsent;
        // Wider images are scaled down to the available width; a target height of 0 lets Picasso
        // keep the aspect ratio, so a 2000 x 1000 image becomes 984 x 492 in the example above.
        if (imageWidth > imageParagraphImageViewWidth) {
            Picasso.get()
                    .load("file:" + imagePath)
                    .resize(imageParagraphImageViewWidth, 0)
                    .transform(new RoundedCornersTransformation(getActivity(), titleViewAbsent, true))
                    .into(mParagraphImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get()
                                    .load(mImageRemoteUrl)
                                    .resize(imageParagraphImageViewWidth, 0)
                                    .transform(new RoundedCornersTransformation(getActivity(), finalTitleViewAbsent, true))
                                    .into(mParagraphImage);
                        }
                    });
        } else {
            // Images that already fit are loaded at their own size without the rounded-corner
            // transformation; only the remote fallback is resized to the available width.
            Picasso.get()
                    .load("file:" + imagePath)
                    .into(mParagraphImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get()
                                    .load(mImageRemoteUrl)
                                    .resize(imageParagraphImageViewWidth, 0)
                                    .into(mParagraphImage);
                        }
                    });
        }


        mParagraphHeaderTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the header opens a dialog built from the same arguments bundle the
                // fragment was created with.
                new ParagraphInfoDialog(getActivity(), arguments).show();

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        mParagraphImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("image clicked to zoom");

                // Disabled until onResume, so repeated taps cannot start a second link or zoom
                // while the first is opening.
                mParagraphImage.setEnabled(false);
                if (mImageLink != null) {
                    ThreeClicksHelper.handleLink(mImageId, mImageLink,
                            mOnNoteSelectedListener, getActivity());
                } else {
                    mOnImageZoomedListener.onImageZoomed(mImageId, mImageUri, mImageRemoteUrl);
                }

            }
        });

        mScaleGestureDetector = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Values above 1 mean the fingers are moving apart; pinching inward is ignored.
                float scaleFactor = detector.getScaleFactor();

                if (scaleFactor > 1) {
                    mParagraphImage.setEnabled(false);
                    mOnImageZoomedListener.onImageZoomed(mImageId, mImageUri, mImageRemoteUrl);
                }

                return true;
            }
        });

        mParagraphImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is passed to the pinch detector, and returning false lets the view
                // still deliver its normal click.
                mScaleGestureDetector.onTouchEvent(event);
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the picture that a tap or pinch disabled before leaving this screen.
        mParagraphImage.setEnabled(true);
    }

    /**
     * Implemented by the host activity to open a zoomed view of the image given by note id, local
     * file name and remote URL.
     */
    public interface OnImageZoomedListener {
        void onImageZoomed(long noteId, String uri, String remoteUrl);
    }
}
