/*
 * Polymorphic base for calculator questions: Jackson reads the "type" property and builds the
 * subclass registered under that name. Unlike ContentJson, no defaultImpl is declared, so an
 * unlisted name has no fallback type.
 */
package com.garlenor.threeclicks.jackson.response;

import com.garlenor.threeclicks.daogenerator.model.Question;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A calculator question, {"type":"<type>","value":{...}}.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
        // Adding a question kind needs both a subclass and an entry here, and the name must equal
        // the type string in the JSON.
        @JsonSubTypes.Type(value = CalculatorQuestionInputJson.class, name = "input"),
        @JsonSubTypes.Type(value = CalculatorQuestionChoiceJson.class, name = "choice"),
        @JsonSubTypes.Type(value = CalculatorQuestionLabelJson.class, name = "label"),
        @JsonSubTypes.Type(value = CalculatorQuestionSwitchJson.class, name = "switch"),
        @JsonSubTypes.Type(value = CalculatorQuestionInterResultJson.class, name = "inter_result")
})
public abstract class CalculatorQuestionJson {

    // Subclasses return their registered type name and their value bean, mirroring the JSON pair.
    public abstract String getType();

    public abstract Object getValue();

    /**
     * Fills the question from the JSON value; the caller sets its type and note id.
     */
    public abstract void parseQuestion(Question question, long itemTreeId);
}
