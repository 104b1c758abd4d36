/*
 * Holds a reverse geocoding answer that LoganSquare reads from JSON: a formatted address, the
 * province, city and district, and a list of nearby points of interest, each with a name and an
 * address. PhotoModel.setLocationInfo copies the address and the three region fields onto a photo,
 * but not the points of interest.
 */
package cn.ixbetec.support.api.models.db;


import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A reverse geocoding answer: the address of a point and the places near it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LocationModel {

    /**
     * Private, so under the NONPRIVATE_FIELDS_AND_ACCESSORS policy LoganSquare reads and writes it
     * through its getter and setter, like the other fields here.
     */
    private String formatted_address;
    private String province;
    private String city;
    private String district;
    /**
     * Has no initializer, so it stays null when the JSON carries no list; callers cannot count on
     * an empty list.
     */
    private List<POI> pois;

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<POI> getPois() {
        return pois;
    }

    public void setPois(List<POI> pois) {
        this.pois = pois;
    }

    /**
     * Nested type with the same detection policy, so each element of pois is mapped by its own
     * getters and setters.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class POI {

        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
