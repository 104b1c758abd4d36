/*
 * Holds one face record that is at once a DBFlow model, a LoganSquare JSON object through its
 * non-private fields, and Serializable. Its static helpers work on the table through the face_id
 * and photo_id columns.
 */
package cn.ixbetec.api.models.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.d.a.l;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.d.a.p;
import com.raizlabs.android.dbflow.e.d;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FaceModel extends d implements Serializable {

    public String faceId;
    public String photoId;
    public String url;   			//图片URL
    public float age;            //年龄
    public String faceInfoEx; //脸部信息

    /**
     * Runs g() on a query filtered by photo_id, so it applies to every row with that photoId, not
     * just one.
     */
    public static void deleteByPhotoId(String photoId) {
        p.a().a(FaceModel.class)
                .a(FaceModel_Table.photo_id.a(photoId))
                .g();
    }

    /**
     * Returns one FaceModel from the rows whose face_id matches, even if several rows share that
     * faceId.
     */
    public static FaceModel queryByFaceId(String faceId) {
        return p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(FaceModel.class)
                .a(FaceModel_Table.face_id.a(faceId))
                .c();
    }

    public static List<FaceModel> querySingleFace() {
        // Selects FaceModel rows, passing photo_id as a property and then a condition that
        // compares l.a over photo_id with 1. The result is returned as a list.
        return p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(FaceModel.class)
                .a(FaceModel_Table.photo_id)
                .b(new o[]{l.a(new com.raizlabs.android.dbflow.d.a.a.d[]{FaceModel_Table.photo_id}).a(1)})
                .b();
    }
}
