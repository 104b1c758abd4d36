/*
 * Maps PhotoMarkModel to a four-column table keyed by photo_id. photo_id, album_type, selected and
 * remark keep the same order in the insert strings, placeholders 1 to 4 and
 * PhotoMarkModel_Table.getAllColumnProperties. The boolean selected is kept as INTEGER: the bind
 * methods write 1 or 0, and loadFromCursor turns the stored value back into a boolean. Because the
 * primary key is photo_id alone, each photo has at most one mark row whatever its albumType, and
 * exists and getPrimaryConditionClause look only at photo_id.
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
 * Maps {@link PhotoMarkModel} to and from the PhotoMarkModel table.
 */
public final class PhotoMarkModel_Adapter extends l<PhotoMarkModel> {
  /**
   * databaseDefinition is not kept; only globalTypeConverters reaches the superclass.
   */
  public PhotoMarkModel_Adapter(com.raizlabs.android.dbflow.config.f databaseDefinition,
      e globalTypeConverters) {
    super(globalTypeConverters);
  }

  @Override
  public final Class<PhotoMarkModel> getModelClass() {
    return PhotoMarkModel.class;
  }

  @Override
  public final d[] getAllColumnProperties() {
    return PhotoMarkModel_Table.getAllColumnProperties();
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PhotoMarkModel`(`photo_id`,`album_type`,`selected`,`remark`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PhotoMarkModel`(`photo_id`,`album_type`,`selected`,`remark`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // selected has no boolean column type here and is stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `PhotoMarkModel`(`photo_id` TEXT,`album_type` INTEGER,`selected` INTEGER,`remark` TEXT, PRIMARY KEY(`photo_id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PhotoMarkModel model) {
    int index_photo_id = cursor.getColumnIndex("photo_id");
    if (index_photo_id != -1 && !cursor.isNull(index_photo_id)) {
      model.photoId = cursor.getString(index_photo_id);
    } else {
      model.photoId = null;
    }

    // A NULL or missing album_type gives 0, which lies outside the ALBUM_TYPE codes 1 to 8.
    int index_album_type = cursor.getColumnIndex("album_type");
    if (index_album_type != -1 && !cursor.isNull(index_album_type)) {
      model.albumType = cursor.getInt(index_album_type);
    } else {
      model.albumType = 0;
    }

    final int index_selected = cursor.getColumnIndex("selected");
    // Only a stored 1 reads as true; 0, 2, NULL or a missing column all give false.
    model.selected = (index_selected != -1 && !cursor.isNull(index_selected)) && cursor.getInt(index_selected) == 1;

    int index_remark = cursor.getColumnIndex("remark");
    if (index_remark != -1 && !cursor.isNull(index_remark)) {
      model.remark = cursor.getString(index_remark);
    } else {
      model.remark = null;
    }
  }

  @Override
  public final PhotoMarkModel newInstance() {
    return new PhotoMarkModel();
  }

  @Override
  public final a_2 getProperty(String columnName) {
    return PhotoMarkModel_Table.getProperty(columnName);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PhotoMarkModel model) {

    if (model.photoId != null) {
      values.put(PhotoMarkModel_Table.photo_id.d(), model.photoId);
    } else {
      values.putNull(PhotoMarkModel_Table.photo_id.d());
    }

    // albumType and selected are primitives, so unlike photoId and remark they never take a
    // putNull branch.
    values.put(PhotoMarkModel_Table.album_type.d(), model.albumType);

    // true is written as 1 and false as 0, the value that loadFromCursor tests for.
    values.put(PhotoMarkModel_Table.selected.d(), model.selected ? 1 : 0);

    if (model.remark != null) {
      values.put(PhotoMarkModel_Table.remark.d(), model.remark);
    } else {
      values.putNull(PhotoMarkModel_Table.remark.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, PhotoMarkModel model) {
    // Update values equal insert values, so photo_id is rewritten on every update.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(f statement, PhotoMarkModel model) {

    if (model.photoId != null) {
      statement.a(1, model.photoId);
    } else {
      statement.a(1);
    }

    // Placeholders follow the INSERT order: 1 photo_id, 2 album_type, 3 selected, 4 remark.
    statement.a(2, model.albumType);

    // Passed here as the long 1L or 0L, while ContentValues receives the int 1 or 0.
    statement.a(3, model.selected ? 1L : 0L);

    if (model.remark != null) {
      statement.a(4, model.remark);
    } else {
      statement.a(4);
    }
  }

  @Override
  public final void bindToInsertStatement(f statement, PhotoMarkModel model, int start) {

    // start shifts each index by the same amount: with start 4 the fields bind at 5 through 8.
    if (model.photoId != null) {
      statement.a(1 + start, model.photoId);
    } else {
      statement.a(1 + start);
    }

    statement.a(2 + start, model.albumType);

    statement.a(3 + start, model.selected ? 1L : 0L);

    if (model.remark != null) {
      statement.a(4 + start, model.remark);
    } else {
      statement.a(4 + start);
    }
  }

  @Override
  public final boolean exists(PhotoMarkModel model, g wrapper) {
    // Existence depends only on photo_id through getPrimaryConditionClause and is true when the
    // final a(wrapper) result exceeds zero.
    return new q(com.raizlabs.android.dbflow.d.a.l.a(new d[0]))
        .a(PhotoMarkModel.class).a(getPrimaryConditionClause(model)).a(wrapper) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(PhotoMarkModel model) {
    com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
    // album_type is left out because the primary key is photo_id alone.
    clause.b(PhotoMarkModel_Table.photo_id.b(model.photoId)); // photoId
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`PhotoMarkModel`";
  }

}
