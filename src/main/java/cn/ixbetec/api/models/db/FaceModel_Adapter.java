/*
 * Converts FaceModel objects to and from rows of the FaceModel table. getCreationQuery defines
 * five columns with face_id as the primary key, loadFromCursor fills a model from a cursor row,
 * and the bind methods copy the same five fields into ContentValues or into a statement's numbered
 * placeholders. The column order photo_id, url, face_id, face_age, face_info_ex is shared by both
 * INSERT strings, placeholder indices 1 to 5 and FaceModel_Table.getAllColumnProperties, so adding
 * or moving a column must change all of them together. Existence checks and row matching go
 * through getPrimaryConditionClause, which keys on faceId alone.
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
 * Maps {@link FaceModel} to and from the FaceModel table.
 */
public final class FaceModel_Adapter extends l<FaceModel> {
  /**
   * The databaseDefinition argument is accepted but not kept; only globalTypeConverters reaches
   * the superclass.
   */
  public FaceModel_Adapter(com.raizlabs.android.dbflow.config.f databaseDefinition, e globalTypeConverters) {
    super(globalTypeConverters);
  }

  @Override
  public final Class<FaceModel> getModelClass() {
    return FaceModel.class;
  }

  @Override
  public final d[] getAllColumnProperties() {
    return FaceModel_Table.getAllColumnProperties();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Placeholder positions here are the indices the bind methods use, 1 for photo_id through 5
    // for face_info_ex.
    return "INSERT INTO `FaceModel`(`photo_id`,`url`,`face_id`,`face_age`,`face_info_ex`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as getInsertStatementQuery, so both routes bind to the same positions.
    return "INSERT INTO `FaceModel`(`photo_id`,`url`,`face_id`,`face_age`,`face_info_ex`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // face_age is REAL to hold the float age, and with face_id as primary key a second row with
    // the same face_id cannot coexist with the first.
    return "CREATE TABLE IF NOT EXISTS `FaceModel`(`photo_id` TEXT,`url` TEXT,`face_id` TEXT,`face_age` REAL,`face_info_ex` TEXT, PRIMARY KEY(`face_id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, FaceModel model) {
    // getColumnIndex gives -1 when the cursor lacks the column, so a projection without it leaves
    // the field null, just like a stored NULL, instead of throwing.
    int index_photo_id = cursor.getColumnIndex("photo_id");
    if (index_photo_id != -1 && !cursor.isNull(index_photo_id)) {
      model.photoId = cursor.getString(index_photo_id);
    } else {
      model.photoId = null;
    }

    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.url = cursor.getString(index_url);
    } else {
      model.url = null;
    }

    int index_face_id = cursor.getColumnIndex("face_id");
    if (index_face_id != -1 && !cursor.isNull(index_face_id)) {
      model.faceId = cursor.getString(index_face_id);
    } else {
      model.faceId = null;
    }

    // age is a primitive float, so a missing column or NULL reads back as 0.0F, the same as a
    // stored 0; a NULL face_age therefore yields age 0.0.
    int index_face_age = cursor.getColumnIndex("face_age");
    if (index_face_age != -1 && !cursor.isNull(index_face_age)) {
      model.age = cursor.getFloat(index_face_age);
    } else {
      model.age = 0.0F;
    }

    int index_face_info_ex = cursor.getColumnIndex("face_info_ex");
    if (index_face_info_ex != -1 && !cursor.isNull(index_face_info_ex)) {
      model.faceInfoEx = cursor.getString(index_face_info_ex);
    } else {
      model.faceInfoEx = null;
    }
  }

  @Override
  public final FaceModel newInstance() {
    return new FaceModel();
  }

  @Override
  public final a_2 getProperty(String columnName) {
    return FaceModel_Table.getProperty(columnName);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FaceModel model) {

    // Each nullable String field takes a putNull branch, so its key is still present in the values
    // with an explicit null.
    if (model.photoId != null) {
      values.put(FaceModel_Table.photo_id.d(), model.photoId);
    } else {
      values.putNull(FaceModel_Table.photo_id.d());
    }

    if (model.url != null) {
      values.put(FaceModel_Table.url.d(), model.url);
    } else {
      values.putNull(FaceModel_Table.url.d());
    }

    if (model.faceId != null) {
      values.put(FaceModel_Table.face_id.d(), model.faceId);
    } else {
      values.putNull(FaceModel_Table.face_id.d());
    }

    // age needs no null branch because the float field always holds a value.
    values.put(FaceModel_Table.face_age.d(), model.age);

    if (model.faceInfoEx != null) {
      values.put(FaceModel_Table.face_info_ex.d(), model.faceInfoEx);
    } else {
      values.putNull(FaceModel_Table.face_info_ex.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, FaceModel model) {
    // Insert and update values are the same map, including face_id, so an update writes the key
    // column too.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(f statement, FaceModel model) {

    // When a field is null the one-argument a(index) call is made instead of passing the value, so
    // every placeholder from 1 to 5 is still addressed.
    if (model.photoId != null) {
      statement.a(1, model.photoId);
    } else {
      statement.a(1);
    }

    if (model.url != null) {
      statement.a(2, model.url);
    } else {
      statement.a(2);
    }

    if (model.faceId != null) {
      statement.a(3, model.faceId);
    } else {
      statement.a(3);
    }

    // As in bindToInsertValues, age has no null branch and is always passed at index 4.
    statement.a(4, model.age);

    if (model.faceInfoEx != null) {
      statement.a(5, model.faceInfoEx);
    } else {
      statement.a(5);
    }
  }

  @Override
  public final void bindToInsertStatement(f statement, FaceModel model, int start) {

    // start shifts every index by the same amount: with start 0 the fields go to 1 through 5, with
    // start 5 they go to 6 through 10.
    if (model.photoId != null) {
      statement.a(1 + start, model.photoId);
    } else {
      statement.a(1 + start);
    }

    if (model.url != null) {
      statement.a(2 + start, model.url);
    } else {
      statement.a(2 + start);
    }

    if (model.faceId != null) {
      statement.a(3 + start, model.faceId);
    } else {
      statement.a(3 + start);
    }

    statement.a(4 + start, model.age);

    if (model.faceInfoEx != null) {
      statement.a(5 + start, model.faceInfoEx);
    } else {
      statement.a(5 + start);
    }
  }

  @Override
  public final boolean exists(FaceModel model, g wrapper) {
    // Uses getPrimaryConditionClause, so only face_id decides existence; the result is true when
    // the number returned by the final a(wrapper) call is greater than zero.
    return new q(com.raizlabs.android.dbflow.d.a.l.a(new d[0]))
        .a(FaceModel.class).a(getPrimaryConditionClause(model)).a(wrapper) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.d.a.e getPrimaryConditionClause(FaceModel model) {
    com.raizlabs.android.dbflow.d.a.e clause = com.raizlabs.android.dbflow.d.a.e.h();
    // Only face_id is added, matching the single-column PRIMARY KEY in getCreationQuery.
    clause.b(FaceModel_Table.face_id.b(model.faceId)); // faceId
    return clause;
  }

  @Override
  public final String getTableName() {
    // The backticks match the quoted table name inside the SQL strings above.
    return "`FaceModel`";
  }

}
