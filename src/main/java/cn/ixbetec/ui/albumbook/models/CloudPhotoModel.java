/*
 * Holds one photo's size, rotation, timestamps, remark and URLs. It converts between that record
 * and the PhotoModel database model, a PodRequestResourceItemResponse item, and the TFOResourceObj
 * and PhotoModelSelectable types. The two static factories fill a new model from a source object,
 * and the two instance methods build a new target from this model. Timestamps may be in seconds or
 * milliseconds, and the instance converters tell them apart by digit count. They scale to
 * milliseconds for PhotoModelSelectable and to seconds for TFOResourceObj. JSON reading and
 * writing go through the CloudPhotoModel mapper class.
 */
package cn.ixbetec.ui.albumbook.models;

import android.text.format.DateFormat;

import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.api.models.db.PhotoModelSelectable;
import cn.ixbetec.ui.albumbook.beans.PodRequestResourceItemResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * All fields are private, so this policy makes LoganSquare find them through the public getters
 * and setters below.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CloudPhotoModel {

    /**
     * Copies a PhotoModel straight into a TFOResourceObj, passing dateTaken through with no
     * seconds-or-milliseconds scaling and using the maker value as the remark.
     */
    public static TFOResourceObj convert2TFOResource(PhotoModel originModel){
        TFOResourceObj resource = new TFOResourceObj();
        resource.setImageId(originModel.getPhotoId());
        resource.setImageContent("");
        resource.setImageDate(originModel.getDateTaken());
        resource.setImageHeight(originModel.getHeight());
        resource.setImageWidth(originModel.getWidth());
        resource.setImageOrientation(originModel.getOrientation());
        resource.setImageRemark(originModel.getMaker());
        resource.setImageUrl(originModel.getUrl());
        return resource;
    }

    public static CloudPhotoModel createFromPhotoModel(PhotoModel model){
        CloudPhotoModel cloudPhotoModel = new CloudPhotoModel();
        // Both factories mark the shot time as present and reset the user rotation to 0, keeping
        // only the source orientation in rotate.
        cloudPhotoModel.setContainsShotTime(true);
        cloudPhotoModel.setHeight(model.getHeight());
        cloudPhotoModel.setWidth(model.getWidth());
        cloudPhotoModel.setOriginalTime(model.getDateTaken());
        cloudPhotoModel.setRemark(model.getMaker());
        cloudPhotoModel.setRotate(model.getOrientation());
        cloudPhotoModel.setUploadtime(model.getDateAdded());
        cloudPhotoModel.setUrl(model.getUrl());
        cloudPhotoModel.setUserRotate(0);
        cloudPhotoModel.setLocalurl(model.getLocalPath());
        return cloudPhotoModel;
    }

    /**
     * Builds a model from a resource item, using its upload time for both originalTime and
     * uploadtime.
     */
    public static CloudPhotoModel createFromResourceItem(PodRequestResourceItemResponse responseItem){
        CloudPhotoModel cloudPhotoModel = new CloudPhotoModel();
        cloudPhotoModel.setContainsShotTime(true);
        cloudPhotoModel.setHeight(responseItem.getHeight());
        cloudPhotoModel.setWidth(responseItem.getWidth());
        cloudPhotoModel.setId(responseItem.getId());
        cloudPhotoModel.setOriginalTime(responseItem.getUploadtime());
        cloudPhotoModel.setRemark(responseItem.getRemark());
        cloudPhotoModel.setRotate(responseItem.getRotate());
        cloudPhotoModel.setUploadtime(responseItem.getUploadtime());
        cloudPhotoModel.setUrl(responseItem.getUrl());
        cloudPhotoModel.setUserRotate(0);
        cloudPhotoModel.setLocalurl(responseItem.getLocalurl());
        return cloudPhotoModel;
    }

    public PhotoModelSelectable convert2CphotoModel(){
        PhotoModelSelectable model = new PhotoModelSelectable();
        model.setUrl(getUrl());
        // The numeric id becomes its decimal string, so id 42 gives photo id "42".
        model.setPhotoId(String.valueOf(id));
        model.setWidth(getWidth());
        model.setHeight(getHeight());
        model.setLocalPath(localurl);
        // times longer than 12 digits are already in milliseconds
        model.setDateTaken(
                String.valueOf(getOriginalTime()).length() > 12 ? getOriginalTime() : getOriginalTime() * 1000L);

        // dateAdded gets uploadtime unchanged, with no unit scaling.
        model.setDateAdded(getUploadtime());
        // stringDate is derived from the already scaled dateTaken, so it must follow that call. A
        // seconds value of 1500000000 is first turned into 1500000000000 ms, and DateFormat then
        // renders it as an eight-digit yyyyMMdd day in the device time zone.
        model.setStringDate(DateFormat.format("yyyyMMdd", model.getDateTaken()).toString());
        return model;
    }

    public TFOResourceObj convert2Resource(){
        TFOResourceObj resourceObj = new TFOResourceObj();
        resourceObj.setImageId(String.valueOf(getId()));
        resourceObj.setImageContent("");
        // Works in the reverse direction: a 13-digit value such as 1500000000123 is cut to
        // 1500000000 seconds by integer division, while a 10-digit value is passed on as is.
        resourceObj.setImageDate(
                String.valueOf(getOriginalTime()).length() > 12 ? getOriginalTime() / 1000 : getOriginalTime());
        resourceObj.setImageHeight(getHeight());
        resourceObj.setImageWidth(getWidth());
        resourceObj.setImageOrientation(getRotate());
        resourceObj.setImageRemark(getRemark());
        resourceObj.setImageUrl(getUrl());

        return resourceObj;
    }

    /**
     * Both factories set containsShotTime to true; parsing leaves it false when the key is absent.
     */
    private boolean containsShotTime;
    private int height;
    private int width;

    private long id;
    private long originalTime;
    private String remark;
    //照片原始旋转角度
    private int rotate;

    private long uploadtime;
    private String url;
    /**
     * This fastjson annotation only excludes the field from fastjson serialization; the
     * LoganSquare mapper still writes localurl when it is non-null.
     */
    @JSONField(serialize = false)
    private String localurl;
    //设置照片旋转角度
    private int userRotate;

    public boolean getContainsShotTime(){
        return containsShotTime;
    }

    public int getHeight(){
        return height;
    }

    public long getId(){
        return id;
    }

    public String getLocalurl(){
        return localurl;
    }

    public long getOriginalTime(){
        return originalTime;
    }

    public String getRemark(){
        return remark;
    }

    public int getRotate(){
        return rotate;
    }

    public long getUploadtime(){
        return uploadtime;
    }

    public String getUrl(){
        return url;
    }

    public int getUserRotate(){
        return userRotate;
    }

    public int getWidth(){
        return width;
    }

    public void setContainsShotTime(boolean containsShotTime){
        this.containsShotTime = containsShotTime;
    }

    public void setHeight(int height){
        this.height = height;
    }

    public void setId(long id){
        this.id = id;
    }

    public void setLocalurl(String localurl){
        this.localurl = localurl;
    }

    public void setOriginalTime(long originalTime){
        this.originalTime = originalTime;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public void setRotate(int rotate){
        this.rotate = rotate;
    }

    public void setUploadtime(long uploadtime){
        this.uploadtime = uploadtime;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public void setUserRotate(int userRotate){
        this.userRotate = userRotate;
    }

    public void setWidth(int width){
        this.width = width;
    }
}
