/*
 * Binds DBSampleTable to its table for DBFlow, with id as an auto-increment primary key. Inserts
 * leave id out so the database assigns it, and updateAutoIncrement copies the new value back into
 * the model. The compiled statement and the full ContentValues put id ahead of name. An id of 0
 * marks a model that has not been stored yet.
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

public final class DBSampleTable_Adapter extends l<DBSampleTable> {

  public DBSampleTable_Adapter(com.raizlabs.android.dbflow.config.f holder,e databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBSampleTable> getModelClass() {
    return DBSampleTable.class;
  }

  @Override
  public final String getTableName() {
    return "`DBSampleTable`";
  }

  @Override
  public final void updateAutoIncrement(DBSampleTable model, Number id) {
    // Receives the key generated for a fresh insert, converted with longValue.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(DBSampleTable model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final d[] getAllColumnProperties() {
    return DBSampleTable_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DBSampleTable model) {
      if (model.getName() != null) {
        contentValues.put(DBSampleTable_Table.name.d(), model.getName());
      } else {
        contentValues.putNull(DBSampleTable_Table.name.d());
      }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DBSampleTable model) {
    // Adds id before name, so the full values carry both columns, while the insert values carry
    // name only.
    contentValues.put(DBSampleTable_Table.id.d(), model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, DBSampleTable model, int start) {
      // Only name is bound, at start + 1, which matches the single placeholder of the insert
      // query.
      if (model.getName() != null) {
        statement.a(start + 1, model.getName());
      } else {
        statement.a(start + 1);
      }
  }

  @Override
  public final void bindToStatement(f statement, DBSampleTable model) {
    // id takes placeholder 1 of the compiled query, and passing start 1 makes name land on
    // placeholder 2.
    statement.a(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }


  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DBSampleTable`(`name`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, unlike the insert query, so bindToStatement can fill both placeholders.
    return "INSERT INTO `DBSampleTable`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DBSampleTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DBSampleTable model) {
      int index_id = cursor.getColumnIndex("id");
      if (index_id != -1 && !cursor.isNull(index_id)) {
        model.id = cursor.getLong(index_id);
      } else {
        // A missing or NULL id becomes 0, the value that exists treats as not stored.
        model.id = 0;
      }
      int index_name = cursor.getColumnIndex("name");
      if (index_name != -1 && !cursor.isNull(index_name)) {
        model.setName(cursor.getString(index_name));
      } else {
        model.setName(null);
      }
  }

  @Override
  public final boolean exists(DBSampleTable model, g databaseStatement) {
    // An id of 0 or below returns false without running the query, so an unsaved model never
    // reaches the database here.
    return model.id > 0 && new q(com.raizlabs.android.dbflow.d.a.l.a(new d[0])).a(DBSampleTable.class).a(getPrimaryConditionClause(model)).a(databaseStatement) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(DBSampleTable model) {
    com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
    // Matches on id alone.
    clause.b(DBSampleTable_Table.id.a(model.id));
    return clause;
  }

  @Override
  public final DBSampleTable newInstance() {
    return new DBSampleTable();
  }

  @Override
  public final a_2 getProperty(String columnName) {
    return DBSampleTable_Table.getProperty(columnName);
  }
}
