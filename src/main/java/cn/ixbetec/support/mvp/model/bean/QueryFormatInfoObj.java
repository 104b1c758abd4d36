/*
 * Plain holder for a format's id, name, example image URL and 0/1 current flag, which the JSON
 * mapper fills and reads only through the getters and setters. It does not implement Parcelable,
 * so it cannot be written to a Parcel as it is.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 查询版型实体类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QueryFormatInfoObj {
    /**
     * 版型id
     */
    private int formatId;
    /**
     * 版型名称
     */
    private String formatName;
    /**
     * 版型示例图url
     */
    private String imgUrl;
    /**
     * 是否为当前版型 0-不是 1-是
     */
    private int isCurrentFormat;

    public int getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsCurrentFormat() {
        return isCurrentFormat;
    }

    public void setFormatId(int formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * There is no range check, so values other than 0 and 1 are stored as given.
     */
    public void setIsCurrentFormat(int isCurrentFormat) {
        this.isCurrentFormat = isCurrentFormat;
    }
}
