/*
 * Holds a server error message in Polish ("pl") and English ("en").
 */
package com.garlenor.threeclicks.network.retrofit.error

import com.squareup.moshi.Json

data class ErrorMessageLang(
    @Json(name = "pl") val plMessage: ErrorMessage?,
    @Json(name = "en") val enMessage: ErrorMessage?,
)
