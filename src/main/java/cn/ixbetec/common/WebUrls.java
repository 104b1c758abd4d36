/*
 * Builds the addresses of the mobile web pages that the app opens. Fixed pages are public static
 * strings, and the other addresses are built by joining path segments. Order and cart addresses
 * read the current uid from UserPrefs at call time. podcoverUrl maps the app's book type to the
 * cover page's type code.
 */
package cn.ixbetec.common;

import cn.ixbetec.support.utils.UserPrefs;

public class WebUrls {
    /**
     * These fields are mutable statics, so any assignment changes the address for every later
     * reader.
     */
    public static String helpUrl = "http://m.storyapp.example/app/APP-Help/html/help.html";
    public static String clauseUrl = "http://m.storyapp.example/app/APP-Help/html/Clause.html";
    public static String agreementUrl = "http://www.storyapp.example/activies/agreement/index.html";

    public static String groupTimeUrl(String groupId, String timeId) {
        // Ids are concatenated verbatim, with no URL encoding, so characters such as slashes or
        // question marks alter the path.
        return "http://m.storyapp.example/group/" + groupId + "/time/" + timeId;
    }

    public static String confirmOrderUrl(String orderId) {
        // The uid is read when this method is called, so it reflects whoever is signed in at that
        // moment, or an empty segment after sign-out clears it.
        return "http://m.storyapp.example/orderService/" + UserPrefs.getUserUid() + "/confirm_order/" + orderId;
    }

    public static String confirmZcOrderUrl(String orderId) {
        return "http://m.storyapp.example/orderService/" + UserPrefs.getUserUid() + "/confirm_zc_order/" + orderId;
    }

    public static String orderDetailUrl(String orderId) {
        return "http://m.storyapp.example/orderService/" + UserPrefs.getUserUid() + "/orderDetail/" + orderId;
    }

    public static String timeUrl(String timeId) {
        return "http://m.storyapp.example/time/" + timeId;
    }

    public static String storyUrl(String storyId) {
        return "http://m.storyapp.example/times/story/" + storyId;
    }

    public static String groupUrl(String groupId) {
        return "http://m.storyapp.example/group/" + groupId;
    }

    public static String orderListUrl() {
        return "http://m.storyapp.example/orderService/" + UserPrefs.getUserUid() + "/orderList";
    }

    public static String groupFacesUrl(String groupId, String faceId, String uid) {
        // Only uid travels as a query parameter; groupId and faceId go into the path.
        return "http://m.storyapp.example/group/" + groupId + "/faces/" + faceId + "?uid=" + uid;
    }

    /**
     * 封面预览
     *
     * @param infoid  书籍id
     * @param bookTye 书籍类型
     * @param muid    作者id
     * @param fromApp 为1时 publish=0，否则 publish=1
     * @return 封面预览地址
     */
    public static String podcoverUrl(String infoid, int bookTye, String muid, int fromApp) {
        // Book types 6, 3, 7, 4 and 19 map to type codes 1, 2, 3, 4 and 19, and any other type
        // maps to 0; for example infoid 12, type 3, muid u9, fromApp 1 gives the query
        // infoid=12&type=2&muid=u9&publish=0.
        if (bookTye == 6) {
            // publish is 0 only when fromApp is exactly 1; any other value, including 0, gives 1.
            return "http://m.storyapp.example/podcover?infoid=" + infoid + "&type=1&muid=" + muid + "&publish=" + (fromApp == 1 ? 0 : 1);
        } else if (bookTye == 3) {
            return "http://m.storyapp.example/podcover?infoid=" + infoid + "&type=2&muid=" + muid + "&publish=" + (fromApp == 1 ? 0 : 1);
        } else if (bookTye == 7) {
            return "http://m.storyapp.example/podcover?infoid=" + infoid + "&type=3&muid=" + muid + "&publish=" + (fromApp == 1 ? 0 : 1);
        } else if (bookTye == 4) {
            return "http://m.storyapp.example/podcover?infoid=" + infoid + "&type=4&muid=" + muid + "&publish=" + (fromApp == 1 ? 0 : 1);
        } else if (bookTye == 19) {
            return "http://m.storyapp.example/podcover?infoid=" + infoid + "&type=19&muid=" + muid + "&publish=" + (fromApp == 1 ? 0 : 1);
        } else {
            return "http://m.storyapp.example/podcover?infoid=" + infoid + "&type=0&muid=" + muid + "&publish=" + (fromApp == 1 ? 0 : 1);
        }
    }

    public static String cartUrl() {
        return "http://m.storyapp.example/orderService/" + UserPrefs.getUserUid() + "/cart";
    }
}
