/*
 * Maps StatisticsExposureInfo objects to and from the StatisticsExposureInfo SQLite table for
 * DBFlow. It has five columns: an auto-increment id plus event_id, mid, from and module. Each bind
 * method fills the placeholders of one of the fixed SQL strings below from the model's getters.
 * loadFromCursor does the reverse through the setters. The column sequence in the create
 * statement, the query strings and the bind indices must stay aligned, as each index counts on
 * that order.
 */
package cn.ixbetec.support.utils.statistics;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class StatisticsExposureInfo_Table extends ModelAdapter<StatisticsExposureInfo> {

    public static final Property<Integer> id = new Property<Integer>(StatisticsExposureInfo.class, "id");
    public static final Property<String> event_id = new Property<String>(StatisticsExposureInfo.class, "event_id");
    public static final Property<String> mid = new Property<String>(StatisticsExposureInfo.class, "mid");
    public static final Property<Integer> from = new Property<Integer>(StatisticsExposureInfo.class, "from");
    public static final Property<Integer> module = new Property<Integer>(StatisticsExposureInfo.class, "module");

    /**
     * Same order as the columns in the creation and compiled insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, event_id, mid, from, module};

    public StatisticsExposureInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<StatisticsExposureInfo> getModelClass() {
        return StatisticsExposureInfo.class;
    }

    @Override
    public String getTableName() {
        return "`StatisticsExposureInfo`";
    }

    @Override
    public Property getProperty(String quoted) {
        // Matching happens after quoting, so a bare or backtick-quoted name returns the same
        // property.
        quoted = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(quoted);
        switch (quoted) {
            case "`id`": {
                return id;
            }
            case "`event_id`": {
                return event_id;
            }
            case "`mid`": {
                return mid;
            }
            case "`from`": {
                return from;
            }
            case "`module`": {
                return module;
            }
            default: {
                // Any name other than these five columns, such as resource_id from the click
                // table, throws.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsExposureInfo model, int start) {
        // Offsets from start: start 0 puts event_id through module at 1 to 4 for the id-less
        // insert; start 1 puts them at 2 to 5 behind the id.
        statement.bindStringOrNull(start + 1, model.getEventId());
        statement.bindStringOrNull(start + 2, model.getMid());
        statement.bindLong(start + 3, model.getFrom());
        statement.bindLong(start + 4, model.getModule());
    }

    @Override
    public void bindToContentValues(ContentValues values, StatisticsExposureInfo model) {
        // Adds id, then reuses the id-less values so both paths share one column list.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsExposureInfo model) {
        // Id at 1 followed by the four fields at 2 to 5, matching the compiled insert.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public void bindToInsertValues(ContentValues values, StatisticsExposureInfo model) {
        values.put("`event_id`", model.getEventId());
        values.put("`mid`", model.getMid());
        values.put("`from`", model.getFrom());
        values.put("`module`", model.getModule());
    }

    @Override
    public void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsExposureInfo model) {
        // Binds the WHERE id of the delete query.
        statement.bindLong(1, model.getId());
    }

    @Override
    public void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsExposureInfo model) {
        // Placeholders 1 to 5 cover the SET list including id; 6 repeats id for the WHERE clause.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getEventId());
        statement.bindStringOrNull(3, model.getMid());
        statement.bindLong(4, model.getFrom());
        statement.bindLong(5, model.getModule());
        statement.bindLong(6, model.getId());
    }

    @Override
    public boolean exists(StatisticsExposureInfo model, DatabaseWrapper wrapper) {
        // Skips the query for ids of 0 or less, which mark a model not yet inserted.
        return model.getId() > 0 && SQLite.selectCountOf().from(StatisticsExposureInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(StatisticsExposureInfo model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves id out so the database generates it.
        return "INSERT INTO `StatisticsExposureInfo`(`event_id`,`mid`,`from`,`module`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Used when the model's id is already known.
        return "INSERT INTO `StatisticsExposureInfo`(`id`,`event_id`,`mid`,`from`,`module`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StatisticsExposureInfo` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `StatisticsExposureInfo` SET `id`=?,`event_id`=?,`mid`=?,`from`=?,`module`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The from column is backtick-quoted because it is an SQL keyword.
        return "CREATE TABLE IF NOT EXISTS `StatisticsExposureInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_id` TEXT, `mid` TEXT, `from` INTEGER, `module` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, StatisticsExposureInfo model) {
        // Looks columns up by name; a missing or NULL value leaves the cursor's default in the
        // model.
        model.setId(cursor.getIntOrDefault("id"));
        model.setEventId(cursor.getStringOrDefault("event_id"));
        model.setMid(cursor.getStringOrDefault("mid"));
        model.setFrom(cursor.getIntOrDefault("from"));
        model.setModule(cursor.getIntOrDefault("module"));
    }

    @Override
    public final void updateAutoIncrement(StatisticsExposureInfo model, Number id) {
        // Stores the key generated by an insert, narrowed to an int.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(StatisticsExposureInfo model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final StatisticsExposureInfo newInstance() {
        return new StatisticsExposureInfo();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<StatisticsExposureInfo> createSingleModelSaver() {
        // Inserts without id, then hands the generated key to updateAutoIncrement.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<StatisticsExposureInfo>();
    }
}
