/*
 * Maps PhotoMarkModel's four fields to the `PhotoMarkModel` table for DBFlow, keyed by `photo_id`.
 * The column order is the same in ALL_COLUMN_PROPERTIES, the creation, insert and update SQL, and
 * the bind methods, so placeholders line up by position. The boolean `selected` is written as
 * INTEGER 1/0 and read back through the cursor. Existence checks and deletes match on photo_id
 * only.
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

public final class PhotoMarkModel_Table extends ModelAdapter<PhotoMarkModel> {
  /**
   * Primary Key
   */
  public static final Property<String> photo_id = new Property<String>(PhotoMarkModel.class, "photo_id");

  public static final Property<Integer> album_type = new Property<Integer>(PhotoMarkModel.class, "album_type");

  public static final Property<Boolean> selected = new Property<Boolean>(PhotoMarkModel.class, "selected");

  public static final Property<String> remark = new Property<String>(PhotoMarkModel.class, "remark");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{photo_id, album_type, selected, remark};

  @Override
  public final Property getProperty(String fieldName) {
    int index = -1;
    // Accepts names with or without backticks. An unknown name leaves index at -1 and ends in the
    // exception below.
    switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(fieldName)) {
    case "`photo_id`":
      index = 0;
      break;
    case "`album_type`":
      index = 1;
      break;
    case "`selected`":
      index = 2;
      break;
    case "`remark`":
      index = 3;
      break;
    }
    switch (index) {
    case 0:
      return photo_id;
    case 1:
      return album_type;
    case 2:
      return selected;
    case 3:
      return remark;
    default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public PhotoMarkModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PhotoMarkModel model) {
    values.put("`photo_id`", model.photoId);
    values.put("`album_type`", model.albumType);
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    int selectedValue = model.selected ? 1 : 0;
    values.put("`selected`", selectedValue);

    values.put("`remark`", model.remark);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PhotoMarkModel model,
      int start) {
    // Parameters are 1-based and shifted by start. With start 0 the four fields fill slots 1 to 4
    // in column order.
    statement.bindStringOrNull(start + 1, model.photoId);
    // The int albumType is widened to long for bindLong.
    statement.bindLong(start + 2, model.albumType);
    long selectedValue = model.selected ? 1L : 0L;
    statement.bindLong(start + 3, selectedValue);

    statement.bindStringOrNull(start + 4, model.remark);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PhotoMarkModel model) {
    // Slots 1 to 4 are the SET values in column order. Slot 5 is the WHERE key, which receives
    // photoId again, so the row is located by the id it is rewritten with.
    statement.bindStringOrNull(1, model.photoId);
    statement.bindLong(2, model.albumType);
    long selectedValue = model.selected ? 1L : 0L;
    statement.bindLong(3, selectedValue);

    statement.bindStringOrNull(4, model.remark);
    statement.bindStringOrNull(5, model.photoId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, PhotoMarkModel model) {
    // Deletion matches on the primary key alone, whatever the album type.
    statement.bindStringOrNull(1, model.photoId);
  }

  @Override
  public final boolean exists(PhotoMarkModel model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(PhotoMarkModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      PhotoMarkModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only photo_id is compared, so exists reports a row even when its album_type differs from the
    // model's.
    clause.and(photo_id.eq(model.photoId));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PhotoMarkModel model) {
    model.photoId = cursor.getStringOrDefault("photo_id");
    // Falls back to the cursor's default (0) when the column is absent or NULL.
    model.albumType = cursor.getIntOrDefault("album_type");
    // selected is read by index so that a missing column (index -1) or a NULL value can be told
    // apart. Both cases give false.
    int columnIndex = cursor.getColumnIndex("selected");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      model.selected = cursor.getBoolean(columnIndex);
    } else {
      model.selected = false;
    }

    model.remark = cursor.getStringOrDefault("remark");
  }

  @Override
  public final String getTableName() {
    return "`PhotoMarkModel`";
  }

  @Override
  public final Class<PhotoMarkModel> getModelClass() {
    return PhotoMarkModel.class;
  }

  @Override
  public final String getCreationQuery() {
    // The column order here has to match the placeholder order in the insert and update
    // statements.
    return "CREATE TABLE IF NOT EXISTS `PhotoMarkModel`(`photo_id` TEXT, `album_type` INTEGER, `selected` INTEGER, `remark` TEXT, PRIMARY KEY(`photo_id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PhotoMarkModel`(`photo_id`,`album_type`,`selected`,`remark`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list also rewrites photo_id, which is the key used in the WHERE clause.
    return "UPDATE `PhotoMarkModel` SET `photo_id`=?,`album_type`=?,`selected`=?,`remark`=? WHERE `photo_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PhotoMarkModel` WHERE `photo_id`=?";
  }

  @Override
  public final PhotoMarkModel newInstance() {
    return new PhotoMarkModel();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
