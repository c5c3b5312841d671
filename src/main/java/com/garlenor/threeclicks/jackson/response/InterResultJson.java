/*
 * Value of an intermediate result question in a calculator: an id, a text and a formula kept as a
 * raw string.
 */
package com.garlenor.threeclicks.jackson.response;

public class InterResultJson {

    /**
     * Boxed Long; null when the JSON omits the id.
     */
    private Long id;
    private String question;
    private String formula;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
