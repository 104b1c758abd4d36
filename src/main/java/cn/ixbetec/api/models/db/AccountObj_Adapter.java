/*
 * Binds AccountObj to the `AccountObj` table for DBFlow. It writes the six fields into
 * ContentValues or a prepared statement, reads them back from a Cursor, and builds the primary-key
 * condition that exists uses. The columns appear in the same order everywhere: user_id, user_name,
 * user_account, user_avator, user_type, user_date, which matches the placeholders in the insert
 * query. The primary key is text and there is no auto-increment column, so insert binding and full
 * binding share one path.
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

public final class AccountObj_Adapter extends l<AccountObj> {

  public AccountObj_Adapter(com.raizlabs.android.dbflow.config.f holder,e databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AccountObj> getModelClass() {
    return AccountObj.class;
  }

  @Override
  public final String getTableName() {
    return "`AccountObj`";
  }

  @Override
  public final d[] getAllColumnProperties() {
    return AccountObj_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AccountObj model) {
      // A null string is put as an explicit null, so all six keys are always present in the
      // values.
      if (model.getUserid() != null) {
        contentValues.put(AccountObj_Table.user_id.d(), model.getUserid());
      } else {
        contentValues.putNull(AccountObj_Table.user_id.d());
      }
      if (model.getUsername() != null) {
        contentValues.put(AccountObj_Table.user_name.d(), model.getUsername());
      } else {
        contentValues.putNull(AccountObj_Table.user_name.d());
      }
      if (model.getUseraccount() != null) {
        contentValues.put(AccountObj_Table.user_account.d(), model.getUseraccount());
      } else {
        contentValues.putNull(AccountObj_Table.user_account.d());
      }
      if (model.getAvator() != null) {
        contentValues.put(AccountObj_Table.user_avator.d(), model.getAvator());
      } else {
        contentValues.putNull(AccountObj_Table.user_avator.d());
      }
    // type and updateDate are primitives, so they are always written, 0 included.
    contentValues.put(AccountObj_Table.user_type.d(),model.getType());
    contentValues.put(AccountObj_Table.user_date.d(),model.getUpdateDate());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, AccountObj model) {
    // There is no auto-increment id to add, so the full values are the same as the insert values.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(f statement, AccountObj model, int start) {
      // Placeholders are numbered from start + 1, so with start 0, user_id binds to 1 and
      // user_date to 6. A null string goes through the index-only a overload instead.
      if (model.getUserid() != null) {
        statement.a(start + 1, model.getUserid());
      } else {
        statement.a(start + 1);
      }
      if (model.getUsername() != null) {
        statement.a(start + 2, model.getUsername());
      } else {
        statement.a(start + 2);
      }
      if (model.getUseraccount() != null) {
        statement.a(start + 3, model.getUseraccount());
      } else {
        statement.a(start + 3);
      }
      if (model.getAvator() != null) {
        statement.a(start + 4, model.getAvator());
      } else {
        statement.a(start + 4);
      }
    statement.a(start + 5,model.getType());
    statement.a(start + 6,model.getUpdateDate());
  }

  @Override
  public final void bindToStatement(f statement, AccountObj model) {
    bindToInsertStatement(statement, model, 0);
  }


  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AccountObj`(`user_id`,`user_name`,`user_account`,`user_avator`,`user_type`,`user_date`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The text is the same as the insert query because no column is left for the database to fill
    // in.
    return "INSERT INTO `AccountObj`(`user_id`,`user_name`,`user_account`,`user_avator`,`user_type`,`user_date`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // user_id is the only key column, which matches the condition built in
    // getPrimaryConditionClause.
    return "CREATE TABLE IF NOT EXISTS `AccountObj`(`user_id` TEXT,`user_name` TEXT,`user_account` TEXT,`user_avator` TEXT,`user_type` INTEGER,`user_date` INTEGER, PRIMARY KEY(`user_id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, AccountObj model) {
      int index_user_id = cursor.getColumnIndex("user_id");
      // getColumnIndex gives -1 for a column absent from the cursor. That case and SQL NULL both
      // reset the field to null or 0, so a reused model keeps no values from an earlier row.
      if (index_user_id != -1 && !cursor.isNull(index_user_id)) {
        model.setUserid(cursor.getString(index_user_id));
      } else {
        model.setUserid(null);
      }
      int index_user_name = cursor.getColumnIndex("user_name");
      if (index_user_name != -1 && !cursor.isNull(index_user_name)) {
        model.setUsername(cursor.getString(index_user_name));
      } else {
        model.setUsername(null);
      }
      int index_user_account = cursor.getColumnIndex("user_account");
      if (index_user_account != -1 && !cursor.isNull(index_user_account)) {
        model.setUseraccount(cursor.getString(index_user_account));
      } else {
        model.setUseraccount(null);
      }
      int index_user_avator = cursor.getColumnIndex("user_avator");
      if (index_user_avator != -1 && !cursor.isNull(index_user_avator)) {
        model.setAvator(cursor.getString(index_user_avator));
      } else {
        model.setAvator(null);
      }
      int index_user_type = cursor.getColumnIndex("user_type");
      if (index_user_type != -1 && !cursor.isNull(index_user_type)) {
        model.setType(cursor.getInt(index_user_type));
      } else {
        model.setType(0);
      }
      int index_user_date = cursor.getColumnIndex("user_date");
      if (index_user_date != -1 && !cursor.isNull(index_user_date)) {
        model.setUpdateDate(cursor.getLong(index_user_date));
      } else {
        model.setUpdateDate(0L);
      }
  }

  @Override
  public final boolean exists(AccountObj model, g databaseStatement) {
    // Returns true when the query filtered by getPrimaryConditionClause yields a value above 0.
    // Unlike the id > 0 guard in DBSampleTable_Adapter, the key is not checked before the query
    // runs.
    return new q(com.raizlabs.android.dbflow.d.a.l.a(new d[0])).a(AccountObj.class).a(getPrimaryConditionClause(model)).a(databaseStatement) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(AccountObj model) {
    com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
    // Matches on user_id alone, taken from the model as it is at the time of the call.
    clause.b(AccountObj_Table.user_id.b(model.getUserid()));
    return clause;
  }

  @Override
  public final AccountObj newInstance() {
    return new AccountObj();
  }

  @Override
  public final a_2 getProperty(String columnName) {
    // An unknown name throws IllegalArgumentException from AccountObj_Table.getProperty.
    return AccountObj_Table.getProperty(columnName);
  }
}
