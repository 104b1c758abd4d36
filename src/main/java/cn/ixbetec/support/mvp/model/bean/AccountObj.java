/*
 * Stores account records in a local table that AccountObj_Table maps with user id as the key, and
 * orders them for sorting. The static helpers query or delete rows by filtering on the user_id
 * column. Instances carry the six stored values, and the five-value constructor stamps updateDate
 * with the current time. compare puts the account whose id equals UserPrefs.getUserUid() first and
 * sorts the rest by newest updateDate.
 */
package cn.ixbetec.support.mvp.model.bean;

import cn.ixbetec.support.utils.UserPrefs;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Comparator;
import java.util.List;

public class AccountObj extends BaseModel implements Comparator<AccountObj> {

    /**
     * Key of the stored row; AccountObj_Table binds it to the user_id column and uses it alone to
     * find the row for update, delete and exists.
     */
    private String userid;
    private String useraccount;
    private String username;
    private String avator;
    private int type;
    private long updateDate;


    /**
     * Returns the row whose user_id equals the given id, or null when no row matches, because
     * querySingle yields no model in that case.
     */
    public static AccountObj getById(String userId) {
        return SQLite.select().from(AccountObj.class).where(AccountObj_Table.user_id.eq(userId)).querySingle();
    }

    /**
     * Removes at most one row, since user_id is the table's primary key.
     */
    public static void deleteById(String userId) {
        SQLite.delete().from(AccountObj.class).where(AccountObj_Table.user_id.eq(userId)).execute();
    }

    /**
     * No where clause, so every stored account is removed.
     */
    public static void deleteAll() {
        SQLite.delete().from(AccountObj.class).execute();
    }

    public static List<AccountObj> getAll() {
        return SQLite.select().from(AccountObj.class).queryList();
    }

    public AccountObj() {
    }

    public String getAvator() {
        return avator;
    }

    public int getType() {
        return type;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public AccountObj(String userid) {
        this.userid = userid;
    }

    /**
     * The parameters take username before useraccount. updateDate is set to the time of
     * construction, so a newly built account sorts ahead of older ones in compare.
     */
    public AccountObj(String userid, String username, String useraccount, String avator, int type) {
        this.userid = userid;
        this.useraccount = useraccount;
        this.username = username;
        this.type = type;
        this.avator = avator;
        this.updateDate = System.currentTimeMillis();
    }

    /**
     * The order ignores this instance's own fields. The id returned by UserPrefs.getUserUid()
     * always sorts first, and the rest sort with larger updateDate first. Example: lhs date 200
     * and rhs date 100 give Long.compare(100, 200) = -1, so lhs comes first.
     */
    @Override
    public int compare(AccountObj lhs, AccountObj rhs) {
        if (UserPrefs.getUserUid().equals(lhs.getUserid())) return -1;
        if (UserPrefs.getUserUid().equals(rhs.getUserid())) return 1;
        return Long.compare(rhs.getUpdateDate(), lhs.getUpdateDate());
    }
}
