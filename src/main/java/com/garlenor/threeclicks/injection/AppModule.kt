/*
 * Supplies app-wide Android objects to dependency injection: the application as a Context, its
 * Resources, two private SharedPreferences files, a LocalRepository and a LocalBroadcastManager.
 * The two SharedPreferences bindings share a type and are told apart only by the
 * EncryptedSharedPreferences qualifier, so each injection site picks its file through that
 * annotation.
 */
package com.garlenor.threeclicks.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garlenor.threeclicks.infrastructure.LocalRepository
import com.garlenor.threeclicks.infrastructure.LocalRepositoryImpl
import com.garlenor.threeclicks.infrastructure.annotation.EncryptedSharedPreferences
import com.garlenor.threeclicks.utils.security.EncryptionService

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    fun provideContext(application: Application) : Context {
        return application
    }

    @Provides
    fun resources(@ApplicationContext appContext: Context): Resources = appContext.resources

    /**
     * Singleton, so every consumer shares one instance for the "prefs" file.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context,
    ): SharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /**
     * Qualified binding for the "app_data" file; injecting SharedPreferences without this
     * annotation yields "prefs" instead.
     */
    @EncryptedSharedPreferences
    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(
        @ApplicationContext context: Context,
    ): SharedPreferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE)

    /**
     * Not scoped, so each injection site gets a new LocalRepositoryImpl, backed by the unqualified
     * "prefs" instance.
     */
    @Provides
    fun provideLocalRepository(
        sharedPreferences: SharedPreferences,
        @EncryptedSharedPreferences encryptedSharedPreferences: SharedPreferences,
        encryptionService: EncryptionService
    ) : LocalRepository = LocalRepositoryImpl(sharedPreferences)

    /**
     * getInstance returns one shared manager per process, so no scoping is needed here.
     */
    @Provides
    fun provideLocalBroadcastManager(
        @ApplicationContext context: Context
    ) : LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

}
