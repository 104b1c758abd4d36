/*
 * Holds the data for one memory book as returned by the API: its size and content area, its
 * creator, its cover, ad and content pages, and its reading figures. Inherited response fields
 * come from BaseResponse. JSON mapping goes through the getter and setter pairs, and the instance
 * can also be sent inside an Android Parcel. writeToParcel and the Parcel constructor must keep
 * exactly the same field order, because a Parcel holds values by position and carries no field
 * names.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * With this policy LoganSquare maps non-private fields and getter/setter pairs; every field here
 * is private, so each getter and setter pair is what becomes a JSON property.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodInfoResponse extends BaseResponse implements Parcelable {

    //书名
    private String title;
    // 封面
    private String cover;
    // 纪念册id
    private String bookId;
    // 总页数
    private int totalPage;
    // 内容页数
    private int contentPage;
    // 类型
    private int bookType;
    // 宽
    private float width;
    // 高
    private float height;
    // 内容逻辑区离边距 x
    private float contentPaddingX;
    // 内容逻辑区离边距 y
    private float contentPaddingY;
    // 内容区域宽
    private float contentWidth;
    // 内容区域高
    private float contentHeight;
    // 主创id
    private String hostId;
    // 主创昵称
    private String hostName;
    // 作者头像
    private String hostIcon;
    // 纪念册创建日期
    private long date;
    // 封面列表
    private ArrayList<PodPageObj> coverList;
    // 广告页列表
    private ArrayList<PodAdObj> adInfo;
    // 内容页列表
    private ArrayList<PodPageObj> pageList;
    // 内容页图片
    private ArrayList<String> imageList;
    // 排名
    private String ranking;
    //阅读总时间（毫秒ms）
    private String totalTime;

    private String token;

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getContentPage() {
        return contentPage;
    }

    public void setContentPage(int contentPage) {
        this.contentPage = contentPage;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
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

    public float getContentWidth() {
        return contentWidth;
    }

    public void setContentWidth(float contentWidth) {
        this.contentWidth = contentWidth;
    }

    public float getContentHeight() {
        return contentHeight;
    }

    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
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

    public String getHostIcon() {
        return hostIcon;
    }

    public void setHostIcon(String hostIcon) {
        this.hostIcon = hostIcon;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public ArrayList<PodPageObj> getCoverList() {
        return coverList;
    }

    public void setCoverList(ArrayList<PodPageObj> coverList) {
        this.coverList = coverList;
    }

    public ArrayList<PodAdObj> getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(ArrayList<PodAdObj> adInfo) {
        this.adInfo = adInfo;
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

    public String getTotalTime() {
        return totalTime;
    }
    /**
     * Turns totalTime, milliseconds kept as text, into seconds rounded to one decimal. For example
     * "1560" becomes 1.56, which rounds to 1.6, and "12345" becomes 12.345, which rounds to 12.3.
     */
    public float getFloatTotalTime(){
        float time = 0;
        // A null or empty totalTime skips the conversion and returns 0.
        if(!TextUtils.isEmpty(totalTime)){
            try {
                // Dividing by 1000 turns milliseconds into seconds; Float.valueOf throws
                // NumberFormatException on text that is not a number.
                time = Float.valueOf(totalTime) / 1000.0f ;
                BigDecimal bigDecimal = new BigDecimal(time);
                // Scale 1 with HALF_UP keeps one decimal, and a second decimal of 5 or more rounds
                // up. The BigDecimal is built from the float's exact binary value, so a value such
                // as 1.56f, held as 1.5599999..., still rounds to 1.6.
                time = bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
            } catch (NumberFormatException e) {
                // When totalTime does not parse, the trace is printed and time keeps its starting
                // 0.
                e.printStackTrace();
            }

        }
        return time;
    }


    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }

    //書籍总人数
    private String totalUser;

    /**
     * The public no-argument constructor lets the JSON mapper create an empty instance before it
     * calls the setters.
     */
    public PodInfoResponse() {
    }


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format: the Parcel constructor reads the values back in
     * the same sequence, so adding or moving a field means changing both places at the same
     * position.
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
        // writeTypedList writes each element through its own writeToParcel; a null list is written
        // as a -1 count and comes back as null.
        dest.writeTypedList(coverList);
        dest.writeTypedList(adInfo);
        dest.writeTypedList(pageList);
        dest.writeStringList(this.imageList);
        dest.writeString(this.ranking);
        dest.writeString(this.totalTime);
        dest.writeString(this.token);
        dest.writeString(this.totalUser);
        // The inherited status, info and errorCode fields go last, so the BaseResponse state also
        // survives the trip through the Parcel.
        dest.writeInt(this.status);
        dest.writeString(this.info);
        dest.writeString(this.errorCode);
    }

    /**
     * Reads every value back in exactly the order writeToParcel wrote it; a mismatch in type or
     * position would shift every later field.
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
        // The element CREATOR rebuilds each item, so coverList and pageList both need
        // PodPageObj.CREATOR and adInfo needs PodAdObj.CREATOR.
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

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, including
     * when they sit inside typed lists.
     */
    public static final Creator<PodInfoResponse> CREATOR = new Creator<PodInfoResponse>() {
        @Override
        public PodInfoResponse createFromParcel(Parcel source) {
            return new PodInfoResponse(source);
        }

        @Override
        public PodInfoResponse[] newArray(int size) {
            return new PodInfoResponse[size];
        }
    };
}
