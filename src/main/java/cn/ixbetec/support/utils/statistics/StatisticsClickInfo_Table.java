/*
 * Maps StatisticsClickInfo objects to and from the StatisticsClickInfo SQLite table for DBFlow. It
 * declares a typed Property for each of the eight columns and binds model getters to the
 * placeholders of fixed insert, update and delete SQL strings. It fills models from cursors
 * through their setters. The create statement, the query strings and the bind methods list columns
 * in one shared sequence, and every bind index depends on it. Because id is an auto-increment key,
 * a plain insert leaves it out and the saver writes the generated value back into the model.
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

public final class StatisticsClickInfo_Table extends ModelAdapter<StatisticsClickInfo> {

    /**
     * Typed column handles for building queries, such as a where clause on id.
     */
    public static final Property<Integer> id = new Property<Integer>(StatisticsClickInfo.class, "id");
    public static final Property<String> event_id = new Property<String>(StatisticsClickInfo.class, "event_id");
    public static final Property<String> mid = new Property<String>(StatisticsClickInfo.class, "mid");
    public static final Property<Integer> from = new Property<Integer>(StatisticsClickInfo.class, "from");
    public static final Property<Integer> module = new Property<Integer>(StatisticsClickInfo.class, "module");
    public static final Property<String> resource_type = new Property<String>(StatisticsClickInfo.class, "resource_type");
    public static final Property<String> resource_id = new Property<String>(StatisticsClickInfo.class, "resource_id");
    public static final Property<String> url = new Property<String>(StatisticsClickInfo.class, "url");

    /**
     * Same order as the columns in the creation and compiled insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, event_id, mid, from, module, resource_type, resource_id, url};

    public StatisticsClickInfo_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<StatisticsClickInfo> getModelClass() {
        return StatisticsClickInfo.class;
    }

    @Override
    public String getTableName() {
        return "`StatisticsClickInfo`";
    }

    @Override
    public Property getProperty(String quoted) {
        // The name is quoted before matching, so "id" and "`id`" both resolve to the id property.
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
            case "`resource_type`": {
                return resource_type;
            }
            case "`resource_id`": {
                return resource_id;
            }
            case "`url`": {
                return url;
            }
            default: {
                // Any name outside this table's eight columns fails fast instead of returning
                // null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsClickInfo model, int start) {
        // Indices are offsets from start: with start 0 the seven non-id columns fill placeholders
        // 1 to 7 of the plain insert; with start 1 they fill 2 to 8 after the id.
        statement.bindStringOrNull(start + 1, model.getEventId());
        statement.bindStringOrNull(start + 2, model.getMid());
        statement.bindLong(start + 3, model.getFrom());
        statement.bindLong(start + 4, model.getModule());
        statement.bindStringOrNull(start + 5, model.getResource_type());
        statement.bindStringOrNull(start + 6, model.getResource_id());
        statement.bindStringOrNull(start + 7, model.getUrl());
    }

    @Override
    public void bindToContentValues(ContentValues values, StatisticsClickInfo model) {
        // Full row including id; bindToInsertValues alone leaves id out so the database can assign
        // it.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsClickInfo model) {
        // Binds id at 1 and shifts the other columns by one to match the eight placeholders of the
        // compiled insert.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public void bindToInsertValues(ContentValues values, StatisticsClickInfo model) {
        values.put("`event_id`", model.getEventId());
        values.put("`mid`", model.getMid());
        values.put("`from`", model.getFrom());
        values.put("`module`", model.getModule());
        values.put("`resource_type`", model.getResource_type());
        values.put("`resource_id`", model.getResource_id());
        values.put("`url`", model.getUrl());
    }

    @Override
    public void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsClickInfo model) {
        // The delete query's only placeholder is the id.
        statement.bindLong(1, model.getId());
    }

    @Override
    public void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, StatisticsClickInfo model) {
        // Nine placeholders: id and the seven fields fill the SET list at 1 to 8, then id again at
        // 9 for the WHERE clause.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getEventId());
        statement.bindStringOrNull(3, model.getMid());
        statement.bindLong(4, model.getFrom());
        statement.bindLong(5, model.getModule());
        statement.bindStringOrNull(6, model.getResource_type());
        statement.bindStringOrNull(7, model.getResource_id());
        statement.bindStringOrNull(8, model.getUrl());
        statement.bindLong(9, model.getId());
    }

    @Override
    public boolean exists(StatisticsClickInfo model, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as unsaved without touching the database; otherwise a count
        // query on the primary-key clause decides.
        return model.getId() > 0 && SQLite.selectCountOf().from(StatisticsClickInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(StatisticsClickInfo model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite's AUTOINCREMENT assigns it.
        return "INSERT INTO `StatisticsClickInfo`(`event_id`,`mid`,`from`,`module`,`resource_type`,`resource_id`,`url`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, used when the model already carries its key.
        return "INSERT INTO `StatisticsClickInfo`(`id`,`event_id`,`mid`,`from`,`module`,`resource_type`,`resource_id`,`url`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StatisticsClickInfo` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `StatisticsClickInfo` SET `id`=?,`event_id`=?,`mid`=?,`from`=?,`module`=?,`resource_type`=?,`resource_id`=?,`url`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Column names are backtick-quoted because from is an SQL keyword.
        return "CREATE TABLE IF NOT EXISTS `StatisticsClickInfo`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_id` TEXT, `mid` TEXT, `from` INTEGER, `module` INTEGER, `resource_type` TEXT, `resource_id` TEXT, `url` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, StatisticsClickInfo model) {
        // Reads by column name, so column position in the cursor does not matter; a missing or
        // NULL value yields the cursor's default.
        model.setId(cursor.getIntOrDefault("id"));
        model.setEventId(cursor.getStringOrDefault("event_id"));
        model.setMid(cursor.getStringOrDefault("mid"));
        model.setFrom(cursor.getIntOrDefault("from"));
        model.setModule(cursor.getIntOrDefault("module"));
        model.setResource_type(cursor.getStringOrDefault("resource_type"));
        model.setResource_id(cursor.getStringOrDefault("resource_id"));
        model.setUrl(cursor.getStringOrDefault("url"));
    }

    @Override
    public final void updateAutoIncrement(StatisticsClickInfo model, Number id) {
        // Receives the generated row id after an insert and narrows it to the model's int id.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(StatisticsClickInfo model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final StatisticsClickInfo newInstance() {
        return new StatisticsClickInfo();
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<StatisticsClickInfo> createSingleModelSaver() {
        // The auto-increment saver pairs the id-less insert with updateAutoIncrement so the model
        // learns its new key.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<StatisticsClickInfo>();
    }
}
