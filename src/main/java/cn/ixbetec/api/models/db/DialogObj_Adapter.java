/*
 * Lets DBFlow store DialogObj in the DialogObj table. It supplies the table name and the creation
 * SQL, binds the five fields into ContentValues or a prepared insert statement, and reads them
 * back from a Cursor. It also builds the dialogId primary-key clause that exists relies on. The
 * Java field from maps to the column from_type, and the other fields keep their names. The column
 * order in the insert SQL, the bind offsets start+1 to start+5 and
 * DialogObj_Table.getAllColumnProperties must stay in step.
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

public final class DialogObj_Adapter extends l<DialogObj> {
  /**
   * The holder argument is not kept; only the database definition is passed to the superclass.
   */
  public DialogObj_Adapter(com.raizlabs.android.dbflow.config.f holder, e databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DialogObj> getModelClass() {
    return DialogObj.class;
  }

  @Override
  public final String getTableName() {
    return "`DialogObj`";
  }

  @Override
  public final d[] getAllColumnProperties() {
    return DialogObj_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DialogObj model) {
    values.put(DialogObj_Table.from_type.d(), model.from);
    // A null string is written as an explicit SQL NULL with putNull, rather than being left out of
    // the ContentValues.
    if (model.content != null) {
      values.put(DialogObj_Table.content.d(), model.content);
    } else {
      values.putNull(DialogObj_Table.content.d());
    }
    values.put(DialogObj_Table.time.d(), model.time);
    values.put(DialogObj_Table.dialogId.d(), model.dialogId);
    if (model.friendId != null) {
      values.put(DialogObj_Table.friendId.d(), model.friendId);
    } else {
      values.putNull(DialogObj_Table.friendId.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, DialogObj model) {
    // Updates reuse the insert binding, so every column, including the dialogId key, is written
    // again.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, DialogObj model, int start) {
    // Placeholders are 1-based and shifted by start. With start 0, the five values go to positions
    // 1 to 5, matching from_type, content, time, dialogId and friendId in the insert SQL.
    statement.a(start + 1, model.from);
    if (model.content != null) {
      statement.a(start + 2, model.content);
    } else {
      statement.a(start + 2);
    }
    statement.a(start + 3, model.time);
    statement.a(start + 4, model.dialogId);
    if (model.friendId != null) {
      statement.a(start + 5, model.friendId);
    } else {
      statement.a(start + 5);
    }
  }

  @Override
  public final void bindToStatement(f statement, DialogObj model) {
    bindToInsertStatement(statement, model, (int) 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DialogObj`(`from_type`,`content`,`time`,`dialogId`,`friendId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DialogObj`(`from_type`,`content`,`time`,`dialogId`,`friendId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // dialogId is the primary key, so two dialogs with the same dialogId cannot exist as separate
    // rows.
    return "CREATE TABLE IF NOT EXISTS `DialogObj`(`from_type` INTEGER,`content` TEXT,`time` INTEGER,`dialogId` INTEGER,`friendId` TEXT, PRIMARY KEY(`dialogId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DialogObj model) {
    // getColumnIndex returns -1 when the cursor lacks a column. That case and a NULL value both
    // reset the field to 0 or null, so a reused model keeps no stale values.
    int index_from = cursor.getColumnIndex("from_type");
    if (index_from != -1 && !cursor.isNull(index_from)) {
      model.from = cursor.getInt(index_from);
    } else {
      model.from = 0;
    }
    int index_content = cursor.getColumnIndex("content");
    if (index_content != -1 && !cursor.isNull(index_content)) {
      model.content = cursor.getString(index_content);
    } else {
      model.content = null;
    }
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.time = cursor.getLong(index_time);
    } else {
      model.time = 0;
    }
    int index_dialogId = cursor.getColumnIndex("dialogId");
    if (index_dialogId != -1 && !cursor.isNull(index_dialogId)) {
      model.dialogId = cursor.getLong(index_dialogId);
    } else {
      model.dialogId = 0;
    }
    int index_friendId = cursor.getColumnIndex("friendId");
    if (index_friendId != -1 && !cursor.isNull(index_friendId)) {
      model.friendId = cursor.getString(index_friendId);
    } else {
      model.friendId = null;
    }
  }

  @Override
  public final boolean exists(DialogObj model, g wrapper) {
    // Runs a query built from the primary-key clause through wrapper and reports that the row
    // exists when the numeric result is above zero.
    return new q(com.raizlabs.android.dbflow.d.a.l.a(new d[]{})).a(DialogObj.class).a(getPrimaryConditionClause(model)).a(wrapper) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(DialogObj model) {
    com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
    // Only dialogId goes into the clause, matching the table's primary key.
    clause.b(DialogObj_Table.dialogId.a(model.dialogId));
    return clause;
  }

  @Override
  public final a_2 getProperty(String name) {
    return DialogObj_Table.getProperty(name);
  }

  @Override
  public final DialogObj newInstance() {
    return new DialogObj();
  }
}
