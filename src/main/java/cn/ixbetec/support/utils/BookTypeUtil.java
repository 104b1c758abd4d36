package cn.ixbetec.support.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Book type codes, and the headers every API request carries.
 */
public class BookTypeUtil {

    /**
     * The signed-in user's uid and session token, for the server to know who asks; empty values
     * are left out.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String uid = UserPrefs.getUserUid();
        if (!TextUtils.isEmpty(uid)) {
            headers.put("uid", uid);
        }
        String token = UserPrefs.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }

    /**
     * The POD type a book of this type is shown with: a photo book (11) is POD type 7; other
     * types keep their code.
     */
    public static int convertBookType(int bookType) {
        return bookType == 11 ? 7 : bookType;
    }
}
