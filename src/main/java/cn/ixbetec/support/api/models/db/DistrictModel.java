/*
 * A region row that serves both as a DBFlow table model and as a LoganSquare JSON object. Regions
 * form a tree through locationPid, and the static queries read the table by id or by parent.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * A region (province, city, district) of the address picker (table DistrictModel).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DistrictModel extends BaseModel {

    String locationId;
    String locationName;
    /**
     * The parent region's id; "0" marks a top region.
     */
    String locationPid;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationPid() {
        return locationPid;
    }

    public void setLocationPid(String locationPid) {
        this.locationPid = locationPid;
    }

    public static void deleteAll() {
        // Removes every region row with one DELETE that has no WHERE clause.
        SQLite.delete().from(DistrictModel.class).execute();
    }

    /**
     * The region with this id, or null.
     */
    public static DistrictModel query(String locationId) {
        return SQLite.select().from(DistrictModel.class).where(DistrictModel_Table.locationId.eq(locationId)).querySingle();
    }

    /**
     * The top regions (the provinces), whose parent id is "0".
     */
    public static List<DistrictModel> queryDicts() {
        return queryDictsByParentId("0");
    }

    public static List<DistrictModel> queryDictsByParentId(String parentId) {
        // Matches only rows whose locationPid equals parentId, so one level of the tree comes
        // back; a deeper level needs another call with a child's id.
        return SQLite.select().from(DistrictModel.class).where(DistrictModel_Table.locationPid.eq(parentId)).queryList();
    }
}
