/*
 * A DBFlow model row holding one chat message that also maps to JSON, with static queries over the
 * stored messages of one friend.
 */
package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DialogObj extends BaseModel {
    public long dialogId;
    //0左 1右
    public int from;
    //消息内容
    public String content;
    public String friendId;
    public long time;

    //获取时间轴上所有的  dialog
    public static List<DialogObj> getAllDialog(String friendId, long dialogId) {
        // Returns every message of the friend whose dialogId is strictly below the given one, in
        // no stated order.
        Where query = SQLite.select()
                .from(DialogObj.class)
                .where(DialogObj_Table.friendId.eq(friendId));
        query.and(DialogObj_Table.dialogId.lessThan(Long.valueOf(dialogId)));
        return query.queryList();
    }

    //获取时间轴上最后的dialog
    public static DialogObj getTheNewestOne(String friendId) {
        Where query = SQLite.select().from(DialogObj.class)
                .where(DialogObj_Table.friendId.eq(friendId));
        // Sorts by descending dialogId, so the single row fetched is the one with the highest id.
        query.orderBy(DialogObj_Table.dialogId, false);
        return (DialogObj) query.querySingle();
    }
}
