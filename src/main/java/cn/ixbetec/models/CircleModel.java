/*
 * Holds a circle's string and int properties as filled by its mapper, and hands out a fallback
 * logo drawable and cover color for each instance. Each fallback is picked at random from five
 * choices on the first request and kept for later calls. The logo and cover getters report empty
 * strings as null.
 */
package cn.ixbetec.models;

import cn.ixbetec.R;
import cn.ixbetec.common.utils.StringUtil;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Random;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleModel extends BaseModule {

    /**
     * An instance whose state was never set or parsed reads 0, which equals STATE_CIRCLE_JOINED.
     */
    public static final int STATE_CIRCLE_JOINED = 0;
    public static final int STATE_CIRCLE_WAIT_CHECK = 1;
    public static final int STATE_CIRCLE_REFUSED = 2;
    public static final int STATE_CIRCLE_NOT_APPLY = 3;

    /**
     * Indexed at random by getDefaultLogo. mCDBg below plays the same part for getDefaultCover.
     */
    private int[] mCDAvaster = {R.drawable.icon_cd_1, R.drawable.icon_cd_2,
            R.drawable.icon_cd_3, R.drawable.icon_cd_4, R.drawable.icon_cd_5};

    private int[] mCDBg = {R.color.cd_bg_1, R.color.cd_bg_2, R.color.cd_bg_3, R.color.cd_bg_4, R.color
            .cd_bg_5};

    private Random mRandom = new Random();

    private String circleId;
    private String name;
    private int number;
    private String coverImage;
    private int state;
    private String reply;
    private UserObj author;
    private String logo;

    /**
     * Uses 0 to mean "not chosen yet", since Android resource ids are never 0, then caches the
     * pick. One instance therefore keeps the same logo across calls, while separate instances may
     * differ. For example, nextInt(5) returning 2 gives icon_cd_3.
     */
    public int getDefaultLogo() {
        if (defaultLogo == 0)
            defaultLogo = mCDAvaster[mRandom.nextInt(mCDAvaster.length)];
        return defaultLogo;
    }

    public int getDefaultCover() {
        if (defaultCover == 0)
            defaultCover = mCDBg[mRandom.nextInt(mCDBg.length)];
        return defaultCover;
    }

    private int defaultLogo = 0;
    private int defaultCover = 0;

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public UserObj getAuthor() {
        return author;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns null for any value StringUtil.isEmpty reports as empty, so a blank string behaves
     * like a missing cover. getLogo follows the same rule.
     */
    public String getCoverImage() {
        if (StringUtil.isEmpty(coverImage))
            return null;
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getLogo() {
        if (StringUtil.isEmpty(logo))
            return null;
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
