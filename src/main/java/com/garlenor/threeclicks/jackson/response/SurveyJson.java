/*
 * Value of a survey content: the question, a survey type string, a summary and the answers in JSON
 * order.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class SurveyJson {

    private String question;
    /**
     * This type string belongs to the value and is distinct from the content's own type property,
     * which selected SurveyContentJson.
     */
    private String type;
    private String summary;
    private List<SurveyAnswerJson> answers;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<SurveyAnswerJson> getAnswers() {
        return answers;
    }

    public void setAnswers(List<SurveyAnswerJson> answers) {
        this.answers = answers;
    }
}
