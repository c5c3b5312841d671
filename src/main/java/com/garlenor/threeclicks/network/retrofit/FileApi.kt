/*
 * Declares the raw file download request used by FileNetworkDataSource.
 */
package com.garlenor.threeclicks.network.retrofit

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

interface FileApi {
    @GET
    fun downloadFile(@Url url:String): Single<ResponseBody>

}
