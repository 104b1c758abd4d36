/*
 * Home page content module holding raw data text plus description, id, title and int flags;
 * getModuleType reports 3.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeModuleItem extends HomeBaseModule {
    public int append;

    public String data;

    /**
     * Private, while the annotation detects only non-private fields, so LoganSquare skips it; it
     * is set only through setModuleDataObj.
     */
    private ModuleDataObj moduleDataObj;

    public String moduleDesc;

    public String moduleId;

    public int recommend;

    public String title;

    public int type;


    public ModuleDataObj getModuleDataObj() {
        return moduleDataObj;
    }

    public void setModuleDataObj(ModuleDataObj moduleDataObj) {
        this.moduleDataObj = moduleDataObj;
    }

    @Override
    public int getModuleType() {
        return 3;
    }
}
