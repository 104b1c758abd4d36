/*
 * One contact setting entry: an integer type and field id, a name, an integer selection state and
 * a value, plus two local booleans kept out of JSON. The JSON mapper fills the five serialized
 * properties. writeToParcel and the Parcel constructor copy those five together with flag.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactSettingObj implements Parcelable {

    /**
     * These five fields are the JSON properties. The selection state is an int rather than a
     * boolean, matching the JSON.
     */
    private int dataType;
    private int fieldId;
    private String name;
    private int selected;
    private String value;

    /*--------不参与序列化的字段--------------*/
    @JsonIgnore
    private boolean initSelected;
    @JsonIgnore
    private boolean flag;

    public ContactSettingObj() {
    }

    /**
     * Sets only the type, name and selection. fieldId stays 0, value stays null and both local
     * booleans stay false; new ContactSettingObj(1, "Phone", 0) is an example.
     */
    public ContactSettingObj(int dataType, String name, int selected) {
        this.dataType = dataType;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Told apart from the other three-argument constructor by its parameter types (String,
     * boolean, int), which decide which one a call picks. Here selected and fieldId stay 0.
     */
    public ContactSettingObj(String name, boolean flag, int dataType) {
        this.flag = flag;
        this.name = name;
        this.dataType = dataType;
    }


    public int getDataType() {
        return dataType;
    }

    public int getFieldId() {
        return fieldId;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public String getValue() {
        return value;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isInitSelected() {
        return initSelected;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setInitSelected(boolean initSelected) {
        this.initSelected = initSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in exactly this order: dataType, fieldId, name,
        // selected, value, then flag as one byte.
        dest.writeInt(this.dataType);
        dest.writeInt(this.fieldId);
        dest.writeString(this.name);
        dest.writeInt(this.selected);
        dest.writeString(this.value);
        // initSelected is not part of the parcel, so an instance rebuilt from it starts with
        // initSelected false.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }

    protected ContactSettingObj(Parcel in) {
        this.dataType = in.readInt();
        this.fieldId = in.readInt();
        this.name = in.readString();
        this.selected = in.readInt();
        this.value = in.readString();
        // Any non-zero byte reads as true.
        this.flag = in.readByte() != 0;
    }

    public static final Creator<ContactSettingObj> CREATOR = new Creator<ContactSettingObj>() {
        @Override
        public ContactSettingObj createFromParcel(Parcel source) {
            return new ContactSettingObj(source);
        }

        @Override
        public ContactSettingObj[] newArray(int size) {
            return new ContactSettingObj[size];
        }
    };
}
