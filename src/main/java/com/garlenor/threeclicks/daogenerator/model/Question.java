/*
 * Holds one question row tied to a note, with scalar fields set through the full constructor or
 * the setters, plus a list of Choice_question_answer rows that is loaded on demand. A DaoSession
 * must be attached through __setDaoSession before the list getter or delete, update and refresh
 * are used, or they throw DaoException. The list is fetched once, keyed by both note_id and
 * question_id, and cached until resetChoice_question_answerList clears it.
 */
package com.garlenor.threeclicks.daogenerator.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Calculator question of a note (NOTE_ID); question_id is the server's id within the calculator.
 */
public class Question {

    /**
     * Local row key, separate from question_id; the choice list lookup passes note_id and
     * question_id, never this field.
     */
    private Long id;
    private Long question_id;
    private String type;
    private Double points;
    private String text;
    private String formula;
    private Double min_value;
    private Double max_value;
    private Long note_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient QuestionDao myDao;

    /**
     * Cached choice list; null means not loaded yet or reset, so the next getter call queries
     * again.
     */
    private List<Choice_question_answer> choice_question_answerList;

    public Question() {
    }

    public Question(Long id) {
        this.id = id;
    }

    public Question(Long id, Long question_id, String type, Double points, String text, String formula, Double min_value, Double max_value, Long note_id) {
        this.id = id;
        this.question_id = question_id;
        this.type = type;
        this.points = points;
        this.text = text;
        this.formula = formula;
        this.min_value = min_value;
        this.max_value = max_value;
        this.note_id = note_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is taken from the session, so passing null clears both fields and makes later
        // active-entity calls fail in __throwIfDetached.
        myDao = daoSession != null ? daoSession.getQuestionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(Long question_id) {
        this.question_id = question_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public Double getMin_value() {
        return min_value;
    }

    public void setMin_value(Double min_value) {
        this.min_value = min_value;
    }

    public Double getMax_value() {
        return max_value;
    }

    public void setMax_value(Double max_value) {
        this.max_value = max_value;
    }

    public Long getNote_id() {
        return note_id;
    }

    public void setNote_id(Long note_id) {
        this.note_id = note_id;
    }

    /** To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Choice_question_answer> getChoice_question_answerList() {
        if (choice_question_answerList == null) {
            __throwIfDetached();
            Choice_question_answerDao targetDao = daoSession.getChoice_question_answerDao();
            // The query runs outside the lock, so two threads may both query; the check inside the
            // lock keeps only the first result, and every caller then gets that same list.
            List<Choice_question_answer> choice_question_answerListNew = targetDao._queryQuestion_Choice_question_answerList(note_id, question_id);
            synchronized (this) {
                if(choice_question_answerList == null) {
                    choice_question_answerList = choice_question_answerListNew;
                }
            }
        }
        // Returns the cached list; it is not re-read after the table changes until reset is
        // called.
        return choice_question_answerList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChoice_question_answerList() {
        // Synchronized on the same monitor as the getter's assignment, so a reset cannot
        // interleave with storing a freshly loaded list.
        choice_question_answerList = null;
    }

    /** Convenient call for AbstractDao#delete(Object). Entity must be attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for AbstractDao#update(Object). Entity must be attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for AbstractDao#refresh(Object). Entity must be attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is null both before any session is attached and after a null session is set.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
