/*
 * Maps FaceModel instances to the `FaceModel` SQLite table for DBFlow, keyed by face_id. Column
 * names differ from the model fields: photoId is photo_id, faceId is face_id, age is face_age and
 * faceInfoEx is face_info_ex. The bind methods fill the placeholders of the INSERT, UPDATE and
 * DELETE strings returned by the query getters in the order of ALL_COLUMN_PROPERTIES, and
 * loadFromCursor reads a row back by column name. FaceModel's own queries use the static Property
 * fields here.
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

public final class FaceModel_Table extends ModelAdapter<FaceModel> {

    /**
     * Column for FaceModel.photoId; querySingleFace groups on it and deleteByPhotoId filters on
     * it.
     */
    public static final Property<String> photo_id = new Property<String>(FaceModel.class, "photo_id");

    public static final Property<String> url = new Property<String>(FaceModel.class, "url");

    public static final Property<String> face_id = new Property<String>(FaceModel.class, "face_id");

    /**
     * Column for FaceModel.age, held as REAL in the table.
     */
    public static final Property<Float> face_age = new Property<Float>(FaceModel.class, "face_age");

    public static final Property<String> face_info_ex = new Property<String>(FaceModel.class, "face_info_ex");

    /**
     * The bind methods index by position, so this order must match the SQL column lists.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{photo_id, url, face_id, face_age, face_info_ex};

    @Override
    public final Class<FaceModel> getModelClass() {
        return FaceModel.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting lets both "face_id" and "`face_id`" match; the field names such as "faceId" are
        // not column names and throw.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, FaceModel model, int start) {
        // With start 0 the columns bind to indexes 1 to 5 in table order; null strings become SQL
        // NULL.
        statement.bindStringOrNull(start + 1, model.photoId);
        statement.bindStringOrNull(start + 2, model.url);
        statement.bindStringOrNull(start + 3, model.faceId);
        // The float age is widened to double for the REAL column.
        statement.bindDouble(start + 4, model.age);
        statement.bindStringOrNull(start + 5, model.faceInfoEx);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, FaceModel model) {
        // age is stored under `face_age` and faceInfoEx under `face_info_ex`, matching the column
        // names rather than field names.
        values.put("`photo_id`", model.photoId);
        values.put("`url`", model.url);
        values.put("`face_id`", model.faceId);
        values.put("`face_age`", model.age);
        values.put("`face_info_ex`", model.faceInfoEx);
    }

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, FaceModel model) {
        // Indexes 1 to 5 are the SET values and 6 is the WHERE key, so faceId is bound twice.
        statement.bindStringOrNull(1, model.photoId);
        statement.bindStringOrNull(2, model.url);
        statement.bindStringOrNull(3, model.faceId);
        statement.bindDouble(4, model.age);
        statement.bindStringOrNull(5, model.faceInfoEx);
        statement.bindStringOrNull(6, model.faceId);
    }

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, FaceModel model) {
        // The DELETE string matches rows by face_id, the primary key.
        statement.bindStringOrNull(1, model.faceId);
    }

    @Override
    public final boolean exists(FaceModel model, DatabaseWrapper wrapper) {
        // True when a stored row has this model's faceId.
        return SQLite.selectCountOf().from(FaceModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(FaceModel model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Matches on faceId only; photoId plays no part in identity.
        clause.and(face_id.eq(model.faceId));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, FaceModel model) {
        // Each field is read from its differently named column; a NULL or missing column gives
        // null, or 0 for age.
        model.photoId = cursor.getStringOrDefault("photo_id");
        model.url = cursor.getStringOrDefault("url");
        model.faceId = cursor.getStringOrDefault("face_id");
        model.age = cursor.getFloatOrDefault("face_age");
        model.faceInfoEx = cursor.getStringOrDefault("face_info_ex");
    }

    @Override
    public final FaceModel newInstance() {
        return new FaceModel();
    }

    public FaceModel_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // face_id is the primary key, so a photo may have many faces but each face id appears
        // once.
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
        // The trailing placeholder is the face_id of the row to change, paired with the sixth
        // bound value.
        return "UPDATE `FaceModel` SET `photo_id`=?,`url`=?,`face_id`=?,`face_age`=?,`face_info_ex`=? WHERE `face_id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Deletes one face; deleting all faces of a photo goes through FaceModel.deleteByPhotoId.
        return "DELETE FROM `FaceModel` WHERE `face_id`=?";
    }
}
