/*
 * Collects everything needed to publish a post and turns it into form fields (getStringParamsMap)
 * and upload lists (getUploadFileObjs, getUploadImgObjs). It can also be passed between Android
 * components as a Parcelable. publishType picks the path: for 0 and 2 the images come from
 * selectedImg and a preset resList can replace the serialized resources, while for 1 the images
 * are gathered from each TimePiece. The main constructors call setResourceItems, which copies each
 * piece's images into selectedImg. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package cn.ixbetec.api.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.common.utils.FileHasher;
import cn.ixbetec.oss.uploadservice.UploadFileObj;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布需要的所有参数对象
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishObj implements Parcelable {

    protected String circleId;
    protected String activityId;
    protected String timeId;
    protected String title;
    protected String content;
    /**
     * Starts empty rather than null so that setResourceItems can append to it; 10 is only the
     * initial capacity.
     */
    protected List<ImgObj> selectedImg = new ArrayList<>(10);
    protected String bookId;// 选填
    protected long date;
    protected String atUser; // 选填
    protected String history;// 选填
    protected String eventId;
    protected double lat; // 选填
    protected double lng; // 选填
    /**
     * Null until set. getStringParamsMap (unless resList is set for types 0 and 2),
     * getUploadFileObjs for type 1 and getUploadImgObjs for type 1 iterate it without a null
     * check.
     */
    protected List<TimePiece> resourceItems;
    protected String resList;


    protected int publishType;     // 0-快速发布1-多时光发布。 2-切割后每条重新发布

    public PublishObj() {
    }

    /**
     * Reads must follow writeToParcel exactly; resList comes last, after publishType, just as it
     * is written.
     */
    protected PublishObj(Parcel in) {
        circleId = in.readString();
        activityId = in.readString();
        timeId = in.readString();
        title = in.readString();
        content = in.readString();
        selectedImg = in.createTypedArrayList(ImgObj.CREATOR);
        bookId = in.readString();
        date = in.readLong();
        atUser = in.readString();
        history = in.readString();
        eventId = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        resourceItems = in.createTypedArrayList(TimePiece.CREATOR);
        publishType = in.readInt();
        resList = in.readString();
    }

    public PublishObj(List<TimePiece> enhancedMsgList, String timeId, String title, String bookId, long date, String atUser, String history, String eventId, double lat, double lng, int publishType, String circleId, String activityId) {
        // Called before the other fields are set; it throws NullPointerException on a null list
        // and appends images to selectedImg.
        setResourceItems(enhancedMsgList);
        this.timeId = timeId;
        this.title = title;
        this.bookId = bookId;
        this.date = date;
        this.atUser = atUser;
        this.history = history;
        this.lat = lat;
        this.lng = lng;
        this.eventId = eventId;
        this.publishType = publishType;
        this.circleId = circleId;
        this.activityId = activityId;
    }
    public List<TimePiece> getResourceItems() {
        return resourceItems;
    }

    /**
     * Appends rather than replaces. Pieces with 2 and 3 images add 5 entries, pieces with a null
     * image list add none, and calling it twice with the same list duplicates every image.
     */
    public void setResourceItems(List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
        for (TimePiece item : resourceItems) {
            if (item.getImgObjList() != null) {
                selectedImg.addAll(item.getImgObjList());
            }
        }
    }

    /**
     * Unlike setResourceItems, this stores the pieces without adding any image to selectedImg.
     */
    public void setFastResourceItems(List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
        for (TimePiece item : resourceItems) {
            ArrayList<ImgObj> imgObjList = item.getImgObjList();
            if (imgObjList == null) continue;
            for (ImgObj img : imgObjList) {
                if (!TextUtils.isEmpty(img.getLocalPath())) {
                    img.setLocalPath(img.getLocalPath());
                }
            }
        }
    }

    public PublishObj(List<TimePiece> enhancedMsgList, String timeId, String title, String bookId, long date, String atUser, String history, String eventId, double lat, double lng, int publishType) {
        // Passes empty circleId and activityId, and getStringParamsMap leaves both out because
        // they are empty.
        this(enhancedMsgList, timeId, title, bookId, date, atUser, history, eventId, lat, lng, publishType, "", "");
    }

    public Map<String, String> getStringParamsMap() {

        Map<String, String> map = new HashMap<>();
        // A coordinate of exactly 0 is treated as absent, so lat = 0.0 sends no "lat" key.
        if (lat != 0) map.put("lat", String.valueOf(lat));
        if (lng != 0) map.put("lng", String.valueOf(lng));

        if (!TextUtils.isEmpty(title)) {
            // title and bookId are URI-encoded; atUser, circleId, activityId and eventId are sent
            // as they are.
            map.put("title", Uri.encode(title));
        }
        if (!TextUtils.isEmpty(bookId)) {
            map.put("bookId", Uri.encode(bookId));
        }
        if (date > 0) {
            // Milliseconds become whole seconds by integer division; 5500 gives "5".
            map.put("date", String.valueOf(date / 1000));
        }
        if (!TextUtils.isEmpty(atUser)) {
            map.put("atUser", atUser);
        }
        if (!TextUtils.isEmpty(history)) {
            // history must be a decimal string of milliseconds. "90000" gives "90", and a
            // non-numeric string throws NumberFormatException.
            map.put("history", Long.valueOf(history) / 1000 + "");
        }
        if (!TextUtils.isEmpty(circleId)) {
            map.put("circleId", circleId);
        }
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        // "from" and "publishType" are always present, whatever else is empty.
        map.put("from", "2");
        map.put("publishType", String.valueOf(publishType));
        if (!TextUtils.isEmpty(eventId)) {
            map.put("eventId", eventId);
        }

        // For types 0 and 2 a non-empty resList is sent verbatim and not encoded. Otherwise
        // resourceItems is serialized to a JSON array and URI-encoded. An empty list, or an
        // IOException, which is only printed, leaves "resource" out.
        if (publishType == 0 || publishType == 2) {
            if (TextUtils.isEmpty(resList)){
                if (resourceItems.size() > 0) {
                    try {
                        String imgList = LoganSquare.serialize(resourceItems, TimePiece.class);
                        map.put("resource", Uri.encode(imgList));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                map.put("resource", resList);
            }
        } else {
            // Every other type, including 1, always serializes resourceItems and ignores resList.
            if (resourceItems.size() > 0) {
                try {
                    String imgList = LoganSquare.serialize(resourceItems, TimePiece.class);
                    map.put("resource", Uri.encode(imgList));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;

    }

    public List<UploadFileObj> getUploadFileObjs() {
        List<UploadFileObj> uploadFileObjs = new ArrayList<>(selectedImg.size());
        // Types 0 and 2 build entries from selectedImg and type 1 builds them from the pieces. Any
        // other value returns an empty list.
        switch (publishType) {
            case 0:
            case 2:
                if (selectedImg.size() == 0) {
                    // Gives null, not an empty list, when there are no images, so callers must
                    // check for null.
                    uploadFileObjs = null;
                } else {
                    for (ImgObj imgObj : selectedImg) {
                        TFUploadFile obj = new TFUploadFile(imgObj.getLocalPath());
                        // Reuses the image URL as the object key when it has one. Otherwise the
                        // key is "times/" plus the file hash plus the extension after the last
                        // dot, so "/a/b.jpg" gives "times/<hash>.jpg". A path with no dot makes
                        // substring(-1) throw StringIndexOutOfBoundsException.
                        obj.setObjectKey(
                                TextUtils.isEmpty(imgObj.getUrl()) ? "times/" + FileHasher.hash(new File(imgObj.getLocalPath())) + imgObj
                                        .getLocalPath()
                                        .substring(imgObj.getLocalPath()
                                                .lastIndexOf(".")) : imgObj.getUrl());

                        uploadFileObjs.add(obj);
                    }
                }
                break;
            case 1:
                for (TimePiece item : resourceItems) {
                    if (item.getImgObjList() != null) {
                        for (ImgObj img : item.getImgObjList()) {
                            // Type 1 passes "times" to the two-argument TFUploadFile constructor
                            // and sets no object key here.
                            TFUploadFile obj = new TFUploadFile(img.getLocalPath(), "times");
                            uploadFileObjs.add(obj);
                        }
                    }
                }
                break;

        }

        return uploadFileObjs;

    }

    /**
     * Type 1 builds a new flattened list from the pieces. Any other type returns selectedImg
     * itself, so changes to the result change this object.
     */
    public List<ImgObj> getUploadImgObjs() {
        List<ImgObj> img = null;
        if (publishType == 1) {
            img = new ArrayList<>();
            for (TimePiece piece : resourceItems) {
                if (piece.getImgObjList() != null) {
                    img.addAll(piece.getImgObjList());
                }
            }
        } else {
            img = selectedImg;
        }
        return img;
    }

    public String getResList() {
        return resList;
    }

    /**
     * A preset resource string that getStringParamsMap uses only for publish types 0 and 2.
     */
    public void setResList(String resList) {
        this.resList = resList;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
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

    public List<ImgObj> getSelectedImg() {
        return selectedImg;
    }

    public void setSelectedImg(List<ImgObj> selectedImg) {
        this.selectedImg = selectedImg;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getAtUser() {
        return atUser;
    }

    public void setAtUser(String atUser) {
        this.atUser = atUser;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }


    /**
     * Rebuilds instances through the Parcel constructor when Android unmarshals them.
     */
    public static final Creator<PublishObj> CREATOR = new Creator<PublishObj>() {
        @Override
        public PublishObj createFromParcel(Parcel in) {
            return new PublishObj(in);
        }

        @Override
        public PublishObj[] newArray(int size) {
            return new PublishObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(circleId);
        dest.writeString(activityId);
        dest.writeString(timeId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeTypedList(selectedImg);
        dest.writeString(bookId);
        dest.writeLong(date);
        dest.writeString(atUser);
        dest.writeString(history);
        dest.writeString(eventId);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeTypedList(resourceItems);
        dest.writeInt(publishType);
        dest.writeString(resList);
    }

}
