package cn.ixbetec.support.api.models.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.e.e.n;
import com.raizlabs.android.dbflow.e.e.q;
import com.raizlabs.android.dbflow.e.e.v.a_2;
import com.raizlabs.android.dbflow.e.e.v.b_2;
import com.raizlabs.android.dbflow.f.g_2;
import com.raizlabs.android.dbflow.f.m.i;
import com.raizlabs.android.dbflow.f.m.j;

/**
 * Maps DistrictModel to the `DistrictModel` table. All three columns are TEXT, and locationId is
 * the key. Column order must match across the SQL strings and the bind methods.
 */
public final class DistrictModel_Table extends g_2<DistrictModel> {

    public static final b_2<String> locationId = new b_2<String>(DistrictModel.class, "locationId");

    public static final b_2<String> locationName = new b_2<String>(DistrictModel.class, "locationName");

    public static final b_2<String> locationPid = new b_2<String>(DistrictModel.class, "locationPid");

    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{locationId, locationName, locationPid};

    @Override
    public final Class<DistrictModel> getModelClass() {
        return DistrictModel.class;
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // Only the backtick-quoted names listed below are matched after c(). Any other name
        // throws.
        columnName = com.raizlabs.android.dbflow.e.c_2.c(columnName);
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

    /**
     * With start 0 the values take slots 1 to 3, in the same order as the INSERT column list.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, DistrictModel model, int start) {
        statement.b(start + 1, model.locationId);
        statement.b(start + 2, model.locationName);
        statement.b(start + 3, model.locationPid);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DistrictModel model) {
        values.put("`locationId`", model.locationId);
        values.put("`locationName`", model.locationName);
        values.put("`locationPid`", model.locationPid);
    }

    /**
     * Slots 1 to 3 fill SET and slot 4 fills WHERE, and both are taken from locationId. The row
     * that gets updated is always the one keyed by the model's current locationId.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, DistrictModel model) {
        statement.b(1, model.locationId);
        statement.b(2, model.locationName);
        statement.b(3, model.locationPid);
        statement.b(4, model.locationId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, DistrictModel model) {
        statement.b(1, model.locationId);
    }

    @Override
    public final boolean exists(DistrictModel model, i wrapper) {
        return q.b().a(DistrictModel.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    /**
     * locationId alone identifies a row for exists, update and delete.
     */
    @Override
    public final n getPrimaryConditionClause(DistrictModel model) {
        n clause = n.k();
        clause.a(locationId.a(model.locationId));
        return clause;
    }

    @Override
    public final void loadFromCursor(j cursor, DistrictModel model) {
        model.locationId = cursor.e("locationId");
        model.locationName = cursor.e("locationName");
        model.locationPid = cursor.e("locationPid");
    }

    @Override
    public final DistrictModel newInstance() {
        return new DistrictModel();
    }

    public DistrictModel_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // locationPid is stored as plain TEXT, with no key constraint on it.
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
        return "UPDATE `DistrictModel` SET `locationId`=?,`locationName`=?,`locationPid`=? WHERE `locationId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DistrictModel` WHERE `locationId`=?";
    }
}
