/*
 * One label with an id, a name, two icon strings and a checked flag. The fields are public, and
 * the mapper reads and writes them directly.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 描述：BookLabel<br/>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BookLabelItem extends BaseModule{

    public boolean checked;
    public String icon;
    public String id;
    public String name;
    public String selectedIcon;
}
