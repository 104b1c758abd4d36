/*
 * Payload for one module entry: text fields, a long date, a nested book, a user and a list of
 * images, on top of what BaseResponse holds. All fields are public, so the mapper reads and writes
 * them directly.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * des:模块数据结构
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ModuleDataObj extends BaseResponse {

    public HomeBookObj bookInfo;
    public String client;
    public String dataId;
    public String dataUrl;
    public long date;
    public String imgUrl;
    public String summary;
    public String title;
    public UserObj userObj;
    public List<ImgObj> imgObjList;

}
