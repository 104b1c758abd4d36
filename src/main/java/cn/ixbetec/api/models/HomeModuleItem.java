/*
 * Home module entry with an id, a title, a description, a raw data string and three int values. It
 * reports module type 3.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class HomeModuleItem extends HomeBaseModule {
    public String moduleId;
    public String title;
    public String moduleDesc;
    public int type;
    public int append;
    public String data;
    public int recommend;
    /**
     * Private with accessors, so the NONPRIVATE_FIELDS policy skips it. The mapper here never
     * reads or writes it, so it stays null after parsing until code sets it.
     */
    private ModuleDataObj moduleDataObj;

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
