/*
 * Contract for turning a failed call's Throwable into the app's own exception type.
 */
package com.garlenor.threeclicks.network.retrofit.error

import java.io.IOException

interface ErrorMapper {

    @Throws(IOException::class)
    operator fun invoke(throwable: Throwable): Throwable
}
