/*
 * Holds an access token, a union id and an expiry value, and getFromCache rebuilds one of these
 * from whatever credentials are already stored.
 */
package cn.ixbetec.open.api.bean.response;

import android.text.TextUtils;

import cn.ixbetec.open.constant.TFOConstant;
import cn.ixbetec.open.model.TFOFastData;
import cn.ixbetec.open.util.Remember;

public class Authorize {
	String access_token;
	long expires_in;
	String unionid;

	public Authorize(String access_token, String unionid, long expires_in) {
		this.access_token = access_token;
		this.expires_in = expires_in;
		this.unionid = unionid;
	}

	/**
	 * Checks the TFOConstant values first and then the values stored through Remember. Each source
	 * counts only when both the token and the union id are non-empty, since TextUtils.isEmpty
	 * treats null as empty. Null is returned when neither source qualifies.
	 */
	public static Authorize getFromCache(){
        if(!TextUtils.isEmpty(TFOConstant.ACCESS_TOKEN) && !TextUtils.isEmpty(TFOConstant.UNIONID)) {
            return new Authorize(TFOConstant.ACCESS_TOKEN, TFOConstant.UNIONID, TFOConstant.EXPIRES_IN);
        } else if(!TextUtils.isEmpty(Remember.getString("KEY_TOKEN", ""))
				&& !TextUtils.isEmpty(Remember.getString("KEY_UNIONID", ""))){
			// The expiry defaults to 0 when no KEY_EXPIRES_IN value is stored, and the rebuilt
			// object is handed to TFOFastData.saveAuthorizeInfo before it is returned.
			Authorize authorize = new Authorize(Remember.getString("KEY_TOKEN",""),
					Remember.getString("KEY_UNIONID", ""),
					Remember.getLong("KEY_EXPIRES_IN",0L));
			TFOFastData.saveAuthorizeInfo(authorize);
			return authorize;
		} else {
			return null;
		}
	}

	public String getAccessToken() {
		return access_token;
	}

	public long getExpiresIn() {
		return expires_in;
	}

	public String getUnionId() {
		return unionid;
	}

	public void setAccessToken(String access_token) {
		this.access_token = access_token;
	}

	public void setExpiresIn(long expires_in) {
		this.expires_in = expires_in;
	}

	public void setUnionId(String unionid) {
		this.unionid = unionid;
	}
}
