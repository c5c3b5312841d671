/*
 * Lists one note's attached files. It reads the note id, title and title_hidden flag from its
 * arguments; on first creation it queries all file rows for the note, sorts them by position and
 * adds a FilesListElementFragment for each into its own container. The FILE_* constants are the
 * argument keys the row fragments read back.
 */
package com.garlenor.threeclicks.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.databinding.FragmentFilesListBinding;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilesListFragment extends Fragment {

    public static final String FILE_ID = "file_id";
    public static final String FILE_NAME = "file_name";
    public static final String FILE_DISPLAY_NAME = "file_display_name";
    public static final String FILE_SIZE = "file_size";

    public static final String FILE_PATH = "file_path";
    private FragmentFilesListBinding mBinding;
    private long mNoteId;

    public FilesListFragment() {

    }

    public static FilesListFragment newInstance(Bundle args) {
        FilesListFragment fragment = new FilesListFragment();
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
        mBinding = FragmentFilesListBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        mNoteId = arguments.getLong("note_id");
        mBinding.paragraphHeader.setText(arguments.getString("title"));
        if (arguments.getBoolean("title_hidden")) {
            mBinding.paragraphHeader.setVisibility(View.GONE);
        }
        // The container takes the note id as its view id so the parent fragment manager can place
        // rows in it; two notes' lists need different ids, and the long is truncated to int.
        mBinding.filesContainerLayout.setId((int) mNoteId);

        // After recreation the fragment manager has restored the rows already.
        if (getParentFragmentManager().findFragmentByTag(mNoteId + "_1") == null) {
            loadListElements();
        }
        return mBinding.getRoot();
    }

    private void loadListElements() {
        List<Files_list_element> file_list = ThreeClicksApp.getDaoSession().getFiles_list_elementDao().queryBuilder()
                .where(Files_list_elementDao.Properties.Note_id.eq(mNoteId)).list();
        // Rows are sorted in memory by position so they are added in ascending order; an empty
        // query adds no rows.
        Collections.sort(file_list, new Comparator<Files_list_element>(){
            @Override
            public int compare(Files_list_element element1, Files_list_element element2) {
                return element1.getPosition().compareTo(element2.getPosition());
            }
        });
        for (Files_list_element element : file_list) {
            Bundle args = new Bundle();
            args.putLong(FILE_ID, element.getId());
            // Stored under the literal "note_id", the same key FilesListElementFragment reads.
            args.putLong("note_id", mNoteId);
            args.putString(FILE_DISPLAY_NAME, element.getDisplay_name());
            args.putString(FILE_PATH, element.getPath());
            args.putString(FILE_NAME, element.getFile_name());
            args.putLong(FILE_SIZE, element.getFile_size());
            FilesListElementFragment fragment = FilesListElementFragment.newInstance(args);
            // Rows go to the parent fragment manager, and every row of this note carries the same
            // tag mNoteId + "_1", which is the tag the check in onCreateView looks for.
            getParentFragmentManager().beginTransaction().add(mBinding.filesContainerLayout.getId(), fragment, mNoteId + "_1").commit();
        }
    }
}
