/*
 * Carries the parameters of one publish request and turns them into what the request and upload
 * steps use: form fields from getStringParamsMap, upload jobs with storage keys from
 * getUploadFileObjs, and the photos to upload from getUploadImgObjs. publishType, 0, 1 or 2 per
 * the constants, picks the source of images. Types 0 and 2 use selectedImg, and type 1 uses the
 * image lists inside resourceItems. setResourceItems also appends each piece's images to
 * selectedImg, so both lists can hold the same images. The object moves between Android components
 * as a Parcelable, and its JSON mapper covers only delResource, deletImageIds and isSync.
 */
package cn.ixbetec.support.api.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.api.models.db.PhotoModel;
import cn.ixbetec.support.oss.uploadservice.UploadFileObj;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布的参数对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishObj implements Parcelable {
    //嗒嗒
    public static final int PUBLISH_FACE_TIME = 0;

    //快速成册
    public static final int PUBLISH_TIME_FAST_BOOK = 1;
    //圈子嗒嗒
    public static final int PUBLISH_TIME_GROUP = 2;


    /**
     * Together with deletImageIds and isSync, this is one of the three fields the JSON mapper
     * reads and writes; the rest move only through constructors, setters and the parcel.
     */
    private ArrayList<String> delResource;

    /**
     * 要删除的图片id
     */
    private ArrayList<String> deletImageIds;

    /**
     * 圈子id
     */
    protected String circleId;
    /**
     * 活动id
     */
    protected String activityId;
    /**
     * 时光id
     */
    protected String timeId;
    /**
     * 时迹标题
     */
    protected String title;

    /**
     * 描述
     */
    protected String content;

    /**
     * 多张图片信息
     */
    protected List<PhotoModel> selectedImg = new ArrayList<>(10);

    /**
     * 绑定的书籍id
     */
    protected String bookId;
    /**
     * 时迹日期
     */
    protected long date;

    /**
     * @用户
     */
    protected String atUser;

    /**
     * 时迹日期(string)
     */
    protected String history;

    /**
     * 时光事件id
     */
    protected String eventId;
    /**
     * 纬度
     */
    protected double lat;
    /**
     * 经度
     */
    protected double lng;
    /**
     * 资源列表
     */
    protected List<TimePiece> resourceItems;

    /**
     * 同步标记
     */
    private int isSync;
    /**
     * 发布哪里 0:时光,1:快速成册,2:圈子
     */
    protected int publishType;
    /**
     * 资源列表信息
     */
    protected String resList;

    /**
     * Filled by the constructors, the setter and the parcel; getStringParamsMap does not put it
     * into the request map.
     */
    protected String contentId;

    /**
     * Stores the caller's list itself as selectedImg, so a later setResourceItems call appends to
     * that same list; publishType keeps its default of 0.
     */
    public PublishObj(String circleId, List<PhotoModel> selectedImg, String eventId) {
        this.circleId = circleId;
        this.selectedImg = selectedImg;
        this.eventId = eventId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getAtUser() {
        return atUser;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public long getDate() {
        return date;
    }

    public ArrayList<String> getDelResource() {
        return delResource;
    }

    public ArrayList<String> getDeletImageIds() {
        return deletImageIds;
    }

    public String getEventId() {
        return eventId;
    }

    public String getHistory() {
        return history;
    }

    public int getIsSync() {
        return isSync;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getPublishType() {
        return publishType;
    }

    public String getResList() {
        return resList;
    }

    public List<TimePiece> getResourceItems() {
        return resourceItems;
    }

    /**
     * Returns a new list holding getImgObj() of each stored photo instead of the stored models; a
     * null selectedImg gives an empty list and not null.
     */
    public List<PhotoModel> getSelectedImg() {
        if (selectedImg == null) {
            return new ArrayList<>(1);
        }
        List<PhotoModel> uploadList = new ArrayList<>(selectedImg.size());
        for (PhotoModel photoModel : selectedImg) {
            uploadList.add(photoModel.getImgObj());
        }
        return uploadList;
    }

    /**
     * 构建发布请求的字符串参数
     */
    public Map<String, String> getStringParamsMap() {
        // Optional fields are added only when set, so a coordinate of exactly 0, an empty string
        // or a date of 0 or less is left out of the map.
        Map<String, String> paramsMap = new HashMap<>();
        if (lat != 0) {
            paramsMap.put("lat", String.valueOf(lat));
            paramsMap.put("lat", String.valueOf(lat));
        }
        if (lng != 0) {
            paramsMap.put("lng", String.valueOf(lng));
        }
        if (!TextUtils.isEmpty(title)) {
            // URLEncoder encodes the title as UTF-8 and turns spaces into "+"; if encoding throws,
            // the title is left out and no error is reported.
            try {
                //转化下
                paramsMap.put("title", URLEncoder.encode(title, "utf-8"));
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(bookId)) {
            // Uri.encode encodes a space as "%20", unlike the "+" used for the title.
            paramsMap.put("bookId", Uri.encode(bookId));
        }
        if (date > 0) {
            // Milliseconds become whole seconds by integer division, e.g. 1500000000999 gives
            // "1500000000".
            paramsMap.put("date", String.valueOf(date / 1000));
        }
        if (!TextUtils.isEmpty(atUser)) {
            paramsMap.put("atUser", atUser);
        }
        if (!TextUtils.isEmpty(history)) {
            // history holds a millisecond count as text; it is parsed as a long and cut to seconds
            // the same way, so "1500000000999" gives "1500000000".
            paramsMap.put("history", Long.valueOf(history) / 1000 + "");
        }
        if (!TextUtils.isEmpty(circleId)) {
            paramsMap.put("circleId", circleId);
        }
        if (!TextUtils.isEmpty(activityId)) {
            paramsMap.put("activityId", activityId);
        }
        // from is always "2", and publishType is always sent, even when it is 0.
        paramsMap.put("from", "2");
        paramsMap.put("publishType", String.valueOf(publishType));
        if (!TextUtils.isEmpty(eventId)) {
            paramsMap.put("eventId", eventId);
        }
        //嗒嗒和圈子优先使用资源列表信息
        if (publishType == PUBLISH_FACE_TIME || publishType == PUBLISH_TIME_GROUP) {
            // For types 0 and 2, a non-empty resList is sent exactly as it is and resourceItems is
            // not serialized.
            if (!TextUtils.isEmpty(resList)) {
                paramsMap.put("resource", resList);
            } else {
                if (resourceItems.size() > 0) {
                    try {
                        // Otherwise the pieces are serialized to a JSON array with TimePiece's
                        // mapper and then Uri-encoded; on IOException the stack trace is printed
                        // and resource is left out.
                        paramsMap.put("resource", Uri.encode(LoganSquare.serialize(resourceItems, TimePiece.class)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Type 1, and any other type value, always builds resource from resourceItems and
            // ignores resList.
            if (resourceItems.size() > 0) {
                try {
                    paramsMap.put("resource", Uri.encode(LoganSquare.serialize(resourceItems, TimePiece.class)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return paramsMap;
    }

    public String getTimeId() {
        return timeId;
    }

    public String getTitle() {
        return title;
    }

    public List<UploadFileObj> getUploadFileObjs() {
        // The result depends on publishType. Types 0 and 2 return null when no image is selected
        // and otherwise one upload per photo. Type 1 gives one upload per image inside
        // resourceItems, and any other type gives an empty list.
        List<UploadFileObj> uploadFileObjs = new ArrayList<>(selectedImg.size());
        if (publishType == PublishObj.PUBLISH_FACE_TIME || publishType == PUBLISH_TIME_GROUP) {
            if (selectedImg.size() == 0) {
                return null;
            }
            for (PhotoModel imgObj : selectedImg) {
                TFUploadFile uploadFile = new TFUploadFile(imgObj.getLocalPath());
                // A photo with no URL gets the key "times/" plus FileHashUtils.hash of its local
                // file plus the extension from the last dot, e.g. "/sd/a.jpg" gives
                // "times/<hash>.jpg". A photo that already has a URL reuses that URL as its key.
                // The local path needs a dot, since substring(-1) throws.
                uploadFile.setObjectKey(TextUtils.isEmpty(imgObj.getUrl()) ? "times/" + FileHashUtils.hash(new File(imgObj.getLocalPath())) + imgObj.getLocalPath().substring(imgObj.getLocalPath().lastIndexOf(".")) : imgObj.getUrl());
                uploadFileObjs.add(uploadFile);
            }
        } else if (publishType == PublishObj.PUBLISH_TIME_FAST_BOOK) {
            for (TimePiece timePiece : resourceItems) {
                if (timePiece.getImgObjList() != null) {
                    for (ImgObj imgObj : timePiece.getImgObjList()) {
                        // Fast-book uploads are built from the local path with "times" as second
                        // argument, and no object key is set here.
                        TFUploadFile uploadFile = new TFUploadFile(imgObj.getLocalPath(), "times");
                        uploadFileObjs.add(uploadFile);
                    }
                }
            }
        }
        return uploadFileObjs;
    }

    public List<PhotoModel> getUploadImgObjs() {
        if (publishType == PUBLISH_TIME_FAST_BOOK) {
            // Type 1 flattens every piece's image list into one new list and skips pieces whose
            // list is null.
            List<PhotoModel> imgObjList = new ArrayList<>();
            for (TimePiece timePiece : resourceItems) {
                if (timePiece.getImgObjList() != null) {
                    imgObjList.addAll(timePiece.getImgObjList());
                }
            }
            return imgObjList;
        }
        // The other types return the stored selectedImg list itself and not a copy, so changes to
        // the result change this object.
        return selectedImg;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAtUser(String atUser) {
        this.atUser = atUser;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDelResource(ArrayList<String> delResource) {
        this.delResource = delResource;
    }

    public void setDeletImageIds(ArrayList<String> deletImageIds) {
        this.deletImageIds = deletImageIds;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Unlike setResourceItems, this stores the pieces without adding their images to selectedImg;
     * resourceItems must not be null, since it is iterated.
     */
    public void setFastResourceItems(List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
        for (TimePiece timePiece : resourceItems) {
            if (timePiece.getImgObjList() == null) continue;
            for (ImgObj imgObj : timePiece.getImgObjList()) {
                if (!TextUtils.isEmpty(imgObj.getLocalPath())) {
                    imgObj.setLocalPath(imgObj.getLocalPath());
                }
            }
        }
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setResList(String resList) {
        this.resList = resList;
    }

    /**
     * Appends rather than replaces: each piece's images are added to the current selectedImg, so a
     * second call with the same pieces lists every image twice. The argument must not be null,
     * since it is iterated.
     */
    public void setResourceItems(List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
        for (TimePiece timePiece : resourceItems) {
            if (timePiece.getImgObjList() != null) {
                selectedImg.addAll(timePiece.getImgObjList());
            }
        }
    }

    /**
     * 设置图片的列表
     *
     * @param selectedImg
     */
    public void setSelectedImg(List<PhotoModel> selectedImg) {
        this.selectedImg = selectedImg;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field;
        // adding or moving a field on one side only shifts every later value.
        dest.writeStringList(this.delResource);
        dest.writeStringList(this.deletImageIds);
        dest.writeString(this.circleId);
        dest.writeString(this.activityId);
        dest.writeString(this.timeId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // Android's writeTypedList accepts a null list, and createTypedArrayList on the reading
        // side then returns null.
        dest.writeTypedList(this.selectedImg);
        dest.writeString(this.bookId);
        dest.writeLong(this.date);
        dest.writeString(this.atUser);
        dest.writeString(this.history);
        dest.writeString(this.eventId);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeTypedList(this.resourceItems);
        dest.writeInt(this.publishType);
        dest.writeString(this.resList);
        dest.writeInt(this.isSync);
        dest.writeString(this.contentId);
    }

    /**
     * resourceItems goes through setResourceItems, so the pieces' images are appended to the
     * default selectedImg, which the field initializer has already created when this body runs;
     * publishType stays 0.
     */
    public PublishObj(String circleId, String timeId, ArrayList<TimePiece> resourceItems, String atUser, String title, String eventId, int isSync, String resList, ArrayList<String> resource,
                      ArrayList<String> deletImageIds) {
        this.circleId = circleId;
        this.timeId = timeId;
        this.setResourceItems(resourceItems);
        this.atUser = atUser;
        this.title = title;
        this.isSync = isSync;
        this.eventId = eventId;
        this.resList = resList;
        this.delResource = resource;
        this.deletImageIds = deletImageIds;
    }

    public PublishObj() {
    }

    /**
     * 创建时迹
     *
     * @param resourceItems 资源
     * @param timeId        时光id
     * @param title         标题
     * @param bookId        书籍id
     * @param date          时迹日期
     * @param atUser        艾特
     * @param history       时迹日期(string)
     * @param eventId       时光事件id
     * @param lat           纬度
     * @param lng           经度
     * @param publishType   发布类型
     * @param contentId     内容id
     */
    public PublishObj(List<TimePiece> resourceItems,
                      String timeId,
                      String title,
                      String bookId,
                      long date,
                      String atUser,
                      String history,
                      String eventId,
                      double lat,
                      double lng,
                      int publishType,
                      String contentId) {
        // Passes empty strings for circleId and activityId, which getStringParamsMap then treats
        // as absent.
        this(resourceItems, timeId, title, bookId, date, atUser, history, eventId, lat, lng,
                publishType, "", "",contentId);
    }

    /**
     * 创建时迹
     *
     * @param resourceItems 资源
     * @param timeId        时光id
     * @param title         标题
     * @param bookId        书籍id
     * @param date          时迹日期
     * @param atUser        艾特
     * @param history       时迹日期(string)
     * @param eventId       时光事件id
     * @param lat           纬度
     * @param lng           经度
     * @param publishType   发布类型
     * @param circleId      圈子id
     * @param activityId    活动id
     * @param contentId     内容id
     */

    public PublishObj(List<TimePiece> resourceItems,
                      String timeId,
                      String title,
                      String bookId,
                      long date,
                      String atUser,
                      String history,
                      String eventId,
                      double lat,
                      double lng,
                      int publishType,
                      String circleId,
                      String activityId,
                      String contentId) {
        // Runs before the other fields are set but needs only selectedImg, which the field
        // initializer creates with room for ten before the body starts.
        this.setResourceItems(resourceItems);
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
        this.contentId = contentId;
    }


    /**
     * Reads each value in exactly the order writeToParcel writes it. selectedImg is restored
     * directly from the parcel and is not rebuilt from resourceItems, so the two lists keep
     * whatever images they held when written.
     */
    protected PublishObj(Parcel in) {
        this.delResource = in.createStringArrayList();
        this.deletImageIds = in.createStringArrayList();
        this.circleId = in.readString();
        this.activityId = in.readString();
        this.timeId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.selectedImg = in.createTypedArrayList(PhotoModel.CREATOR);
        this.bookId = in.readString();
        this.date = in.readLong();
        this.atUser = in.readString();
        this.history = in.readString();
        this.eventId = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.resourceItems = in.createTypedArrayList(TimePiece.CREATOR);
        this.publishType = in.readInt();
        this.resList = in.readString();
        this.isSync = in.readInt();
        this.contentId=in.readString();
    }

    /**
     * Parcelable requires this static field; Android calls it to rebuild a PublishObj through the
     * protected Parcel constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<PublishObj> CREATOR = new Parcelable.Creator<PublishObj>() {
        @Override
        public PublishObj createFromParcel(Parcel source) {
            return new PublishObj(source);
        }

        @Override
        public PublishObj[] newArray(int size) {
            return new PublishObj[size];
        }
    };
}
