package cn.ixbetec.ui.calendar.bean;

import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.support.api.models.db.PhotoModel;

/**
 * An uploaded photo as a resource a calendar page can take: its id, its address on the image
 * host, its size, orientation and the day it was taken.
 */
public class UploadedPhotoTemplate extends TFOResourceObj {

    public UploadedPhotoTemplate(PhotoModel photo) {
        setImageId(photo.getPhotoId());
        setImageUrl(photo.getUrl());
        setImageWidth(photo.getWidth());
        setImageHeight(photo.getHeight());
        setImageOrientation(photo.getOrientation());
        setImageDate(photo.getDateTaken());
    }
}
