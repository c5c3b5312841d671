/*
 * Shows one tile that opens a note when tapped, either as a plain text tile or, when a photo file
 * name is given, as an image with the title laid over it. onCreateView reads the tile's arguments
 * and picks the variant. setTileSize makes the shown view a quarter as tall as it is wide after
 * its first layout, then loads the photo at that size. setTileOnClickListener logs the tap and
 * passes the tile and root ids to the host activity.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.ThreeClicksTile;
import com.garlenor.threeclicks.ui.ThreeClicksTileText;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.RoundedCornersTransformation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class OneButtonFragment extends Fragment {

    /**
     * Id of the note this tile opens; it is sent with mRootId on tap and used for the click event.
     */
    private long mTileId;

    private long mRootId;

    private String mTileTitle;

    private ThreeClicksTile mTile;

    /**
     * File name in the app's private storage; null means the plain text tile is used.
     */
    private String mTilePhotoUri;

    private String mTilePhotoRemoteUrl;

    private OnNoteSelectedListener mOnNoteSelectedListener;

    private ImageView mTileImageView;

    private RelativeLayout mTileImageLayout;

    private boolean mTileTitleHidden;

    private ThreeClicksTileText mTileImageText;

    public OneButtonFragment() {
    }

    public static OneButtonFragment newInstance(Bundle arguments) {
        OneButtonFragment oneButtonFragment = new OneButtonFragment();
        oneButtonFragment.setArguments(arguments);
        return oneButtonFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching fails with a ClassCastException when the host activity does not implement
            // the listener.
            mOnNoteSelectedListener = (OnNoteSelectedListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + "must implement OnNoteSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one_button, container, false);

        mTile = (ThreeClicksTile) rootView.findViewById(R.id.tile_btn);
        mTileImageView = (ImageView) rootView.findViewById(R.id.tile_img_view);
        mTileImageLayout = (RelativeLayout) rootView.findViewById(R.id.tile_img_layout);
        mTileImageText = (ThreeClicksTileText) rootView.findViewById(R.id.tile_img_text);

        final Bundle arguments = getArguments();
        final FragmentActivity fragmentActivity = getActivity();

        mTileId = arguments.getLong("first_button_id");
        mTileTitle = arguments.getString("first_button_text");
        mRootId = arguments.getLong("root_id");
        mTilePhotoUri = arguments.getString("first_button_photo_uri");
        mTilePhotoRemoteUrl = arguments.getString("first_button_photo_remote_url");
        mTileTitleHidden = arguments.getBoolean("first_button_title_hidden");

        // With no photo, the text tile is sized, labelled and made the tap target.
        if (mTilePhotoUri == null) {
            setTileSize(mTile, fragmentActivity, false);
            if (!mTileTitleHidden) {
                mTile.setText(mTileTitle);
            }
            setTileOnClickListener(mTile);
        } else {
            // With a photo, the plain tile is hidden and the image layout takes its place; the
            // image view, not the layout, receives taps.
            mTile.setVisibility(View.GONE);
            mTileImageLayout.setVisibility(View.VISIBLE);

            if (!mTileTitleHidden) {
                mTileImageText.setText(mTileTitle);
            }

            setTileSize(mTileImageLayout, fragmentActivity, true);
            setTileOnClickListener(mTileImageView);
        }

        return rootView;
    }

    private void setTileOnClickListener(View tile) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap, then passes the tile id and root id to the activity.
                EventLogger.tileClickEvent(mTileId);
                mOnNoteSelectedListener.onNoteSelected(mTileId, mRootId);
            }
        });
    }

    private void setTileSize(View tile, final Context context, final boolean loadImage) {
        ViewTreeObserver viewTreeObserver = tile.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the sizing and image load run after the first layout
                    // only; setLayoutParams would otherwise trigger the listener again.
                    tile.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    final int tileWidth = tile.getWidth();
                    // Integer division gives a 1000 px wide tile a height of 250 px.
                    int tileHeight = tileWidth / 4;

                    Timber.d("tile height: " + tileHeight);

                    // Adjust height to be a quarter of the tile width
                    ViewGroup.LayoutParams layoutParams = tile.getLayoutParams();
                    layoutParams.height = tileHeight;
                    tile.setLayoutParams(layoutParams);

                    // The image is loaded only now, when the final width is known, and is resized
                    // to exactly the tile's size, for example 1000 x 250.
                    if (loadImage) {
                        // Load image
                        Picasso.get()
                                .load("file:" + context.getFileStreamPath(mTilePhotoUri).getAbsolutePath())
                                .transform(new RoundedCornersTransformation(context, true, true))
                                .resize(tileWidth, tileHeight)
                                .into(mTileImageView, new Callback() {
                                    @Override
                                    public void onSuccess() {}

                                    @Override
                                    public void onError(Exception e) {
                                        // When the local file can't be read, the remote URL is
                                        // loaded with the same corners and size.
                                        Picasso.get()
                                                .load(mTilePhotoRemoteUrl)
                                                .transform(new RoundedCornersTransformation(context, true, true))
                                                .resize(tileWidth, tileHeight)
                                                .into(mTileImageView);
                                    }
                                });
                    }
                }
            });
        }
    }
}
