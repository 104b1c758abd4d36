/*
 * Holds one address record as seven string fields, read and written through getters and setters.
 * AddressItem$$JsonObjectMapper maps each field to the JSON key of the same name.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * With this policy LoganSquare maps fields that are non-private or have accessors, which is why
 * each private field here has a getter and a setter.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AddressItem extends BaseModule {

    /**
     * All fields stay null until set, and the mapper leaves null fields out when writing JSON.
     */
    private String id;
    private String contacts;
    private String contactsPhone;
    private String prov;
    private String city;
    private String area;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
