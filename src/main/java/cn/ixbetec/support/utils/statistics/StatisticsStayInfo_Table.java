/*
 * Maps StatisticsStayInfo objects to the `StatisticsStayInfo` SQLite table for DBFlow. The
 * Property constants feed query building, and the SQL strings define the statements. The bind
 * methods fill those statements' ? placeholders by position, so their order must match the column
 * lists in the SQL. Inserts go through an auto-increment saver that writes the generated id back
 * with updateAutoIncrement, and a model with id 0 or less is treated as not stored.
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

public final class StatisticsStayInfo_Table extends ModelAdapter<StatisticsStayInfo> {

    /**
     * Primary key for the model
     */
    public static final Property<Integer> id = new Property<>(StatisticsStayInfo.class, "id");

    public static final Property<String> event_id = new Property<>(StatisticsStayInfo.class, "event_id");

    public static final Property<String> mid = new Property<>(StatisticsStayInfo.class, "mid");

    /**
     * `from` has to be quoted because FROM is an SQL keyword; every column name here is backticked
     * the same way.
     */
    public static final Property<Integer> from = new Property<>(StatisticsStayInfo.class, "from");

    public static final Property<Integer> module = new Property<>(StatisticsStayInfo.class, "module");

    public static final Property<Integer> time = new Property<>(StatisticsStayInfo.class, "time");

    /**
     * Listed in table column order, matching the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, event_id, mid, from, module, time};

    public StatisticsStayInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<StatisticsStayInfo> createSingleModelSaver() {
        // An auto-increment saver, so a successful insert reports the generated row id back
        // through updateAutoIncrement.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    @Override
    public final Class<StatisticsStayInfo> getModelClass() {
        return StatisticsStayInfo.class;
    }

    @Override
    public final String getTableName() {
        return "`StatisticsStayInfo`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, StatisticsStayInfo model) {
        // Insert values leave out id, so SQLite's AUTOINCREMENT assigns it.
        values.put("`event_id`", model.getEventId());
        values.put("`mid`", model.getMid());
        values.put("`from`", model.getFrom());
        values.put("`module`", model.getModule());
        values.put("`time`", model.getTime());
    }

    @Override
    public final void bindToContentValues(ContentValues values, StatisticsStayInfo model) {
        // Full content values add id, then reuse the insert bindings for the other five columns.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement, StatisticsStayInfo model) {
        sqLiteStatement.bindLong(1, model.getId());
        // With id at placeholder 1, start = 1 shifts the remaining columns to placeholders 2 to 6
        // of the compiled insert query.
        bindToInsertStatement(sqLiteStatement, model, 1);
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement, StatisticsStayInfo model, int start) {
        // Placeholders are start+1 to start+5; with start 0 these fill the five ? of the insert
        // query in event_id, mid, from, module, time order.
        sqLiteStatement.bindStringOrNull(start + 1, model.getEventId());
        sqLiteStatement.bindStringOrNull(start + 2, model.getMid());
        sqLiteStatement.bindLong(start + 3, model.getFrom());
        sqLiteStatement.bindLong(start + 4, model.getModule());
        sqLiteStatement.bindLong(start + 5, model.getTime());
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement, StatisticsStayInfo model) {
        // The id is bound twice: at 1 for the SET clause and at 7 for the WHERE clause that finds
        // the row.
        sqLiteStatement.bindLong(1, model.getId());
        sqLiteStatement.bindStringOrNull(2, model.getEventId());
        sqLiteStatement.bindStringOrNull(3, model.getMid());
        sqLiteStatement.bindLong(4, model.getFrom());
        sqLiteStatement.bindLong(5, model.getModule());
        sqLiteStatement.bindLong(6, model.getTime());
        sqLiteStatement.bindLong(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement, StatisticsStayInfo model) {
        sqLiteStatement.bindLong(1, model.getId());
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against an existing database without error.
        return "CREATE TABLE IF NOT EXISTS `StatisticsStayInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_id` TEXT, `mid` TEXT, `from` INTEGER, `module` INTEGER, `time` INTEGER)";
    }

    @Override
    public final Number getAutoIncrementingId(StatisticsStayInfo model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `StatisticsStayInfo`(`event_id`,`mid`,`from`,`module`,`time`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `StatisticsStayInfo`(`id`,`event_id`,`mid`,`from`,`module`,`time`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `StatisticsStayInfo` SET `id`=?,`event_id`=?,`mid`=?,`from`=?,`module`=?,`time`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StatisticsStayInfo` WHERE `id`=?";
    }

    @Override
    public final void updateAutoIncrement(StatisticsStayInfo model, Number id) {
        // Stores the generated row id, narrowed to int, on the model after an insert.
        model.setId(id.intValue());
    }

    @Override
    public final StatisticsStayInfo newInstance() {
        return new StatisticsStayInfo();
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(StatisticsStayInfo model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Rows are identified by id alone; exists and the update and delete queries all key on it.
        clause.and(id.eq(model.getId()));

        return clause;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so both "id" and "`id`" resolve to
        // the same Property.
        String name = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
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
            case "`time`": {
                return time;
            }
            default: {
                // Names not in this table are rejected rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final boolean exists(StatisticsStayInfo model, DatabaseWrapper wrapper) {
        // An id of 0 or less is taken as never saved and skips the COUNT query; otherwise a row
        // count for this id decides.
        return model.getId() > 0 && SQLite.selectCountOf().from(StatisticsStayInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, StatisticsStayInfo model) {
        // Reads columns by name, so cursor column order does not matter; a missing or null column
        // falls back to the cursor's default.
        model.setId(cursor.getIntOrDefault("id"));
        model.setEventId(cursor.getStringOrDefault("event_id"));
        model.setMid(cursor.getStringOrDefault("mid"));
        model.setFrom(cursor.getIntOrDefault("from"));
        model.setModule(cursor.getIntOrDefault("module"));
        model.setTime(cursor.getIntOrDefault("time"));
    }
}
