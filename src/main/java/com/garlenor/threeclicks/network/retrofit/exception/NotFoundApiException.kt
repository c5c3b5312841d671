/*
 * An ApiException subtype that must be built with a non-null message.
 */
package com.garlenor.threeclicks.network.retrofit.exception

class NotFoundApiException(
        override val message: String
) : ApiException()
