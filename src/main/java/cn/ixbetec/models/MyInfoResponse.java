/*
 * Carries a user profile: user object, relationship and gender codes, follower and following
 * counts, resume, background image, book count and a list of timestamps. It also builds a lazy
 * two-level SparseArray from those timestamps. The outer key is year*100+month with month from 1
 * to 12, the inner key is the day of month, and each value holds that day's raw timestamps.
 * getFormatDate, getPreKeyDateList and getDateList each fill it on first use while it is empty.
 * The class also maps relationship and gender to drawable ids and toggles the relationship code.
 */
package cn.ixbetec.models;

import android.util.SparseArray;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.ixbetec.R;

/**
 * 个人信息返回
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyInfoResponse extends BaseResponse {


    /**
     * userInfo : 用户信息
     */
    private UserObj userInfo;

    /**
     * relationship : 关注关系
     */
    private int relationship;

    /**
     * gender : 性别 1：男 2：女
     */
    private int gender;

    /**
     * followers : 粉丝数
     */
    private int followers;

    /**
     * following : 关注数
     */
    private int following;

    /**
     * 个人简介
     */
    private String resume;

    private String userBgImage;


    /**
     * books : 时光书总数
     */
    private int books;

    /**
     * dataList : datelist
     */
    private List<Long> dataList;

    /**
     * JsonIgnore keeps this cache out of the JSON; 10 is only an initial capacity.
     */
    @JsonIgnore
    public SparseArray<SparseArray<List<Long>>> format = new SparseArray<>(10);


    /**
     * Fills the cache only while it is empty; with a null dataList it stays empty and every call
     * tries again.
     */
    public SparseArray<SparseArray<List<Long>>> getFormatDate() {
        if (format.size() == 0) {
            formatDateData();
        }
        return format;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getUserBgImage() {
        return userBgImage;
    }

    public void setUserBgImage(String userBgImage) {
        this.userBgImage = userBgImage;
    }

    public int getBooks() {
        return books;
    }

    public void setBooks(int books) {
        this.books = books;
    }

    public List<Long> getDataList() {
        return dataList;
    }

    public void setDataList(List<Long> dataList) {
        this.dataList = dataList;
    }

    /**
     * SparseArray keeps keys ascending, so scanning from the end finds the largest month key below
     * y*100+m, or 0 if none: with keys 101, 112 and 203, y=2 and m=1 give target 201 and return
     * 112.
     */
    public int getPreKeyDateList(int y, int m) {
        if (format.size() == 0) {
            formatDateData();
        }
        int key = 0;
        for (int i = format.size() - 1; i >= 0; i--) {
            if (format.keyAt(i) < y * 100 + m) {
                key = format.keyAt(i);
                break;
            }
        }
        return key;
    }

    public SparseArray<List<Long>> getDateList(int y, int m) {
        if (format.size() == 0) {
            formatDateData();
        }
        // m is 1-based here; returns null when no timestamp falls in that month.
        return format.get(y * 100 + m);
    }


    /**
     * Each call appends to existing day lists, so running it again on a filled cache adds every
     * timestamp a second time; the getters call it only while the cache is empty.
     */
    public void formatDateData() {
        if (dataList == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        for (Long date : dataList) {
            // Entries are taken as seconds and scaled to milliseconds; unboxing needs every
            // element non-null, and grouping uses the default time zone.
            c.setTimeInMillis(date * 1000);
            // Calendar.MONTH counts from 0, so +1 gives 1 to 12: year Y with month index 2 gives
            // key Y*100+3.
            int key = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
            SparseArray<List<Long>> list = format.get(key);
            if (null == list)
                list = new SparseArray<>(31);
            List<Long> times = list.get(c.get(Calendar.DATE));
            if (times == null)
                times = new ArrayList<>(10);
            times.add(date);
            list.put(c.get(Calendar.DATE), times);
            // Both puts are needed when the day list or month array was just created; for existing
            // ones they store the same objects again.
            format.put(key, list);
        }
    }

    /**
     * Relationship 1 selects the cancel button and 3 the setting button; every other code, such as
     * 0 or 2, keeps the default attention button.
     */
    public int getRelationshipResource() {
        int attentionResId = R.drawable.common_button_attention_n;
        switch (relationship) {
            case 1:
                attentionResId = R.drawable.common_button_attention_cancel_n;
                break;
            case 3:
                attentionResId = R.drawable.common_button_attention_setting_n;
                break;
        }
        return attentionResId;
    }

    /**
     * Swaps 0 and 1, and 2 and 3. It returns 0 for 0→1 and 2→3 and 1 for 1→0 and 3→2. Any other
     * code is left unchanged and returns 0.
     */
    public int changeRelationship() {
        int operate = 0;
        switch (relationship) {
            case 0:
                relationship = 1;
                operate = 0;
                break;
            case 2:
                relationship = 3;
                operate = 0;
                break;
            case 3:
                relationship = 2;
                operate = 1;
                break;
            case 1:
                relationship = 0;
                operate = 1;
                break;
        }
        return operate;
    }


    /**
     * Returns 0, not a drawable id, when gender is neither 1 nor 2.
     */
    public int getGenderResource() {
        int id = 0;
        switch (gender) {
            case 1:
                id = R.drawable.common_icon_male_n;
                break;
            case 2:
                id = R.drawable.common_icon_female_n;
                break;
        }
        return id;
    }

}
