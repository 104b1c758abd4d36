package cn.ixbetec.ui.qqbook.responses;

import cn.ixbetec.support.api.models.QQPhotoItem;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A QQ album as the album list sends it; sent back as is to import it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoItemAdapter extends QQPhotoItem {

}
