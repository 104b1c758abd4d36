/*
 * Holds a contact's ids, names, phone numbers and avatar, plus an int relationship state.
 * changeRelationship toggles that state and getRelationshipName turns it into a label. Under
 * NONPRIVATE_FIELDS only the package-private fields are mapped to JSON, which leaves key out.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Contact {

    /**
     * Private, so it is neither read from nor written to JSON and changes only through setKey.
     */
    private int key;
    String userId;
    String mobile;
    String nickName;
    int relationship;
    int type;
    String phone;
    String avatar;

    public Contact() {
    }

    // Toggles within the pairs 0 <-> 1 and 2 <-> 3; returns 1 when moving to 0 or 2, otherwise 0.
    public int changeRelationship() {
        // Any value outside 0 to 3 is left as is.
        switch (relationship) {
            case 0:
                relationship = 1;
                return 0;
            case 1:
                relationship = 0;
                return 1;

            case 2:
                relationship = 3;
                return 0;
            case 3:
                relationship = 2;
                return 1;
        }
        return 0;
    }


    public String getAvatar() {
        return avatar;
    }

    public int getKey() {
        return key;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getRelationship() {
        return relationship;
    }

    public String getRelationshipName() {
        // Cases 0 and 2 return one label and cases 1 and 3 return another, matching the two sides
        // of each pair that changeRelationship toggles. Any other value gives an empty string.
        switch (relationship) {
            case 0:
                return "+\u6b23\u8d4f";
            case 1:
                return "\u5df2\u6b23\u8d4f";

            case 2:
                return "+\u6b23\u8d4f";
            case 3:
                return "\u5df2\u6b23\u8d4f";
        }
        return "";
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Accepts any int. Values other than 0 to 3 make getRelationshipName return an empty string
     * and changeRelationship leave the value unchanged.
     */
    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
