/*
 * Turns the shared Retrofit instance into the FileApi service for injection.
 */
package com.garlenor.threeclicks.injection

import com.garlenor.threeclicks.network.retrofit.FileApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class RetrofitServiceModule {

    @Provides
    fun fileApi(retrofit: Retrofit): FileApi = retrofit.create(FileApi::class.java)
}
