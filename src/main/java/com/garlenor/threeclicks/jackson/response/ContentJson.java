/*
 * Jackson picks the concrete content class from the "type" property among the names listed below.
 * Each subclass supplies its own value bean through getValue and its type string through getType.
 * It copies that value onto the database Note through parseNoteContent, where the subtype-specific
 * row writes and downloads take place.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A note's content, {"type":"<type>","value":{...}}. A type this app does not know reads as null,
 * so the note is stored without content instead of failing the whole page.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Void.class)
@JsonSubTypes({
        // Names must equal the JSON type strings exactly. A name missing from this list falls into
        // the Void default, so a newly added content kind silently loses its content until it is
        // registered here.
        @JsonSubTypes.Type(value = TextContentJson.class, name = "text"),
        @JsonSubTypes.Type(value = ImageContentJson.class, name = "image"),
        @JsonSubTypes.Type(value = AudioContentJson.class, name = "audio"),
        @JsonSubTypes.Type(value = VideoContentJson.class, name = "video"),
        @JsonSubTypes.Type(value = SurveyContentJson.class, name = "survey"),
        @JsonSubTypes.Type(value = CalculatorContentJson.class, name = "calculator"),
        @JsonSubTypes.Type(value = PageContentJson.class, name = "page"),
        @JsonSubTypes.Type(value = SearchContentJson.class, name = "search"),
        @JsonSubTypes.Type(value = LiveSearchListContentJson.class, name = "live_search"),
        @JsonSubTypes.Type(value = FilesListContentJson.class, name = "files"),
        @JsonSubTypes.Type(value = SplashscreenContentJson.class, name = "splashscreen")
})
public abstract class ContentJson {

    // Should return the same string the subclass is registered under above, so the object matches
    // the JSON it came from.
    public abstract String getType();

    public abstract Object getValue();

    /**
     * Copies the content onto the note before it is saved, writing any related rows and starting
     * any downloads. itemTreeId is the note's id.
     */
    public abstract void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId);
}
