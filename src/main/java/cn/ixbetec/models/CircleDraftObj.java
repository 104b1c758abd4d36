/*
 * Holds the editable state of a draft as plain data: string ids, title, text and event values, a
 * list of PhotoEditObj images, a list of CircleMemberItem entries and a CircleLocationItem. Every
 * field carries @JsonField, so CircleDraftObj$$JsonObjectMapper reads and writes all ten through
 * the setters and getters.
 */
package cn.ixbetec.models;

import cn.ixbetec.utils.album.PhotoEditObj;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态发布草稿实体类
 */

@JsonObject
public class CircleDraftObj {
    @JsonField
    private String timeId;
    @JsonField
    private String title;
    @JsonField
    private String content;
    /**
     * Starts as an empty list so a new draft can be appended to at once. Parsing replaces it with
     * a new list, or with null when the JSON value is not an array, so callers cannot assume it is
     * non-null.
     */
    @JsonField
    private List<PhotoEditObj> selectedImg = new ArrayList<>(10);
    /**
     * Follows the same empty-default and null-on-parse rule as selectedImg.
     */
    @JsonField
    private List<CircleMemberItem> atUsers = new ArrayList<>(10);
    @JsonField
    private String eventName;
    @JsonField
    private String eventId;
    @JsonField
    private String timeContent;
    @JsonField
    private String timeTag;
    @JsonField
    private CircleLocationItem location;

    public CircleDraftObj() {
    }

    /**
     * The lists are stored as passed, not copied, so later changes by the caller show in the
     * draft. Passing null leaves a field null instead of the empty default.
     */
    public CircleDraftObj(String timeId, String title, String content, List<PhotoEditObj> selectedImg, List<CircleMemberItem> atUsers, String eventName, String eventId, String timeContent, String timeTag, CircleLocationItem location) {
        this.timeId = timeId;
        this.title = title;
        this.content = content;
        this.selectedImg = selectedImg;
        this.atUsers = atUsers;
        this.eventName = eventName;
        this.eventId = eventId;
        this.timeContent = timeContent;
        this.timeTag = timeTag;
        this.location = location;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PhotoEditObj> getSelectedImg() {
        return selectedImg;
    }

    /**
     * Keeps the given reference, null included.
     */
    public void setSelectedImg(List<PhotoEditObj> selectedImg) {
        this.selectedImg = selectedImg;
    }

    public List<CircleMemberItem> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<CircleMemberItem> atUsers) {
        this.atUsers = atUsers;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTimeContent() {
        return timeContent;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public CircleLocationItem getLocation() {
        return location;
    }

    public void setLocation(CircleLocationItem location) {
        this.location = location;
    }
}
