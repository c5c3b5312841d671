/*
 * Plain row object for the SURVEY_ANSWER table, filled by Survey_answerDao through the all-fields
 * constructor or the setters. id is the primary key that the DAO writes back after an insert.
 * note_id ties the answer to its note and is the column the DAO's per-note query filters on.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * One answer of a survey note; result is its vote count.
 */
public class Survey_answer {

    private Long id;
    private Integer answer_id;
    private String text;
    /**
     * Boxed, like every field here, so that a NULL column reads back as null instead of 0.
     */
    private Integer result;
    private Long note_id;

    public Survey_answer() {
    }

    public Survey_answer(Long id) {
        this.id = id;
    }

    public Survey_answer(Long id, Integer answer_id, String text, Integer result, Long note_id) {
        this.id = id;
        this.answer_id = answer_id;
        this.text = text;
        this.result = result;
        this.note_id = note_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(Integer answer_id) {
        this.answer_id = answer_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Long getNote_id() {
        return note_id;
    }

    public void setNote_id(Long note_id) {
        this.note_id = note_id;
    }

}
