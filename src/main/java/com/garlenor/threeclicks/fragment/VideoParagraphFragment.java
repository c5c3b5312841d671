/*
 * Builds a video paragraph card from its arguments Bundle on top of FileDownloaderFragment. It
 * fills the inherited mNoteId, mFileAddress and mDownloadId before handing the download button to
 * setDownloadControls. Picasso loads the thumbnail at card width, from a local file when the
 * Bundle names one and otherwise from the remote URL, and falls back to the remote URL on any load
 * error. Tapping the thumbnail or the play button runs the same listener.
 */
package com.garlenor.threeclicks.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.FragmentVideoParagraphBinding;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.utils.RoundedCornersTransformation;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows a video paragraph's thumbnail with a play button and the download control. Play opens
 * the video activity, which plays the downloaded copy once its download has finished and
 * otherwise streams mFileAddress.
 */
public class VideoParagraphFragment extends FileDownloaderFragment {

    /**
     * The Bundle is read in onCreateView; "note_id", "content_value" and "download_file_work_id"
     * feed the inherited download fields.
     */
    public static VideoParagraphFragment newInstance(Bundle bundle) {
        VideoParagraphFragment videoFragment = new VideoParagraphFragment();
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentVideoParagraphBinding binding = FragmentVideoParagraphBinding.inflate(inflater, container, false);
        final Bundle bundle = getArguments();

        // These are filled before setDownloadControls is called and before the play listener is
        // built, and that listener reads them again at tap time.
        mNoteId = bundle.getLong("note_id");
        mFileAddress = bundle.getString("content_value");
        mDownloadId = bundle.getString("download_file_work_id");

        // With the header hidden the thumbnail is the top element, so its top corners are rounded.
        final boolean isTitleHidden = bundle.getBoolean("title_hidden");
        if (isTitleHidden) {
            binding.paragraphHeader.setVisibility(View.GONE);
        } else {
            binding.paragraphHeader.setText(bundle.getString("title"));
        }
        binding.paragraphHeader.setOnLongClickListener(v -> {
            new ParagraphInfoDialog(getActivity(), bundle).show();
            return false;
        });

        setDownloadControls(binding.downloadRemoveMediaFileBtn);

        final Context context = requireContext();
        Resources r = context.getResources();
        // Screen width minus a button margin on each side; a target height of 0 keeps the aspect
        // ratio.
        final int thumbnailWidth = r.getDisplayMetrics().widthPixels - (int) (r.getDimension(R.dimen.button_margin) * 2);
        final String thumbnailUri = bundle.getString("video_thumbnail_uri");
        final String thumbnailRemoteUrl = bundle.getString("video_thumbnail_remote_url");
        // The local thumbnail comes first; the remote one is the fallback.
        String thumbnail = thumbnailUri != null
                ? "file:" + context.getFileStreamPath(thumbnailUri).getAbsolutePath() : thumbnailRemoteUrl;
        // The "file:" prefix turns the local path into a file URI for Picasso; when thumbnailUri
        // is null, the remote URL is loaded directly.
        Picasso.get().load(thumbnail)
                .resize(thumbnailWidth, 0)
                .transform(new RoundedCornersTransformation(context, isTitleHidden, true))
                .into(binding.videoThumbnail, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(thumbnailRemoteUrl)
                                .resize(thumbnailWidth, 0)
                                .transform(new RoundedCornersTransformation(context, isTitleHidden, true))
                                .into(binding.videoThumbnail);
                    }
                });

        // mDownloadId is read on tap: a download that finished since then is played offline.
        View.OnClickListener playListener = v ->
                ThreeClicksHelper.openVideoActivity(mNoteId, mDownloadId, mFileAddress, requireActivity());
        // Thumbnail and play button share one listener, so both open the same video.
        binding.videoThumbnail.setOnClickListener(playListener);
        binding.playVideoBtn.setOnClickListener(playListener);

        return binding.getRoot();
    }
}
