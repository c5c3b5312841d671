/*
 * Value of a calculator content: header and footer texts, a result formula string, the ordered
 * questions and the list of result entries. Jackson resolves each question element to a concrete
 * subclass by its "type" property, using the table in CalculatorQuestionJson.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class CalculatorJson {

    private String header;
    private String footer;
    private String result_formula;
    /**
     * Both lists keep the JSON array order; a missing key leaves null, not an empty list.
     */
    private List<CalculatorQuestionJson> questions;
    private List<CalculatorResultsJson> results;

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

    public List<CalculatorQuestionJson> getQuestions() {
        return questions;
    }

    public void setQuestions(List<CalculatorQuestionJson> questions) {
        this.questions = questions;
    }

    public List<CalculatorResultsJson> getResults() {
        return results;
    }

    public void setResults(List<CalculatorResultsJson> results) {
        this.results = results;
    }
}
