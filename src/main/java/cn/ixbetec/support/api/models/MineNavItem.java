/*
 * Describes one entry of a navigation list: its MINE_* type code, an int resource id, a title, and
 * a message count kept as a string.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

public class MineNavItem extends BaseModule {
    /**
     * The codes 1 to 9 are the values expected for navType, but nothing in this class checks a
     * passed value against them.
     */
    public static final int MINE_MY_TIME = 1;
    public static final int MINE_TIME_BOOK = 2;
    public static final int MINE_SHOP = 3;
    public static final int MINE_MY_ORDER = 4;
    public static final int MINE_COUPON = 5;
    public static final int MINE_COLLECTION = 6;
    public static final int MINE_MESSAGE = 7;
    public static final int MINE_SWEEP = 8;
    public static final int MINE_TIME_CALENDAR = 9;
    private String navTitle;
    /**
     * Kept as a string and starts as "0" until setMsgCount replaces it.
     */
    private String msgCount = "0";
    private int resId;
    private int navType;

    /** Marks an int as one of the MINE_* navigation types. */
    public @interface NavType {
    }

    /**
     * The constructor does not set msgCount, so a new item reports "0" until that value is
     * changed.
     */
    public MineNavItem(@NavType int type, int resId, String title) {
        this.navType = type;
        this.resId = resId;
        this.navTitle = title;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public String getNavTitle() {
        return navTitle;
    }

    @NavType
    public int getNavType() {
        return navType;
    }

    public int getResId() {
        return resId;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }

    public void setNavType(@NavType int navType) {
        this.navType = navType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
