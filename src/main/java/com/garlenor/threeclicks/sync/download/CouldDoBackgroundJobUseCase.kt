/*
 * Returns true only when a non-empty api_token string is stored; a missing key falls back to the
 * empty default and gives false.
 */
package com.garlenor.threeclicks.sync.download

import com.garlenor.threeclicks.infrastructure.LocalRepository
import javax.inject.Inject

class CouldDoBackgroundJobUseCase @Inject constructor(
    private val localRepository: LocalRepository
) {

    operator fun invoke(): Boolean {
        return localRepository.getString("api_token", "") != ""
    }

}
