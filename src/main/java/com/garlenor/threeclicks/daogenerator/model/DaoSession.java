/*
 * Holds one DAO per entity for a single session. The constructor copies each DaoConfig from the
 * master's shared map and gives the copy an identity scope of the requested type. It then builds
 * the DAO on that copy and registers the DAO under its entity class, so the base session's generic
 * insert, load and delete calls can find it. Every config is a clone, so filling or clearing one
 * session's caches leaves other sessions untouched. The getters return the same DAO instances for
 * the life of the session.
 */
package com.garlenor.threeclicks.daogenerator.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs. Each carries this session's identity scope,
     * which clear() empties.
     */
    private final DaoConfig noteDaoConfig;
    private final DaoConfig questionDaoConfig;
    private final DaoConfig answerDaoConfig;
    private final DaoConfig choice_question_answerDaoConfig;
    private final DaoConfig survey_answerDaoConfig;
    private final DaoConfig search_rootDaoConfig;
    private final DaoConfig live_search_list_elementDaoConfig;
    private final DaoConfig list_element_fieldDaoConfig;
    private final DaoConfig files_list_elementDaoConfig;
    private final DaoConfig eventDaoConfig;

    /**
     * Built once in the constructor and, being final, never replaced.
     */
    private final NoteDao noteDao;
    private final QuestionDao questionDao;
    private final AnswerDao answerDao;
    private final Choice_question_answerDao choice_question_answerDao;
    private final Survey_answerDao survey_answerDao;
    private final Search_rootDao search_rootDao;
    private final Live_search_list_elementDao live_search_list_elementDao;
    private final List_element_fieldDao list_element_fieldDao;
    private final Files_list_elementDao files_list_elementDao;
    private final EventDao eventDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() is used so the identity scope set next belongs to this session only, not to the
        // map that all sessions share. get() yields null, and clone() then throws
        // NullPointerException, if the master never registered NoteDao.
        noteDaoConfig = daoConfigMap.get(NoteDao.class).clone();
        // The type decides caching: Session keeps one object per key, and None keeps nothing.
        noteDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        answerDaoConfig = daoConfigMap.get(AnswerDao.class).clone();
        answerDaoConfig.initIdentityScope(type);

        choice_question_answerDaoConfig = daoConfigMap.get(Choice_question_answerDao.class).clone();
        choice_question_answerDaoConfig.initIdentityScope(type);

        survey_answerDaoConfig = daoConfigMap.get(Survey_answerDao.class).clone();
        survey_answerDaoConfig.initIdentityScope(type);

        search_rootDaoConfig = daoConfigMap.get(Search_rootDao.class).clone();
        search_rootDaoConfig.initIdentityScope(type);

        live_search_list_elementDaoConfig = daoConfigMap.get(Live_search_list_elementDao.class).clone();
        live_search_list_elementDaoConfig.initIdentityScope(type);

        list_element_fieldDaoConfig = daoConfigMap.get(List_element_fieldDao.class).clone();
        list_element_fieldDaoConfig.initIdentityScope(type);

        files_list_elementDaoConfig = daoConfigMap.get(Files_list_elementDao.class).clone();
        files_list_elementDaoConfig.initIdentityScope(type);

        eventDaoConfig = daoConfigMap.get(EventDao.class).clone();
        eventDaoConfig.initIdentityScope(type);

        // The DAOs are created only after all ten configs are ready, and each receives this
        // session as its owner.
        noteDao = new NoteDao(noteDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);
        answerDao = new AnswerDao(answerDaoConfig, this);
        choice_question_answerDao = new Choice_question_answerDao(choice_question_answerDaoConfig, this);
        survey_answerDao = new Survey_answerDao(survey_answerDaoConfig, this);
        search_rootDao = new Search_rootDao(search_rootDaoConfig, this);
        live_search_list_elementDao = new Live_search_list_elementDao(live_search_list_elementDaoConfig, this);
        list_element_fieldDao = new List_element_fieldDao(list_element_fieldDaoConfig, this);
        files_list_elementDao = new Files_list_elementDao(files_list_elementDaoConfig, this);
        eventDao = new EventDao(eventDaoConfig, this);

        // Maps entity classes to DAOs for the base session's generic methods, which find the DAO
        // by the class of the entity passed in. An entity class without an entry here cannot be
        // used through them.
        registerDao(Note.class, noteDao);
        registerDao(Question.class, questionDao);
        registerDao(Answer.class, answerDao);
        registerDao(Choice_question_answer.class, choice_question_answerDao);
        registerDao(Survey_answer.class, survey_answerDao);
        registerDao(Search_root.class, search_rootDao);
        registerDao(Live_search_list_element.class, live_search_list_elementDao);
        registerDao(List_element_field.class, list_element_fieldDao);
        registerDao(Files_list_element.class, files_list_elementDao);
        registerDao(Event.class, eventDao);
    }

    /**
     * Drops every cached entity of this session. Objects already handed out keep their values, but
     * later loads build new instances. Other sessions hold separate clones and are not affected.
     */
    public void clear() {
        noteDaoConfig.clearIdentityScope();
        questionDaoConfig.clearIdentityScope();
        answerDaoConfig.clearIdentityScope();
        choice_question_answerDaoConfig.clearIdentityScope();
        survey_answerDaoConfig.clearIdentityScope();
        search_rootDaoConfig.clearIdentityScope();
        live_search_list_elementDaoConfig.clearIdentityScope();
        list_element_fieldDaoConfig.clearIdentityScope();
        files_list_elementDaoConfig.clearIdentityScope();
        eventDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO of its type that the constructor built.
     */
    public NoteDao getNoteDao() {
        return noteDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public AnswerDao getAnswerDao() {
        return answerDao;
    }

    public Choice_question_answerDao getChoice_question_answerDao() {
        return choice_question_answerDao;
    }

    public Survey_answerDao getSurvey_answerDao() {
        return survey_answerDao;
    }

    public Search_rootDao getSearch_rootDao() {
        return search_rootDao;
    }

    public Live_search_list_elementDao getLive_search_list_elementDao() {
        return live_search_list_elementDao;
    }

    public List_element_fieldDao getList_element_fieldDao() {
        return list_element_fieldDao;
    }

    public Files_list_elementDao getFiles_list_elementDao() {
        return files_list_elementDao;
    }

    public EventDao getEventDao() {
        return eventDao;
    }

}
