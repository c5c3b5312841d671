/*
 * Shows one attached file as a row: display name, a type icon, a "TYPE / size" caption and a
 * download/remove control, plus tap-to-open and a share icon for the local copy. onCreateView
 * reads the row's arguments under FilesListFragment's keys and derives the MIME type from the
 * extension. checkDownloadingStatus reads the status from the Files_list_element table by file id,
 * on each resume and whenever a status-change broadcast for this file arrives; progress broadcasts
 * only move the bar. Opening and sharing both require the stored status to be DOWNLOADED and the
 * file to exist under files_list/<noteId>/<fileName>.
 */
package com.garlenor.threeclicks.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.databinding.FragmentFilesListElementBinding;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.FilesListFileHandler;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;
import java.text.DecimalFormat;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class FilesListElementFragment  extends Hilt_FilesListElementFragment {

    FragmentFilesListElementBinding mBinding;
    @Inject
    public LocalRepository localRepository;

    private Long mNoteId;
    private String mUrl;
    private String mFileMimeType;
    private String mFileName;
    private long mFileId;
    private long mFileSize;

    /**
     * Read once in onCreateView; for a downloaded file it selects the check button instead of the
     * delete button.
     */
    private boolean mIsAutomaticFilesDownloadingEnabled;

    private BroadcastReceiver mFileDownloadingStatusBroadcastReceiver;

    /**
     * Last status read from the database by checkDownloadingStatus; open and share are refused
     * unless it equals DOWNLOADED.
     */
    private int mDownloadingStatus;

    public FilesListElementFragment() {

    }

    public static FilesListElementFragment newInstance(Bundle args) {
        FilesListElementFragment fragment = new FilesListElementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentFilesListElementBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        // The fields below come from the arguments that newInstance must supply, and the click
        // listeners and onResume depend on them being set here first.
        mIsAutomaticFilesDownloadingEnabled = ThreeClicksHelper.isAutomaticDownloadingForFilesEnabled(localRepository);
        mNoteId = arguments.getLong("note_id");
        mUrl = arguments.getString(FilesListFragment.FILE_PATH);
        mFileName = arguments.getString(FilesListFragment.FILE_NAME);
        mFileId = arguments.getLong(FilesListFragment.FILE_ID);
        mFileSize = arguments.getLong(FilesListFragment.FILE_SIZE);
        String fileDisplayName = arguments.getString(FilesListFragment.FILE_DISPLAY_NAME);
        // The control receives the download source, ids, size and a FilesListFileHandler; its
        // button visibility is set afterwards by checkDownloadingStatus.
        mBinding.downloadRemoveFileBtn.setFileDetails(mUrl, mNoteId, mFileName, mFileId, mFileSize, new FilesListFileHandler(), localRepository);
        mBinding.fileNameTxt.setText(fileDisplayName);
        // The extension is the text after the last dot, lowercased: "Report.PDF" gives "pdf",
        // while a name with no dot gives the whole name, so "README" becomes "readme" and falls to
        // the default case.
        String fileExt = mFileName.substring(mFileName.lastIndexOf(".") + 1).toLowerCase();
        // The caption label is the uppercased extension, replaced by OTHER only in the default
        // case.
        String fileType = fileExt.toUpperCase();
        switch (fileExt) {
            case "doc":
            case "docx":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_doc);
                mFileMimeType = "application/msword";
                break;
            case "jpg":
            case "jpeg":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_jpg);
                mFileMimeType = "image/jpeg";
                break;
            case "pdf":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_pdf);
                mFileMimeType = "application/pdf";
                break;
            case "png":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_png);
                mFileMimeType = "image/png";
                break;
            case "ppt":
            case "pptx":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_ppt);
                mFileMimeType = "application/vnd.ms-powerpoint";
                break;
            case "txt":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_txt);
                mFileMimeType = "text/plain";
                break;
            case "xls":
            case "xlsx":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_xls);
                mFileMimeType = "application/vnd.ms-excel";
                break;
            case "zip":
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_zip);
                mFileMimeType = "application/zip";
                break;
            default:
                mBinding.fileTypeIcon.setImageResource(R.drawable.ic_file_other);
                mFileMimeType = "*/*";
                fileType = "OTHER";
                break;
        }

        // The switch gives docx, xlsx and pptx the older Office types shared with doc, xls and
        // ppt; these lines override them with the Office Open XML types, so the icon comes from
        // the switch and the MIME type from here.
        if("docx".equals(fileExt)){
            mFileMimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        }else if("xlsx".equals(fileExt)){
            mFileMimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }else if("pptx".equals(fileExt)){
            mFileMimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        }

        // For example, a 1536-byte PDF shows "PDF / 1.5 KB".
        mBinding.fileInfoTxt.setText(fileType + " / " + getReadableFileSize(mFileSize));
        mBinding.fileDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same location the share listener builds:
                // filesDir/files_list/<noteId>/<fileName>.
                File filesListFolder = new File(getActivity().getFilesDir(), "files_list");
                File noteFile = new File(filesListFolder, String.valueOf(mNoteId));
                File fileToOpen = new File(noteFile, mFileName);

                // The disk check and the database status must agree; a file already present while
                // the status is still DOWNLOADING gives the toast.
                if (fileToOpen.exists() && mDownloadingStatus == Consts.FileDownloadingStatus.DOWNLOADED) {
                    // The authority is the package name plus ".FileProvider", which must match the
                    // provider declared for the app; FileProvider throws if the file lies outside
                    // its configured paths.
                    Uri fileToOpenUri = FileProvider.getUriForFile(getActivity(),
                            getActivity().getPackageName() + ".FileProvider", fileToOpen);
                    if (fileToOpenUri != null) {
                        Intent intent = new Intent();
                        // Read permission is granted on the content URI so another app can open a
                        // file from this app's private storage.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(fileToOpenUri, mFileMimeType);
                        // If no app handles the MIME type, nothing happens and no message is
                        // shown.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            getActivity().startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.file_not_downloaded_open_toast, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mBinding.fileShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File filesListFolder = new File(getActivity().getFilesDir(), "files_list");
                File noteFile = new File(filesListFolder, String.valueOf(mNoteId));
                File fileToShare = new File(noteFile, mFileName);
                if (fileToShare.exists() && mDownloadingStatus == Consts.FileDownloadingStatus.DOWNLOADED) {
                    Uri fileToShareUri = FileProvider.getUriForFile(getActivity(),
                            getActivity().getPackageName() + ".FileProvider", fileToShare);
                    if (fileToShareUri != null) {
                        Timber.d("fileToShareUri: %s", fileToShareUri);
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, fileToShareUri);
                        intent.setType(mFileMimeType);
                        // Sharing goes through a chooser titled with the share_via string, and the
                        // file travels as EXTRA_STREAM with the read grant.
                        Intent shareIntent = Intent.createChooser(intent,
                                getResources().getString(R.string.share_via));
                        startActivity(shareIntent);
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.file_not_downloaded_share_toast, Toast.LENGTH_SHORT).show();
                }
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The database is read before the receiver is registered, so a status change made while
        // paused is still reflected.
        checkDownloadingStatus();

        IntentFilter intentFilter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS");
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE");
        mFileDownloadingStatusBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A missing file_id reads as 0; broadcasts for other file ids are ignored.
                long fileId = intent.getLongExtra("file_id", 0);

                if (mFileId == fileId) {
                    if ("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS".equals(action)) {
                        float downloadingProgress = intent.getFloatExtra("downloading_progress", 0);
                        // Progress only updates the bar and leaves mDownloadingStatus unchanged,
                        // so open and share stay blocked until a status-change broadcast re-reads
                        // the database.
                        mBinding.downloadRemoveFileBtn.setDownloadingProgressBarProgress(downloadingProgress);
                    } else if ("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE".equals(action)) {
                        checkDownloadingStatus();
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFileDownloadingStatusBroadcastReceiver,
                intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is unregistered on every pause, so broadcasts sent while paused are dropped
        // and the database read in onResume catches up.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFileDownloadingStatusBroadcastReceiver);
    }

    /**
     * A status other than the three constants leaves the control unchanged, though
     * mDownloadingStatus still takes the new value.
     */
    private void checkDownloadingStatus() {
        // The query is by primary key, so at most one row matches.
        Files_list_element element = ThreeClicksApp.getDaoSession().getFiles_list_elementDao().queryBuilder()
                .where(Files_list_elementDao.Properties.Id.eq(mFileId)).unique();
        mDownloadingStatus = element.getDownloading_status();
        // Not downloaded resets the whole control, clearing any delete or check button left from
        // before.
        if (mDownloadingStatus == Consts.FileDownloadingStatus.NOT_DOWNLOADED) {
            mBinding.downloadRemoveFileBtn.setDownloadBtnVisibility(View.VISIBLE);
            mBinding.downloadRemoveFileBtn.setDownloadBtnEnabled(true);
            mBinding.downloadRemoveFileBtn.setDeleteBtnVisibility(View.GONE);
            mBinding.downloadRemoveFileBtn.setDownloadCheckBtnVisibility(View.GONE);
            mBinding.downloadRemoveFileBtn.setLoadingVisible(false);
        } else if (Consts.FileDownloadingStatus.DOWNLOADING == mDownloadingStatus) {
            mBinding.downloadRemoveFileBtn.setDownloadBtnEnabled(false);
            mBinding.downloadRemoveFileBtn.setLoadingVisible(true);
        } else if (Consts.FileDownloadingStatus.DOWNLOADED == mDownloadingStatus){
            if (mIsAutomaticFilesDownloadingEnabled) {
                mBinding.downloadRemoveFileBtn.setDownloadCheckBtnVisibility(View.VISIBLE);
            } else {
                mBinding.downloadRemoveFileBtn.setDeleteBtnVisibility(View.VISIBLE);
            }
            mBinding.downloadRemoveFileBtn.setDownloadBtnVisibility(View.GONE);
            mBinding.downloadRemoveFileBtn.setLoadingVisible(false);
            mBinding.downloadRemoveFileBtn.setDownloadingProgressBarProgress(0);
        }
    }

    private String getReadableFileSize(long fileSize){
        double size = fileSize;
        int unit = 0;

        String units[] = {"B", "KB", "MB", "GB", "TB"};

        // The value is divided by 1024 while it exceeds 1024, so exactly 1024 bytes stays "1024
        // B", and 2,500,000 bytes goes to 2441.4, then 2.38, shown as "2.4 MB".
        while(size > 1024 && unit < 5) {
            size /= 1024;
            unit += 1;
        }

        // The format keeps at most one fraction digit and drops it when zero, so 2048 bytes gives
        // "2 KB".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(size) + " " + units[unit];
    }
}
