package com.garlenor.threeclicks.network.retrofit.exception

/**
 * The base class for any exception related to api calls
 */
open class ApiException()  :Exception()
