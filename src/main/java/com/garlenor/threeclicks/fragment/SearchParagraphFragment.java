/*
 * Fills the search paragraph from its arguments bundle, namely header, optional description and
 * placeholder hint, and wires both the keyboard search action and the icon to search(). search()
 * reads this note's Search_root rows, turns their root ids into strings and sends them with the
 * trimmed query in an intent whose action is ACTION_THREECLICKS_CUSTOM_SEARCH, logging the event
 * before starting the activity.
 */
package com.garlenor.threeclicks.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.SearchResultsActivity;
import com.garlenor.threeclicks.daogenerator.model.Search_root;
import com.garlenor.threeclicks.daogenerator.model.Search_rootDao;
import com.garlenor.threeclicks.databinding.FragmentSearchParagraphBinding;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.utils.EventLogger;

import java.util.List;

/**
 * A search box that searches only below this note's search roots. The search key or the icon
 * opens SearchResultsActivity titled with the note's result text; a blank query does nothing.
 */
public class SearchParagraphFragment extends Fragment {

    /**
     * The intent action SearchResultsActivity receives for a search limited to given roots.
     */
    public static final String ACTION_THREECLICKS_CUSTOM_SEARCH = "com.garlenor.threeclicks.ACTION_THREECLICKS_CUSTOM_SEARCH";

    /**
     * Kept after onCreateView so search() can read the input's current text.
     */
    private FragmentSearchParagraphBinding mBinding;

    public SearchParagraphFragment() {
    }

    public static SearchParagraphFragment newInstance(Bundle arguments) {
        SearchParagraphFragment searchParagraphFragment = new SearchParagraphFragment();
        searchParagraphFragment.setArguments(arguments);
        return searchParagraphFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSearchParagraphBinding.inflate(inflater, container, false);
        final Bundle arguments = getArguments();

        // A hidden header is GONE so it takes no space; its long-press listener is still attached.
        if (arguments.getBoolean("title_hidden")) {
            mBinding.paragraphHeader.setVisibility(View.GONE);
        } else {
            mBinding.paragraphHeader.setText(arguments.getString("title"));
        }
        // Shows the note's info dialog from the whole arguments bundle; returning false leaves the
        // long click unconsumed.
        mBinding.paragraphHeader.setOnLongClickListener(v -> {
            new ParagraphInfoDialog(getActivity(), arguments).show();
            return false;
        });

        String description = arguments.getString("search_description");
        // Both null and empty hide the description.
        if (description == null || description.isEmpty()) {
            mBinding.searchDescription.setVisibility(View.GONE);
        } else {
            mBinding.searchDescription.setText(description);
        }
        // A null placeholder leaves the input with no hint.
        mBinding.searchInput.setHint(arguments.getString("search_placeholder"));

        // Only the search IME action is consumed; other actions return false and keep their
        // default handling.
        mBinding.searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        mBinding.searchIcon.setOnClickListener(v -> search());

        return mBinding.getRoot();
    }

    private void search() {
        // Trimmed, so a query of only spaces counts as blank.
        String query = mBinding.searchInput.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        Bundle arguments = getArguments();
        long noteId = arguments.getLong("note_id");

        // No search roots gives an empty array, which is still sent.
        List<Search_root> searchRoots = ThreeClicksApp.getDaoSession().getSearch_rootDao().queryBuilder()
                .where(Search_rootDao.Properties.Note_id.eq(noteId)).list();
        // Root ids travel as strings in a String array extra.
        String[] rootIds = new String[searchRoots.size()];
        for (int i = 0; i < rootIds.length; i++) {
            rootIds[i] = String.valueOf(searchRoots.get(i).getSearch_root_id());
        }
        String searchResultText = arguments.getString("search_result_text");

        // Logged before the activity starts, once per search with a nonblank query.
        EventLogger.subtreeSearchOpenEvent(noteId);
        Intent intent = new Intent(getActivity(), SearchResultsActivity.class);
        intent.setAction(ACTION_THREECLICKS_CUSTOM_SEARCH);
        intent.putExtra("threeclicks_custom_search_input", query);
        intent.putExtra("threeclicks_custom_search_root_ids", rootIds);
        // SearchResultsActivity keeps its own title only for an empty text, so null becomes "".
        intent.putExtra("search_result_text", searchResultText != null ? searchResultText : "");
        startActivity(intent);
    }
}
