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
 * Table adapter for PersonModel, whose only column, person_name, is also its primary key.
 */
public final class PersonModel_Table extends g_2<PersonModel> {
  /**
   * Primary Key
   */
  public static final b_2<String> person_name = new b_2<String>(PersonModel.class, "person_name");

  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{person_name};

  @Override
  public final b_2 getProperty(String fieldName) {
    int index = -1;
    // Case labels are backquoted column names. A name that matches none of them leaves index at -1
    // and reaches the throw below.
    switch (com.raizlabs.android.dbflow.e.c_2.c(fieldName)) {
    case "`person_name`":
      index = 0;
      break;
    }
    switch (index) {
    case 0:
      return person_name;
    default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public PersonModel_Table(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PersonModel model) {
    values.put("`person_name`", model.personName);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, PersonModel model,
      int start) {
    // Placeholders are 1-based and shifted by start, so the name fills the first slot after the
    // caller's offset.
    statement.b(start + 1, model.personName);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, PersonModel model) {
    // Slot 1 is the SET value and slot 2 the WHERE key. Both get the same name, so an update never
    // changes a person's key, and a rename takes a delete plus an insert.
    statement.b(1, model.personName);
    statement.b(2, model.personName);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, PersonModel model) {
    statement.b(1, model.personName);
  }

  @Override
  public final boolean exists(PersonModel model, i wrapper) {
    return q.b().a(PersonModel.class).a(getPrimaryConditionClause(model)).c(wrapper);
  }

  @Override
  public final n getPrimaryConditionClause(
      PersonModel model) {
    n clause = n.k();
    clause.a(person_name.a(model.personName));
    return clause;
  }

  @Override
  public final void loadFromCursor(j cursor, PersonModel model) {
    model.personName = cursor.e("person_name");
  }

  @Override
  public final String getTableName() {
    return "`PersonModel`";
  }

  @Override
  public final Class<PersonModel> getModelClass() {
    return PersonModel.class;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PersonModel`(`person_name` TEXT, PRIMARY KEY(`person_name`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PersonModel`(`person_name`) VALUES (?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PersonModel` SET `person_name`=? WHERE `person_name`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PersonModel` WHERE `person_name`=?";
  }

  @Override
  public final PersonModel newInstance() {
    return new PersonModel();
  }

  @Override
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
