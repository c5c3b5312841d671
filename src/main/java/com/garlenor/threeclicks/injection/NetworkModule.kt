/*
 * Builds the Retrofit stack: Moshi handles JSON, and the same Moshi converter factory serves both
 * normal response bodies and error bodies. Error handling forms a chain of providers: converter
 * factory → ApiErrorConverter → RetrofitApiErrorMapper → RxJava3ErrorHandlingCallAdapterFactory →
 * Retrofit. Through that chain, failed calls are rewritten by the mapper before subscribers see
 * them. Retrofit also takes a base URL built from string resources and an OkHttpClient from the
 * graph.
 */
package com.garlenor.threeclicks.injection

import android.content.res.Resources

import com.garlenor.threeclicks.R
import com.garlenor.threeclicks.network.retrofit.error.ApiError
import com.garlenor.threeclicks.network.retrofit.error.ApiErrorConverter
import com.garlenor.threeclicks.network.retrofit.error.ErrorMapper
import com.garlenor.threeclicks.network.retrofit.error.RetrofitApiErrorMapper
import com.garlenor.threeclicks.network.retrofit.error.RxJava3ErrorHandlingCallAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    @Provides
    fun moshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Provides
    fun listOfStringsJsonAdapter(moshi: Moshi): JsonAdapter<List<String>> {
        // Kotlin erases generics, so the List<String> type is built by hand for Moshi to resolve a
        // JSON array of strings.
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        return moshi.adapter(type)
    }

    @Provides
    fun converterFactory(moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)


    @Provides
    fun httpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // Level NONE means the interceptor logs no requests or bodies.
        level = HttpLoggingInterceptor.Level.NONE
    }


    @Provides
    fun baseUrl(resources: Resources): String = resources.getString(R.string.server) +
            resources.getString(R.string.server_api) + "/"


    @Provides
    fun callAdapterFactory(
        errorMapper: ErrorMapper
    ): CallAdapter.Factory = RxJava3ErrorHandlingCallAdapterFactory(errorMapper)

    @Provides
    fun networkErrorMapper(apiErrorConverter: ApiErrorConverter): ErrorMapper = RetrofitApiErrorMapper(apiErrorConverter)


    /**
     * The ApiError body converter is taken straight from the factory with no annotations and no
     * Retrofit instance. The unchecked cast narrows it to Converter<ResponseBody, ApiError>.
     */
    @Provides
    fun apiErrorConverter(converterFactory: Converter.Factory): ApiErrorConverter = ApiErrorConverter(
        converterFactory.responseBodyConverter(ApiError::class.java, arrayOf(), null) as Converter<ResponseBody, ApiError>
    )

    @Provides
    fun retrofit(
        baseUrl: String,
        callAdapterFactory: CallAdapter.Factory,
        converterFactory: Converter.Factory,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .client(client)
        .build()
}
