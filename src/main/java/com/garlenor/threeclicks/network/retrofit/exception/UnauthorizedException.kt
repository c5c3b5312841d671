package com.garlenor.threeclicks.network.retrofit.exception

/**
 * A 401 answer: the api token is missing or no longer valid.
 */
class UnauthorizedException(
        override val cause: Throwable,
        override val message: String
) : ApiException()
