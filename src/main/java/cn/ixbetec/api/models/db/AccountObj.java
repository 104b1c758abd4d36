/*
 * A database entity for a recently used account, keyed by user id, with static helpers that build
 * library calls on AccountObj.class, two of them filtered on the user_id column. The full
 * constructor stamps updateDate with the current time in milliseconds. compare orders accounts by
 * that stamp, newest first, and puts the one whose id equals UserPrefs.getUserId() ahead of the
 * others.
 */
package cn.ixbetec.api.models.db;

import cn.ixbetec.utils.UserPrefs;

import com.raizlabs.android.dbflow.d.a.p;
import com.raizlabs.android.dbflow.e.d;

import java.util.Comparator;
import java.util.List;

/**
 * 最近登录帐号信息表
 */
public class AccountObj extends d implements Comparator<AccountObj> {
    private String userid;//用户id
    private String username;
    private String useraccount;

    private String avator;
    private int type;
    private long updateDate;

    public AccountObj() {
    }

    public AccountObj(String userid) {
        this.userid = userid;
    }

    /**
     * Only this constructor sets updateDate; the other two leave it at 0, which sorts last in
     * compare unless the account belongs to the current user.
     */
    public AccountObj(String userid, String username, String useraccount, String avator, int type) {
        this.userid = userid;
        this.useraccount = useraccount;
        this.username = username;
        this.type = type;
        this.avator = avator;
        this.updateDate = System.currentTimeMillis();
    }

    public static List<AccountObj> getAll() {
        return p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(AccountObj.class).b();
    }

    public static AccountObj getById(String userId) {
        // Filters on user_id, which the table defines as its primary key, so at most one row can
        // match.
        return p.a(new com.raizlabs.android.dbflow.d.a.a.d[0]).a(AccountObj.class).a(AccountObj_Table.user_id.a(userId)).c();
    }

    public static void deleteById(String userId) {
        p.a().a(AccountObj.class).a(AccountObj_Table.user_id.a(userId)).g();
    }

    public static void deleteAll() {
        p.a().a(AccountObj.class).g();
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public int compare(AccountObj o1, AccountObj o2) {
        // Uses only the two arguments, never this instance. For accounts dated 200 and 100,
        // Long.compare(100, 200) gives -1, so the newer account comes first.
        return UserPrefs.getUserId().equals(o1.getUserid()) ? -1 : UserPrefs.getUserId().equals(o2.getUserid()) ? 1 : Long.compare(o2.getUpdateDate(), o1.getUpdateDate());
    }
}
