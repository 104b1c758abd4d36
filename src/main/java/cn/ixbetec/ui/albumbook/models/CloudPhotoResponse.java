/*
 * Wraps the list of CloudPhotoModel items in a cloud photo response; its mapper reads and writes
 * the list under the key dataList.
 */
package cn.ixbetec.ui.albumbook.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CloudPhotoResponse{
    private List<CloudPhotoModel> dataList;

    public List<CloudPhotoModel> getDataList(){
        return dataList;
    }

    public void setDataList(List<CloudPhotoModel> dataList){
        this.dataList = dataList;
    }

}
