/*
 * Jackson bean whose accessor pair maps answer_id to a JSON property of the same name.
 */
package com.garlenor.threeclicks.jackson.request;

public class PostSurveyAnswerJson {

    private int answer_id;

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }
}
