/*
 * Holds three lists of ContactFieldItem. Each list may be null when its JSON field was missing or
 * was not an array.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FieldsItem {

    /**
     * Package-private, so classes in this package can reach the lists directly as well as through
     * the accessors the mapper calls.
     */
    List<ContactFieldItem> require;
    List<ContactFieldItem> suggests;
    List<ContactFieldItem> customize;

    public List<ContactFieldItem> getRequire() {
        return require;
    }

    public void setRequire(List<ContactFieldItem> require) {
        this.require = require;
    }

    public List<ContactFieldItem> getSuggests() {
        return suggests;
    }

    public void setSuggests(List<ContactFieldItem> suggests) {
        this.suggests = suggests;
    }

    public List<ContactFieldItem> getCustomize() {
        return customize;
    }

    public void setCustomize(List<ContactFieldItem> customize) {
        this.customize = customize;
    }
}
