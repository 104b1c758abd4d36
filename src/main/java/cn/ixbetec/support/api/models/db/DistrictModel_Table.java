/*
 * Maps DistrictModel instances to the `DistrictModel` SQLite table for DBFlow, with all three
 * columns stored as TEXT and locationId as the primary key. Query builders name columns through
 * the static Property fields, and getProperty turns a column name back into one of them. The bind
 * methods fill the placeholders of the INSERT, UPDATE and DELETE strings from the query getters,
 * following the order of ALL_COLUMN_PROPERTIES. loadFromCursor reads a row back by column name
 * into a model made by newInstance.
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

public final class DistrictModel_Table extends ModelAdapter<DistrictModel> {

    public static final Property<String> locationId = new Property<String>(DistrictModel.class, "locationId");

    public static final Property<String> locationName = new Property<String>(DistrictModel.class, "locationName");

    public static final Property<String> locationPid = new Property<String>(DistrictModel.class, "locationPid");

    /**
     * The bind methods index parameters by position, so this order must stay in step with the
     * column lists in the SQL strings.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{locationId, locationName, locationPid};

    @Override
    public final Class<DistrictModel> getModelClass() {
        return DistrictModel.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // A name such as "locationPid" is quoted to "`locationPid`" before the match; names this
        // table lacks throw instead of returning null.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`locationId`": {
                return locationId;
            }
            case "`locationName`": {
                return locationName;
            }
            case "`locationPid`": {
                return locationPid;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DistrictModel model, int start) {
        // With start 0 the three values take indexes 1, 2 and 3; each null field is bound as SQL
        // NULL.
        statement.bindStringOrNull(start + 1, model.locationId);
        statement.bindStringOrNull(start + 2, model.locationName);
        statement.bindStringOrNull(start + 3, model.locationPid);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DistrictModel model) {
        // ContentValues keys use the same backquoted names as the SQL strings.
        values.put("`locationId`", model.locationId);
        values.put("`locationName`", model.locationName);
        values.put("`locationPid`", model.locationPid);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DistrictModel model) {
        // Indexes 1 to 3 are the SET values and index 4 is the WHERE key, so locationId is bound
        // both as a new value and as the row to match.
        statement.bindStringOrNull(1, model.locationId);
        statement.bindStringOrNull(2, model.locationName);
        statement.bindStringOrNull(3, model.locationPid);
        statement.bindStringOrNull(4, model.locationId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, DistrictModel model) {
        // Fills the single placeholder of the DELETE string with the key locationId.
        statement.bindStringOrNull(1, model.locationId);
    }

    @Override
    public final boolean exists(DistrictModel model, DatabaseWrapper wrapper) {
        // True when at least one stored row has this model's locationId, found through the
        // primary-key clause.
        return SQLite.selectCountOf().from(DistrictModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DistrictModel model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The key is a string, so rows match by exact text of locationId.
        clause.and(locationId.eq(model.locationId));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DistrictModel model) {
        // Each column is read by name; a missing or NULL column leaves the field null.
        model.locationId = cursor.getStringOrDefault("locationId");
        model.locationName = cursor.getStringOrDefault("locationName");
        model.locationPid = cursor.getStringOrDefault("locationPid");
    }

    @Override
    public final DistrictModel newInstance() {
        return new DistrictModel();
    }

    public DistrictModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // The primary key is the TEXT column locationId; IF NOT EXISTS keeps an existing table and
        // its data.
        return "CREATE TABLE IF NOT EXISTS `DistrictModel`(`locationId` TEXT, `locationName` TEXT, `locationPid` TEXT, PRIMARY KEY(`locationId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DistrictModel`(`locationId`,`locationName`,`locationPid`) VALUES (?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`DistrictModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The last placeholder selects the row by its locationId and pairs with the fourth bound
        // value.
        return "UPDATE `DistrictModel` SET `locationId`=?,`locationName`=?,`locationPid`=? WHERE `locationId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Removes at most one row, since locationId is the primary key.
        return "DELETE FROM `DistrictModel` WHERE `locationId`=?";
    }
}
