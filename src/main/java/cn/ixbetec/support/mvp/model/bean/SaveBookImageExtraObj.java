/*
 * Public-field holder for an image's width, height, rotation and URL, which the JSON mapper reads
 * and writes directly on the fields.
 */
package cn.ixbetec.support.mvp.model.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 保存图书图片额外信息实体类
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SaveBookImageExtraObj {
    /**
     * "img_width": 1800,
     * "img_height": 1200,
     * "img_orientation": 0,
     * "img_url": ""
     */
    public int img_width;
    public int img_height;
    public int img_orientation;//图片旋转角度 0,90,180,270
    public String img_url;
}
