/*
 * Downloads a file through FileNetworkDataSource and writes the body to disk through
 * FileMemoryDataSource, optionally unpacking it as a zip afterwards. Each step starts only after
 * the previous one completes, and a failure in any step fails the returned Single.
 */
package com.garlenor.threeclicks.infrastructure

import com.garlenor.threeclicks.network.retrofit.FileNetworkDataSource
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject

class FileRepository @Inject constructor(
    private val memoryDataSource: FileMemoryDataSource,
    private val networkDataSource: FileNetworkDataSource,
) {

    fun downloadFile(url: String, destinationFile: File): Single<File> {
        return networkDataSource.downloadFile(url)
            .flatMap { body ->
                memoryDataSource.saveFile(body, destinationFile)
                    .andThen(Single.just(destinationFile))
            }
    }

    fun downloadPageWithUnzip(
        url: String,
        destinationFile: File,
        destinationDirectory: File,
    ): Single<File> {
        return networkDataSource.downloadFile(url)
            .flatMap { body ->
                memoryDataSource.saveFile(body, destinationFile)
                    .andThen(memoryDataSource.unpackZip(destinationFile, destinationDirectory))
                    .andThen(Single.just(destinationFile))
            }
    }

}
