/*
 * Downloads a file through FileApi and hands back its contents as bytes.
 */
package com.garlenor.threeclicks.network.retrofit

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class FileNetworkDataSource @Inject constructor(private val fileApi: FileApi) {

    /**
     * bytes() reads the whole body into memory, and subscribeOn(io) runs both the request and that
     * read off the calling thread.
     */
    fun downloadFile(url: String): Single<ByteArray> {
        return fileApi.downloadFile(url)
            .map {
                it.bytes()
            }
            .subscribeOn(Schedulers.io())
    }
}
