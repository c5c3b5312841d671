/*
 * Implements LocalRepository over an injected SharedPreferences and writes every change
 * synchronously through the androidx edit extension.
 */
package com.garlenor.threeclicks.infrastructure

import android.annotation.SuppressLint
import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

/**
 * {@link LocalRepository} implementation that keeps plain values in {@link SharedPreferences}.
 */
class LocalRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : LocalRepository {

    override fun contains(key: String) = sharedPreferences.contains(key)

    /**
     * commit = true blocks until the change is written to disk instead of queueing it as apply
     * would; the annotation silences lint's warning about that choice.
     */
    @SuppressLint("ApplySharedPref")
    override fun delete(key: String) = sharedPreferences.edit(commit = true) {
        remove(key)
    }

    @SuppressLint("ApplySharedPref")
    override fun putString(key: String, value: String) = sharedPreferences.edit(commit = true) {
        putString(key, value)
    }

    /**
     * SharedPreferences.getString is nullable in Kotlin, so the elvis falls back to defaultValue
     * and keeps the interface's non-null String.
     */
    override fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    @SuppressLint("ApplySharedPref")
    override fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit(commit = true) {
        putBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    @SuppressLint("ApplySharedPref")
    override fun putLong(key: String, value: Long) = sharedPreferences.edit(commit = true) {
        putLong(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)
}
