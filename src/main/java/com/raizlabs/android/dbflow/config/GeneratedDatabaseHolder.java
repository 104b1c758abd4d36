package com.raizlabs.android.dbflow.config;

import cn.ixbetec.support.api.models.db.AppDatabase_Database;
import cn.ixbetec.support.utils.statistics.StatisticsDatabase_Database;

/**
 * What DBFlow's annotation processor would generate: every database of the app, which
 * FlowManager.init loads by this name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new AppDatabase_Database(this);
        new StatisticsDatabase_Database(this);
    }
}
