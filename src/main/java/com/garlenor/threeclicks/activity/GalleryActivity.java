/*
 * Shows one image full-screen in a zoomable PhotoView, loading it first from the app's private
 * files and, if that fails, from a remote url. Once either load succeeds, a scale listener closes
 * the screen when the image is zoomed below half size. onResume and onPause log page and notebook
 * open and close events, but only when both ids were passed.
 */
package com.garlenor.threeclicks.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.utils.EventLogger;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * @see "activity_gallery.xml for layout"
 */

public class GalleryActivity extends Hilt_GalleryActivity {

    private PhotoView photoView;
    private PhotoViewAttacher photoViewAttacher;
    private long mParentId;
    private long mNotebookId;
    /**
     * Whole seconds taken in onResume and sent with both close events in onPause.
     */
    private long mPageOpenTimestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Intent intent = getIntent();

        photoView = findViewById(R.id.zoomed_image);

        String imageUri = intent.getStringExtra("image_uri_message");
        String imageRemoteUrl = intent.getStringExtra("image_remote_url_message");
        mParentId = intent.getLongExtra("parent_id", 0);
        mNotebookId = intent.getLongExtra("notebook_id", 0);

        // imageUri is resolved as a file name in the app's private files directory. Only when that
        // fails is imageRemoteUrl tried, and a second failure leaves the view empty.
        Picasso.get()
                .load("file:" + getFileStreamPath(imageUri))
                .into(photoView, new Callback() {
                    public void onSuccess() {
                        setPhotoOnScaleChangeListener();
                    }

                    public void onError(Exception e) {
                        Picasso.get().load(imageRemoteUrl).into(photoView, new Callback() {
                            public void onSuccess() {
                                setPhotoOnScaleChangeListener();
                            }

                            public void onError(Exception e) {
                                // Do nothing...
                            }
                        });
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both extras default to 0, so a launch missing either id logs nothing here or in onPause.
        if ((mParentId != 0) && (mNotebookId != 0)) {
            EventLogger.pageOpenEvent(mParentId);
            EventLogger.notebookOpenEvent(mNotebookId);
            mPageOpenTimestamp = System.currentTimeMillis() / 1000L;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if ((mParentId != 0) && (mNotebookId != 0)) {
            EventLogger.pageCloseEvent(mParentId, mPageOpenTimestamp);
            EventLogger.notebookCloseEvent(mNotebookId, mPageOpenTimestamp);
        }
    }

    private void setPhotoOnScaleChangeListener() {
        // Both load paths call this; the attacher is made on the first success, and later calls
        // only update it.
        if (photoViewAttacher != null) {
            photoViewAttacher.update();
        } else {
            photoViewAttacher = new PhotoViewAttacher(photoView);
            photoViewAttacher.setOnScaleChangeListener(
                    (scaleFactor, focusX, focusY) -> {
                        // getScale is the current zoom, and pinching down past 0.5, for example to
                        // 0.45, finishes the activity.
                        if (photoViewAttacher.getScale() < 0.5) {
                            finish();
                        }
                    }
            );
        }
    }
}
