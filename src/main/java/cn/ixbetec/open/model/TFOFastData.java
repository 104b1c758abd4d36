/*
 * Static helpers over Remember storage for app credentials, the authorization values and the
 * current book. Authorization values live both in the static TFOConstant fields and in Remember.
 * Save and clear update both, while getToken and getUnionid prefer the in-memory field and fall
 * back to storage when it is empty. The current book is stored as JSON under a private key. The
 * cover helpers read the title and author from a book's first CONTENT_TYPE_COVER_1 page.
 */
package cn.ixbetec.open.model;

import android.text.TextUtils;

import cn.ixbetec.open.TFOpenConfig;
import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;
import cn.ixbetec.open.api.bean.response.Authorize;
import cn.ixbetec.open.constant.TFOConstant;
import cn.ixbetec.open.util.GsonUtils;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.open.util.Remember;

import com.google.gson.Gson;

public class TFOFastData extends Remember {
    public static final String KEY_APP_INFO_ID       = "APP_INFO_ID";
    public static final String KEY_APP_INFO_SECRET   = "APP_INFO_SECRET";
    public static final String KEY_APP_INFO_USER     = "APP_INFO_USER";
    private static final String TFO_CURRENT_BOOK_CACHE = "TFO_CURRENT_BOOK_CACHE";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_UNIONID = "KEY_UNIONID";
    public static final String KEY_EXPIRES_IN = "KEY_EXPIRES_IN";

    public static void clearAuthorizeInfo() {
        TFOConstant.ACCESS_TOKEN = "";
        TFOConstant.UNIONID = "";
        // Clears memory first, then storage, so both getToken's in-memory value and its stored
        // fallback are gone.
        TFOConstant.EXPIRES_IN = 0L;

        Remember.remove(KEY_TOKEN);
        Remember.remove(KEY_UNIONID);
        Remember.remove(KEY_EXPIRES_IN);
    }

    public static TFOBookContentModel getCoverModel(TFOBookModel tfoBookModel) {
        if(tfoBookModel == null) {
            return null;
        }
        TFOBookContentModel coverContentModel = null;
        // Returns the first cover page found, or null when the book has none.
        for (TFOBookContentModel tfoBookContentModel : tfoBookModel.getContentList()) {
            if (tfoBookContentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_1) {
                coverContentModel = tfoBookContentModel;
                break;
            }
        }
        return coverContentModel;
    }

    public static String getDefaultAuthor(TFOBookContentModel coverContentModel) {
        if(coverContentModel == null)
            return null;

        if (coverContentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_1) {
            for (TFOBookElementModel tfoBookElementModel : coverContentModel.getElementList()) {
                // On a cover page, the first element with type 2 and flag 2 supplies the author
                // text; getDefaultTitle uses flag 1 for the title.
                if (tfoBookElementModel.getElementType() == 2
                        && tfoBookElementModel.getElementFlag() == 2) {
                    return tfoBookElementModel.getElementContent();
                }
            }
        }
        return null;
    }

    public static String getDefaultTitle(TFOBookContentModel coverContentModel) {
        if(coverContentModel == null)
            return null;

        if (coverContentModel.getContentType() == TFOBookContentModel.CONTENT_TYPE_COVER_1) {
            for (TFOBookElementModel tfoBookElementModel : coverContentModel.getElementList()) {
                if(tfoBookElementModel.getElementType() == 2
                        && tfoBookElementModel.getElementFlag() == 1) {
                    return tfoBookElementModel.getElementContent();
                }
            }
        }
        return null;
    }

    public static TFOBookModel getCurrentBookModel() {
        // Parses the JSON written by saveCurrentBookModel on every call.
        return GsonUtils.jsonTobean(Remember.getString(TFO_CURRENT_BOOK_CACHE,""),TFOBookModel.class);
    }

    public static void saveAppInfo(TFOpenConfig config) {
        Remember.putString(KEY_APP_INFO_ID, config.getAppId());
        Remember.putString(KEY_APP_INFO_SECRET, config.getSecret());
        // The user object is stored as Gson JSON, while the id and secret are stored as plain
        // strings.
        Remember.putString(KEY_APP_INFO_USER,new Gson().toJson(config.getUser()));
    }

    public static void saveAuthorizeInfo(Authorize authorize) {
        TFOConstant.ACCESS_TOKEN = authorize.getAccessToken();
        TFOConstant.UNIONID = authorize.getUnionId();
        // Memory fields are set first, then the same values are written to storage, so both copies
        // stay equal.
        TFOConstant.EXPIRES_IN = authorize.getExpiresIn();

        Remember.putString(KEY_TOKEN, TFOConstant.ACCESS_TOKEN);
        Remember.putString(KEY_UNIONID, TFOConstant.UNIONID);
        Remember.putLong(KEY_EXPIRES_IN, TFOConstant.EXPIRES_IN);
    }

    public static void saveCurrentBookModel(TFOBookModel tfoBookModel) {
        LogUtils.dLog("saveCurrentBookModel");
        Remember.putString(TFO_CURRENT_BOOK_CACHE, GsonUtils.beanToJson(tfoBookModel));
    }

    public static String getToken() {
        // An empty in-memory token, as after clearAuthorizeInfo, falls back to the stored token
        // with null as the default.
        if(TextUtils.isEmpty(TFOConstant.ACCESS_TOKEN)) {
            return Remember.getString(KEY_TOKEN, null);
        } else {
            return TFOConstant.ACCESS_TOKEN;
        }
    }

    public static String getUnionid() {
        if(TextUtils.isEmpty(TFOConstant.UNIONID)) {
            return Remember.getString(KEY_UNIONID, null);
        } else {
            return TFOConstant.UNIONID;
        }
    }
}
