/*
 * Shows a single tile for a live search list paragraph; tapping it opens LiveSearchListActivity
 * for the note id and title from the arguments. After the tile's first layout its height is set to
 * a quarter of its width.
 */
package com.garlenor.threeclicks.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.activity.LiveSearchListActivity;
import com.garlenor.threeclicks.ui.ThreeClicksTile;

public class LiveSearchListParagraphFragment extends Fragment {

    private long mNoteId;

    private boolean mIsTitleHidden;

    private String mTitle;

    private ThreeClicksTile mContactListBtn;

    public LiveSearchListParagraphFragment() {
    }

    public static LiveSearchListParagraphFragment newInstance(Bundle arguments) {
        LiveSearchListParagraphFragment liveSearchListParagraphFragment = new LiveSearchListParagraphFragment();
        liveSearchListParagraphFragment.setArguments(arguments);
        return liveSearchListParagraphFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_search_list_paragraph, container,
                false);

        final Bundle arguments = getArguments();

        mNoteId = arguments.getLong("note_id");
        mTitle = arguments.getString("title");
        mIsTitleHidden = arguments.getBoolean("title_hidden");

        mContactListBtn = (ThreeClicksTile) rootView.findViewById(R.id.contact_list_btn);

        // A hidden title is only left off the tile; it is still sent to the activity on tap.
        if (!mIsTitleHidden) {
            mContactListBtn.setText(mTitle);
        }
        mContactListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Go to this object live search activity
                Intent intent = new Intent(getActivity(), LiveSearchListActivity.class);
                intent.putExtra("note_id", mNoteId);
                intent.putExtra("title", mTitle);
                startActivity(intent);
            }
        });

        ViewTreeObserver viewTreeObserver = mContactListBtn.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so it runs once; setting layout params starts
                    // a new layout pass that would otherwise call it again.
                    mContactListBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        ViewGroup.LayoutParams layoutParams = mContactListBtn.getLayoutParams();
                        // The width is known only after layout, and integer division is used, so
                        // 1000 px and 1003 px both give a height of 250.
                        layoutParams.height = mContactListBtn.getWidth() / 4;
                        mContactListBtn.setLayoutParams(layoutParams);
                }
            });
        }

        return rootView;
    }
}
