/*
 * Carries one event entry parsed from JSON by LoganSquare. Every field is private, so the
 * annotation's policy binds JSON through the public getter and setter pairs. Values are stored
 * exactly as given, and int and long fields stay 0 when never set. Only getImgUrl changes what it
 * returns.
 */
package cn.ixbetec.support.api.models;

import android.text.TextUtils;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventItem extends BaseModule {

    /**
     * These string fields stay null until set; nothing in this class trims or validates them.
     */
    private String eventId, title, content;
    /**
     * Held as a raw long with no unit conversion, and 0 when never set.
     */
    private long date;
    private String imgUrl;
    /**
     * activate, type, isShowButton and isNormal are kept as raw int codes, and this class never
     * checks their values.
     */
    private int activate;
    private String url;
    private int type;
    private String category, code, link, showActionName,actionUrl;
    private int isShowButton, isNormal, worksCount, praiseCount;

    @Override
    public String toString() {
        // Builds a debug string of most fields. worksCount and praiseCount are not included, so
        // two items that differ only in those counts print the same text.
        return "EventItem{" +
                "eventId='" + eventId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", date=" + date +
                ", imgUrl='" + imgUrl + '\'' +
                ", activate=" + activate +
                ", url='" + url + '\'' +
                ", type=" + type +
                ", category='" + category + '\'' +
                ", code='" + code + '\'' +
                ", link='" + link + '\'' +
                ", showActionName='" + showActionName + '\'' +
                ", isShowButton=" + isShowButton +
                ", isNormal=" + isNormal +
                ", actionUrl='" + actionUrl + '\'' +
                '}';
    }

    public String getActionUrl() {
        return actionUrl;
    }

    /**
     * actionUrl is stored apart from url and link, and setting one never touches the others.
     */
    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public int getActivate() {
        return activate;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public String getEventId() {
        return eventId;
    }

    public String getImgUrl() {
        // TextUtils.isEmpty is true for both null and an empty string, so callers need only a null
        // check. For example, setImgUrl("") then getImgUrl() yields null, while setImgUrl("a")
        // yields "a".
        return TextUtils.isEmpty(imgUrl) ? null : imgUrl;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public int getIsShowButton() {
        return isShowButton;
    }

    public String getLink() {
        return link;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getShowActionName() {
        return showActionName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWorksCount() {
        return worksCount;
    }

    public void setActivate(int activate) {
        this.activate = activate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Stores the value unchanged, including an empty string; the empty-to-null mapping happens
     * only when the value is read.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public void setIsShowButton(int isShowButton) {
        this.isShowButton = isShowButton;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setShowActionName(String showActionName) {
        this.showActionName = showActionName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
    }



}
