/*
 * Lets DBFlow store DistrictModel in the DistrictModel table, which has three text columns. It
 * supplies the table name and the creation SQL, binds locationId, locationName and locationPid
 * into ContentValues or a prepared insert statement, and reads them back from a Cursor. exists is
 * keyed on a locationId clause. The insert SQL, the bind offsets and
 * DistrictModel_Table.getAllColumnProperties all share the column order locationId, locationName,
 * locationPid, so a column change must update all three.
 */
package cn.ixbetec.api.models.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.e;
import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.d;
import com.raizlabs.android.dbflow.d.a.q;
import com.raizlabs.android.dbflow.e.b.f;
import com.raizlabs.android.dbflow.e.b.g;
import com.raizlabs.android.dbflow.e.l;

public final class DistrictModel_Adapter extends l<DistrictModel> {
  /**
   * The holder argument is not kept; only the database definition is passed to the superclass.
   */
  public DistrictModel_Adapter(com.raizlabs.android.dbflow.config.f holder, e databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DistrictModel> getModelClass() {
    return DistrictModel.class;
  }

  @Override
  public final String getTableName() {
    return "`DistrictModel`";
  }

  @Override
  public final d[] getAllColumnProperties() {
    return DistrictModel_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DistrictModel model) {
    // Each field is a String that may be null, and a null is written with putNull, so the column
    // is set to SQL NULL.
    if (model.locationId != null) {
      values.put(DistrictModel_Table.locationId.d(), model.locationId);
    } else {
      values.putNull(DistrictModel_Table.locationId.d());
    }
    if (model.locationName != null) {
      values.put(DistrictModel_Table.locationName.d(), model.locationName);
    } else {
      values.putNull(DistrictModel_Table.locationName.d());
    }
    if (model.locationPid != null) {
      values.put(DistrictModel_Table.locationPid.d(), model.locationPid);
    } else {
      values.putNull(DistrictModel_Table.locationPid.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, DistrictModel model) {
    // Updates share the insert binding, so locationId is written again as well.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, DistrictModel model, int start) {
    // With start 0, the fields bind to placeholders 1, 2 and 3 in column order. A null field is
    // bound with the one-argument form instead of a value.
    if (model.locationId != null) {
      statement.a(start + 1, model.locationId);
    } else {
      statement.a(start + 1);
    }
    if (model.locationName != null) {
      statement.a(start + 2, model.locationName);
    } else {
      statement.a(start + 2);
    }
    if (model.locationPid != null) {
      statement.a(start + 3, model.locationPid);
    } else {
      statement.a(start + 3);
    }
  }

  @Override
  public final void bindToStatement(f statement, DistrictModel model) {
    bindToInsertStatement(statement, model, (int) 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DistrictModel`(`locationId`,`locationName`,`locationPid`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DistrictModel`(`locationId`,`locationName`,`locationPid`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // locationId is the primary key, and it alone identifies the row for exists and
    // getPrimaryConditionClause.
    return "CREATE TABLE IF NOT EXISTS `DistrictModel`(`locationId` TEXT,`locationName` TEXT,`locationPid` TEXT, PRIMARY KEY(`locationId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DistrictModel model) {
    // A column the cursor lacks (index -1) or a NULL value sets the field to null, which
    // overwrites whatever the model held before.
    int index_locationId = cursor.getColumnIndex("locationId");
    if (index_locationId != -1 && !cursor.isNull(index_locationId)) {
      model.locationId = cursor.getString(index_locationId);
    } else {
      model.locationId = null;
    }
    int index_locationName = cursor.getColumnIndex("locationName");
    if (index_locationName != -1 && !cursor.isNull(index_locationName)) {
      model.locationName = cursor.getString(index_locationName);
    } else {
      model.locationName = null;
    }
    int index_locationPid = cursor.getColumnIndex("locationPid");
    if (index_locationPid != -1 && !cursor.isNull(index_locationPid)) {
      model.locationPid = cursor.getString(index_locationPid);
    } else {
      model.locationPid = null;
    }
  }

  @Override
  public final boolean exists(DistrictModel model, g wrapper) {
    // Runs a query built from the primary-key clause through wrapper, and any result above zero
    // means the row is present.
    return new q(com.raizlabs.android.dbflow.d.a.l.a(new d[]{})).a(DistrictModel.class).a(getPrimaryConditionClause(model)).a(wrapper) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(DistrictModel model) {
    com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
    // The clause is built from locationId alone, matching the table's single primary-key column.
    clause.b(DistrictModel_Table.locationId.b(model.locationId));
    return clause;
  }

  @Override
  public final a_2 getProperty(String name) {
    return DistrictModel_Table.getProperty(name);
  }

  @Override
  public final DistrictModel newInstance() {
    return new DistrictModel();
  }
}
