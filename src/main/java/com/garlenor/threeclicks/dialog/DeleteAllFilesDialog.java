/*
 * Confirmation dialog for removing downloaded files. Remove first deletes the files on disk, then
 * resets the matching database rows, and only then broadcasts, so listeners reading the database
 * see the new state. Both buttons close the dialog.
 */
package com.garlenor.threeclicks.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.databinding.DialogDeleteAllFilesBinding;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;
import java.util.List;

/**
 * Asks before removing every downloaded list file. Remove deletes filesDir/files_list, marks the
 * downloaded list elements not downloaded and broadcasts BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE
 * without a file id, as for the end of a whole download run.
 */
public class DeleteAllFilesDialog extends BaseDialog {

    public DeleteAllFilesDialog(final Context context) {
        super(context);

        DialogDeleteAllFilesBinding binding = DialogDeleteAllFilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.removeBtn.setOnClickListener(v -> {
            File filesListDir = new File(context.getFilesDir(), Consts.FILES_LIST_DIR);
            // Guarded because the folder does not exist until something has been downloaded.
            if (filesListDir.exists()) {
                // The meaning of the false argument is decided in
                // ThreeClicksHelper.deleteFilesRecursively.
                ThreeClicksHelper.deleteFilesRecursively(filesListDir, false);
            }

            Files_list_elementDao filesDao = ThreeClicksApp.getDaoSession().getFiles_list_elementDao();
            // Only elements marked DOWNLOADED are reset; elements in any other status keep it.
            List<Files_list_element> downloadedFiles = filesDao.queryBuilder()
                    .where(Files_list_elementDao.Properties.Downloading_status.eq(Consts.FileDownloadingStatus.DOWNLOADED))
                    .list();
            for (Files_list_element file : downloadedFiles) {
                file.setDownloading_status(Consts.FileDownloadingStatus.NOT_DOWNLOADED);
            }
            // All changed rows are written in one transaction; an empty list writes nothing.
            filesDao.updateInTx(downloadedFiles);

            // Sent through LocalBroadcastManager, so only receivers inside this app get it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent(Consts.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE));
            cancel();
        });
        binding.cancelBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }
}
