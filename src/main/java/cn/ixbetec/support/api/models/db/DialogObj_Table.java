/*
 * Maps DialogObj instances to the `DialogObj` SQLite table for DBFlow, with dialogId as the
 * primary key. The static Property fields name the columns for query builders, and getProperty
 * turns a raw or backquoted column name back into one of them. The bind methods fill the `?`
 * placeholders of the INSERT, UPDATE and DELETE strings returned by the query getters, in the
 * order of ALL_COLUMN_PROPERTIES. loadFromCursor does the reverse, reading each column by name
 * into a model made by newInstance. The model field `from` is stored under the column name
 * `from_type`.
 */
package cn.ixbetec.support.api.models.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DialogObj_Table extends ModelAdapter<DialogObj> {

    /**
     * Backs the model field `from`, not a field named from_type, so queries on that field must use
     * this property.
     */
    public static final Property<Integer> from_type = new Property<Integer>(DialogObj.class, "from_type");

    public static final Property<String> content = new Property<String>(DialogObj.class, "content");

    public static final Property<Long> time = new Property<Long>(DialogObj.class, "time");

    public static final Property<Long> dialogId = new Property<Long>(DialogObj.class, "dialogId");

    public static final Property<String> friendId = new Property<String>(DialogObj.class, "friendId");

    /**
     * This order must match the column order of the CREATE, INSERT and UPDATE strings, because the
     * bind methods fill parameters by position.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{from_type, content, time, dialogId, friendId};

    @Override
    public final Class<DialogObj> getModelClass() {
        return DialogObj.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backquotes, so both "time" and "`time`" reach the
        // `time` case; any name this table lacks falls to the exception.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`from_type`": {
                return from_type;
            }
            case "`content`": {
                return content;
            }
            case "`time`": {
                return time;
            }
            case "`dialogId`": {
                return dialogId;
            }
            case "`friendId`": {
                return friendId;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DialogObj model, int start) {
        statement.bindLong(start + 1, model.from);
        statement.bindStringOrNull(start + 2, model.content);
        statement.bindLong(start + 3, model.time);
        statement.bindLong(start + 4, model.dialogId);
        statement.bindStringOrNull(start + 5, model.friendId);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DialogObj model) {
        // Keys carry the same backquoted column names as the SQL strings, with `from` stored under
        // `from_type`.
        values.put("`from_type`", model.from);
        values.put("`content`", model.content);
        values.put("`time`", model.time);
        values.put("`dialogId`", model.dialogId);
        values.put("`friendId`", model.friendId);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DialogObj model) {
        statement.bindLong(1, model.from);
        statement.bindStringOrNull(2, model.content);
        statement.bindLong(3, model.time);
        statement.bindLong(4, model.dialogId);
        statement.bindStringOrNull(5, model.friendId);
        statement.bindLong(6, model.dialogId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DialogObj model) {
        // The DELETE string has one placeholder, the primary key dialogId.
        statement.bindLong(1, model.dialogId);
    }

    @Override
    public final boolean exists(DialogObj model, DatabaseWrapper wrapper) {
        // Counts rows that match the primary-key clause, so the result is true when a row with
        // this model's dialogId is stored.
        return SQLite.selectCountOf().from(DialogObj.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DialogObj model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(dialogId.eq(model.dialogId));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DialogObj model) {
        // Columns are read by name, so the order here is free; the OrDefault readers give 0 or
        // null when a column is absent or NULL.
        model.from = cursor.getIntOrDefault("from_type");
        model.content = cursor.getStringOrDefault("content");
        model.time = cursor.getLongOrDefault("time");
        model.dialogId = cursor.getLongOrDefault("dialogId");
        model.friendId = cursor.getStringOrDefault("friendId");
    }

    @Override
    public final DialogObj newInstance() {
        return new DialogObj();
    }

    public DialogObj_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows as they are when this runs again.
        return "CREATE TABLE IF NOT EXISTS `DialogObj`(`from_type` INTEGER, `content` TEXT, `time` INTEGER, `dialogId` INTEGER, `friendId` TEXT, PRIMARY KEY(`dialogId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DialogObj`(`from_type`,`content`,`time`,`dialogId`,`friendId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`DialogObj`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The trailing WHERE placeholder matches bindToUpdateStatement's sixth parameter.
        return "UPDATE `DialogObj` SET `from_type`=?,`content`=?,`time`=?,`dialogId`=?,`friendId`=? WHERE `dialogId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DialogObj` WHERE `dialogId`=?";
    }
}
