/*
 * Holds one subject entry: two integer type codes and strings for subject, icons and summary. The
 * JSON mapper fills it through its setters, and it is passed between Android components through
 * Parcel. getSubject rewrites any subject containing "记事本" to "时光记事本" and stores that back. getUrl
 * maps the trimmed subject to one of six description pages on a single host and throws for any
 * other value.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeBookSubjectObj implements Parcelable {

    public static final Creator<TimeBookSubjectObj> CREATOR = new Creator<TimeBookSubjectObj>() {

        @Override
        public TimeBookSubjectObj createFromParcel(Parcel source) {
            return new TimeBookSubjectObj(source);
        }

        @Override
        public TimeBookSubjectObj[] newArray(int size) {
            return new TimeBookSubjectObj[size];
        }
    };
    private int bookType;
    private int podType;
    private String subject;
    private String subjectIcons;
    private String summary;

    public TimeBookSubjectObj() {
    }

    public int getBookType() {
        return bookType;
    }

    public int getPodType() {
        return podType;
    }

    public String getSubject() {
        // Example: a subject of "我的记事本" becomes "时光记事本"; the field itself is overwritten, so later
        // getUrl calls and parcel writes see the new value too.
        if (!TextUtils.isEmpty(subject) && subject.contains("记事本")) {
            subject = "时光记事本";
        }
        return subject;
    }

    public String getSubjectIcons() {
        return subjectIcons;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() throws Exception {
        String url;
        // Reads the field directly rather than calling getSubject, so it uses whatever the field
        // holds at this moment; surrounding spaces are ignored, e.g. " 照片书 " matches its case.
        switch (this.subject.trim()) {
            case "时光书":
                url = "http://m.photobook.example" + "/indexDesc/mobile";
                break;
            case "手机相册书":
            case "照片书":
                url = "http://m.photobook.example" + "/indexDesc/photo";
                break;
            case "微信时光书":
            case "微信书":
                url = "http://m.photobook.example" + "/indexDesc/weixin";
                break;
            case "QQ时光书":
            case "QQ相册书":
                url = "http://m.photobook.example" + "/indexDesc/QQ";
                break;
            case "时光台历":
                url = "http://m.photobook.example" + "/indexDesc/calendar";
                break;
            case "记事本":
            case "时光记事本":
                url = "http://m.photobook.example" + "/indexDesc/note";
                break;
            // Any subject outside the listed names throws, so callers must catch Exception.
            default:
                throw new Exception("no url for this type. -> " + this.subject);
        }

        return url;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setPodType(int podType) {
        this.podType = podType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectIcons(String subjectIcons) {
        this.subjectIcons = subjectIcons;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is bookType, podType, subject, summary, subjectIcons, and the Parcel
        // constructor reads in that same order; the two must change together or strings land in
        // the wrong fields.
        dest.writeInt(this.bookType);
        dest.writeInt(this.podType);
        dest.writeString(this.subject);
        dest.writeString(this.summary);
        dest.writeString(this.subjectIcons);
    }

    /**
     * Called by CREATOR to rebuild an object from a Parcel written by writeToParcel.
     */
    protected TimeBookSubjectObj(Parcel in) {
        this.bookType = in.readInt();
        this.podType = in.readInt();
        this.subject = in.readString();
        this.summary = in.readString();
        this.subjectIcons = in.readString();
    }
}
