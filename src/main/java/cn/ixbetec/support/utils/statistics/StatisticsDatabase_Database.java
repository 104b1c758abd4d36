package cn.ixbetec.support.utils.statistics;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The statistics database StatisticsDatabase names, holding the click, exposure and stay
 * records, as DBFlow's annotation processor would generate it.
 */
public final class StatisticsDatabase_Database extends DatabaseDefinition {
    public StatisticsDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new StatisticsClickInfo_Table(this), holder);
        addModelAdapter(new StatisticsExposureInfo_Table(this), holder);
        addModelAdapter(new StatisticsStayInfo_Table(this), holder);
    }

    @Override
    public String getDatabaseName() {
        return StatisticsDatabase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return StatisticsDatabase.VERSION;
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return StatisticsDatabase.class;
    }
}
