/*
 * Dagger module that builds an OkHttpClient with the injected logging interceptor; since it is
 * unscoped, each injection builds a new client.
 */
package com.garlenor.threeclicks.injection

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class OkHttpConfigModule {

    @Provides
    fun okHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()
}
