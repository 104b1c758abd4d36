/*
 * Stores circle-time entries as ActiveAndroid rows in circle_time_table and reads them back,
 * either as raw model rows or converted into CircleDetailStateItem objects. Every lookup filters
 * on the type column, with timeId, actionType or responseType as extra keys. The three converting
 * queries run the same loop: copy content and timeId, then parse the imageList column, a JSON
 * array string, into TimePhotoStateObj entries with LoganSquare. isExist builds on queryByTT, so a
 * change to that query's filter changes what counts as existing.
 */
package cn.ixbetec.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Table(name = "circle_time_table")
public class CircleSelectedTimeModel extends Model {

    /**
     * The action constants and the time constants share the strings "0" and "1", so a stored value
     * alone does not tell which pair it came from.
     */
    public static final String TYPE_ACTION_SELECT = "0";
    public static final String TYPE_ACTION_EDIT = "1";

    public static final String TYPE_SELECT_TIME = "0";
    public static final String TYPE_EDIT_TIME = "1";

    /**
     * Paired with type as the lookup key in queryByTT, queryByTTR and query(type, tfCircleId).
     */
    @Column(name = "timeId")
    public String timeId;
    @Column(name = "type")
    public String type;
    @Column(name = "content")
    public String content;
    /**
     * JSON text of a TimePhotoStateObj array, decoded again on every converting query.
     */
    @Column(name = "imageList")
    public String imageList;
    @Column(name = "actionType")
    public String actionType;//编辑 ，选中
    /**
     * Only queryByTTR filters on this column.
     */
    @Column(name = "responseType")
    public String responseType;

    /**
     * Removes every row of the table, whatever its type.
     */
    public static void deleteAll() {
        new Delete().from(CircleSelectedTimeModel.class).execute();
    }

    //根据类型查询本地存储数据
    public static List<CircleSelectedTimeModel> queryByType(String type) {
        List<CircleSelectedTimeModel> sTime = new Select().from(CircleSelectedTimeModel.class).where("type = ?",
                type).execute();
        return sTime;
    }

    /**
     * 根据类型查询本地时光集数据
     */
    public static List<CircleDetailStateItem> query(String type) {
        List<CircleDetailStateItem> result = new ArrayList<>();
        List<CircleSelectedTimeModel> sTime = new Select().from(CircleSelectedTimeModel.class).where("type = ?",
                type).execute();
        for (CircleSelectedTimeModel mode : sTime) {
            CircleDetailStateItem item = new CircleDetailStateItem();
            item.setContent(mode.content);
            item.setTimeId(mode.timeId);
            // If parsing throws IOException, the stack trace is printed and the item is still
            // added with a null image list, so one bad row does not abort the whole result.
            List<TimePhotoStateObj> imageObjList = null;
            try {
                imageObjList = LoganSquare.parseList(mode.imageList, TimePhotoStateObj.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            item.setImageList(imageObjList);
            result.add(item);
        }
        return result;
    }

    /**
     * 根据类型和待选圈Id查询本地时光集数据
     */
    public static List<CircleDetailStateItem> query(String type, String tfCircleId) {
        List<CircleDetailStateItem> result = new ArrayList<>();
        // tfCircleId is matched against the timeId column; the result can hold zero, one or
        // several rows, since no unique constraint is declared on timeId or type.
        List<CircleSelectedTimeModel> sTime = new Select().from(CircleSelectedTimeModel.class).where("type = ? and " +
                "timeId = ? ",
                type, tfCircleId).execute();
        for (CircleSelectedTimeModel mode : sTime) {
            CircleDetailStateItem item = new CircleDetailStateItem();
            item.setContent(mode.content);
            item.setTimeId(mode.timeId);
            List<TimePhotoStateObj> imageObjList = null;
            try {
                imageObjList = LoganSquare.parseList(mode.imageList, TimePhotoStateObj.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            item.setImageList(imageObjList);
            result.add(item);
        }
        return result;
    }

    /**
     * 根据类型和  编辑圈 选中圈 查询本地时光集数据
     */
    public static List<CircleDetailStateItem> queryAction(String type, String actionType) {
        List<CircleDetailStateItem> result = new ArrayList<>();
        // Filters on actionType as well, e.g. queryAction(type, TYPE_ACTION_EDIT) keeps only rows
        // whose actionType is "1".
        List<CircleSelectedTimeModel> sTime = new Select().from(CircleSelectedTimeModel.class).where("type = ? and " +
                "actionType = ?", type, actionType).execute();
        for (CircleSelectedTimeModel mode : sTime) {
            CircleDetailStateItem item = new CircleDetailStateItem();
            item.setContent(mode.content);
            item.setTimeId(mode.timeId);
            List<TimePhotoStateObj> imageObjList = null;
            try {
                imageObjList = LoganSquare.parseList(mode.imageList, TimePhotoStateObj.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            item.setImageList(imageObjList);
            result.add(item);
        }
        return result;
    }

    /**
     * Arguments arrive as (id, type) but bind in the order type, id; executeSingle yields one row
     * when several match and null when none does, which isExist relies on.
     */
    public static CircleSelectedTimeModel queryByTT(String tfCircleId, String type) {
        CircleSelectedTimeModel mode = new Select().from(CircleSelectedTimeModel.class).where("type = ? and " +
                "timeId = ?", type, tfCircleId).executeSingle();
        return mode;
    }

    /**
     * Same lookup as queryByTT with responseType as a third condition.
     */
    public static CircleSelectedTimeModel queryByTTR(String tfCircleId, String type, String responseType) {
        CircleSelectedTimeModel mode = new Select().from(CircleSelectedTimeModel.class).where("type = ? and " +
                "timeId " +
                "= ? and responseType = ?", type, tfCircleId, responseType).executeSingle();
        return mode;
    }

    /**
     * True when a row with the item's timeId and the given type exists; the item's content and
     * images are not compared.
     */
    public static boolean isExist(CircleDetailStateItem circle, String type) {
        CircleSelectedTimeModel model = queryByTT(circle.getTimeId(), type);
        if (model == null) return false;
        return true;
    }

}
