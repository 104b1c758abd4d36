/*
 * Describes the database declared by AppDatabase to DBFlow. Its constructor registers one adapter
 * per table into the shared holder, and the overrides report the name, version and declaring class
 * taken from AppDatabase.
 */
package cn.ixbetec.support.api.models.db;

import cn.ixbetec.support.mvp.model.bean.AccountObj_Table;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The database AppDatabase names, with the tables of this package and the stored accounts, as
 * DBFlow's annotation processor would generate it.
 */
public final class AppDatabase_Database extends DatabaseDefinition {
    public AppDatabase_Database(DatabaseHolder holder) {
        // Nine tables are registered, and a table class left out here has no adapter in this
        // database. Each adapter receives this definition so it knows its owning database.
        addModelAdapter(new AccountObj_Table(this), holder);
        addModelAdapter(new DBSampleTable_Table(this), holder);
        addModelAdapter(new DialogObj_Table(this), holder);
        addModelAdapter(new DistrictModel_Table(this), holder);
        addModelAdapter(new FaceModel_Table(this), holder);
        addModelAdapter(new PersonModel_Table(this), holder);
        addModelAdapter(new PhotoMarkModel_Table(this), holder);
        addModelAdapter(new PhotoModel_Table(this), holder);
        addModelAdapter(new PrintPropertyModel_Table(this), holder);
    }

    @Override
    public String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }
}
