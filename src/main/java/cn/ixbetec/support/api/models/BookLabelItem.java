/*
 * Label entry whose five public fields map straight to JSON under NONPRIVATE_FIELDS, without
 * getters or setters.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookLabelItem extends BaseModule{
    public String id;
    public String icon;
    public String name;
    public String selectedIcon;
    public boolean checked;
}
