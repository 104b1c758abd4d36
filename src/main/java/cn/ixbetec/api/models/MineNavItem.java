/*
 * Describes one entry in a navigation list: its type code, a resource id, a title and a message
 * count string. The NavType annotation lists the nine allowed type codes, so lint can flag other
 * ints passed to the constructor or setNavType. At runtime any int is accepted. The class carries
 * no JSON mapper annotation and is built through its constructor.
 */
package cn.ixbetec.api.models;

import android.support.annotation.IntDef;

import cn.ixbetec.api.models.bases.BaseModule;

public class MineNavItem extends BaseModule {
    /**
     * 我的兑换码
     */
    public static final int MINE_COUPON = 5;

    /**
     * 我的收藏
     */
    public static final int MINE_COLLECTION = 6;
    /**
     * 我的消息
     */
    public static final int MINE_MESSAGE = 7;

    /**
     * 扫扫
     */
    public static final int MINE_SWEEP = 8;

    /**
     * 时光日历
     */
    public static final int MINE_TIME_CALENDAR = 9;

    /**
     * 我的时光
     */
    public static final int MINE_MY_TIME = 1;
    /**
     * 常规时光书
     */
    public static final int MINE_TIME_BOOK = 2;
    /**
     * 相册商店
     */
    public static final int MINE_SHOP = 3;
    /**
     * 我的订单
     */
    public static final int MINE_MY_ORDER = 4;

    private int navType;


    private int resId;


    private String navTitle;

    /**
     * Starts as the string "0" rather than null, so reading the count before any set returns "0".
     */
    private String msgCount = "0";

    public MineNavItem(@NavType int type,int resId,String navTitle){
        this.navType = type;
        this.resId = resId;
        this.navTitle = navTitle;
    }


    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }


    @NavType
    public int getNavType() {
        return navType;
    }

    public void setNavType(@NavType int navType) {
        this.navType = navType;
    }


    /**
     * The codes run from 1 to 9 with no gaps. A new entry needs both a constant and a place in
     * this list, or lint will reject it wherever NavType is required.
     */
    @IntDef(value={MINE_MY_TIME,MINE_TIME_BOOK,MINE_SHOP,MINE_MY_ORDER,MINE_COUPON,MINE_COLLECTION,MINE_MESSAGE,MINE_SWEEP,MINE_TIME_CALENDAR})
    public @interface NavType{}




}
