/*
 * Holds one note row as a greenDAO entity: plain fields for every column, a cached to-one link to
 * a parent Note through parent_id, and six cached to-many lists of related entities. Attachment
 * happens through __setDaoSession, which stores the session and this type's NoteDao. Every
 * relation getter that has to load, and the delete, update and refresh shortcuts, first call
 * __throwIfDetached, so they need a prior attachment. Each relation list is loaded on first access
 * by a per-relation query method on the target DAO, such as QuestionDao._queryNote_QuestionList
 * with this note's id, and stays cached until the matching reset method clears it. Cache writes
 * happen under a lock on the entity itself.
 */
package com.garlenor.threeclicks.daogenerator.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Note {
    /**
     * Relation caches for the six to-many lists. Null means not loaded yet or reset, so the
     * matching getter runs its query again; a loaded list is returned as is on every later call.
     */
    private List<Question> questionList;
    private List<Answer> answerList;
    private List<Survey_answer> survey_answerList;
    private List<Search_root> search_rootList;
    private List<Live_search_list_element> live_search_list_elementList;
    private List<Files_list_element> files_list_elementList;
    /**
     * Cached parent note. getNote returns it without a reload only while note__resolvedKey equals
     * parent_id.
     */
    private Note note;
    /**
     * Foreign key to the parent note. It is read by getNote and written by setNote and
     * setParent_id.
     */
    private Long parent_id;

    /** Used for active entity operations. */
    private transient NoteDao myDao;
    /**
     * Primary key. The to-many getters pass it to the target DAO queries as the note reference to
     * match.
     */
    private Long id;
    private String type;
    private String title;
    private Boolean title_hidden;
    private String author;
    private Integer position;
    private String certified_by;
    private String content_type;
    private String content_value;
    private String photo_uri;
    private String photo_link;
    private Integer visibility;
    private String created_at;
    private String updated_at;
    private String header;
    private String footer;
    private String result_formula;
    private Boolean is_favourite;
    private String question_type;
    private String question_summary;
    private String question;
    private Integer question_answer;
    private Long root_id;
    private String audio_uri;
    private String video_thumbnail;
    private String video_thumbnail_remote_url;
    private String tags;
    private Integer splashscreen_open_interval;
    private Integer splashscreen_time_interval;
    private String splashscreen_time_interval_type;
    private Long splashscreen_active_from;
    private Long splashscreen_active_to;
    private Integer splashscreen_open_counter;
    private Integer splashscreen_time_interval_open_counter;
    private Long splashscreen_time_interval_timestamp;
    private String search_placeholder;
    private String search_result_text;
    private Boolean is_new;
    private Long download_id;
    private Boolean rtl;
    private String download_file_work_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Parent key the cached note was loaded for. */
    private transient Long note__resolvedKey;

    /**
     * Fills every column field in one call, in the order the parameters are listed. Relation
     * caches, the parent cache and the session are left unset, so the object starts detached until
     * __setDaoSession runs.
     */
    public Note(Long id, String type, String title, Boolean title_hidden, String author, Integer position,
                String certified_by, String content_type, String content_value, String photo_uri, String photo_link,
                Integer visibility, String created_at, String updated_at, String header, String footer, String result_formula,
                Boolean is_favourite, String question_type, String question_summary, String question, Integer question_answer,
                Long root_id, String audio_uri, String video_thumbnail, String video_thumbnail_remote_url, String tags,
                Integer splashscreen_open_interval, Integer splashscreen_time_interval, String splashscreen_time_interval_type,
                Long splashscreen_active_from, Long splashscreen_active_to, Integer splashscreen_open_counter,
                Integer splashscreen_time_interval_open_counter, Long splashscreen_time_interval_timestamp, String search_placeholder,
                String search_result_text, Boolean is_new, Long download_id, Boolean rtl, String download_file_work_id,
                Long parent_id) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.title_hidden = title_hidden;
        this.author = author;
        this.position = position;
        this.certified_by = certified_by;
        this.content_type = content_type;
        this.content_value = content_value;
        this.photo_uri = photo_uri;
        this.photo_link = photo_link;
        this.visibility = visibility;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.header = header;
        this.footer = footer;
        this.result_formula = result_formula;
        this.is_favourite = is_favourite;
        this.question_type = question_type;
        this.question_summary = question_summary;
        this.question = question;
        this.question_answer = question_answer;
        this.root_id = root_id;
        this.audio_uri = audio_uri;
        this.video_thumbnail = video_thumbnail;
        this.video_thumbnail_remote_url = video_thumbnail_remote_url;
        this.tags = tags;
        this.splashscreen_open_interval = splashscreen_open_interval;
        this.splashscreen_time_interval = splashscreen_time_interval;
        this.splashscreen_time_interval_type = splashscreen_time_interval_type;
        this.splashscreen_active_from = splashscreen_active_from;
        this.splashscreen_active_to = splashscreen_active_to;
        this.splashscreen_open_counter = splashscreen_open_counter;
        this.splashscreen_time_interval_open_counter = splashscreen_time_interval_open_counter;
        this.splashscreen_time_interval_timestamp = splashscreen_time_interval_timestamp;
        this.search_placeholder = search_placeholder;
        this.search_result_text = search_result_text;
        this.is_new = is_new;
        this.download_id = download_id;
        this.rtl = rtl;
        this.download_file_work_id = download_file_work_id;
        this.parent_id = parent_id;
    }

    /**
     * Every field starts null, and the object stays detached until attached.
     */
    public Note() {
    }

    /**
     * Only the key is set; every other column field stays null.
     */
    public Note(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so __throwIfDetached rejects later
        // relation loads and the delete, update and refresh calls.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNoteDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id does not clear relation lists already loaded with the old id; call the reset
     * methods to make the getters query again with the new one.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The field is boxed and the constructors can leave it unset, so callers must expect null as
     * well as true or false; the same holds for the other Boolean and numeric fields.
     */
    public Boolean getTitle_hidden() {
        return title_hidden;
    }

    public void setTitle_hidden(Boolean title_hidden) {
        this.title_hidden = title_hidden;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getCertified_by() {
        return certified_by;
    }

    public void setCertified_by(String certified_by) {
        this.certified_by = certified_by;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getContent_value() {
        return content_value;
    }

    public void setContent_value(String content_value) {
        this.content_value = content_value;
    }

    public String getPhoto_uri() {
        return photo_uri;
    }

    public void setPhoto_uri(String photo_uri) {
        this.photo_uri = photo_uri;
    }

    public String getPhoto_link() {
        return photo_link;
    }

    public void setPhoto_link(String photo_link) {
        this.photo_link = photo_link;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getResult_formula() {
        return result_formula;
    }

    public void setResult_formula(String result_formula) {
        this.result_formula = result_formula;
    }

    public Boolean getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(Boolean is_favourite) {
        this.is_favourite = is_favourite;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getQuestion_summary() {
        return question_summary;
    }

    public void setQuestion_summary(String question_summary) {
        this.question_summary = question_summary;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getQuestion_answer() {
        return question_answer;
    }

    public void setQuestion_answer(Integer question_answer) {
        this.question_answer = question_answer;
    }

    public Long getRoot_id() {
        return root_id;
    }

    public void setRoot_id(Long root_id) {
        this.root_id = root_id;
    }

    public String getAudio_uri() {
        return audio_uri;
    }

    public void setAudio_uri(String audio_uri) {
        this.audio_uri = audio_uri;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getVideo_thumbnail_remote_url() {
        return video_thumbnail_remote_url;
    }

    public void setVideo_thumbnail_remote_url(String video_thumbnail_remote_url) {
        this.video_thumbnail_remote_url = video_thumbnail_remote_url;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getSplashscreen_open_interval() {
        return splashscreen_open_interval;
    }

    public void setSplashscreen_open_interval(Integer splashscreen_open_interval) {
        this.splashscreen_open_interval = splashscreen_open_interval;
    }

    public Integer getSplashscreen_time_interval() {
        return splashscreen_time_interval;
    }

    public void setSplashscreen_time_interval(Integer splashscreen_time_interval) {
        this.splashscreen_time_interval = splashscreen_time_interval;
    }

    public String getSplashscreen_time_interval_type() {
        return splashscreen_time_interval_type;
    }

    public void setSplashscreen_time_interval_type(String splashscreen_time_interval_type) {
        this.splashscreen_time_interval_type = splashscreen_time_interval_type;
    }

    public Long getSplashscreen_active_from() {
        return splashscreen_active_from;
    }

    public void setSplashscreen_active_from(Long splashscreen_active_from) {
        this.splashscreen_active_from = splashscreen_active_from;
    }

    public Long getSplashscreen_active_to() {
        return splashscreen_active_to;
    }

    public void setSplashscreen_active_to(Long splashscreen_active_to) {
        this.splashscreen_active_to = splashscreen_active_to;
    }

    public Integer getSplashscreen_open_counter() {
        return splashscreen_open_counter;
    }

    public void setSplashscreen_open_counter(Integer splashscreen_open_counter) {
        this.splashscreen_open_counter = splashscreen_open_counter;
    }

    public Integer getSplashscreen_time_interval_open_counter() {
        return splashscreen_time_interval_open_counter;
    }

    public void setSplashscreen_time_interval_open_counter(Integer splashscreen_time_interval_open_counter) {
        this.splashscreen_time_interval_open_counter = splashscreen_time_interval_open_counter;
    }

    public Long getSplashscreen_time_interval_timestamp() {
        return splashscreen_time_interval_timestamp;
    }

    public void setSplashscreen_time_interval_timestamp(Long splashscreen_time_interval_timestamp) {
        this.splashscreen_time_interval_timestamp = splashscreen_time_interval_timestamp;
    }

    public String getSearch_placeholder() {
        return search_placeholder;
    }

    public void setSearch_placeholder(String search_placeholder) {
        this.search_placeholder = search_placeholder;
    }

    public String getSearch_result_text() {
        return search_result_text;
    }

    public void setSearch_result_text(String search_result_text) {
        this.search_result_text = search_result_text;
    }

    public Boolean getIs_new() {
        return is_new;
    }

    public void setIs_new(Boolean is_new) {
        this.is_new = is_new;
    }

    public Long getDownload_id() {
        return download_id;
    }

    public void setDownload_id(Long download_id) {
        this.download_id = download_id;
    }

    public Boolean getRtl() {
        return rtl;
    }

    public void setRtl(Boolean rtl) {
        this.rtl = rtl;
    }

    public String getDownload_file_work_id() {
        return download_file_work_id;
    }

    public void setDownload_file_work_id(String download_file_work_id) {
        this.download_file_work_id = download_file_work_id;
    }

    public Long getParent_id() {
        return parent_id;
    }

    /**
     * Leaves the cached parent in place but makes it stale. For example, after getNote loaded
     * parent 5, setParent_id(7) makes the key differ from note__resolvedKey, so the next getNote
     * loads note 7.
     */
    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Note getNote() {
        // The key is read once, so the check, the load and the cache update all use the same value
        // even if parent_id changes meanwhile.
        Long __key = this.parent_id;
        // Reloads when nothing is cached or the key has moved. A null resolved key counts as
        // unresolved, so while parent_id is null every call goes to the DAO.
        if (note__resolvedKey == null || !note__resolvedKey.equals(__key)) {
            // A reload needs attachment; a detached entity throws DaoException here even if a note
            // is cached under an older key.
            __throwIfDetached();
            NoteDao targetDao = daoSession.getNoteDao();
            // The load runs outside the lock, so a slow query does not block setNote or the
            // synchronized reset methods.
            Note noteNew = targetDao.load(__key);
            // Note and key change together as one step for other code that locks this entity.
            synchronized (this) {
                note = noteNew;
                note__resolvedKey = __key;
            }
        }
        return note;
    }

    /** To-one relationship, returned entity is not changed by this method. */
    public void setNote(Note note) {
        // Sets the cached note, parent_id and resolved key together, so the next getNote returns
        // this note without a query. For example, a note with id 12 makes both parent_id and the
        // resolved key 12; a note whose id is still null clears the parent key.
        synchronized (this) {
            this.note = note;
            parent_id = note == null ? null : note.getId();
            note__resolvedKey = parent_id;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Question> getQuestionList() {
        // Fast path without locking: once loaded, the cached list is returned directly.
        if (questionList == null) {
            __throwIfDetached();
            QuestionDao targetDao = daoSession.getQuestionDao();
            // The query runs without the lock, using this note's id, and selects Question rows
            // whose NOTE_ID column equals it.
            List<Question> questionListNew = targetDao._queryNote_QuestionList(id);
            synchronized (this) {
                // Checked again under the lock. If two threads load at once, the first list stored
                // wins, and both callers return that stored list.
                if (questionList == null) {
                    questionList = questionListNew;
                }
            }
        }
        return questionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetQuestionList() {
        // The next getQuestionList runs the query again; lists already handed out keep pointing at
        // their old contents.
        questionList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Answer> getAnswerList() {
        // Same lazy, check-again-under-lock pattern as getQuestionList, backed by AnswerDao's note
        // query.
        if (answerList == null) {
            __throwIfDetached();
            AnswerDao targetDao = daoSession.getAnswerDao();
            List<Answer> answerListNew = targetDao._queryNote_AnswerList(id);
            synchronized (this) {
                if (answerList == null) {
                    answerList = answerListNew;
                }
            }
        }
        return answerList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnswerList() {
        answerList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Survey_answer> getSurvey_answerList() {
        // Same lazy pattern, loading Survey_answer rows for this note's id through
        // Survey_answerDao.
        if (survey_answerList == null) {
            __throwIfDetached();
            Survey_answerDao targetDao = daoSession.getSurvey_answerDao();
            List<Survey_answer> survey_answerListNew = targetDao._queryNote_Survey_answerList(id);
            synchronized (this) {
                if (survey_answerList == null) {
                    survey_answerList = survey_answerListNew;
                }
            }
        }
        return survey_answerList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSurvey_answerList() {
        survey_answerList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Search_root> getSearch_rootList() {
        // Same lazy pattern, loading Search_root rows for this note's id through Search_rootDao.
        if (search_rootList == null) {
            __throwIfDetached();
            Search_rootDao targetDao = daoSession.getSearch_rootDao();
            List<Search_root> search_rootListNew = targetDao._queryNote_Search_rootList(id);
            synchronized (this) {
                if (search_rootList == null) {
                    search_rootList = search_rootListNew;
                }
            }
        }
        return search_rootList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSearch_rootList() {
        search_rootList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Live_search_list_element> getLive_search_list_elementList() {
        // Same lazy pattern, loading Live_search_list_element rows for this note's id through
        // Live_search_list_elementDao.
        if (live_search_list_elementList == null) {
            __throwIfDetached();
            Live_search_list_elementDao targetDao = daoSession.getLive_search_list_elementDao();
            List<Live_search_list_element> live_search_list_elementListNew = targetDao
                    ._queryNote_Live_search_list_elementList(id);
            synchronized (this) {
                if (live_search_list_elementList == null) {
                    live_search_list_elementList = live_search_list_elementListNew;
                }
            }
        }
        return live_search_list_elementList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLive_search_list_elementList() {
        live_search_list_elementList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Files_list_element> getFiles_list_elementList() {
        // Same lazy pattern, loading Files_list_element rows for this note's id through
        // Files_list_elementDao.
        if (files_list_elementList == null) {
            __throwIfDetached();
            Files_list_elementDao targetDao = daoSession.getFiles_list_elementDao();
            List<Files_list_element> files_list_elementListNew = targetDao
                    ._queryNote_Files_list_elementList(id);
            synchronized (this) {
                if (files_list_elementList == null) {
                    files_list_elementList = files_list_elementListNew;
                }
            }
        }
        return files_list_elementList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFiles_list_elementList() {
        // Clearing under the entity lock means the next getFiles_list_elementList queries again.
        files_list_elementList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws DaoException before touching the database when the entity is detached.
        __throwIfDetached();
        // Delegates to this type's NoteDao with the whole entity, which identifies the row by its
        // key.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes every column field of this object back to its row through NoteDao.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Overwrites this object's column fields with the values stored for its key.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Only myDao is checked. __setDaoSession sets myDao only when the session is non-null, so
        // passing this check also means the relation getters have a session to use.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
