package com.garlenor.threeclicks.dialog;

import android.content.Context;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.databinding.DialogDeleteAllMediaFilesBinding;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.util.List;

/**
 * Asks before removing every downloaded audio and video file. Remove forgets the notes' download
 * works, so the paragraphs stream again, and deletes the media folder's files, which broadcasts
 * BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED for the screens counting offline files.
 */
public class DeleteAllMediaFilesDialog extends BaseDialog {

    public DeleteAllMediaFilesDialog(final Context context) {
        super(context);

        DialogDeleteAllMediaFilesBinding binding = DialogDeleteAllMediaFilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The note rows are reset before the files are deleted, so anything triggered by the
        // deletion already sees no download work on the notes.
        binding.removeBtn.setOnClickListener(v -> {
            NoteDao noteDao = ThreeClicksApp.getDaoSession().getNoteDao();
            List<Note> downloadedNotes = noteDao.queryBuilder()
                    .where(NoteDao.Properties.Download_file_work_id.isNotNull())
                    .list();
            for (Note note : downloadedNotes) {
                note.setDownload_file_work_id(null);
            }
            // Writes all notes in one transaction; with no downloaded notes it writes nothing.
            noteDao.updateInTx(downloadedNotes);

            ThreeClicksHelper.deleteMediaFiles(context);
            cancel();
        });
        binding.cancelBtn.setOnClickListener(v -> cancel());

        customizeDialogWidth(context);
    }
}
