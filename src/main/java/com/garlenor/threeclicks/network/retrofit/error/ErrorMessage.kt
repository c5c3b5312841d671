/*
 * Title and description of one localized error message.
 */
package com.garlenor.threeclicks.network.retrofit.error

import com.squareup.moshi.Json

data class ErrorMessage(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
) {
    /**
     * Null fields print as "null"; for example, title "Oops" with no description gives "Oops.
     * null".
     */
    override fun toString(): String = "$title. $description"
}
