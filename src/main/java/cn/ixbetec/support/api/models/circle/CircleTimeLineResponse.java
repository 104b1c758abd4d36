/*
 * Models a circle timeline response, and also each timeline entry, since dataList holds more
 * instances of this same class. An entry carries up to eight optional event payloads plus a few
 * plain values. After parsing, preFilter can clear payloads according to key. getEventType then
 * picks one payload by a fixed priority, getItem returns that payload, and getDataList uses the
 * result to drop entries it cannot classify. Flag fields are stored as ints from the JSON and
 * exposed as booleans.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;
import cn.ixbetec.support.api.models.circle.dto.AddBookInfo;
import cn.ixbetec.support.api.models.circle.dto.AddContactEvent;
import cn.ixbetec.support.api.models.circle.dto.CreateActivityEvent;
import cn.ixbetec.support.api.models.circle.dto.CreateCircleEvent;
import cn.ixbetec.support.api.models.circle.dto.NewMemberEvent;
import cn.ixbetec.support.api.models.circle.dto.PrintBookEvent;
import cn.ixbetec.support.api.models.circle.dto.PrintOtherBookEvent;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;

import java.util.LinkedList;
import java.util.List;

/**
 * 圈子时间轴响应实体
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleTimeLineResponse extends BaseListResponse {

    // 异常标志
    public static final int TYPE_ERROR = 0;
    // 新增联系人
    public static final int TYPE_NEW_CONTACT_EVENT = 1;
    // 创建活动
    public static final int TYPE_CREATE_ACTIVITY_EVENT = 2;
    // 新增书
    public static final int TYPE_NEW_BOOK_EVENT = 3;
    // 新增圈子成员
    public static final int TYPE_NEW_MEMBER_EVENT = 4;
    // 打印书籍
    public static final int TYPE_PRINT_BOOK_EVENT = 5;
    // 外来书籍
    public static final int TYPE_PRINT_OTHER_BOOK_EVENT = 6;
    //时间轴显示item
    public static final int TYPE_TIME_ITEM_EVENT = 7;
    //创建圈子
    public static final int TYPE_CREATE_CIRCLE_EVENT = 8;

    /**
     * The eight payload fields from here through createCircleInfo are the candidates that
     * getEventType, getItem and preFilter all choose among.
     */
    AddContactEvent addContactInfo;

    CreateActivityEvent createEventInfo;

    PrintBookEvent printBookInfo;

    AddBookInfo addBookInfo;

    NewMemberEvent addMemberInfo;

    PrintOtherBookEvent printOtherBookInfo;

    TimeObj timeInfo;

    CreateCircleEvent createCircleInfo;
    String contactId;

    String client;

    /**
     * The three flag fields hold raw JSON ints; their getters report true only for values above
     * zero.
     */
    int isContactsUploaded;

    int isFillProfile;

    int isUploadedImg;

    int imgsAboutMe;

    /**
     * Names the one payload preFilter keeps; any value it does not recognise clears all eight.
     */
    String key;

    /**
     * Raw parsed list, which may contain nulls and entries with no payload; read it through
     * getDataList to get it filtered.
     */
    List<CircleTimeLineResponse> dataList;

    int date;

    public AddBookInfo getAddBookInfo() {
        return addBookInfo;
    }

    public AddContactEvent getAddContactInfo() {
        return addContactInfo;
    }

    public NewMemberEvent getAddMemberInfo() {
        return addMemberInfo;
    }

    public String getClient() {
        return client;
    }

    public String getContactId() {
        return contactId;
    }

    public CreateCircleEvent getCreateCircleInfo() {
        return createCircleInfo;
    }

    public CreateActivityEvent getCreateEventInfo() {
        return createEventInfo;
    }

    // 过滤掉无法识别类型的条目
    public List<CircleTimeLineResponse> getDataList() {
        // A missing list stays null rather than becoming empty, so callers can tell the two apart.
        if (dataList == null) {
            return null;
        }

        // A new LinkedList on every call, so changes to it never reach dataList. Each element is
        // classified again each time. For example, [time item, null, empty entry] yields a list of
        // one.
        List<CircleTimeLineResponse> list = new LinkedList<CircleTimeLineResponse>();
        for (CircleTimeLineResponse info : dataList) {
            if (info != null && info.getEventType() != TYPE_ERROR) {
                list.add(info);
            }
        }
        return list;
    }

    public int getDate() {
        return date;
    }

    public int getEventType() {

        // Checks payloads in a fixed order that differs from the constants' numbers:
        // createCircleInfo (8) is tested third. If both addBookInfo and timeInfo are set, the
        // result is TYPE_NEW_BOOK_EVENT (3). With no payload set, the result is TYPE_ERROR (0).
        return isNotNull(addContactInfo)
                ? TYPE_NEW_CONTACT_EVENT
                : isNotNull(createEventInfo)
                ? TYPE_CREATE_ACTIVITY_EVENT
                : isNotNull(createCircleInfo)
                ? TYPE_CREATE_CIRCLE_EVENT
                : isNotNull(addBookInfo)
                ? TYPE_NEW_BOOK_EVENT
                : isNotNull(addMemberInfo)
                ? TYPE_NEW_MEMBER_EVENT
                : isNotNull(printBookInfo)
                ? TYPE_PRINT_BOOK_EVENT
                : isNotNull(printOtherBookInfo)
                ? TYPE_PRINT_OTHER_BOOK_EVENT
                : isNotNull(timeInfo) ? TYPE_TIME_ITEM_EVENT : TYPE_ERROR;

    }

    public int getImgsAboutMe() {
        return imgsAboutMe;
    }

    public boolean getIsContactsUploaded() {
        // Only positive values count: 1 gives true, while 0 or -1 give false.
        return isContactsUploaded > 0;
    }

    public boolean getIsFillProfile() {
        return isFillProfile > 0;
    }

    public boolean getIsUploadedImg() {
        return isUploadedImg > 0;
    }

    /**
     * Returns the payload that getEventType selected, so the two always agree. Callers must cast
     * the result based on that type. TYPE_ERROR gives null.
     */
    public Object getItem() {
        switch (getEventType()) {
            case TYPE_NEW_CONTACT_EVENT:
                return addContactInfo;
            case TYPE_CREATE_ACTIVITY_EVENT:
                return createEventInfo;
            case TYPE_NEW_BOOK_EVENT:
                return addBookInfo;
            case TYPE_NEW_MEMBER_EVENT:
                return addMemberInfo;
            case TYPE_PRINT_BOOK_EVENT:
                return printBookInfo;
            case TYPE_PRINT_OTHER_BOOK_EVENT:
                return printOtherBookInfo;
            case TYPE_TIME_ITEM_EVENT:
                return timeInfo;
            case TYPE_CREATE_CIRCLE_EVENT:
                return createCircleInfo;
            default:
                return null;
        }

    }

    public PrintBookEvent getPrintBookInfo() {
        return printBookInfo;
    }

    public PrintOtherBookEvent getPrintOtherBookInfo() {
        return printOtherBookInfo;
    }

    public TimeObj getTimeInfo() {
        return timeInfo;
    }

    private boolean isNotNull(Object object) {
        return object != null;
    }

    public void setAddBookInfo(AddBookInfo addBookInfo) {
        this.addBookInfo = addBookInfo;
    }

    public void setAddContactInfo(AddContactEvent addContactInfo) {
        this.addContactInfo = addContactInfo;
    }

    public void setAddMemberInfo(NewMemberEvent addMemberInfo) {
        this.addMemberInfo = addMemberInfo;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCreateCircleInfo(CreateCircleEvent createCircleInfo) {
        this.createCircleInfo = createCircleInfo;
    }

    public void setCreateEventInfo(CreateActivityEvent createEventInfo) {
        this.createEventInfo = createEventInfo;
    }

    /**
     * Stored as given; filtering happens only when getDataList reads it.
     */
    public void setDataList(List<CircleTimeLineResponse> dataList) {
        this.dataList = dataList;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setImgsAboutMe(int imgsAboutMe) {
        this.imgsAboutMe = imgsAboutMe;
    }

    public void setIsContactsUploaded(int isContactsUploaded) {
        this.isContactsUploaded = isContactsUploaded;
    }

    public void setIsFillProfile(int isFillProfile) {
        this.isFillProfile = isFillProfile;
    }

    public void setIsUploadedImg(int isUploadedImg) {
        this.isUploadedImg = isUploadedImg;
    }

    public void setPrintBookInfo(PrintBookEvent printBookInfo) {
        this.printBookInfo = printBookInfo;
    }

    public void setPrintOtherBookInfo(PrintOtherBookEvent printOtherBookInfo) {
        this.printOtherBookInfo = printOtherBookInfo;
    }

    public void setTimeInfo(TimeObj timeInfo) {
        this.timeInfo = timeInfo;
    }

    // 解析完成后只保留 key 指定的事件，其余事件置空
    @OnJsonParseComplete
    protected void preFilter() {

        // With no key, nothing is cleared and several payloads may stay set; getEventType's
        // priority then decides which one counts.
        if (key == null) {
            return;
        }

        // Each named case keeps its own field and clears the other seven. For example, key
        // "timeInfo" with addBookInfo also set clears addBookInfo, so the type becomes 7 instead
        // of 3. If the kept field was absent from the JSON, the entry ends up as TYPE_ERROR.
        switch (key) {
            case "addContactInfo":
                createEventInfo = null;
                addBookInfo = null;
                addMemberInfo = null;
                printBookInfo = null;
                createCircleInfo = null;
                printOtherBookInfo = null;
                timeInfo = null;
                break;
            case "createEventInfo":
                addContactInfo = null;
                addBookInfo = null;
                addMemberInfo = null;
                printBookInfo = null;
                createCircleInfo = null;
                printOtherBookInfo = null;
                timeInfo = null;
                break;
            case "createCircleInfo":
                addContactInfo = null;
                createEventInfo = null;
                addBookInfo = null;
                addMemberInfo = null;
                printBookInfo = null;
                printOtherBookInfo = null;
                timeInfo = null;
                break;
            case "addBookInfo":
                addContactInfo = null;
                createEventInfo = null;
                addMemberInfo = null;
                printBookInfo = null;
                createCircleInfo = null;
                printOtherBookInfo = null;
                timeInfo = null;
                break;
            case "addMemberInfo":
                addContactInfo = null;
                createEventInfo = null;
                addBookInfo = null;
                printBookInfo = null;
                createCircleInfo = null;
                printOtherBookInfo = null;
                timeInfo = null;
                break;
            case "printBookInfo":
                addContactInfo = null;
                createEventInfo = null;
                addBookInfo = null;
                addMemberInfo = null;
                createCircleInfo = null;
                printOtherBookInfo = null;
                timeInfo = null;
                break;
            case "printOtherBookInfo":
                addContactInfo = null;
                createEventInfo = null;
                addBookInfo = null;
                addMemberInfo = null;
                createCircleInfo = null;
                printBookInfo = null;
                timeInfo = null;
                break;
            case "timeInfo":
                addContactInfo = null;
                createEventInfo = null;
                addBookInfo = null;
                addMemberInfo = null;
                printOtherBookInfo = null;
                printBookInfo = null;
                createCircleInfo = null;
                break;
            // An unrecognised key clears all eight payloads, so getEventType returns TYPE_ERROR
            // and a parent's getDataList drops this entry.
            default:
                addContactInfo = null;
                createEventInfo = null;
                addBookInfo = null;
                addMemberInfo = null;
                printBookInfo = null;
                printOtherBookInfo = null;
                createCircleInfo = null;
                timeInfo = null;
                break;
        }
    }

}
