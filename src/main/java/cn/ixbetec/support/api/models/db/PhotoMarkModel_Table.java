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

public final class PhotoMarkModel_Table extends g_2<PhotoMarkModel> {
  /**
   * Primary Key
   */
  public static final b_2<String> photo_id = new b_2<String>(PhotoMarkModel.class, "photo_id");

  public static final b_2<Integer> album_type = new b_2<Integer>(PhotoMarkModel.class, "album_type");

  public static final b_2<Boolean> selected = new b_2<Boolean>(PhotoMarkModel.class, "selected");

  public static final b_2<String> remark = new b_2<String>(PhotoMarkModel.class, "remark");

  /**
   * The order matches the indexes 0 to 3 in getProperty and the column order of the table.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{photo_id, album_type, selected, remark};

  @Override
  public final b_2 getProperty(String fieldName) {
    int index = -1;
    // A name that matches none of these cases keeps index at -1 and throws.
    switch (com.raizlabs.android.dbflow.e.c_2.c(fieldName)) {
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

  public PhotoMarkModel_Table(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PhotoMarkModel model) {
    values.put("`photo_id`", model.photoId);
    values.put("`album_type`", model.albumType);
    int selectedValue = model.selected ? 1 : 0;
    values.put("`selected`", selectedValue);

    values.put("`remark`", model.remark);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, PhotoMarkModel model,
      int start) {
    // Slots follow the INSERT column order photo_id, album_type, selected, remark, offset by start
    // from the 1-based first placeholder.
    statement.b(start + 1, model.photoId);
    statement.a(start + 2, model.albumType);
    // The selected column is INTEGER, so the flag is stored as 1 for true and 0 for false.
    long selectedValue = model.selected ? 1L : 0L;
    statement.a(start + 3, selectedValue);

    statement.b(start + 4, model.remark);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, PhotoMarkModel model) {
    statement.b(1, model.photoId);
    statement.a(2, model.albumType);
    long selectedValue = model.selected ? 1L : 0L;
    statement.a(3, selectedValue);

    statement.b(4, model.remark);
    // Slot 5 is the WHERE key and repeats the value bound to slot 1, so an update keeps photo_id
    // and only rewrites the other three columns.
    statement.b(5, model.photoId);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, PhotoMarkModel model) {
    statement.b(1, model.photoId);
  }

  @Override
  public final boolean exists(PhotoMarkModel model, i wrapper) {
    return q.b().a(PhotoMarkModel.class).a(getPrimaryConditionClause(model)).c(wrapper);
  }

  @Override
  public final n getPrimaryConditionClause(
      PhotoMarkModel model) {
    n clause = n.k();
    clause.a(photo_id.a(model.photoId));
    return clause;
  }

  @Override
  public final void loadFromCursor(j cursor, PhotoMarkModel model) {
    model.photoId = cursor.e("photo_id");
    model.albumType = cursor.c("album_type");
    // A missing selected column (index -1) or a NULL value reads as false instead of being read
    // from the cursor.
    int columnIndex = cursor.getColumnIndex("selected");
    if(columnIndex != -1 && !cursor.isNull(columnIndex)) {
      model.selected = cursor.a(columnIndex);
    } else {
      model.selected = false;
    }

    model.remark = cursor.e("remark");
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
    // album_type is not part of the key, so the table holds at most one row per photo_id across
    // all album types.
    return "CREATE TABLE IF NOT EXISTS `PhotoMarkModel`(`photo_id` TEXT, `album_type` INTEGER, `selected` INTEGER, `remark` TEXT, PRIMARY KEY(`photo_id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PhotoMarkModel`(`photo_id`,`album_type`,`selected`,`remark`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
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
  public final a_2[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
