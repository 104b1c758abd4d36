/*
 * Holds a draft post and turns it into a multipart upload. The post has a title, description,
 * tagged images, book, date, location and mentions. getPartsParams first adds the string fields
 * from getStringParamsMap, then one "pic" file part per selected image, updating a progress
 * notification after each. getStringParamsMap leaves out unset fields, and on its first call with
 * images it builds and caches imageInfo, the per-image tag list. getPublishUrl picks the create or
 * edit endpoint by whether timeId is set.
 */
package cn.ixbetec.models;

import android.net.Uri;
import android.text.TextUtils;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.common.utils.iontools.TFFilePart;
import cn.ixbetec.utils.NotificationConfig;
import cn.ixbetec.utils.Utils;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.photoedit.PhotoTag;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.koushikdutta.async.http.body.StringPart;
import com.lightbox.android.photoprocessing.utils.BitmapUtils.BitmapSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 时光制作 对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishObj extends BaseModule {

    protected String timeId;//时光ID
    protected String title;//标题
    protected String content;//内容（描述）
    /**
     * Starts as an empty list, which constructors or setSelectedImg may replace. Its order fixes
     * the order of the file parts and of the tag lists in imageInfo.
     */
    protected List<PhotoEditObj> selectedImg = new ArrayList<>(10);//图片列表
    protected String bookId;//时光所属的书id
    /**
     * Kept in milliseconds; getStringParamsMap sends it in seconds.
     */
    protected long date;//生成时间（毫秒）
    protected String atUser; //@用户
    protected double lat;
    protected double lng;
    /**
     * Must hold a millisecond count as decimal text, since getStringParamsMap parses it with
     * Long.valueOf.
     */
    protected String history;
    protected String eventId;
    /**
     * Built lazily by getStringParamsMap and then reused, so tags edited afterwards are not
     * reflected unless this is reset with setImageInfo.
     */
    protected PublishImageInfoObj imageInfo;

    public PublishObj(String timeId, String title, String content, List<PhotoEditObj> selectedImg, String bookId, long date, String atUser, String history, String eventId, double lat, double lng) {
        this.timeId = timeId;
        this.title = title;
        this.content = content;
        this.selectedImg = selectedImg;
        this.bookId = bookId;
        this.date = date;
        this.atUser = atUser;
        this.history = history;
        this.lat = lat;
        this.lng = lng;
        this.eventId = eventId;
    }

    public PublishObj() {

    }

    /**
     * Accepts a mixed list: String entries are parsed as URIs and ImgObj entries use their image
     * URL. Entries of any other type are dropped silently.
     */
    public PublishObj(String timeId, String bookId, List<Object> list) {
        this.timeId = timeId;
        this.bookId = bookId;
        selectedImg.clear();
        for (Object obj : list) {
            if (obj instanceof String) {
                selectedImg.add(PhotoEditObj.getInstance(Uri.parse((String) obj)));
            } else if (obj instanceof ImgObj) {
                selectedImg.add(PhotoEditObj.getInstance(Uri.parse(((ImgObj) obj).getImageUrl())));
            }
        }
    }

    /**
     * An empty or null timeId means a new post, so the open endpoint is used; otherwise the edit
     * endpoint is used.
     */
    public String getPublishUrl() {
        return TextUtils.isEmpty(timeId) ? "http://api.app.example/api/v2/time/open"
                : "http://api.app.example/api/v2/time/editTime";
    }

    /**
     * Builds an untyped list of StringPart and TFFilePart objects. Calling it also runs
     * getStringParamsMap, which may build imageInfo and read each image's size.
     */
    public List getPartsParams() {
        List parts = new ArrayList<>(10);
        Map<String, String> strMap = getStringParamsMap();
        for (Map.Entry<String, String> entry : strMap.entrySet()) {
            parts.add(new StringPart(entry.getKey(), entry.getValue()));
        }

        for (PhotoEditObj objPath : selectedImg) {
            TFFilePart filePart;
            // Remote images (scheme containing "http") are not exported. Instead the part points
            // at the app's temp image file and carries the remote file name and a JPEG MIME type
            // as extra headers.
            if (objPath.getUri().getScheme().contains("http")) {
                String fileUri = objPath.getUri().getPath();
                // The file name is the last path segment, e.g. "/a/b/photo.jpg" gives "photo.jpg".
                // A path with no slash is used whole, since lastIndexOf returns -1.
                String fileName = fileUri.substring(fileUri.lastIndexOf("/") + 1);
                List extraHeaders = new ArrayList<>(10);
                extraHeaders.add(new BasicNameValuePair("fileName", fileName));
                extraHeaders.add(new BasicNameValuePair("mimeType", "image/jpeg"));
                filePart = new TFFilePart("pic", Utils.getTempImageFile(IxbeTecApp.getAppContext()), extraHeaders);
            } else {
                // Local images are written out by exportToFile, and the part has no extra headers.
                filePart = new TFFilePart("pic", objPath.exportToFile(), null);
            }
            parts.add(filePart);

            // Progress is scaled by 100 per image: with 3 images, finishing the second reports 200
            // of 300.
            NotificationConfig.obtain(IxbeTecApp.getAppContext(), this).updateProgress(selectedImg.size() * 100, (selectedImg.indexOf(objPath) + 1) * 100, "《" + title + "》正在制作...", timeId);

        }
        return parts;
    }

    public Map<String, String> getStringParamsMap() {
        Map<String, String> params = new HashMap<>();
        // A zero latitude or longitude counts as unset and is left out.
        if (lat != 0) {
            params.put("lat", lat + "");
        }
        if (lng != 0) {
            params.put("lng", lng + "");
        }
        // timeId, title, content and bookId are URI-encoded; atUser and eventId are sent as they
        // are.
        if (!TextUtils.isEmpty(timeId)) {
            params.put("timeId", Uri.encode(timeId));
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", Uri.encode(title));
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("content", Uri.encode(content));
        }
        if (!TextUtils.isEmpty(bookId)) {
            params.put("bookId", Uri.encode(bookId));
        }
        if (date > 0) {
            // Converts milliseconds to whole seconds by integer division, e.g. 1500000000999
            // becomes "1500000000".
            params.put("date", date / 1000 + "");
        }
        if (!TextUtils.isEmpty(atUser)) {
            params.put("atUser", atUser);
        }
        if (!TextUtils.isEmpty(history)) {
            // A non-numeric history throws NumberFormatException out of this method.
            params.put("history", Long.valueOf(history) / 1000 + "");
        }
        // Always present, whatever else is set.
        params.put("from", "2");

        if (StringUtil.isNotEmpty(eventId)) {
            params.put("eventId", eventId);
        }
        if (selectedImg.size() > 0) {
            // 标签信息只在第一次调用时生成
            if (imageInfo == null) {
                imageInfo = new PublishImageInfoObj();
                // One tag list is added per image, empty ones included, so index i in the result
                // matches image i in selectedImg.
                for (int i = 0; i < selectedImg.size(); i++) {
                    List<PublishImageTagObj> currentPageTags = new ArrayList<>(10);
                    if (selectedImg.get(i).getTagsCopy() != null) {
                        for (PhotoTag photoTag : selectedImg.get(i).getTagsCopy()) {
                            // The image size is looked up once per tag; its a and b fields are
                            // passed as the imgW and imgH constructor arguments.
                            BitmapSize imgSize = selectedImg.get(i).getImageSize(IxbeTecApp.getAppContext());
                            // Tags with empty text are left out.
                            if (!TextUtils.isEmpty(photoTag.getContent())) {
                                PublishImageTagObj tagObj = new PublishImageTagObj(photoTag, imgSize.a, imgSize.b);
                                currentPageTags.add(tagObj);
                            }
                        }
                    }
                    imageInfo.getTag().add(currentPageTags);
                }
            }
            // If serialization fails, the stack trace is printed and imageInfo is simply missing
            // from the map. The rest of the params are still returned.
            try {
                params.put("imageInfo", LoganSquare.serialize(imageInfo));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return params;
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

    public void setSelectedImg(List<PhotoEditObj> selectedImg) {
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

    public PublishImageInfoObj getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(PublishImageInfoObj imageInfo) {
        this.imageInfo = imageInfo;
    }
}
