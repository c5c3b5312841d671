/*
 * Maps Note objects to the 42-column NOTE table for the greenDAO AbstractDao base class and hands
 * each attached Note the DaoSession this DAO was built with. The two bindValues overloads copy a
 * Note into a statement by 1-based parameter index, and the two readEntity methods copy a cursor
 * row back by 0-based column index plus offset. Four Boolean fields are stored as INTEGER 1 or 0.
 * Adding or moving a column means changing Properties, createTable, both bindValues overloads and
 * both readEntity methods together.
 */
package com.garlenor.threeclicks.daogenerator.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NOTE".
*/
public class NoteDao extends AbstractDao<Note, Long> {

    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        // Ordinal = column index in createTable and readEntity; bind index = ordinal + 1.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 41 follow the column order of createTable and readEntity. The third
         * argument is the Java field name and the last is the SQL column name used in queries.
         */
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Declared Boolean but kept in an INTEGER column: bindValues writes 1 or 0, and readEntity
         * turns any nonzero value back into true.
         */
        public final static Property Title_hidden = new Property(3, Boolean.class, "title_hidden", false, "TITLE_HIDDEN");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        /**
         * Position is an Integer in an INTEGER column, so a note without one is stored as NULL,
         * not 0.
         */
        public final static Property Position = new Property(5, Integer.class, "position", false, "POSITION");
        public final static Property Certified_by = new Property(6, String.class, "certified_by", false, "CERTIFIED_BY");
        public final static Property Content_type = new Property(7, String.class, "content_type", false, "CONTENT_TYPE");
        public final static Property Content_value = new Property(8, String.class, "content_value", false, "CONTENT_VALUE");
        public final static Property Photo_uri = new Property(9, String.class, "photo_uri", false, "PHOTO_URI");
        public final static Property Photo_link = new Property(10, String.class, "photo_link", false, "PHOTO_LINK");
        /**
         * Visibility is likewise an Integer column that keeps null distinct from 0.
         */
        public final static Property Visibility = new Property(11, Integer.class, "visibility", false, "VISIBILITY");
        /**
         * Created_at and Updated_at are String properties stored as TEXT, so queries on them
         * compare text, not numbers.
         */
        public final static Property Created_at = new Property(12, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(13, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Header = new Property(14, String.class, "header", false, "HEADER");
        public final static Property Footer = new Property(15, String.class, "footer", false, "FOOTER");
        public final static Property Result_formula = new Property(16, String.class, "result_formula", false, "RESULT_FORMULA");
        public final static Property Is_favourite = new Property(17, Boolean.class, "is_favourite", false, "IS_FAVOURITE");
        public final static Property Question_type = new Property(18, String.class, "question_type", false, "QUESTION_TYPE");
        public final static Property Question_summary = new Property(19, String.class, "question_summary", false, "QUESTION_SUMMARY");
        public final static Property Question = new Property(20, String.class, "question", false, "QUESTION");
        public final static Property Question_answer = new Property(21, Integer.class, "question_answer", false, "QUESTION_ANSWER");
        /**
         * Root_id, like Download_id and Parent_id, is a Long in an INTEGER column; nothing in this
         * table's schema ties it to another row.
         */
        public final static Property Root_id = new Property(22, Long.class, "root_id", false, "ROOT_ID");
        public final static Property Audio_uri = new Property(23, String.class, "audio_uri", false, "AUDIO_URI");
        public final static Property Video_thumbnail = new Property(24, String.class, "video_thumbnail", false, "VIDEO_THUMBNAIL");
        public final static Property Video_thumbnail_remote_url = new Property(25, String.class, "video_thumbnail_remote_url", false, "VIDEO_THUMBNAIL_REMOTE_URL");
        public final static Property Tags = new Property(26, String.class, "tags", false, "TAGS");
        /**
         * Ordinals 27 to 34 form the splashscreen group. The interval and counter values are
         * Integer, active_from, active_to and the timestamp are Long, and the interval type is a
         * String.
         */
        public final static Property Splashscreen_open_interval = new Property(27, Integer.class, "splashscreen_open_interval", false, "SPLASHSCREEN_OPEN_INTERVAL");
        public final static Property Splashscreen_time_interval = new Property(28, Integer.class, "splashscreen_time_interval", false, "SPLASHSCREEN_TIME_INTERVAL");
        public final static Property Splashscreen_time_interval_type = new Property(29, String.class, "splashscreen_time_interval_type", false, "SPLASHSCREEN_TIME_INTERVAL_TYPE");
        public final static Property Splashscreen_active_from = new Property(30, Long.class, "splashscreen_active_from", false, "SPLASHSCREEN_ACTIVE_FROM");
        public final static Property Splashscreen_active_to = new Property(31, Long.class, "splashscreen_active_to", false, "SPLASHSCREEN_ACTIVE_TO");
        public final static Property Splashscreen_open_counter = new Property(32, Integer.class, "splashscreen_open_counter", false, "SPLASHSCREEN_OPEN_COUNTER");
        public final static Property Splashscreen_time_interval_open_counter = new Property(33, Integer.class, "splashscreen_time_interval_open_counter", false, "SPLASHSCREEN_TIME_INTERVAL_OPEN_COUNTER");
        public final static Property Splashscreen_time_interval_timestamp = new Property(34, Long.class, "splashscreen_time_interval_timestamp", false, "SPLASHSCREEN_TIME_INTERVAL_TIMESTAMP");
        public final static Property Search_placeholder = new Property(35, String.class, "search_placeholder", false, "SEARCH_PLACEHOLDER");
        public final static Property Search_result_text = new Property(36, String.class, "search_result_text", false, "SEARCH_RESULT_TEXT");
        /**
         * Is_new and Rtl are the last two Boolean properties, stored as INTEGER like Title_hidden
         * and Is_favourite.
         */
        public final static Property Is_new = new Property(37, Boolean.class, "is_new", false, "IS_NEW");
        /**
         * Download_id is a Long, while Download_file_work_id at ordinal 40 is a String stored as
         * TEXT.
         */
        public final static Property Download_id = new Property(38, Long.class, "download_id", false, "DOWNLOAD_ID");
        public final static Property Rtl = new Property(39, Boolean.class, "rtl", false, "RTL");
        public final static Property Download_file_work_id = new Property(40, String.class, "download_file_work_id", false, "DOWNLOAD_FILE_WORK_ID");
        /**
         * Parent_id is the last column, ordinal 41, so a Note occupies 42 columns and binds
         * parameters 1 to 42.
         */
        public final static Property Parent_id = new Property(41, Long.class, "parent_id", false, "PARENT_ID");
    }

    /**
     * Session handed to every attached Note. It stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession null, so notes attached through this instance receive a null session.
     */
    public NoteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session both in the base class and in the field that attachEntity passes on.
     */
    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Without this assignment, attachEntity would have no session to hand to the note.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS lets the call run against a database that already has NOTE without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's row id and gets a new value when inserted
        // as NULL. No other column has NOT NULL, which is how null Java fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"TITLE_HIDDEN\" INTEGER," + // 3: title_hidden
                "\"AUTHOR\" TEXT," + // 4: author
                "\"POSITION\" INTEGER," + // 5: position
                "\"CERTIFIED_BY\" TEXT," + // 6: certified_by
                "\"CONTENT_TYPE\" TEXT," + // 7: content_type
                "\"CONTENT_VALUE\" TEXT," + // 8: content_value
                "\"PHOTO_URI\" TEXT," + // 9: photo_uri
                "\"PHOTO_LINK\" TEXT," + // 10: photo_link
                "\"VISIBILITY\" INTEGER," + // 11: visibility
                "\"CREATED_AT\" TEXT," + // 12: created_at
                "\"UPDATED_AT\" TEXT," + // 13: updated_at
                "\"HEADER\" TEXT," + // 14: header
                "\"FOOTER\" TEXT," + // 15: footer
                "\"RESULT_FORMULA\" TEXT," + // 16: result_formula
                "\"IS_FAVOURITE\" INTEGER," + // 17: is_favourite
                "\"QUESTION_TYPE\" TEXT," + // 18: question_type
                "\"QUESTION_SUMMARY\" TEXT," + // 19: question_summary
                "\"QUESTION\" TEXT," + // 20: question
                "\"QUESTION_ANSWER\" INTEGER," + // 21: question_answer
                "\"ROOT_ID\" INTEGER," + // 22: root_id
                "\"AUDIO_URI\" TEXT," + // 23: audio_uri
                "\"VIDEO_THUMBNAIL\" TEXT," + // 24: video_thumbnail
                "\"VIDEO_THUMBNAIL_REMOTE_URL\" TEXT," + // 25: video_thumbnail_remote_url
                "\"TAGS\" TEXT," + // 26: tags
                "\"SPLASHSCREEN_OPEN_INTERVAL\" INTEGER," + // 27: splashscreen_open_interval
                "\"SPLASHSCREEN_TIME_INTERVAL\" INTEGER," + // 28: splashscreen_time_interval
                "\"SPLASHSCREEN_TIME_INTERVAL_TYPE\" TEXT," + // 29: splashscreen_time_interval_type
                "\"SPLASHSCREEN_ACTIVE_FROM\" INTEGER," + // 30: splashscreen_active_from
                "\"SPLASHSCREEN_ACTIVE_TO\" INTEGER," + // 31: splashscreen_active_to
                "\"SPLASHSCREEN_OPEN_COUNTER\" INTEGER," + // 32: splashscreen_open_counter
                "\"SPLASHSCREEN_TIME_INTERVAL_OPEN_COUNTER\" INTEGER," + // 33: splashscreen_time_interval_open_counter
                "\"SPLASHSCREEN_TIME_INTERVAL_TIMESTAMP\" INTEGER," + // 34: splashscreen_time_interval_timestamp
                "\"SEARCH_PLACEHOLDER\" TEXT," + // 35: search_placeholder
                "\"SEARCH_RESULT_TEXT\" TEXT," + // 36: search_result_text
                "\"IS_NEW\" INTEGER," + // 37: is_new
                "\"DOWNLOAD_ID\" INTEGER," + // 38: download_id
                "\"RTL\" INTEGER," + // 39: rtl
                "\"DOWNLOAD_FILE_WORK_ID\" TEXT," + // 40: download_file_work_id
                "\"PARENT_ID\" INTEGER);"); // 41: parent_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when NOTE is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Note entity) {
        // Resetting all 42 parameters to NULL first matters because each field below is bound only
        // when non-null. Without it, a reused statement could write a previous note's value into a
        // column whose field is now null.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the key on insert; an id that is
        // set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        // Strings go through bindString unchanged, and a null string is left unbound so its TEXT
        // column is NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        // Booleans are bound through bindLong because SQLite has no boolean type. True becomes 1,
        // false becomes 0, and null leaves the column NULL, so all three states survive the round
        // trip.
        Boolean title_hidden = entity.getTitle_hidden();
        if (title_hidden != null) {
            stmt.bindLong(4, title_hidden ? 1L: 0L);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }
 
