/*
 * A tag model that pairs a name with a typeId string. It is built either empty, for the JSON
 * mapper, or directly from both values.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookTagItem extends BaseModule {

    private String name;
    private String typeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * The generated mapper calls this no-argument constructor before filling the fields.
     */
    public BookTagItem() {
    }

    public BookTagItem(String name, String typeId) {
        this.name = name;
        this.typeId = typeId;
    }
}
