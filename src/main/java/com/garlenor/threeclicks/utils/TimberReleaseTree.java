package com.garlenor.threeclicks.utils;

import timber.log.Timber;

/**
 * Release tree that discards all log output.
 */
public class TimberReleaseTree extends Timber.Tree {

    /**
     * The empty body drops every priority, errors included, in release builds.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
    }
}
