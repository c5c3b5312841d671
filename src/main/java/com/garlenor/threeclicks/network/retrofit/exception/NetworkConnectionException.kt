package com.garlenor.threeclicks.network.retrofit.exception

import java.io.IOException

/**
 * The server could not be reached or the connection broke.
 */
class NetworkConnectionException(message: String?, cause: Throwable) : IOException(message, cause)
