/*
 * Response carrying a list of TemplateObj entries and a list of BookCoverColorItem choices on top
 * of the BaseResponse fields. Both lists are read and replaced whole through the accessors, and
 * either may be null when the JSON had no array for it.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookCoverModuleResponse extends BaseResponse {
    private ArrayList<TemplateObj> dataList;
    private ArrayList<BookCoverColorItem> optionalColors;

    public BookCoverModuleResponse() {

    }

    public ArrayList<TemplateObj> getDataList() {
        return dataList;
    }

    public ArrayList<BookCoverColorItem> getOptionalColors() {
        return optionalColors;
    }

    public void setDataList(ArrayList<TemplateObj> dataList) {
        this.dataList = dataList;
    }

    public void setOptionalColors(ArrayList<BookCoverColorItem> optionalColors) {
        this.optionalColors = optionalColors;
    }
}
