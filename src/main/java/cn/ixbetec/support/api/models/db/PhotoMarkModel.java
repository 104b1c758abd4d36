/*
 * Holds one mark per photo, made of an album category, a selection flag and a remark, stored
 * through the generated PhotoMarkModel_Table adapter. The static helpers delete every mark of one
 * album type, look up one photo's mark under a given type, and save a list of marks inside one
 * database transaction.
 */
package cn.ixbetec.support.api.models.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.io.Serializable;
import java.util.List;

public class PhotoMarkModel extends BaseModel implements Serializable {
    /**
     * 宝贝相册
     */
    public static final int ALBUM_TYPE_BABY = 0x01;
    /**
     * 旅程相册
     */
    public static final int ALBUM_TYPE_JOURNEY = 0x02;
    /**
     * 文件夹管理相册
     */
    public static final int ALBUM_TYPE_FOLDER = 0x03;
    /**
     * 按地点分类照片
     */
    public static final int ALBUM_TYPE_LOCATION = 0x04;
    /**
     * 按人物分类照片
     */
    public static final int ALBUM_TYPE_PERSON = 0x05;
    /**
     * 按景点分类照片
     */
    public static final int ALBUM_TYPE_SCENIC = 0x06;

    /**
     * 按年龄分类照片
     */
    public static final int ALBUM_TYPE_AGE = 0x07;

    /**
     * 自拍到脸部相册;
     */
    public static final int ALBUM_TYPE_SELFIE = 0x08;

    /**
     * This is the table's only primary key, so each photoId has at most one stored row whatever
     * its albumType. Saving the same id under another type overwrites the earlier row.
     */
    public String photoId;

    /**
     * Expected to be one of the ALBUM_TYPE_* constants, but nothing here checks the value.
     */
    public int albumType;

    public boolean selected;

    public String remark;


    /**
     * 根据ALBUM_TYPE 删除所有相同数据
     */
    public static void deleteAllByAlbumType(int type) {
        // Runs at once. If no row has that album type, nothing changes.
        SQLite.delete().from(PhotoMarkModel.class).where(PhotoMarkModel_Table.album_type.eq(type)).execute();
    }


    /**
     * 根据PhotoID和type查询模型
     */

    public static PhotoMarkModel queryPhotoMark(String photoId, int type) {
        Where where = SQLite.select().from(PhotoMarkModel.class).where(PhotoMarkModel_Table.photo_id.eq(photoId));
        where.and(PhotoMarkModel_Table.album_type.eq(type));
        return (PhotoMarkModel) where.querySingle();
    }

    public static void saveAll(final List<PhotoMarkModel> photoMarkModelList) {
        FlowManager.getDatabase(AppDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                for (PhotoMarkModel markModel : photoMarkModelList) {
                    // Passing the transaction's wrapper makes each save part of the surrounding
                    // transaction. Each save inserts or updates depending on whether the photoId
                    // already exists.
                    markModel.save(databaseWrapper);
                }
            }
        });
    }
}
