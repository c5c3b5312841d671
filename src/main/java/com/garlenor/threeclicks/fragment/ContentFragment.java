/*
 * Builds one page in three steps: onCreate may start a splash screen activity, onCreateView sets
 * the scroll view child's id to the page's note id, and onViewCreated tells the host about the
 * page and then adds a fragment per child note, chosen by createFragment. Picking the splash
 * screen counts the opening and writes that count back to the note row through the DAO on each
 * fresh creation. Tearing down relies on mChildIds, filled by the last addParagraphs, so only
 * notes found or added then are removed. The only menu item handled is home, which asks the host
 * to go up a page.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.InternalSplashScreenActivity;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.databinding.FragmentContentBinding;
import com.garlenor.threeclicks.utils.Consts;

import java.util.ArrayList;
import java.util.List;

/**
 * One page: the child notes of note parent_id, in position order, each shown by its own fragment.
 * Those fragments live in the activity's fragment manager, tagged with their note id, because the
 * host looks them up there; they sit in a container whose view id is the page's note id. They are
 * removed when this page is left and added again when it is shown again. The host must implement
 * OnContentChangedListener.
 */
public class ContentFragment extends Fragment {

    public static final String TAG = "ContentFragment";

    /**
     * Set in onAttach from the host; onViewCreated and the home menu item call it.
     */
    private OnContentChangedListener mListener;

    /**
     * Ids of the notes shown on this page, kept to remove their fragments when the page is left.
     */
    private final List<Long> mChildIds = new ArrayList<>();

    /**
     * Empty public constructor lets the fragment manager recreate the page; its arguments come
     * back from the saved state.
     */
    public ContentFragment() {
    }

    /**
     * The bundle needs parent_id and root_id as longs; Bundle.getLong returns 0 for a missing key,
     * so such a page would load note 0.
     */
    public static ContentFragment newInstance(Bundle arguments) {
        ContentFragment contentFragment = new ContentFragment();
        contentFragment.setArguments(arguments);
        return contentFragment;
    }

    /**
     * The parent whose children fill this page; cast to int it is also the container's view id,
     * used by onCreateView and addParagraphs.
     */
    public long getNoteId() {
        return getArguments().getLong("parent_id");
    }

    /**
     * Reported to the host and used as the root of a tile whose note has none.
     */
    public long getRootId() {
        return getArguments().getLong("root_id");
    }

