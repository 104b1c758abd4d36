/*
 * Holds one dialog message row, which can also be mapped to JSON through its non-private fields.
 * It offers two static queries over the DialogObj table, both filtered by friendId.
 */
package cn.ixbetec.api.models.db;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.d.a.p;
import com.raizlabs.android.dbflow.e.d;

import java.util.List;

/**
 * 对话的数据对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DialogObj extends d{
    /**
     * Stored in the from_type column, as the adapter's bindings and creation SQL show.
     */
    public int from;
    public String content;
    public long time;
    public long dialogId;
    public String friendId;
    /**
     * Builds a select over DialogObj filtered by friendId and by a dialogId condition against
     * after, and returns every matching row as a list.
     */
    public static List<DialogObj> getAllDialog(String friendId,long after){
        return p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(DialogObj.class)
                .a(DialogObj_Table.friendId.a(friendId))
                .a(DialogObj_Table.dialogId.b(after))
                .b();
    }
    /**
     * Orders the friend's rows by dialogId with the flag false and returns a single row, so that
     * ordering decides which row comes back.
     */
    public static DialogObj getTheNewestOne(String fid){
        return p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(DialogObj.class)
                .a(DialogObj_Table.friendId.a(fid))
                .a(DialogObj_Table.dialogId,false)
                .c();
    }
}
