package cn.ixbetec.support.api.models.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.e.e.q;
import com.raizlabs.android.dbflow.e.e.t;
import com.raizlabs.android.dbflow.f.b_2;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DialogObj extends b_2 {
    /**
     * These fields are public because DialogObj$$JsonObjectMapper assigns and reads them directly.
     */
    public long dialogId;
    //0左 1右
    public int from;
    //消息内容
    public String content;
    public String friendId;
    public long time;

    //获取时间轴上所有的  dialog
    public static List<DialogObj> getAllDialog(String friendId, long dialogId) {
        t query = q.a(new com.raizlabs.android.dbflow.e.e.v.a_2[0])
                .a(DialogObj.class)
                .a(DialogObj_Table.friendId.b(friendId));
        query.a(DialogObj_Table.dialogId.c(Long.valueOf(dialogId)));
        return query.k();
    }

    //获取时间轴上最后的dialog
    public static DialogObj getTheNewestOne(String friendId) {
        t query = q.a(new com.raizlabs.android.dbflow.e.e.v.a_2[0]).a(DialogObj.class)
                .a(DialogObj_Table.friendId.b(friendId));
        // Rows are ordered by dialogId, not by time. l() gives one row, which is cast to
        // DialogObj.
        query.a(DialogObj_Table.dialogId, false);
        return (DialogObj) query.l();
    }
}
