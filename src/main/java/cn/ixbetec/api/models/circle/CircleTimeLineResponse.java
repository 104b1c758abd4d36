/*
 * Holds one entry of a circle timeline, or, at the top level, a list of such entries in dataList.
 * Each entry has eight payload slots, and its kind comes from which slot is non-null: getEventType
 * picks the first set slot in a fixed order, and getItem returns that slot's object. After JSON
 * parsing, preFilter uses the key string to clear every slot but the one it names, and getDataList
 * hides entries left with no payload. key has no accessor, so the mapper in the same package reads
 * and writes the package-private field directly, as the NONPRIVATE_FIELDS_AND_ACCESSORS policy
 * allows.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.bases.BaseListResponse;
import cn.ixbetec.api.models.circle.dto.AddBookInfo;
import cn.ixbetec.api.models.circle.dto.AddContactEvent;
import cn.ixbetec.api.models.circle.dto.CreateActivityEvent;
import cn.ixbetec.api.models.circle.dto.CreateCircleEvent;
import cn.ixbetec.api.models.circle.dto.NewMemberEvent;
import cn.ixbetec.api.models.circle.dto.PrintBookEvent;
import cn.ixbetec.api.models.circle.dto.PrintOtherBookEvent;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;

import java.util.LinkedList;
import java.util.List;

/**
 * 圈子动态response
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleTimeLineResponse extends BaseListResponse {

    /**
     * Codes returned by getEventType, where 0 means no payload slot is set. The numbers do not
     * follow the check order: TYPE_CREATE_CIRCLE_EVENT is 8 but is tested third.
     */
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_NEW_CONTACT_EVENT = 1;
    public static final int TYPE_CREATE_ACTIVITY_EVENT = 2;
    public static final int TYPE_NEW_BOOK_EVENT = 3;
    public static final int TYPE_NEW_MEMBER_EVENT = 4;
    public static final int TYPE_PRINT_BOOK_EVENT = 5;
    public static final int TYPE_PRINT_OTHER_BOOK_EVENT = 6;
    public static final int TYPE_TIME_ITEM_EVENT = 7;
    public static final int TYPE_CREATE_CIRCLE_EVENT = 8;

    /**
     * Payload slots. getEventType and getItem treat the first non-null one in priority order as
     * the entry's content, and preFilter leaves at most one non-null when key is set.
     */
    AddContactEvent addContactInfo;
    CreateActivityEvent createEventInfo;
    AddBookInfo addBookInfo;
    NewMemberEvent addMemberInfo;
    PrintBookEvent printBookInfo;
    PrintOtherBookEvent printOtherBookInfo;
    TimeObj timeInfo;
    CreateCircleEvent createCircleInfo;

    /**
     * Nested entries parsed as this same class; reading through getDataList returns only entries
     * with a recognised event type.
     */
    List<CircleTimeLineResponse> dataList;

    int date;

    String client;

    /**
     * These three flags and imgsAboutMe are stored as raw ints from JSON; the isX getters turn the
     * flags into booleans by testing for a value above zero.
     */
    int imgsAboutMe;
    int isContactsUploaded;
    int isUploadedImg;
    int isFillProfile;

    String contactId;

    /**
     * Checks the slots in a fixed priority order and returns the code of the first non-null one.
     * Example: with key null and both addBookInfo and timeInfo set, addBookInfo is reached first
     * and 3 is returned. With no slot set, it returns TYPE_ERROR (0).
     */
    public int getEventType() {
        int type;
        if (isNotNull(addContactInfo))
            type = TYPE_NEW_CONTACT_EVENT;
        else if (isNotNull(createEventInfo))
            type = TYPE_CREATE_ACTIVITY_EVENT;
        else if (isNotNull(createCircleInfo))
            type = TYPE_CREATE_CIRCLE_EVENT;
        else if (isNotNull(addBookInfo))
            type = TYPE_NEW_BOOK_EVENT;
        else if (isNotNull(addMemberInfo))
            type = TYPE_NEW_MEMBER_EVENT;
        else if (isNotNull(printBookInfo))
            type = TYPE_PRINT_BOOK_EVENT;
        else if (isNotNull(printOtherBookInfo))
            type = TYPE_PRINT_OTHER_BOOK_EVENT;
        else if (isNotNull(timeInfo))
            type = TYPE_TIME_ITEM_EVENT;
        else
            type = TYPE_ERROR;
        return type;
    }

    /**
     * Returns the payload that matches getEventType, which the caller casts according to that
     * code. TYPE_ERROR matches no case, so the result is null.
     */
    public Object getItem() {
        Object object = null;
        switch (getEventType()) {
            case TYPE_NEW_CONTACT_EVENT:
                object = addContactInfo;
                break;
            case TYPE_CREATE_ACTIVITY_EVENT:
                object = createEventInfo;
                break;
            case TYPE_CREATE_CIRCLE_EVENT:
                object = createCircleInfo;
                break;
            case TYPE_NEW_BOOK_EVENT:
                object = addBookInfo;
                break;
            case TYPE_NEW_MEMBER_EVENT:
                object = addMemberInfo;
                break;
            case TYPE_PRINT_BOOK_EVENT:
                object = printBookInfo;
                break;
            case TYPE_PRINT_OTHER_BOOK_EVENT:
                object = printOtherBookInfo;
                break;
            case TYPE_TIME_ITEM_EVENT:
                object = timeInfo;
                break;
        }
        return object;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    private boolean isNotNull(Object ob) {
        return ob != null;
    }

    public AddContactEvent getAddContactInfo() {
        return addContactInfo;
    }

    public void setAddContactInfo(AddContactEvent addContactInfo) {
        this.addContactInfo = addContactInfo;
    }

    public CreateActivityEvent getCreateEventInfo() {
        return createEventInfo;
    }

    public void setCreateEventInfo(CreateActivityEvent createEventInfo) {
        this.createEventInfo = createEventInfo;
    }

    public CreateCircleEvent getCreateCircleInfo() {
        return createCircleInfo;
    }

    public void setCreateCircleInfo(CreateCircleEvent createCircleInfo) {
        this.createCircleInfo = createCircleInfo;
    }

    public AddBookInfo getAddBookInfo() {
        return addBookInfo;
    }

    public void setAddBookInfo(AddBookInfo addBookInfo) {
        this.addBookInfo = addBookInfo;
    }

    public NewMemberEvent getAddMemberInfo() {
        return addMemberInfo;
    }

    public void setAddMemberInfo(NewMemberEvent addMemberInfo) {
        this.addMemberInfo = addMemberInfo;
    }

    public PrintBookEvent getPrintBookInfo() {
        return printBookInfo;
    }

    public void setPrintBookInfo(PrintBookEvent printBookInfo) {
        this.printBookInfo = printBookInfo;
    }

    public PrintOtherBookEvent getPrintOtherBookInfo() {
        return printOtherBookInfo;
    }

    public void setPrintOtherBookInfo(PrintOtherBookEvent printOtherBookInfo) {
        this.printOtherBookInfo = printOtherBookInfo;
    }

    public TimeObj getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(TimeObj timeInfo) {
        this.timeInfo = timeInfo;
    }

    /**
     * Builds a fresh LinkedList on each call holding only entries whose getEventType is not
     * TYPE_ERROR. Changes to the returned list never reach the stored one, and a null stored list
     * stays null. Example: stored [contact entry, empty entry, time entry] gives [contact entry,
     * time entry].
     */
    public List<CircleTimeLineResponse> getDataList() {
        if (dataList == null)
            return null;
        List<CircleTimeLineResponse> temp = new LinkedList<>();
        for (CircleTimeLineResponse item : dataList) {
            if (item.getEventType() != TYPE_ERROR)
                temp.add(item);
        }
        return temp;
    }

    /**
     * Stores the given list reference as is; filtering happens on each read instead.
     */
    public void setDataList(List<CircleTimeLineResponse> list_) {
        dataList = list_;
    }

    public int getImgsAboutMe() {
        return imgsAboutMe;
    }

    public void setImgsAboutMe(int imgsAboutMe) {
        this.imgsAboutMe = imgsAboutMe;
    }

    /**
     * True only for values above zero: 1 gives true, while 0 and -1 give false.
     */
    public boolean getIsContactsUploaded() {
        return isContactsUploaded > 0;
    }

    public void setIsContactsUploaded(int isContactsUploaded) {
        this.isContactsUploaded = isContactsUploaded;
    }

    public boolean getIsUploadedImg() {
        return isUploadedImg > 0;
    }

    public void setIsUploadedImg(int isUploadedImg) {
        this.isUploadedImg = isUploadedImg;
    }

    public boolean getIsFillProfile() {
        return isFillProfile > 0;
    }

    public void setIsFillProfile(int isFillProfile) {
        this.isFillProfile = isFillProfile;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * Names the payload slot to keep. It is filled from the JSON key field and read by preFilter.
     */
    String key;

    /**
     * Called by the mapper once every field of this object is read. When key names a slot, the
     * other seven are set to null, so getEventType reports that slot even if the JSON carried
     * several payloads. When key is null, nothing is cleared and the priority order in
     * getEventType decides.
     */
    @OnJsonParseComplete
    protected void preFilter() {
        if (key != null) {
            // Matching uses exact, case-sensitive string equality. A key naming a slot the JSON
            // left empty still clears the others, which leaves TYPE_ERROR.
            switch (key) {
                case "addContactInfo":
                    addBookInfo = null;
                    addMemberInfo = null;
                    createCircleInfo = null;
                    createEventInfo = null;
                    printBookInfo = null;
                    printOtherBookInfo = null;
                    timeInfo = null;
                    break;
                case "addBookInfo":
                    addContactInfo = null;
                    addMemberInfo = null;
                    createCircleInfo = null;
                    createEventInfo = null;
                    printBookInfo = null;
                    printOtherBookInfo = null;
                    timeInfo = null;
                    break;
                case "addMemberInfo":
                    addContactInfo = null;
                    addBookInfo = null;
                    createCircleInfo = null;
                    createEventInfo = null;
                    printBookInfo = null;
                    printOtherBookInfo = null;
                    timeInfo = null;
                    break;
                case "createEventInfo":
                    addContactInfo = null;
                    addBookInfo = null;
                    addMemberInfo = null;
                    createCircleInfo = null;
                    printBookInfo = null;
                    printOtherBookInfo = null;
                    timeInfo = null;
                    break;
                case "createCircleInfo":
                    addContactInfo = null;
                    addBookInfo = null;
                    addMemberInfo = null;
                    createEventInfo = null;
                    printBookInfo = null;
                    printOtherBookInfo = null;
                    timeInfo = null;
                    break;
                case "printBookInfo":
                    addContactInfo = null;
                    addBookInfo = null;
                    addMemberInfo = null;
                    createCircleInfo = null;
                    createEventInfo = null;
                    printOtherBookInfo = null;
                    timeInfo = null;
                    break;
                case "printOtherBookInfo":
                    addContactInfo = null;
                    addBookInfo = null;
                    addMemberInfo = null;
                    createCircleInfo = null;
                    printBookInfo = null;
                    createEventInfo = null;
                    timeInfo = null;
                    break;
                case "timeInfo":
                    addContactInfo = null;
                    addBookInfo = null;
                    addMemberInfo = null;
                    createCircleInfo = null;
                    printBookInfo = null;
                    printOtherBookInfo = null;
                    createEventInfo = null;
                    break;
                // A key that matches no slot name clears all eight slots, so the entry becomes
                // TYPE_ERROR and is dropped by the parent's getDataList. For example, key "foo"
                // with timeInfo present still ends with no payload.
                default:
                    addContactInfo = null;
                    addBookInfo = null;
                    addMemberInfo = null;
                    createCircleInfo = null;
                    printBookInfo = null;
                    printOtherBookInfo = null;
                    createEventInfo = null;
                    timeInfo = null;
                    break;
            }
        }
    }
}
