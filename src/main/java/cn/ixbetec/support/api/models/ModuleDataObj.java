/*
 * Maps one module entry of a response through LoganSquare. Its public fields are bound directly
 * and hold a timestamp, text and URL strings, a book, images and a user.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ModuleDataObj extends BaseResponse  {

    public long date;
    public String client,dataId,dataUrl,imgUrl,title,summary;
    public HomeBookObj bookInfo;
    public List<ImgObj> imgObjList;
    public UserObj userObj;
}
