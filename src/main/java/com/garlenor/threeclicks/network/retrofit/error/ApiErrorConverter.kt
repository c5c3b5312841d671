package com.garlenor.threeclicks.network.retrofit.error

import okhttp3.ResponseBody

import retrofit2.Converter

class ApiErrorConverter(private val converter: Converter<ResponseBody, ApiError>) :
    Converter<ResponseBody, ApiError> {

    /**
     * Returns null instead of throwing, so callers fall back to the HTTP status message when the
     * body does not parse.
     */
    override fun convert(responseBody: ResponseBody): ApiError? {
        return try {
            // converter may throw exception when trying to convert error response to ApiError
            converter.convert(responseBody)
        } catch (exception: Exception) {
            null
        }
    }

}
