/*
 * Carries profile data for one user, including the follow relationship, counts, gender, a resume,
 * a background image and a list of timestamps in seconds. The timestamps are grouped lazily into a
 * month-then-day cache, and the date lookups read from that cache. The first lookup builds it, and
 * later calls reuse it. A relationship toggle and two drawable lookups turn the relationship and
 * gender codes into button and icon resources.
 */
package cn.ixbetec.api.models;

import android.util.SparseArray;

import cn.ixbetec.R;
import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyInfoResponse extends BaseResponse {

    //关系 0（没关系）、1（关注）、2（被关注）、3（相互关注）
    private int relationship;
    //用户信息
    private UserObj userInfo;
    private int followers;
    private int following;
    //性别
    private int gender;
    //简介
    private String resume;
    //背景图片
    private String userBgImage;
    //time book count
    private int books;
    //限制有时光的日期
    private List<Long> dataList;
    @JsonIgnore
    public SparseArray<SparseArray<List<Long>>> format = new SparseArray<>(10);

    /**
     * Builds the cache on first use; while it stays empty, for example when dataList is empty,
     * every call runs formatDateData again.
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
     * Finds the latest month key that comes before the given month. SparseArray keeps keys in
     * ascending order, so the loop walks down from the largest key and returns the first one that
     * is smaller. Example: keys 202001 and 202003, year 2020, month 3 gives 202003, which is not
     * smaller, then 202001, which is returned.
     */
    public int getPreKeyDateList(int year, int month) {
        if (format.size() == 0) {
            formatDateData();
        }
        for (int key = format.size() - 1; key >= 0; key--) {
            if (format.keyAt(key) < year * 100 + month) {
                return format.keyAt(key);
            }
        }
        // 0 means there is no earlier month in the data.
        return 0;
    }

    public SparseArray<List<Long>> getDateList(int year, int month) {
        if (format.size() == 0) {
            formatDateData();
        }
        // Returns null when no timestamp fell in that month.
        return format.get(year * 100 + month);
    }

    /**
     * Requires dataList to be non-null. Each call adds to format without clearing it, so a second
     * direct call would duplicate every entry; the getters call it only while format is empty.
     */
    public void formatDateData() {
        // Uses the default time zone, so a timestamp near midnight can land on a different day
        // depending on device settings.
        Calendar mCalendar = Calendar.getInstance();
        for (Long data : dataList) {
            // The stored values are seconds; Calendar expects milliseconds.
            mCalendar.setTimeInMillis(data * 1000);
            // Calendar.MONTH is zero-based, hence the +1; year 2020 with MONTH 2 gives key 202003.
            int key = mCalendar.get(Calendar.YEAR) * 100 + (mCalendar.get(Calendar.MONTH) + 1);
            SparseArray<List<Long>> oneMonth = format.get(key);
            if (oneMonth == null) {
                oneMonth = new SparseArray<>(31);
            }
            List<Long> oneDate = oneMonth.get(mCalendar.get(Calendar.DATE));
            if (oneDate == null) {
                oneDate = new ArrayList<>(10);
            }
            oneDate.add(data);
            // Put back on every pass, because a newly created list or month map is not yet stored
            // in its parent.
            oneMonth.put(mCalendar.get(Calendar.DATE), oneDate);
            format.put(key, oneMonth);
        }
    }

    /**
     * Codes 1 and 3 pick the followed and mutual buttons; 0, 2 and any other value keep the plain
     * follow button.
     */
    public int getRelationshipResource() {
        int relationshipResource = R.drawable.profile_btn_follow;
        switch (relationship) {
            case 1:
                relationshipResource = R.drawable.profile_btn_followed;
                break;
            case 3:
                relationshipResource = R.drawable.profile_btn_mutual;
                break;
        }
        return relationshipResource;
    }

    /**
     * Toggles this user's own follow while keeping the other side's: 0 and 1 swap, and 2 and 3
     * swap. Returns 1 when the change was an unfollow (from 1 or 3) and 0 otherwise; an unknown
     * code is left as it is and returns 0.
     */
    public int changeRelationship() {
        int changeResult = 0;
        switch (relationship) {
            case 0://no follow
                relationship = 1;//this is follow
                break;
            case 1://this is follow
                relationship = 0;//to no follow
                changeResult = 1;
                break;
            case 2://this follow me
                relationship = 3;//we are follow each other
                break;
            case 3://we are follow each other
                relationship = 2;//just his follow me
                changeResult = 1;
                break;
        }
        return changeResult;
    }

    /**
     * Returns 0 for any gender other than 1 or 2, so callers must treat 0 as no icon.
     */
    public int getGenderResource() {
        int genderResource = 0;
        switch (gender) {
            case 1:
                genderResource = R.drawable.male1;
                break;
            case 2:
                genderResource = R.drawable.female1;
                break;
        }
        return genderResource;
    }
}
