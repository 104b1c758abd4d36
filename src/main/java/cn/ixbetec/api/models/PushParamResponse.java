/*
 * Response model carrying five integer push settings (on, message, notice, shake and voice), which
 * LoganSquare fills from JSON through the accessors. A setting missing from the JSON keeps the
 * Java default of 0.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PushParamResponse extends BaseResponse {

	/**
	 * Fixed version id for Java serialization of this type.
	 */
	private static final long serialVersionUID = 1L;
	private int on;
	private int message;
	private int notice;
	private int shake;
	private int voice;

	public int getOn() {
		return on;
	}

	public void setOn(int on) {
		this.on = on;
	}

	public int getMessage() {
		return message;
	}

	public void setMessage(int message) {
		this.message = message;
	}

	public int getNotice() {
		return notice;
	}

	public void setNotice(int notice) {
		this.notice = notice;
	}

	public int getShake() {
		return shake;
	}

	public void setShake(int shake) {
		this.shake = shake;
	}

	public int getVoice() {
		return voice;
	}

	public void setVoice(int voice) {
		this.voice = voice;
	}

}
