/*
 * Error details inside ApiError: localized message, numeric code and a data string.
 */
package com.garlenor.threeclicks.network.retrofit.error

import com.squareup.moshi.Json

data class ErrorNetwork(
    @Json(name = "message") val message: ErrorMessageLang?,
    @Json(name = "code") val code: Int?,
    @Json(name = "data") val data: String?,
) {
    /**
     * Only the English message is used; code 404 with title "Missing" and description "No file"
     * gives "404. Missing. No file".
     */
    override fun toString(): String = "$code. ${message?.enMessage}"
}
