/*
 * Starts process-wide services once injection is done. It plants the release Timber tree, opens
 * the greenDAO database into a static session, and gives WorkManager a configuration built on the
 * injected worker factory.
 */
package com.garlenor.threeclicks;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.garlenor.threeclicks.daogenerator.model.DaoMaster;
import com.garlenor.threeclicks.daogenerator.model.DaoSession;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.TimberReleaseTree;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;
import timber.log.Timber;

/**
 * Application: opens the local database once, at start, and hands WorkManager the Hilt worker
 * factory.
 */
@HiltAndroidApp
public class ThreeClicksApp extends Hilt_ThreeClicksApp implements Configuration.Provider {

    /**
     * Null until onCreate runs, so callers of getDaoSession depend on the Application having been
     * created first.
     */
    private static DaoSession daoSession;

    @Inject
    LocalRepository localRepository;

    @Inject
    HiltWorkerFactory workerFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new TimberReleaseTree());
        // DevOpenHelper drops and recreates all tables when the schema version changes, so stored
        // rows do not survive a schema bump.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "threeclicks-db").getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
