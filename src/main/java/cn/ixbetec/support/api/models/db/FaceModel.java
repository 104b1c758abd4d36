package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.e.e.k;
import com.raizlabs.android.dbflow.e.e.p;
import com.raizlabs.android.dbflow.e.e.q;
import com.raizlabs.android.dbflow.e.e.t;
import com.raizlabs.android.dbflow.e.e.v.a_2;
import com.raizlabs.android.dbflow.f.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Non-private fields and accessors are picked up for JSON, so the public fields below are
 * serialized.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FaceModel extends b_2 implements Serializable {

    public String photoId;

    public String url;

    public String faceId;

    public float age;

    public String faceInfoEx;

    /**
     * Deletes every row whose photo_id matches, which can be several faces.
     */
    public static void deleteByPhotoId(String photoId) {
        q.a()
                .a(FaceModel.class)
                .a(FaceModel_Table.photo_id.b(photoId))
                .g();
    }

    /**
     * face_id is the table key, so at most one row matches.
     */
    public static FaceModel queryByFaceId(String faceId) {
        return q.a(new a_2[0])
                .a(FaceModel.class)
                .a(FaceModel_Table.face_id.b(faceId))
                .l();
    }

    /**
     * Rows are grouped by photo_id, and a condition built from photo_id and 1 is applied to each
     * group.
     */
    public static List<FaceModel> querySingleFace() {
        t query = q.a(new a_2[0])
                .a(FaceModel.class)
                .a(FaceModel_Table.photo_id);

        query.a(new p[]{k.a(new a_2[]{FaceModel_Table.photo_id}).b(1)});
        return query.k();
    }
}
