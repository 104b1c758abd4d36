/*
 * Maps PersonModel to a one-column `PersonModel` table for DBFlow, where `person_name` is both the
 * only stored value and the primary key. Writes use the constant insert, update and delete SQL
 * strings below, and the bind methods fill their `?` placeholders in the same order. Reads go
 * through loadFromCursor, and existence checks reuse getPrimaryConditionClause, so every row
 * lookup matches on the name alone.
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

public final class PersonModel_Table extends ModelAdapter<PersonModel> {
  /**
   * Primary Key
   */
  public static final Property<String> person_name = new Property<String>(PersonModel.class, "person_name");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{person_name};

  @Override
  public final Property getProperty(String fieldName) {
    int index = -1;
    // quoteIfNeeded turns the name into its backtick-quoted form, so both "person_name" and
    // "`person_name`" match the case below. Any other name leaves index at -1 and reaches the
    // exception.
    switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(fieldName)) {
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

  public PersonModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PersonModel model) {
    // The key is the quoted column name, written the same way as in getCreationQuery.
    values.put("`person_name`", model.personName);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PersonModel model,
      int start) {
    // start is an offset into a larger statement. SQLite parameters count from 1, so with start 0
    // this fills the single `?` of getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.personName);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PersonModel model) {
    // The update SQL has two placeholders: slot 1 is the SET value and slot 2 is the WHERE key.
    // Both receive personName, so the row is found by the name it already holds.
    statement.bindStringOrNull(1, model.personName);
    statement.bindStringOrNull(2, model.personName);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PersonModel model) {
    statement.bindStringOrNull(1, model.personName);
  }

  @Override
  public final boolean exists(PersonModel model, DatabaseWrapper wrapper) {
    // Runs a COUNT query filtered by the primary-key clause. hasData is true when a matching row
    // is returned.
    return SQLite.selectCountOf().from(PersonModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      PersonModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key has a single column, so one equality condition identifies the row.
    clause.and(person_name.eq(model.personName));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PersonModel model) {
    // Falls back to the cursor's default instead of failing when the column is absent or NULL.
    model.personName = cursor.getStringOrDefault("person_name");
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
    // IF NOT EXISTS lets this statement run again against an existing database without error.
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
