/*
 * Rewrites Retrofit failures into app-specific exceptions. For an HTTP error, it reads the error
 * body through the ApiError converter and builds a message, then picks the exception type by
 * status code. I/O failures become NetworkConnectionException, and any other throwable is passed
 * through unchanged. The message is passed on wherever the chosen exception takes one.
 */
package com.garlenor.threeclicks.network.retrofit.error

import com.garlenor.threeclicks.network.retrofit.exception.ForbiddenApiException
import com.garlenor.threeclicks.network.retrofit.exception.NetworkConnectionException
import com.garlenor.threeclicks.network.retrofit.exception.NotFoundApiException
import com.garlenor.threeclicks.network.retrofit.exception.UnauthorizedException
import com.garlenor.threeclicks.network.retrofit.exception.UnexpectedApiException

import java.io.IOException

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

import retrofit2.Converter
import retrofit2.HttpException

import timber.log.Timber

class RetrofitApiErrorMapper(
    private val errorConverter: Converter<ResponseBody, ApiError>
) : ErrorMapper {

    override fun invoke(throwable: Throwable): Throwable {
        return when (throwable) {
            is HttpException -> {
                val errorResponse = throwable.response()
                // httpCode is null when there is no response, and null falls through to the else
                // branch below.
                val httpCode = errorResponse?.code()
                val responseBody = errorResponse?.errorBody()?.let { clone(it) } // errorBody is a stream we clone before reading
                val apiError = errorConverter.convert(responseBody)
                // Message fallback order: the ErrorNetwork text (e.g. "404. Missing. No file"),
                // then the HTTP reason phrase, then "NO MESSAGE".
                val message = apiError?.error?.toString()
                    ?: errorResponse?.message()
                    ?: "NO MESSAGE"
                when (httpCode) {
                    // Only 401 keeps the original HttpException as the cause.
                    401 -> UnauthorizedException(throwable, message)
                    403 -> ForbiddenApiException(message)
                    404 -> NotFoundApiException(message)
                    in 500..599 -> {
                        // Only 5xx responses are logged here, with the full HttpException, before
                        // being replaced.
                        Timber.e(throwable)
                        UnexpectedApiException(message)
                    }
                    else -> logGenericHttpErrorAndReturn(throwable)
                }
            }
            is IOException -> NetworkConnectionException(throwable.message, throwable)
            else -> throwable
        }
    }

    /**
     * Returns the HttpException as is, so unlisted codes such as 400 or 409 reach subscribers as
     * the raw Retrofit exception.
     */
    private fun logGenericHttpErrorAndReturn(exception: HttpException): Throwable {
        return exception
    }

    /**
     * Copies the bytes currently held in the source's buffer into a new body with the same content
     * type and length. Reading the copy therefore does not drain the original's buffer.
     */
    private fun clone(responseBody: ResponseBody): ResponseBody {
        val buffer = responseBody.source().buffer.clone()
        return buffer.asResponseBody(responseBody.contentType(), responseBody.contentLength())
    }
}
