/*
 * Chat message record persisted by ActiveAndroid in dialog_table and also mapped to JSON by
 * LoganSquare. The two queries page through one friend's messages by dialogId: getTheNewestOne
 * finds the highest id, and getAllDialog returns the older ones in ascending order.
 */
package cn.ixbetec.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonObject$FieldDetectionPolicy;

import java.util.List;

/**
 * Des:消息对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject$FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@Table(name = "dialog_table")
public class DialogObj extends Model {

    /**
     * Declared unique, so each message id maps to one row.
     */
    @Column(name = "dialogId", unique = true)
    public long dialogId;
    @Column(name = "content")
    public String content;
    /**
     * The column is named from_type while the JSON key is from.
     */
    @Column(name = "from_type")
    public int from;
    @Column(name = "friendId")
    public String friendId;
    @Column(name = "time")
    public long time;

    /**
     * Strictly below maxDialogId: with stored ids 5, 8 and 12 and maxDialogId 12, the result is 5
     * then 8.
     */
    public static List<DialogObj> getAllDialog(String friendId, long maxDialogId) {
        List<DialogObj> dialogObjs = new Select().from(DialogObj.class).where("friendId = ? AND dialogId < ?",
                friendId, maxDialogId).orderBy("dialogId ASC").execute();
        return dialogObjs;
    }

    /**
     * Returns the row with the largest dialogId for that friend, or null when the friend has none.
     */
    public static DialogObj getTheNewestOne(String friendId) {
        DialogObj dialogObj = new Select().from(DialogObj.class).where("friendId = ?", friendId).orderBy("dialogId " +
                "DESC").executeSingle();
        return dialogObj;
    }


}
