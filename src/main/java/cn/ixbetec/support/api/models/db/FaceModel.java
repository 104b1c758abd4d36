/*
 * Holds one detected face and the photo it belongs to, stored as a DBFlow row and read or written
 * as JSON. The static helpers run SQL on the FaceModel table through the column properties of
 * FaceModel_Table, whose column names differ from the field names.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FaceModel extends BaseModel implements Serializable {

    public String photoId;

    public String url;

    public String faceId;

    public float age;

    public String faceInfoEx;

    public static void deleteByPhotoId(String photoId) {
        // Deletes every face of the given photo; the count of removed rows is not returned.
        SQLite.delete()
                .from(FaceModel.class)
                .where(FaceModel_Table.photo_id.eq(photoId))
                .execute();
    }

    public static FaceModel queryByFaceId(String faceId) {
        // face_id is the table's primary key, so at most one row matches; querySingle returns null
        // when none does.
        return SQLite.select()
                .from(FaceModel.class)
                .where(FaceModel_Table.face_id.eq(faceId))
                .querySingle();
    }

    /**
     * Groups faces by photo and keeps only groups of one row, so a photo with one face yields that
     * face and a photo with two or more yields nothing.
     */
    public static List<FaceModel> querySingleFace() {
        Where query = SQLite.select()
                .from(FaceModel.class)
                .groupBy(FaceModel_Table.photo_id);

        query.having(new SQLOperator[]{Method.count(new IProperty[]{FaceModel_Table.photo_id}).eq(1)});
        return query.queryList();
    }
}
