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
 * Maps FaceModel to the `FaceModel` table. Column names differ from field names: photoId becomes
 * photo_id, faceId becomes face_id, age becomes face_age, and faceInfoEx becomes face_info_ex.
 */
public final class FaceModel_Table extends g_2<FaceModel> {

    public static final b_2<String> photo_id = new b_2<String>(FaceModel.class, "photo_id");

    public static final b_2<String> url = new b_2<String>(FaceModel.class, "url");

    public static final b_2<String> face_id = new b_2<String>(FaceModel.class, "face_id");

    public static final b_2<Float> face_age = new b_2<Float>(FaceModel.class, "face_age");

    public static final b_2<String> face_info_ex = new b_2<String>(FaceModel.class, "face_info_ex");

    /**
     * Same order as the CREATE and INSERT column lists.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{photo_id, url, face_id, face_age, face_info_ex};

    @Override
    public final Class<FaceModel> getModelClass() {
        return FaceModel.class;
    }

    @Override
    public final a_2[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // Only the quoted snake_case names match after c(). Camel-case field names throw.
        columnName = com.raizlabs.android.dbflow.e.c_2.c(columnName);
        switch (columnName) {
            case "`photo_id`": {
                return photo_id;
            }
            case "`url`": {
                return url;
            }
            case "`face_id`": {
                return face_id;
            }
            case "`face_age`": {
                return face_age;
            }
            case "`face_info_ex`": {
                return face_info_ex;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * The float age goes into slot 4. With start 0 the values take slots 1 to 5 in INSERT order.
     */
    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, FaceModel model, int start) {
        statement.b(start + 1, model.photoId);
        statement.b(start + 2, model.url);
        statement.b(start + 3, model.faceId);
        statement.a(start + 4, model.age);
        statement.b(start + 5, model.faceInfoEx);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, FaceModel model) {
        values.put("`photo_id`", model.photoId);
        values.put("`url`", model.url);
        values.put("`face_id`", model.faceId);
        values.put("`face_age`", model.age);
        values.put("`face_info_ex`", model.faceInfoEx);
    }

    /**
     * Slots 1 to 5 fill SET and slot 6 fills WHERE, and both are taken from faceId. The update
     * targets the row keyed by the model's current faceId.
     */
    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, FaceModel model) {
        statement.b(1, model.photoId);
        statement.b(2, model.url);
        statement.b(3, model.faceId);
        statement.a(4, model.age);
        statement.b(5, model.faceInfoEx);
        statement.b(6, model.faceId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.f.m.g_2 statement, FaceModel model) {
        statement.b(1, model.faceId);
    }

    @Override
    public final boolean exists(FaceModel model, i wrapper) {
        return q.b().a(FaceModel.class).a(getPrimaryConditionClause(model)).c(wrapper);
    }

    /**
     * face_id alone identifies a row. deleteByPhotoId and querySingleFace work on photo_id
     * instead.
     */
    @Override
    public final n getPrimaryConditionClause(FaceModel model) {
        n clause = n.k();
        clause.a(face_id.a(model.faceId));
        return clause;
    }

    @Override
    public final void loadFromCursor(j cursor, FaceModel model) {
        model.photoId = cursor.e("photo_id");
        model.url = cursor.e("url");
        model.faceId = cursor.e("face_id");
        model.age = cursor.b("face_age");
        model.faceInfoEx = cursor.e("face_info_ex");
    }

    @Override
    public final FaceModel newInstance() {
        return new FaceModel();
    }

    public FaceModel_Table(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // face_age is REAL to hold the float age. face_id is the primary key, so two rows can
        // never share a face id.
        return "CREATE TABLE IF NOT EXISTS `FaceModel`(`photo_id` TEXT, `url` TEXT, `face_id` TEXT, `face_age` REAL, `face_info_ex` TEXT, PRIMARY KEY(`face_id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FaceModel`(`photo_id`,`url`,`face_id`,`face_age`,`face_info_ex`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`FaceModel`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `FaceModel` SET `photo_id`=?,`url`=?,`face_id`=?,`face_age`=?,`face_info_ex`=? WHERE `face_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FaceModel` WHERE `face_id`=?";
    }
}
