/*
 * Model for one field handled by ContactFieldItem$$JsonObjectMapper: an int id and an int data
 * type, plus name and value strings. Accessor-based detection lets LoganSquare reach the private
 * fields through these getters and setters.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactFieldItem extends BaseModule {

    private int fieldId;
    private String name;
    /**
     * Always a string here, even when the JSON sent a number.
     */
    private String value;
    private int dataType;

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

}
