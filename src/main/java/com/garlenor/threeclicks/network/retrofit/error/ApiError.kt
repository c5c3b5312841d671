/*
 * Top-level shape of an error response body: an object with an "error" field.
 */
package com.garlenor.threeclicks.network.retrofit.error

import com.squareup.moshi.Json

data class ApiError(
    @Json(name = "error") val error: ErrorNetwork
)
