/*
 * A plain entity whose nullable boxed fields are read and written through getters and setters.
 * note_id ties the range to its note by id alone, with no object reference.
 */
package com.garlenor.threeclicks.daogenerator.model;

/**
 * Calculator result range [min, max) of a note, with its text and color.
 */
public class Answer {

    private Long id;
    private String text;
    /**
     * Boxed, so an unset bound is null rather than 0.0. Comparing a number against it unboxes it
     * and throws NullPointerException while it is null.
     */
    private Double min;
    private Double max;
    private String color;
    private Long note_id;

    /**
     * The no-argument and id-only constructors leave every other field null.
     */
    public Answer() {
    }

    public Answer(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order. min and max are both Double, so swapping them
     * still compiles.
     */
    public Answer(Long id, String text, Double min, Double max, String color, Long note_id) {
        this.id = id;
        this.text = text;
        this.min = min;
        this.max = max;
        this.color = color;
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

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Long getNote_id() {
        return note_id;
    }

    public void setNote_id(Long note_id) {
        this.note_id = note_id;
    }

}
