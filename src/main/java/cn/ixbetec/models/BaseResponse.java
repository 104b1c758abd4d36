/*
 * Common envelope for server replies: status 1 means success, and errorCode is kept as text and
 * parsed only when asked for.
 */
package cn.ixbetec.models;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseResponse extends BaseModule {

    private static final long serialVersionUID = 1L;

    String errorCode;

    public int status;
    public String info;

    public boolean isSuccess() {
        return status == 1;
    }

    /**
     * A null or empty code gives 0; any other text is parsed, so a non-numeric code throws
     * NumberFormatException.
     */
    public int getErrorCode() {

        return TextUtils.isEmpty(errorCode) ? 0 : Integer.valueOf(errorCode);

    }

    public boolean isForbidden() {
        return 1012 == getErrorCode();
    }

    /**
     * 是否禁言 1011
     */
    public boolean isNospeak() {
        return 1011 == getErrorCode();
    }
}
