/*
 * Holds the cover template list and the list of optional colors on top of the BaseResponse fields.
 * Both fields are private, so the accessor policy reaches them only through the getters and
 * setters below.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * 描述：获取封面模版<br/>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookCoverModuleResponse extends BaseResponse{
    /**
     * Null until set. The mapper also sets it to null when the JSON value is not an array.
     */
    private ArrayList<TemplateObj> dataList;
    private ArrayList<BookCoverColorItem> optionalColors;

    public ArrayList<TemplateObj> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TemplateObj> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<BookCoverColorItem> getOptionalColors() {
        return optionalColors;
    }

    public void setOptionalColors(ArrayList<BookCoverColorItem> optionalColors) {
        this.optionalColors = optionalColors;
    }
}
