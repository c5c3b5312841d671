package com.garlenor.threeclicks.jackson.response;

/**
 * The server answers with an empty JSON object.
 */
public class PostEventsJsonResponse {
}
