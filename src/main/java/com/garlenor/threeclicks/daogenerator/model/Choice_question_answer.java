/*
 * An entity holding one choice: its text, its points, and the ids of the question and note it
 * belongs to. All fields are nullable boxed values with getters and setters. The ids are plain
 * Longs, so the question and the note have to be looked up separately.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * One choice of a calculator choice question, keyed by note_id and question_id.
 */
public class Choice_question_answer {

    private Long id;
    private String text;
    /**
     * Boxed Double, so it is null when unset rather than 0.0.
     */
    private Double points;
    private Long question_id;
    private Long note_id;

    public Choice_question_answer() {
    }

    public Choice_question_answer(Long id) {
        this.id = id;
    }

    /**
     * question_id comes before note_id. Both are Long, so swapping them compiles without
     * complaint.
     */
    public Choice_question_answer(Long id, String text, Double points, Long question_id, Long note_id) {
        this.id = id;
        this.text = text;
        this.points = points;
        this.question_id = question_id;
        this.note_id = note_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public Long getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(Long question_id) {
        this.question_id = question_id;
    }

    public Long getNote_id() {
        return note_id;
    }

    public void setNote_id(Long note_id) {
        this.note_id = note_id;
    }

}
