/*
 * Extends a PublishObj post with an activity id, location text and circle fields. The constructor
 * passes title, abstract, photos, tag and coordinates to the parent and fills the parent's other
 * arguments with empty strings and the current time. getStringParamsMap adds the circle fields to
 * the parent's request parameters, and getPublishUrl names the endpoint.
 */
package cn.ixbetec.models;

import android.net.Uri;
import android.text.TextUtils;

import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.album.PhotoEditObj;

import java.util.List;
import java.util.Map;

public class CirclePublishObj extends PublishObj {

    protected String activityId;
    protected String location;
    protected String locationDes;
    protected String circleId;
    protected String circleName;

    public CirclePublishObj(String timeTitle, String timeAbstract, List<PhotoEditObj> photoList, String hashTag, String circleId, String circleName, String activityId, double latitude, double longitude, String location, String locationDes) {
        // The timestamp is taken when the object is built, not when it is sent.
        super(timeTitle, "", timeAbstract, photoList, "", System.currentTimeMillis(), hashTag, "", "", latitude, longitude);
        this.activityId = activityId;
        this.location = location;
        this.locationDes = locationDes;
        this.circleId = circleId;
        this.circleName = circleName;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getLocationDes() {
        return locationDes;
    }

    public void setLocationDes(String locationDes) {
        this.locationDes = locationDes;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    @Override
    public Map<String, String> getStringParamsMap() {
        // Adds to whatever map the parent returns and overwrites any key of the same name. A value
        // is added only when it is neither null nor "", and it is percent-encoded with Uri.encode,
        // so "a b" becomes "a%20b". circleName is not sent.
        Map<String, String> request = super.getStringParamsMap();

        if (!TextUtils.isEmpty(activityId)) {
            request.put("activityId", Uri.encode(activityId));
        }

        if (!TextUtils.isEmpty(location)) {
            request.put("location", Uri.encode(location));
        }

        if (!TextUtils.isEmpty(locationDes)) {
            request.put("locationDes", Uri.encode(locationDes));
        }

        if (!TextUtils.isEmpty(circleId)) {
            request.put("circleId", Uri.encode(circleId));
        }
        return request;
    }

    @Override
    public String getPublishUrl() {
        // Returns the same constant whatever the field values are.
        return Constant.openTimeUrl;
    }
}
