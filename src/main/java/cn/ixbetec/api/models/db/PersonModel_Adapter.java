/*
 * Maps PersonModel to a one-column table whose only column, person_name, is also the primary key.
 * The insert string, the ContentValues binding and both statement bindings all handle that one
 * field at placeholder 1, shifted by start in the insert binding. Existence is decided by the name
 * alone, so two models with the same personName refer to the same row.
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

/**
 * Maps {@link PersonModel} to and from the PersonModel table.
 */
public final class PersonModel_Adapter extends l<PersonModel> {
  /**
   * databaseDefinition is not kept; only globalTypeConverters goes to the superclass.
   */
  public PersonModel_Adapter(com.raizlabs.android.dbflow.config.f databaseDefinition,
      e globalTypeConverters) {
    super(globalTypeConverters);
  }

  @Override
  public final Class<PersonModel> getModelClass() {
    return PersonModel.class;
  }

  @Override
  public final d[] getAllColumnProperties() {
    return PersonModel_Table.getAllColumnProperties();
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PersonModel`(`person_name`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PersonModel`(`person_name`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    // With person_name as primary key the name is the row's identity, so saving another model with
    // an equal name cannot add a second row.
    return "CREATE TABLE IF NOT EXISTS `PersonModel`(`person_name` TEXT, PRIMARY KEY(`person_name`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PersonModel model) {
    // A missing column (index -1) and a NULL value both leave personName null.
    int index_person_name = cursor.getColumnIndex("person_name");
    if (index_person_name != -1 && !cursor.isNull(index_person_name)) {
      model.personName = cursor.getString(index_person_name);
    } else {
      model.personName = null;
    }
  }

  @Override
  public final PersonModel newInstance() {
    return new PersonModel();
  }

  @Override
  public final a_2 getProperty(String columnName) {
    return PersonModel_Table.getProperty(columnName);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PersonModel model) {

    // A null name is still written under its key with putNull, so the column is always present in
    // the values.
    if (model.personName != null) {
      values.put(PersonModel_Table.person_name.d(), model.personName);
    } else {
      values.putNull(PersonModel_Table.person_name.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, PersonModel model) {
    // Update values are the insert values, so the key column is written on every update as well.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(f statement, PersonModel model) {

    // The one-argument a(1) call is made when the name is null, so placeholder 1 is always
    // addressed.
    if (model.personName != null) {
      statement.a(1, model.personName);
    } else {
      statement.a(1);
    }
  }

  @Override
  public final void bindToInsertStatement(f statement, PersonModel model, int start) {

    // With start 2 the name binds at index 3; with start 0 it binds at 1, as in bindToStatement.
    if (model.personName != null) {
      statement.a(1 + start, model.personName);
    } else {
      statement.a(1 + start);
    }
  }

  @Override
  public final boolean exists(PersonModel model, g wrapper) {
    // Existence rests only on the person_name condition from getPrimaryConditionClause and is true
    // when the final a(wrapper) result exceeds zero.
    return new q(com.raizlabs.android.dbflow.d.a.l.a(new d[0]))
        .a(PersonModel.class).a(getPrimaryConditionClause(model)).a(wrapper) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(PersonModel model) {
    com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
    // The condition uses the name itself because the name is the whole primary key.
    clause.b(PersonModel_Table.person_name.b(model.personName)); // personName
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`PersonModel`";
  }

}
