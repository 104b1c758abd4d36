/*
 * Data holder for one category entry, with two int fields and five String fields on top of
 * BaseModule. The generated mapper reads and writes every field only through these getters and
 * setters.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * @desc 分类实例model
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CategoryItem extends BaseModule {

    /**
     * Stays 0 when the JSON has no append key, and the mapper then writes it out as 0. After a
     * round trip, a missing key and an explicit zero look the same.
     */
    private int append;
    private int category;
    private String code;
    private String icon;
    private String moduleDesc;
    private String moduleId;
    private String title;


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

}
