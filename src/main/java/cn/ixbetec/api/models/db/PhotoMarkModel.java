/*
 * Holds a photo's category mark (photoId, albumType, selected, remark), with static helpers that
 * look up one mark by photo and category, save a list in one callback, and act on every mark of
 * one category. The category codes are the ALBUM_TYPE constants, 1 through 8.
 */
package cn.ixbetec.api.models.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.d.a.p;
import com.raizlabs.android.dbflow.e.b.a.c;
import com.raizlabs.android.dbflow.e.b.g;
import com.raizlabs.android.dbflow.e.d;

import java.io.Serializable;
import java.util.List;

public class PhotoMarkModel extends d implements Serializable{
    /**
     * //分类标记(1:宝宝 2:旅行 3:相册  4：地点  5：人物  6:风景 7：年龄  )
     */
    public static final int ALBUM_TYPE_BABY = 1;
    public static final int ALBUM_TYPE_JOURNEY = 2;
    public static final int ALBUM_TYPE_FOLDER = 3;
    public static final int ALBUM_TYPE_LOCATION = 4;
    public static final int ALBUM_TYPE_PERSON = 5;
    public static final int ALBUM_TYPE_SCENIC = 6;
    public static final int ALBUM_TYPE_AGE = 7;
    public static final int ALBUM_TYPE_SELFIE = 8;

    public String photoId;

    // 分类标记(1:宝宝 2:旅行 3:相册  4：地点  5：人物)
    public int albumType;

    /**
     * The adapter stores this as INTEGER 1 or 0, and on load only an exact 1 gives true.
     */
    public boolean selected;

    public String remark;

    public static PhotoMarkModel queryPhotoMark(String photoId, int albumType) {
        // Both photo_id and album_type must match. Because the table's primary key is photo_id
        // alone, a photo has at most one row, so asking for any category other than the stored one
        // matches no row. The result of c() is cast to PhotoMarkModel.
        return (PhotoMarkModel) p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(PhotoMarkModel.class)
                .a(PhotoMarkModel_Table.photo_id.a(photoId))
                .a(PhotoMarkModel_Table.album_type.a(albumType)).c();
    }

    /**
     * Every mark is saved through the databaseWrapper handed to the single callback passed to b;
     * an empty list saves nothing.
     */
    public static void saveAll(final List<PhotoMarkModel> list) {
        FlowManager.c(AppDatabase.class)
                .b(new c() {
                    @Override
                    public void execute(g databaseWrapper) {
                        for (PhotoMarkModel model : list) {
                            model.save(databaseWrapper);
                        }
                    }
                });
    }
    public static void deleteAllByAlbumType(int albumType) {
        // The chain's only condition is album_type equal to albumType, so it covers the marks of
        // every photo in that category and leaves other categories alone.
        p.a().a(PhotoMarkModel.class).a(PhotoMarkModel_Table.album_type.a(albumType)).g();
    }
}
