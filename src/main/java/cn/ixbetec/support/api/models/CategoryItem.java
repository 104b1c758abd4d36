/*
 * Holds one category module's values for JSON binding on top of whatever BaseModule holds. The
 * LoganSquare annotation tells the parser to use non-private fields and accessors, so these
 * private fields are read and written only through the get/set pairs below.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 分类模块
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CategoryItem extends BaseModule {

    /**
     * This is an int, so it stays 0, not null, when nothing sets it. The category field behaves
     * the same way, while the String fields stay null.
     */
    private int append;

    private int category;
    private String code;
    private String icon;
    private String moduleDesc;
    private String moduleId;
    private String title;

    public int getAppend() {
        return append;
    }

    public int getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getTitle() {
        return title;
    }

    public void setAppend(int append) {
        this.append = append;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
