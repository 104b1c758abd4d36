/*
 * Holds one book's info response: title, cover, owner, page and content-area sizes, cover, page
 * and ad lists, and ranking and reading statistics kept as strings. The LoganSquare annotation
 * lets its mapper fill and write the object through the accessors. Parcelable lets Android pass it
 * between components by writing every field, including the inherited status, info and errorCode,
 * in one fixed order that the Parcel constructor reads back. getFloatTotalTime turns the string
 * totalTime into a number rounded to one decimal.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 成书信息
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodInfoResponse extends BaseResponse implements Parcelable {

    /**
     * 故事书基本信息
     */

    // 故事书标题
    private String title;

    // 封面
    private String cover;

    // 故事书ID
    private String bookId;

    // 故事书总页数
    private int totalPage;

    // 内容页总页数
    private int contentPage;

    // 故事书类型
    private int bookType;

    // 故事书宽
    private float width;

    // 故事书高
    private float height;

    // 内容padding X
    private float contentPaddingX;

    // 内容padding Y
    private float contentPaddingY;

    // 内容区域宽
    private float contentWidth;

    // 内容区域高
    private float contentHeight;

    // 故事书主人ID
    private String hostId;

    // 故事书主人名称
    private String hostName;

    // 故事书主人头像
    private String hostIcon;

    // 故事书创建时间
    private long date;

    /**
     * 封面和封底
     **/
    private ArrayList<PodPageObj> coverList;

    /**
     * Ad entries from the adInfo JSON array; null when the key is absent or its value is not an
     * array.
     */
    private ArrayList<PodAdObj> adInfo;

    /**
     * 故事书所有页面
     **/
    private ArrayList<PodPageObj> pageList;

    /**
     * 故事书封面 & 内页 图片
     **/
    private ArrayList<String> imageList;

    /**
     * 成书排名
     **/
    private String ranking;
    /**
     * 成书阅读总时长
     **/

    private String totalTime;

    /**
     * 成书印美币总金额
     **/

    private String token;

    /**
     * 成书阅读用户数
     **/
    private String totalUser;


    public ArrayList<PodAdObj> getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(ArrayList<PodAdObj> adInfo) {
        this.adInfo = adInfo;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public float getContentHeight() {
        return contentHeight;
    }

    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
    }

    public float getContentPaddingX() {
        return contentPaddingX;
    }

    public void setContentPaddingX(float contentPaddingX) {
        this.contentPaddingX = contentPaddingX;
    }

    public float getContentPaddingY() {
        return contentPaddingY;
    }

    public void setContentPaddingY(float contentPaddingY) {
        this.contentPaddingY = contentPaddingY;
    }

    public int getContentPage() {
        return contentPage;
    }

    public void setContentPage(int contentPage) {
        this.contentPage = contentPage;
    }

    public float getContentWidth() {
        return contentWidth;
    }

    public void setContentWidth(float contentWidth) {
        this.contentWidth = contentWidth;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * object.
     */
    public ArrayList<PodPageObj> getCoverList() {
        return coverList;
    }

    public void setCoverList(ArrayList<PodPageObj> coverList) {
        this.coverList = coverList;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getHostIcon() {
        return hostIcon;
    }

    public void setHostIcon(String hostIcon) {
        this.hostIcon = hostIcon;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public ArrayList<PodPageObj> getPageList() {
        return pageList;
    }

    public void setPageList(ArrayList<PodPageObj> pageList) {
        this.pageList = pageList;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Parses totalTime, divides by 1000 and rounds half up to one decimal, e.g. "1250" gives 1.25
     * and then 1.3. A null or empty string returns 0.
     */
    public float getFloatTotalTime(){
        float result = 0f;
        if (!TextUtils.isEmpty(totalTime)){
            try {
                // Text that is not a number throws NumberFormatException here, before result
                // changes, so the method prints the trace and returns 0.
                result = Float.valueOf(totalTime);
                result = result/1000;
                // The float is widened to double for BigDecimal and narrowed back afterwards, so
                // 1.3 is returned as its nearest float. For NaN or infinity the constructor throws
                // NumberFormatException, and the catch leaves the unrounded quotient in result.
                result = new BigDecimal(result).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Android reads this static field to rebuild a PodInfoResponse from a parcel, going through
     * the Parcel constructor.
     */
    public static final Creator<PodInfoResponse> CREATOR = new Creator<PodInfoResponse>() {
        @Override
        public PodInfoResponse createFromParcel(Parcel in) {
            return new PodInfoResponse(in);
        }

        @Override
        public PodInfoResponse[] newArray(int size) {
            return new PodInfoResponse[size];
        }
    };

    /**
     * 0 means no written field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values carry no names, so this order must match the Parcel constructor exactly, and a
     * new field must be added at the same place in both. The typed lists need Parcelable elements,
     * and a null list is written so that createTypedArrayList gives null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.bookId);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.contentPage);
        dest.writeInt(this.bookType);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.contentPaddingX);
        dest.writeFloat(this.contentPaddingY);
        dest.writeFloat(this.contentWidth);
        dest.writeFloat(this.contentHeight);
        dest.writeString(this.hostId);
        dest.writeString(this.hostName);
        dest.writeString(this.hostIcon);
        dest.writeLong(this.date);
        dest.writeTypedList(this.coverList);
        dest.writeTypedList(this.adInfo);
        dest.writeTypedList(this.pageList);
        dest.writeStringList(this.imageList);
        dest.writeString(this.ranking);
        dest.writeString(this.totalTime);
        dest.writeString(this.token);
        dest.writeString(this.totalUser);
        // status, info and errorCode are inherited from BaseResponse; they are written last and
        // read last.
        dest.writeInt(this.status);
        dest.writeString(this.info);
        dest.writeString(this.errorCode);
    }

    /**
     * Used by the JSON mapper before it sets fields; until then every field keeps its Java
     * default.
     */
    public PodInfoResponse() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the element CREATORs rebuild each
     * PodPageObj and PodAdObj in the lists.
     */
    protected PodInfoResponse(Parcel in) {
        this.title = in.readString();
        this.cover = in.readString();
        this.bookId = in.readString();
        this.totalPage = in.readInt();
        this.contentPage = in.readInt();
        this.bookType = in.readInt();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.contentPaddingX = in.readFloat();
        this.contentPaddingY = in.readFloat();
        this.contentWidth = in.readFloat();
        this.contentHeight = in.readFloat();
        this.hostId = in.readString();
        this.hostName = in.readString();
        this.hostIcon = in.readString();
        this.date = in.readLong();
        this.coverList = in.createTypedArrayList(PodPageObj.CREATOR);
        this.adInfo = in.createTypedArrayList(PodAdObj.CREATOR);
        this.pageList = in.createTypedArrayList(PodPageObj.CREATOR);
        this.imageList = in.createStringArrayList();
        this.ranking = in.readString();
        this.totalTime = in.readString();
        this.token = in.readString();
        this.totalUser = in.readString();
        this.status = in.readInt();
        this.info = in.readString();
        this.errorCode = in.readString();
    }
}
