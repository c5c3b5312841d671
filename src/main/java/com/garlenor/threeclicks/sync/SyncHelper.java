/*
 * Applies server note changes to the local DAO-backed database and the app's private files.
 * Created and updated notes are both written with insertOrReplace, and content parsing is
 * delegated to the note's ContentJson, which is handed this helper and the note. Deletion looks up
 * the stored note, removes the related rows or files chosen by its content type, then deletes the
 * note row. markNewNotes clears every existing new flag before flagging the IDs from the news
 * payload.
 */
package com.garlenor.threeclicks.sync;

import android.content.Context;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Answer;
import com.garlenor.threeclicks.daogenerator.model.AnswerDao;
import com.garlenor.threeclicks.daogenerator.model.Choice_question_answer;
import com.garlenor.threeclicks.daogenerator.model.Choice_question_answerDao;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.List_element_field;
import com.garlenor.threeclicks.daogenerator.model.List_element_fieldDao;
import com.garlenor.threeclicks.daogenerator.model.Live_search_list_element;
import com.garlenor.threeclicks.daogenerator.model.Live_search_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.daogenerator.model.Question;
import com.garlenor.threeclicks.daogenerator.model.QuestionDao;
import com.garlenor.threeclicks.daogenerator.model.Search_root;
import com.garlenor.threeclicks.daogenerator.model.Search_rootDao;
import com.garlenor.threeclicks.daogenerator.model.Survey_answer;
import com.garlenor.threeclicks.daogenerator.model.Survey_answerDao;
import com.garlenor.threeclicks.jackson.response.ContentJson;
import com.garlenor.threeclicks.jackson.response.NewsJson;
import com.garlenor.threeclicks.jackson.response.NoteJson;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class SyncHelper {

    private Context mContext;
    /**
     * Incremented once per note in insertNotesToLocalDb since construction; updates leave it
     * unchanged.
     */
    private AtomicInteger mInsertedNotesCounter;

    public SyncHelper(Context context) {
        mContext = context;
        mInsertedNotesCounter = new AtomicInteger();
        mInsertedNotesCounter.set(0);
    }

    public void insertNotesToLocalDb(List<NoteJson> notes) {
        for (NoteJson noteJson : notes) {
            insertNoteToLocalDb(noteJson);
            mInsertedNotesCounter.incrementAndGet();
        }
    }


    /**
     * Uses the same write path as insertion because insertOrReplace overwrites the row with the
     * same ID; the only difference is that nothing is counted.
     */
    public void updateNotesInLocalDb(List<NoteJson> notes) {
        for (NoteJson noteJson : notes) {
            insertNoteToLocalDb(noteJson);
        }
    }

    /**
     * A note not found in the database is only logged, so deleting an ID twice just logs on the
     * second pass.
     */
    public void deleteNotesFromLocalDb(List<NoteJson> notesToDelete) {
        for (NoteJson noteJson : notesToDelete) {
            long noteId = noteJson.getId();
            Timber.d("Note to delete - id: " + noteId);

            NoteDao noteDao = ThreeClicksApp.getDaoSession().getNoteDao();

            // Query for specified note
            List<Note> notes = noteDao.queryBuilder()
                    .where(NoteDao.Properties.Id.eq(noteId))
                    .list();

            // Matched on the primary key, so only the first row is used.
            if (notes.size() > 0) {
                Note deletedNote = notes.get(0);
                String contentType = deletedNote.getContent_type();

                // manually delete objects which are related to note
                if ("image".equals(contentType)) {
                    deleteImage(mContext, deletedNote.getPhoto_uri());
                } else if ("calculator".equals(contentType)) {
                    deleteCalcQuestionsAndAnswers(noteId);
                } else if ("survey".equals(contentType)) {
                    deleteSurveyAnswers(noteId);
                } else if ("video".equals(contentType)) {
                    deleteVideo(noteId);
                } else if ("search".equals(contentType)) {
                    deleteSearchRoots(noteId);
                } else if ("page".equals(contentType)) {
                    deleteUnpackedZipContent(mContext, noteId);
                } else if ("live_search".equals(contentType)) {
                    deleteLiveSearchListElements(noteId);
                } else if ("files".equals(contentType)) {
                    deleteFilesListElements(mContext, noteId);
                }

                // Runs for every content type, including unknown or null ones, after any related
                // data is removed.
                noteDao.delete(deletedNote);
                Timber.d("Note deleted - id: %s", noteId);
            } else {
                Timber.d("It's suspicious that note, which should be deleted, hasn't been found in db");
            }
        }
    }

    public void markNewNotes(NewsJson newsJson) {
        // A null news payload leaves all new flags unchanged.
        if (newsJson != null) {
            NoteDao noteDao = ThreeClicksApp.getDaoSession().getNoteDao();

            // mark current 'new notes' as viewed
            List<Note> newNotes = noteDao.queryBuilder()
                    .where(NoteDao.Properties.Is_new.eq(true))
                    .list();

            // All previously new notes are reset first, so afterwards only the IDs from this news
            // payload are flagged.
            for (Note note : newNotes) {
                note.setIs_new(false);
                noteDao.update(note);
            }

            // mark new notes
            List<Long> newNotesIds = newsJson.getNote_ids();

            // IDs with no stored note are skipped.
            for (Long id : newNotesIds) {
                Note newNote = noteDao.queryBuilder()
                        .where(NoteDao.Properties.Id.eq(id))
                        .unique();

                if (newNote != null) {
                    newNote.setIs_new(true);
                    noteDao.update(newNote);
                }
            }
        }
    }


    public int getInsertedNotesCounter() {
        return mInsertedNotesCounter.get();
    }

    // ---------------------------------------------------------------------------------------------

    private void insertNoteToLocalDb(NoteJson noteJson) {

        // A fresh Note is filled from the JSON and replaces the whole row, so stored values are
        // overwritten, not merged; with null content the content type stays unset.
        Note note = new Note();
        long noteId = noteJson.getId();
        note.setId(noteId);
        note.setType(noteJson.getType());
        note.setTitle(noteJson.getTitle());
        note.setTitle_hidden(noteJson.getTitle_hidden());
        note.setAuthor(noteJson.getAuthor());
        note.setPosition(noteJson.getPosition());
        note.setCertified_by(noteJson.getCertified_by());

        ContentJson contentJson = noteJson.getContent();
        if (contentJson != null) {
            note.setContent_type(contentJson.getType());
            // Content parsing receives this helper and the note before the note is saved.
            contentJson.parseNoteContent(mContext,this, note, noteId);
        }

        note.setVisibility(noteJson.getVisibility());
        note.setCreated_at(noteJson.getCreated_at());
        note.setUpdated_at(noteJson.getUpdated_at());
        note.setParent_id(noteJson.getParent_id());
        note.setRoot_id(noteJson.getRoot_id());
        note.setRtl(noteJson.isRtl());


        // Tags are joined with a trailing ';', e.g. [a, b] gives "a;b;" and an empty tag list
        // gives "".
        String tagsString = "";
        for (String tag : noteJson.getTags()) {
            tagsString += tag + ";";
        }

        note.setTags(tagsString);

        // insert note into db (or update existing note)
        ThreeClicksApp.getDaoSession()
                .getNoteDao()
                .insertOrReplaceInTx(note);

        Timber.d("New note inserted, id: " + note.getId() + ", Parent id: " + note.getParent_id());
    }

    // ---------------------------------------------------------------------------------------------

    public void deleteUnpackedZipContent(Context context, long noteId) {

        // Delete unpacked zip file
        File page = new File(context.getFilesDir(), String.valueOf(noteId));
        // Removes the directory named after the note ID under the files dir, e.g. note 42 maps to
        // files/42.
        ThreeClicksHelper.deleteFilesRecursively(page, false);

    }

    public void deleteImage(Context context, String photo_uri) {

        // photo_uri is used as a file name in the app's private files directory; a false result is
        // only logged.
        boolean deleted = context.deleteFile(photo_uri);
        if (deleted) {
            Timber.d("Image deleted");
        } else {
            Timber.d("Image did not deleted");
        }
    }

    public void deleteVideo(long noteId) {
        // The path is the files dir joined directly with the media_folder string, and the file
        // name is the note ID plus .mp4, e.g. 42.mp4.
        ThreeClicksHelper.fileDeleter(mContext.getFilesDir() + mContext.getResources().getString(R.string.media_folder),
                noteId + ".mp4");
    }

    public void deleteSurveyAnswers(long noteId) {

        Survey_answerDao survey_answerDao = ThreeClicksApp.getDaoSession().getSurvey_answerDao();

        List<Survey_answer> surveyAnswerList = survey_answerDao.queryBuilder()
                .where(Survey_answerDao.Properties.Note_id.eq(noteId))
                .list();

        for (Survey_answer survey_answer : surveyAnswerList) {
            survey_answerDao.delete(survey_answer);
        }
    }

    public void deleteSearchRoots(long noteId) {
        Search_rootDao dao = ThreeClicksApp.getDaoSession().getSearch_rootDao();

        List<Search_root> searchRootList = dao.queryBuilder()
                .where(Search_rootDao.Properties.Note_id.eq(noteId))
                .list();

        for (Search_root searchRoot : searchRootList) {
            dao.delete(searchRoot);
        }
    }

    /**
     * Deletes the element rows first, then the files_list/<noteId> directory under the files dir.
     */
    public void deleteFilesListElements(Context context, long noteId) {
        Files_list_elementDao dao = ThreeClicksApp.getDaoSession().getFiles_list_elementDao();

        List<Files_list_element> fileListElements = dao.queryBuilder()
                .where(Files_list_elementDao.Properties.Note_id.eq(noteId))
                .list();

        for (Files_list_element fileListElement : fileListElements) {
            dao.delete(fileListElement);
        }

        // delete files
        File directory = new File(context.getFilesDir(), "files_list");
        File dir = new File(directory, String.valueOf(noteId));

        ThreeClicksHelper.deleteFilesRecursively(dir, false);
    }

    /**
     * Collects the field rows of each element first, then deletes the fields before their
     * elements, each group in one transaction.
     */
    public void deleteLiveSearchListElements(long noteId) {
        Live_search_list_elementDao live_search_list_elementDao = ThreeClicksApp.getDaoSession().getLive_search_list_elementDao();
        List_element_fieldDao list_element_fieldDao = ThreeClicksApp.getDaoSession().getList_element_fieldDao();

        List<Live_search_list_element> live_search_list_elements = live_search_list_elementDao.queryBuilder()
                .where(Live_search_list_elementDao.Properties.Note_id.eq(noteId))
                .list();

        List<List_element_field> live_search_list_fields = new ArrayList<>();
        for (Live_search_list_element list_element : live_search_list_elements) {
            long live_search_list_element_id = list_element.getId();

            List<List_element_field> list_element_fields = list_element_fieldDao.queryBuilder()
                    .where(List_element_fieldDao.Properties.List_element_id.eq(live_search_list_element_id))
                    .list();

            live_search_list_fields.addAll(list_element_fields);
        }

        list_element_fieldDao.deleteInTx(live_search_list_fields);
        live_search_list_elementDao.deleteInTx(live_search_list_elements);
    }

    /**
     * Clears three tables keyed by the note ID: questions, answers and choice answers.
     */
    public void deleteCalcQuestionsAndAnswers(long noteId) {
        QuestionDao questionDao = ThreeClicksApp.getDaoSession().getQuestionDao();

        List<Question> questionList = questionDao.queryBuilder()
                .where(QuestionDao.Properties.Note_id.eq(noteId))
                .list();

        for (Question question : questionList) {
            questionDao.delete(question);
        }

        AnswerDao answerDao = ThreeClicksApp.getDaoSession().getAnswerDao();

        List<Answer> answerList = answerDao.queryBuilder()
                .where(AnswerDao.Properties.Note_id.eq(noteId))
                .list();

        for (Answer answer : answerList) {
            answerDao.delete(answer);
        }

        Choice_question_answerDao choiceQuestionAnswerDao = ThreeClicksApp.getDaoSession().getChoice_question_answerDao();

        List<Choice_question_answer> list = choiceQuestionAnswerDao.queryBuilder()
                .where(Choice_question_answerDao.Properties.Note_id.eq(noteId))
                .list();

        for (Choice_question_answer answer : list) {
            choiceQuestionAnswerDao.delete(answer);
        }
    }
}