    /**
     * The cast fails at attach time for a host lacking the listener, and the rethrown exception
     * names that activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnContentChangedListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnContentChangedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per opening of the page: not again when it comes back from the back stack or is
        // recreated.
        if (savedInstanceState == null) {
            openSplashscreen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentContentBinding binding = FragmentContentBinding.inflate(inflater, container, false);
        // The page's note id, not a generated one, so restored fragments find their container
        // again, and the next page's container differs from this one while both are on screen.
        binding.contentScrollView.getChildAt(0).setId((int) getNoteId());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Note page = ThreeClicksApp.getDaoSession().getNoteDao().load(getNoteId());
        mListener.onContentChanged(getNoteId(), getRootId(), page != null ? page.getTitle() : null);
        // Runs on every view creation; fragments already tagged in the manager are skipped, so
        // only missing ones are added again.
        addParagraphs();

        // Tied to the view lifecycle at RESUMED, the provider is removed with the view and only
        // receives items while the page is resumed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Only the home (up) item is consumed; returning false lets other providers or the
                // activity handle the rest.
                if (menuItem.getItemId() == android.R.id.home) {
                    mListener.onNavigationUp();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only when the page itself goes (replaced or popped): on recreation the fragment manager
        // keeps and restores the paragraphs.
        if (isRemoving()) {
            removeParagraphs();
        }
    }

    /**
     * Adds a fragment for each child note that has none yet (after recreation they all exist),
     * in one transaction, so they appear in position order.
     */
    private void addParagraphs() {
        List<Note> children = ThreeClicksApp.getDaoSession().getNoteDao().queryBuilder()
                .where(NoteDao.Properties.Parent_id.eq(getNoteId()))
                .orderAsc(NoteDao.Properties.Position)
                .list();

        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Cleared first so the list holds only the children of this build, which removeParagraphs
        // later reads.
        mChildIds.clear();
        for (Note child : children) {
            String tag = String.valueOf(child.getId());
            // Tags are note ids, so a fragment the manager already holds, such as one restored
            // after recreation, is kept instead of duplicated.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                Fragment fragment = createFragment(child);
                // A note createFragment cannot show gets no fragment and is left out of mChildIds.
                if (fragment == null) {
                    continue;
                }
                transaction.add((int) getNoteId(), fragment, tag);
            }
            // Recorded whether added now or found existing, so removeParagraphs also removes
            // restored fragments.
            mChildIds.add(child.getId());
        }
        // commit runs asynchronously; the fragments appear once the manager executes the
        // transaction.
        transaction.commit();
    }

    /**
     * Removes the page's fragments together with those they added themselves, which are tagged
     * "<noteId>_..." (calculator questions, list files).
     */
    private void removeParagraphs() {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every fragment in the manager is checked; a tag matches a child when it equals the id or
        // starts with the id and an underscore, so child 42 matches "42" and "42_3" but not "420".
        for (Fragment fragment : fragmentManager.getFragments()) {
            String tag = fragment.getTag();
            for (long childId : mChildIds) {
                if (tag != null && (tag.equals(String.valueOf(childId)) || tag.startsWith(childId + "_"))) {
                    transaction.remove(fragment);
                }
            }
        }
        // Allowing state loss because onDestroyView can run after the activity has saved its
        // state, when a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The fragment that shows a note: a tile for tiles, by content type for paragraphs, or null
     * for a note with nothing to show here (a splash screen, no content, an unknown type).
     */
    private Fragment createFragment(Note note) {
        String contentType = note.getContent_type();
        boolean titleHidden = Boolean.TRUE.equals(note.getTitle_hidden());

        Bundle args = new Bundle();
        // A tile becomes a single button unless its content type is live search, which falls
        // through to the switch below.
        if (Consts.TILE.equals(note.getType()) && !Consts.LIVE_SEARCH.equals(contentType)) {
            args.putLong("first_button_id", note.getId());
            args.putString("first_button_text", note.getTitle());
            // Falls back to this page's root when the tile note has no root_id.
            args.putLong("root_id", note.getRoot_id() != null ? note.getRoot_id() : getRootId());
            args.putString("first_button_photo_uri", note.getPhoto_uri());
            // For tiles content_value is passed as the photo's remote URL, as it is for image
            // paragraphs below.
            args.putString("first_button_photo_remote_url", note.getContent_value());
            args.putBoolean("first_button_title_hidden", titleHidden);
            return OneButtonFragment.newInstance(args);
        }
        // Non-tile notes need a content type: a switch on a null String throws
        // NullPointerException, so null returns here.
        if (contentType == null) {
            return null;
        }

        args.putLong("note_id", note.getId());
        args.putString("title", note.getTitle());
        args.putBoolean("title_hidden", titleHidden);
        args.putString("content_value", note.getContent_value());
        // Read by ParagraphInfoDialog on a long press on the header.
        args.putString("author", note.getAuthor());
        args.putString("certified_by", note.getCertified_by());
        args.putString("created_at", note.getCreated_at());
        args.putString("updated_at", note.getUpdated_at());

        switch (contentType) {
            case Consts.TEXT:
                return TextParagraphFragment.newInstance(args);
            case Consts.IMAGE:
                args.putString("photo_uri", note.getPhoto_uri());
                args.putString("photo_remote_url", note.getContent_value());
                args.putString("photo_link", note.getPhoto_link());
                return ImageParagraphFragment.newInstance(args);
            case Consts.AUDIO:
                args.putString("audio_uri", note.getAudio_uri());
                args.putString("download_file_work_id", note.getDownload_file_work_id());
                return AudioParagraphFragment.newInstance(args);
            case Consts.VIDEO:
                args.putString("video_thumbnail_uri", note.getVideo_thumbnail());
                args.putString("video_thumbnail_remote_url", note.getVideo_thumbnail_remote_url());
                args.putString("download_file_work_id", note.getDownload_file_work_id());
                return VideoParagraphFragment.newInstance(args);
            case Consts.SURVEY:
                args.putString("survey_question", note.getQuestion());
                args.putString("survey_summary", note.getQuestion_summary());
                return SurveyParagraphFragment.newInstance(args);
            case Consts.CALCULATOR:
                args.putString("calc_header", note.getHeader());
                args.putString("calc_footer", note.getFooter());
                args.putString("calc_result_formula", note.getResult_formula());
                return CalculatorFragment.newInstance(args);
            case Consts.FILES_LIST:
                return FilesListFragment.newInstance(args);
            case Consts.LIVE_SEARCH:
                return LiveSearchListParagraphFragment.newInstance(args);
            case Consts.SEARCH:
                // A search note keeps its description in the header field.
                args.putString("search_description", note.getHeader());
                args.putString("search_placeholder", note.getSearch_placeholder());
                args.putString("search_result_text", note.getSearch_result_text());
                return SearchParagraphFragment.newInstance(args);
            case Consts.PAGE:
                return ZipParagraphFragment.newInstance(args);
            // Any other content type yields null, so addParagraphs skips the note.
            default:
                return null;
        }
    }

    /**
     * Opens the first of the page's splash screen notes whose rules allow it now.
     */
    private void openSplashscreen() {
        // Only this page's children with the splash screen content type, in position order; the
        // loop stops at the first that passes, so the ones after it are not checked and their
        // counters do not advance on this opening.
        List<Note> splashscreens = ThreeClicksApp.getDaoSession().getNoteDao().queryBuilder()
                .where(NoteDao.Properties.Parent_id.eq(getNoteId()),
                        NoteDao.Properties.Content_type.eq(Consts.SPLASHSCREEN))
                .orderAsc(NoteDao.Properties.Position)
                .list();
        for (Note splashscreen : splashscreens) {
            if (shouldShowSplashscreen(splashscreen)) {
                // The activity gets both the local photo URI and the remote URL held in
                // content_value.
                Intent intent = new Intent(getActivity(), InternalSplashScreenActivity.class);
                intent.putExtra("splashscreen_uri", splashscreen.getPhoto_uri());
                intent.putExtra("splashscreen_remote_url", splashscreen.getContent_value());
                startActivity(intent);
                return;
            }
        }
    }

    /**
     * Counts this opening of the page and tells whether the splash screen shows on it. It shows
     * only between active_from and active_to (Unix seconds; null or 0 is no bound): on the first
     * opening, and after that once open_interval openings have passed since it last showed and
     * time_interval days, weeks or months (30 days) have passed too. With open_interval 3 and no
     * time interval it shows on openings 1, 4, 7... The counter and the time it last showed are
     * stored on the note.
     */
    private static boolean shouldShowSplashscreen(Note note) {
        // Seconds, the unit of active_from, active_to and the stored last-shown time.
        long now = System.currentTimeMillis() / 1000;
        Long activeFrom = note.getSplashscreen_active_from();
        Long activeTo = note.getSplashscreen_active_to();
        // An opening outside the active window returns before anything is written, so it is not
        // counted.
        if ((activeFrom != null && activeFrom != 0 && now < activeFrom)
                || (activeTo != null && activeTo != 0 && now > activeTo)) {
            return false;
        }

        // Openings since it last showed, this one included.
        int openings = (note.getSplashscreen_open_counter() != null ? note.getSplashscreen_open_counter() : 0) + 1;
        // A null interval becomes 0, which any count meets.
        int openInterval = note.getSplashscreen_open_interval() != null ? note.getSplashscreen_open_interval() : 0;
        Long lastShown = note.getSplashscreen_time_interval_timestamp();

        // A day in seconds; WEEK multiplies it by 7 and MONTH by 30, and any other type stays in
        // days. With interval 2 and WEEK the gap is 2 * 604800 = 1209600 seconds.
        long unit = 24 * 60 * 60;
        if (Consts.SplashscreenTimeIntervalTime.WEEK.equals(note.getSplashscreen_time_interval_type())) {
            unit *= 7;
        } else if (Consts.SplashscreenTimeIntervalTime.MONTH.equals(note.getSplashscreen_time_interval_type())) {
            unit *= 30;
        }
        long timeInterval = (note.getSplashscreen_time_interval() != null ? note.getSplashscreen_time_interval() : 0) * unit;

        // A note with no last-shown time shows whatever the counts. Otherwise both tests must
        // hold: open_interval 3 with the stored counter at 2 gives openings 3, which passes once
        // the time gap has also elapsed.
        boolean show = lastShown == null || (openings >= openInterval && now - lastShown >= timeInterval);
        if (show) {
            // Reset to 0 so the next opening counts as 1.
            openings = 0;
            note.setSplashscreen_time_interval_timestamp(now);
        }
        // Written on every opening inside the window, shown or not, so the count persists across
        // app runs.
        note.setSplashscreen_open_counter(openings);
        ThreeClicksApp.getDaoSession().getNoteDao().update(note);
        return show;
    }

    /**
     * The host shows the page's title and logs page and notebook changes, and goes up a page.
     */
    public interface OnContentChangedListener {
        /**
         * Called from onViewCreated each time the view is built; title is null when the page note
         * is missing.
         */
        void onContentChanged(long noteId, long rootId, String title);

        /**
         * Called when the home item is selected while the page is resumed.
         */
        void onNavigationUp();
    }
}
