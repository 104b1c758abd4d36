/*
 * Groups three lists of ContactFieldItem under the keys customize, require and suggests; each list
 * is null when its key is absent or not an array, and empty when the JSON array is empty. The
 * fields are package-private, so code in the same package can set them without the setters.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FieldsItem {
    List<ContactFieldItem> customize;
    List<ContactFieldItem> require;
    List<ContactFieldItem> suggests;

    public List<ContactFieldItem> getCustomize() {
        return customize;
    }

    public List<ContactFieldItem> getRequire() {
        return require;
    }

    public List<ContactFieldItem> getSuggests() {
        return suggests;
    }

    public void setCustomize(List<ContactFieldItem> customize) {
        this.customize = customize;
    }

    public void setRequire(List<ContactFieldItem> require) {
        this.require = require;
    }

    public void setSuggests(List<ContactFieldItem> suggests) {
        this.suggests = suggests;
    }
}
