/*
 * Carries a user's profile data parsed by LoganSquare. It maps relationship and gender codes to
 * drawable resources and groups a list of second-based timestamps by month and day. The grouping
 * lives in the ignored format cache: getFormatDate, getDateList and getPreKeyDateList each build
 * it on first use by calling formatDateData when it is empty, then read from it. Calling
 * formatDateData directly after that adds every timestamp again.
 */
package cn.ixbetec.support.api.models;

import android.util.SparseArray;

import cn.ixbetec.R;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的信息列表
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyInfoResponse extends BaseResponse{
    private UserObj userInfo;
    private String resume;
    private String userBgImage;
    private int books;
    private int followers;
    private int following;
    private int gender;
    private int relationship;
    /**
     * Timestamps in seconds, since formatDateData multiplies each by 1000. This list must be
     * non-null before any date method runs.
     */
    private List<Long> dataList;
    //避免重复格式化
    @JsonIgnore
    public SparseArray<SparseArray<List<Long>>> format = new SparseArray<>(10);

    public int getRelationship() {
        return relationship;
    }

    /**
     * 更新关系
     */
    public int changeRelationship() {
        // Toggles within each pair, 0↔1 and 2↔3, and returns the old code's parity: 0 when it
        // moved to 1 or 3, and 1 when it moved to 0 or 2. Any other code is left unchanged and
        // gives 0.
        switch (relationship) {
            case 0:
                relationship = 1;
                return 0;
            case 1:
                relationship = 0;
                return 1;
            case 2:
                relationship = 3;
                return 0;
            case 3:
                relationship = 2;
                return 1;
            default:
                return 0;
        }
    }

    public int getRelationshipResource(){
        // Codes 0 and 2 share the add-attention icon, and codes outside 0–3 also fall back to it
        // after the switch.
        switch (relationship) {
            case 0:
                return R.drawable.mine_header_add_attention;
            case 1:
                return R.drawable.mine_header_attentioned;
            case 2:
                return R.drawable.mine_header_add_attention;
            case 3:
                return R.drawable.mine_header_friend;

        }
        return R.drawable.mine_header_add_attention;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getBooks() {
        return books;
    }

    public void setBooks(int books) {
        this.books = books;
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

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGenderResource() {
        switch (gender){
            case 1:
                return R.drawable.ic_male;
            case 2:
                return R.drawable.ic_female;
        }
        // Returns 0, which Android never assigns as a resource ID, for any gender other than 1 or
        // 2.
        return 0;
    }

    public List<Long> getDataList() {
        return dataList;
    }

    public void setDataList(List<Long> dataList) {
        this.dataList = dataList;
    }

    public void formatDateData() {
        // Uses the default time zone, so a timestamp near midnight can fall on a different day, or
        // even month, on another device.
        Calendar instance = Calendar.getInstance();
        for (Long dataItem : dataList) {
            instance.setTimeInMillis(1000 * dataItem);
            // Calendar.MONTH is zero-based, so March (2) becomes 3 and the key is year*100+3. Keys
            // therefore sort by year, then month.
            int yearMonth = instance.get(Calendar.YEAR) * 100 + instance.get(Calendar.MONTH) + 1;
            SparseArray<List<Long>> monthArray = format.get(yearMonth);
            // New buckets exist only in local variables until the put calls below store them, so
            // an empty day or month never appears in the cache.
            if (monthArray == null) {
                monthArray = new SparseArray<>(31);
            }

            List<Long> longs = monthArray.get(instance.get(Calendar.DAY_OF_MONTH));
            if (longs == null) {
                longs = new ArrayList<>(10);
            }

            longs.add(dataItem);
            monthArray.put(instance.get(Calendar.DAY_OF_MONTH), longs);

            format.put(yearMonth, monthArray);
        }
    }

    public SparseArray<SparseArray<List<Long>>> getFormatDate() {
        if (format.size() == 0) {
            formatDateData();
        }

        return format;
    }

    public SparseArray<List<Long>> getDateList(int year, int month) {
        if (format.size() == 0) {
            formatDateData();
        }

        // Expects a 1-based month to match the keys; returns null when no timestamp fell in that
        // month.
        return format.get((year * 100) + month);
    }

    public int getPreKeyDateList(int year, int month) {
        if (format.size() == 0) {
            formatDateData();
        }
        int preKey = 0;
        int keyMonth = (year * 100) + month;
        // SparseArray keeps keys ascending, so the first key below the target, scanning from the
        // end, is the nearest earlier month with data. For example, with keys Y*100+1 and Y*100+4,
        // a query of (Y, 6) gives Y*100+4 and a query of (Y, 1) gives 0.
        for (int i = format.size() - 1; i >= 0; i--) {
            if (format.keyAt(i) < keyMonth) {
                preKey = format.keyAt(i);
                break;
            }
        }
        return preKey;
    }


}