        // Integer values such as position are widened to long for bindLong. Reading them back with
        // getInt narrows them again, which is lossless because they started as int.
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(6, position);
        }
 
        String certified_by = entity.getCertified_by();
        if (certified_by != null) {
            stmt.bindString(7, certified_by);
        }
 
        String content_type = entity.getContent_type();
        if (content_type != null) {
            stmt.bindString(8, content_type);
        }
 
        // content_value is bound as one string at parameter 9; its content is not split or checked
        // here.
        String content_value = entity.getContent_value();
        if (content_value != null) {
            stmt.bindString(9, content_value);
        }
 
        // photo_uri and photo_link are separate columns at parameters 10 and 11. Each is bound on
        // its own, so either may be NULL.
        String photo_uri = entity.getPhoto_uri();
        if (photo_uri != null) {
            stmt.bindString(10, photo_uri);
        }
 
        String photo_link = entity.getPhoto_link();
        if (photo_link != null) {
            stmt.bindString(11, photo_link);
        }
 
        // visibility at parameter 12 keeps null as NULL, so a stored 0 and a missing value stay
        // different.
        Integer visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindLong(12, visibility);
        }
 
        // created_at and updated_at are bound as the strings the entity holds; no date parsing or
        // formatting happens here.
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(13, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(14, updated_at);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(15, header);
        }
 
        String footer = entity.getFooter();
        if (footer != null) {
            stmt.bindString(16, footer);
        }
 
        // result_formula is stored as plain text; nothing here evaluates it.
        String result_formula = entity.getResult_formula();
        if (result_formula != null) {
            stmt.bindString(17, result_formula);
        }
 
        // Same 1/0 encoding as title_hidden, at parameter 18 for ordinal 17.
        Boolean is_favourite = entity.getIs_favourite();
        if (is_favourite != null) {
            stmt.bindLong(18, is_favourite ? 1L: 0L);
        }
 
        String question_type = entity.getQuestion_type();
        if (question_type != null) {
            stmt.bindString(19, question_type);
        }
 
        String question_summary = entity.getQuestion_summary();
        if (question_summary != null) {
            stmt.bindString(20, question_summary);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(21, question);
        }
 
        // question_answer is an Integer bound at 22 and read back with getInt at offset + 21.
        Integer question_answer = entity.getQuestion_answer();
        if (question_answer != null) {
            stmt.bindLong(22, question_answer);
        }
 
        // root_id is bound as a plain long at parameter 23; no check is made that a NOTE row with
        // that id exists.
        Long root_id = entity.getRoot_id();
        if (root_id != null) {
            stmt.bindLong(23, root_id);
        }
 
        // audio_uri, video_thumbnail and video_thumbnail_remote_url occupy parameters 24 to 26,
        // each nullable on its own.
        String audio_uri = entity.getAudio_uri();
        if (audio_uri != null) {
            stmt.bindString(24, audio_uri);
        }
 
        String video_thumbnail = entity.getVideo_thumbnail();
        if (video_thumbnail != null) {
            stmt.bindString(25, video_thumbnail);
        }
 
        String video_thumbnail_remote_url = entity.getVideo_thumbnail_remote_url();
        if (video_thumbnail_remote_url != null) {
            stmt.bindString(26, video_thumbnail_remote_url);
        }
 
        // tags is one TEXT column, so whatever it holds is kept as a single string.
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(27, tags);
        }
 
        // The splashscreen block, ordinals 27 to 34, binds into parameters 28 to 35 in the same
        // order as the Properties list. Its Integer and Long fields all go through bindLong.
        Integer splashscreen_open_interval = entity.getSplashscreen_open_interval();
        if (splashscreen_open_interval != null) {
            stmt.bindLong(28, splashscreen_open_interval);
        }
 
        Integer splashscreen_time_interval = entity.getSplashscreen_time_interval();
        if (splashscreen_time_interval != null) {
            stmt.bindLong(29, splashscreen_time_interval);
        }
 
        // splashscreen_time_interval_type is the one text field in that block and uses bindString.
        String splashscreen_time_interval_type = entity.getSplashscreen_time_interval_type();
        if (splashscreen_time_interval_type != null) {
            stmt.bindString(30, splashscreen_time_interval_type);
        }
 
        // splashscreen_active_from and splashscreen_active_to are Long values bound at 31 and 32.
        // Read back with getLong, they keep their full 64-bit range.
        Long splashscreen_active_from = entity.getSplashscreen_active_from();
        if (splashscreen_active_from != null) {
            stmt.bindLong(31, splashscreen_active_from);
        }
 
        Long splashscreen_active_to = entity.getSplashscreen_active_to();
        if (splashscreen_active_to != null) {
            stmt.bindLong(32, splashscreen_active_to);
        }
 
        // The two counters at parameters 33 and 34 are Integers, and readEntity restores them with
        // getInt, so they stay in int range.
        Integer splashscreen_open_counter = entity.getSplashscreen_open_counter();
        if (splashscreen_open_counter != null) {
            stmt.bindLong(33, splashscreen_open_counter);
        }
 
        Integer splashscreen_time_interval_open_counter = entity.getSplashscreen_time_interval_open_counter();
        if (splashscreen_time_interval_open_counter != null) {
            stmt.bindLong(34, splashscreen_time_interval_open_counter);
        }
 
        // splashscreen_time_interval_timestamp is a Long at parameter 35, read back from offset +
        // 34.
        Long splashscreen_time_interval_timestamp = entity.getSplashscreen_time_interval_timestamp();
        if (splashscreen_time_interval_timestamp != null) {
            stmt.bindLong(35, splashscreen_time_interval_timestamp);
        }
 
        // search_placeholder and search_result_text are plain text at parameters 36 and 37.
        String search_placeholder = entity.getSearch_placeholder();
        if (search_placeholder != null) {
            stmt.bindString(36, search_placeholder);
        }
 
        String search_result_text = entity.getSearch_result_text();
        if (search_result_text != null) {
            stmt.bindString(37, search_result_text);
        }
 
        // is_new uses the same 1/0 encoding at parameter 38.
        Boolean is_new = entity.getIs_new();
        if (is_new != null) {
            stmt.bindLong(38, is_new ? 1L: 0L);
        }
 
        // download_id is a Long at 39, while download_file_work_id at 41 is text, so the two are
        // stored with different types.
        Long download_id = entity.getDownload_id();
        if (download_id != null) {
            stmt.bindLong(39, download_id);
        }
 
        // rtl at parameter 40 is the fourth Boolean and the last one encoded as 1/0.
        Boolean rtl = entity.getRtl();
        if (rtl != null) {
            stmt.bindLong(40, rtl ? 1L: 0L);
        }
 
        String download_file_work_id = entity.getDownload_file_work_id();
        if (download_file_work_id != null) {
            stmt.bindString(41, download_file_work_id);
        }
 
        // parent_id fills parameter 42, the last one, matching the 42 columns of createTable.
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(42, parent_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Note entity) {
        // Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        // Any change to one overload's indices or encodings must be copied to the other, or the
        // two paths would store the same note differently.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        // Same encoding as the other overload: true is 1 and false is 0.
        Boolean title_hidden = entity.getTitle_hidden();
        if (title_hidden != null) {
            stmt.bindLong(4, title_hidden ? 1L: 0L);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(6, position);
        }
 
        String certified_by = entity.getCertified_by();
        if (certified_by != null) {
            stmt.bindString(7, certified_by);
        }
 
        String content_type = entity.getContent_type();
        if (content_type != null) {
            stmt.bindString(8, content_type);
        }
 
        String content_value = entity.getContent_value();
        if (content_value != null) {
            stmt.bindString(9, content_value);
        }
 
        String photo_uri = entity.getPhoto_uri();
        if (photo_uri != null) {
            stmt.bindString(10, photo_uri);
        }
 
        String photo_link = entity.getPhoto_link();
        if (photo_link != null) {
            stmt.bindString(11, photo_link);
        }
 
        // Integer fields are widened for bindLong just as in the first overload.
        Integer visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindLong(12, visibility);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(13, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(14, updated_at);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(15, header);
        }
 
        String footer = entity.getFooter();
        if (footer != null) {
            stmt.bindString(16, footer);
        }
 
        String result_formula = entity.getResult_formula();
        if (result_formula != null) {
            stmt.bindString(17, result_formula);
        }
 
        Boolean is_favourite = entity.getIs_favourite();
        if (is_favourite != null) {
            stmt.bindLong(18, is_favourite ? 1L: 0L);
        }
 
        String question_type = entity.getQuestion_type();
        if (question_type != null) {
            stmt.bindString(19, question_type);
        }
 
        String question_summary = entity.getQuestion_summary();
        if (question_summary != null) {
            stmt.bindString(20, question_summary);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(21, question);
        }
 
        Integer question_answer = entity.getQuestion_answer();
        if (question_answer != null) {
            stmt.bindLong(22, question_answer);
        }
 
        Long root_id = entity.getRoot_id();
        if (root_id != null) {
            stmt.bindLong(23, root_id);
        }
 
        String audio_uri = entity.getAudio_uri();
        if (audio_uri != null) {
            stmt.bindString(24, audio_uri);
        }
 
        String video_thumbnail = entity.getVideo_thumbnail();
        if (video_thumbnail != null) {
            stmt.bindString(25, video_thumbnail);
        }
 
        String video_thumbnail_remote_url = entity.getVideo_thumbnail_remote_url();
        if (video_thumbnail_remote_url != null) {
            stmt.bindString(26, video_thumbnail_remote_url);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(27, tags);
        }
 
        Integer splashscreen_open_interval = entity.getSplashscreen_open_interval();
        if (splashscreen_open_interval != null) {
            stmt.bindLong(28, splashscreen_open_interval);
        }
 
        Integer splashscreen_time_interval = entity.getSplashscreen_time_interval();
        if (splashscreen_time_interval != null) {
            stmt.bindLong(29, splashscreen_time_interval);
        }
 
        String splashscreen_time_interval_type = entity.getSplashscreen_time_interval_type();
        if (splashscreen_time_interval_type != null) {
            stmt.bindString(30, splashscreen_time_interval_type);
        }
 
        // The Long splashscreen times bind at 31 and 32 here too.
        Long splashscreen_active_from = entity.getSplashscreen_active_from();
        if (splashscreen_active_from != null) {
            stmt.bindLong(31, splashscreen_active_from);
        }
 
        Long splashscreen_active_to = entity.getSplashscreen_active_to();
        if (splashscreen_active_to != null) {
            stmt.bindLong(32, splashscreen_active_to);
        }
 
        Integer splashscreen_open_counter = entity.getSplashscreen_open_counter();
        if (splashscreen_open_counter != null) {
            stmt.bindLong(33, splashscreen_open_counter);
        }
 
        Integer splashscreen_time_interval_open_counter = entity.getSplashscreen_time_interval_open_counter();
        if (splashscreen_time_interval_open_counter != null) {
            stmt.bindLong(34, splashscreen_time_interval_open_counter);
        }
 
        Long splashscreen_time_interval_timestamp = entity.getSplashscreen_time_interval_timestamp();
        if (splashscreen_time_interval_timestamp != null) {
            stmt.bindLong(35, splashscreen_time_interval_timestamp);
        }
 
        String search_placeholder = entity.getSearch_placeholder();
        if (search_placeholder != null) {
            stmt.bindString(36, search_placeholder);
        }
 
        String search_result_text = entity.getSearch_result_text();
        if (search_result_text != null) {
            stmt.bindString(37, search_result_text);
        }
 
        // is_new at 38 uses the same 1/0 encoding.
        Boolean is_new = entity.getIs_new();
        if (is_new != null) {
            stmt.bindLong(38, is_new ? 1L: 0L);
        }
 
        Long download_id = entity.getDownload_id();
        if (download_id != null) {
            stmt.bindLong(39, download_id);
        }
 
        Boolean rtl = entity.getRtl();
        if (rtl != null) {
            stmt.bindLong(40, rtl ? 1L: 0L);
        }
 
        String download_file_work_id = entity.getDownload_file_work_id();
        if (download_file_work_id != null) {
            stmt.bindString(41, download_file_work_id);
        }
 
        // Last binding at parameter 42, as in the other overload.
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(42, parent_id);
        }
    }

    @Override
    protected final void attachEntity(Note entity) {
        // The base class attaches the entity first, and then the session is handed to the note.
        // The session is null when this DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset. A NULL there yields null, not the 0 that getLong
        // would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Note readEntity(Cursor cursor, int offset) {
        // offset is the index of this note's first column in the cursor row, so column k of NOTE
        // is read at offset + k. With offset 5, title (column 2) is read from cursor column 7.
        // Boolean columns are decoded with getShort != 0. Argument order must follow the parameter
        // order of the Note constructor it calls.
        Note entity = new Note( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // title_hidden
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // author
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // position
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // certified_by
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content_value
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // photo_uri
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // photo_link
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // visibility
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // created_at
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updated_at
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // header
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // footer
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // result_formula
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // is_favourite
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // question_type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // question_summary
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // question
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // question_answer
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // root_id
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // audio_uri
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // video_thumbnail
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // video_thumbnail_remote_url
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // tags
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // splashscreen_open_interval
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // splashscreen_time_interval
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // splashscreen_time_interval_type
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // splashscreen_active_from
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // splashscreen_active_to
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // splashscreen_open_counter
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // splashscreen_time_interval_open_counter
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // splashscreen_time_interval_timestamp
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // search_placeholder
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // search_result_text
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // is_new
            cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // download_id
            cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0, // rtl
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // download_file_work_id
            cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41) // parent_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        // Overwrites every field of an existing Note from the row, using the same offsets and
        // conversions as the constructor version. A NULL column sets the field to null rather than
        // keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getShort(...) != 0 reads 1 back as true and 0 as false; any other nonzero value also
        // gives true.
        entity.setTitle_hidden(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt at offset + 5 restores position, and a NULL gives null rather than 0.
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCertified_by(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent_value(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoto_uri(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoto_link(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVisibility(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreated_at(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdated_at(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHeader(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFooter(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setResult_formula(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIs_favourite(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setQuestion_type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setQuestion_summary(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setQuestion(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setQuestion_answer(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setRoot_id(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setAudio_uri(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVideo_thumbnail(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVideo_thumbnail_remote_url(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTags(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The splashscreen group is read from offset + 27 to offset + 34, with getInt for Integer
        // fields and getLong for Long fields, mirroring the bind types.
        entity.setSplashscreen_open_interval(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setSplashscreen_time_interval(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setSplashscreen_time_interval_type(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSplashscreen_active_from(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setSplashscreen_active_to(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setSplashscreen_open_counter(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setSplashscreen_time_interval_open_counter(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setSplashscreen_time_interval_timestamp(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setSearch_placeholder(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSearch_result_text(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // is_new and rtl are decoded with getShort != 0 like the other Boolean columns.
        entity.setIs_new(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setDownload_id(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setRtl(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
        entity.setDownload_file_work_id(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // parent_id comes from offset + 41, the last column.
        entity.setParent_id(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Note entity, long rowId) {
        // rowId is the id SQLite gave the new row, for example 12 after inserting a note whose id
        // was null. Because _id is INTEGER PRIMARY KEY, it is also the _id value, so writing it
        // back lets later updates find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Note entity) {
        // Accepts null and returns null, so callers can ask for the key of a missing note.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Note entity) {
        // Dereferences entity, so unlike getKey it must not be given null. A note read from the
        // table always has an id, because _id is the row id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that notes may be changed after loading, consistent with the public setters and
        // the in-place readEntity.
        return true;
    }
    

}
