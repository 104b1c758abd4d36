/*
 * Maps DBSampleTable objects to SQLite rows for DBFlow, with an auto-incremented id and a nullable
 * name. The static Property fields name the columns for building queries. Each bind method fills
 * placeholders in the order its matching SQL string lists them, so a column that is added or moved
 * must change in both places together. Inserts leave id out so that SQLite assigns it, and
 * updateAutoIncrement copies the new key back into the model.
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

public final class DBSampleTable_Table extends ModelAdapter<DBSampleTable> {
    public static final Property<Long> id = new Property<Long>(DBSampleTable.class, "id");

    public static final Property<String> name = new Property<String>(DBSampleTable.class, "name");

    /**
     * Listed in table column order, id then name.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name};

    public DBSampleTable_Table(DatabaseDefinition databaseHolder) {
        super(databaseHolder);
    }

    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<DBSampleTable> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<DBSampleTable>();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final Class<DBSampleTable> getModelClass() {
        return DBSampleTable.class;
    }

    public final Property getProperty(String columnName) {
        // Adds backticks when they are absent, so both name and `name` reach the matching case.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            default: {
                // Any other column name throws rather than returning the wrong property.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    public final void bindToContentValues(ContentValues values, DBSampleTable model) {
        // ContentValues for a full save carry the id as well; the insert-only version below leaves
        // it out.
        values.put("`id`", Long.valueOf(model.id));
        bindToInsertValues(values, model);
    }

    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DBSampleTable model) {
        statement.bindLong(1, model.id);
    }

    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DBSampleTable model, int start) {
        // The start value shifts the name's position: start 0 puts it at 1 for the insert query,
        // and start 1 puts it at 2, after the id, for the compiled query. A null name is bound as
        // SQL NULL.
        statement.bindStringOrNull(1 + start, model.getName());
    }

    public final void bindToInsertValues(ContentValues values, DBSampleTable model) {
        values.put("`name`", model.getName());
    }

    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DBSampleTable model) {
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DBSampleTable model) {
        // Fills three placeholders: the id is bound as the new value and again in the WHERE
        // clause, with the name between them.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.getName());
        statement.bindLong(3, model.id);
    }

    public final boolean exists(DBSampleTable model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the row was never given a key, so the count query is skipped.
        return model.id > 0
                && SQLite.selectCountOf()
                .from(DBSampleTable.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    public final Number getAutoIncrementingId(DBSampleTable model) {
        return model.id;
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ConditionGroup getPrimaryConditionClause(DBSampleTable model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(id.eq(Long.valueOf(model.id)));
        return clause;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DBSampleTable`(`id`,`name`) VALUES (?,?)";
    }

    public final void loadFromCursor(FlowCursor cursor, DBSampleTable model) {
        // A missing or null column falls back to a default instead of throwing.
        model.id = cursor.getLongOrDefault("id");
        model.setName(cursor.getStringOrDefault("name"));
    }

    public final String getCreationQuery() {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `DBSampleTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)";
    }

    public final DBSampleTable newInstance() {
        return new DBSampleTable();
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `DBSampleTable`(`name`) VALUES (?)";
    }

    public final void updateAutoIncrement(DBSampleTable model, Number id) {
        // Receives the key that SQLite generated for a fresh insert.
        model.id = id.longValue();
    }

    public final String getTableName() {
        return "`DBSampleTable`";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DBSampleTable` WHERE `id`=?";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `DBSampleTable` SET `id`=?,`name`=? WHERE `id`=?";
    }
}
