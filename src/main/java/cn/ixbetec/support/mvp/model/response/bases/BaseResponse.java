package cn.ixbetec.support.mvp.model.response.bases;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseResponse extends BaseModule{
    private static final long serialVersionUID = 1L;
    /**status success 1*/
    public int status;
    public String errorCode;
    /** 提示*/
    public String info;
    /** The id of the record a save created or changed, when the server names one. */
    public String dataId;

    public String getInfo() {
        return info;
    }

	/**
	 * Only status 1 counts as success; any other value, including the default 0 when the key is
	 * missing, is failure.
	 */
	public boolean success(){
		return status == 1;
		}

    public int getErrorCode() {
        // A null or empty errorCode reads as 0; a non-numeric one throws NumberFormatException,
        // and so do forbidden() and noSpeak().
        return TextUtils.isEmpty(errorCode) ? 0 : Integer.valueOf(errorCode);
    }

    /**
     * 是否被禁止
     */
    public boolean forbidden() {
        return 1012 == getErrorCode();
    }

    //禁言
    public boolean noSpeak() {
        return 1011 == getErrorCode();
    }
}
