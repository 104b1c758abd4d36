/*
 * Holds a cover's background and text colour strings; unlike the other models, it extends the
 * BaseModule from the support package.
 */
package cn.ixbetec.models;

import android.text.TextUtils;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookCaverColorItem extends BaseModule {

    // 背景色
    private String bgColor;
    // 字体色
    private String textColor;

    /**
     * Null, empty or shorter-than-six-character values fall back to the eight-zero string, so
     * callers always get at least six characters; getTextColor applies the same rule.
     */
    public String getBgColor() {
        return TextUtils.isEmpty(bgColor) || bgColor.length() < 6 ? "00000000" : bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextColor() {
        return TextUtils.isEmpty(textColor) || textColor.length() < 6 ? "00000000" : textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
