/*
 * Holds server endpoint addresses as public static String fields and builds page addresses from
 * ids through static methods. None of the fields are final, so any code can reassign them, and
 * later reads see the new value. The builders concatenate their arguments into the address exactly
 * as given; by Java string concatenation a null argument appears as the text "null".
 */
package cn.ixbetec.utils;

public class Constant {

    /**
     * Read once when the class loads; the long returned by Runtime.maxMemory() is narrowed to int.
     */
    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();

    /**
     * Every field in this group shares one host, port and path prefix and differs only in the last
     * path segment, so moving to another server means editing each field.
     */
    public static String shakeUserUrl = "http://203.0.113.10:8081/tf/mCircle/usershakem";
    public static String applyShakeUrl = "http://203.0.113.10:8081/tf/mCircle/applyshakem";
    public static String addCircleUrl = "http://203.0.113.10:8081/tf/mCircle/addcirclem";
    public static String poiSearchUrl = "http://203.0.113.10:8081/tf/mCircle/poisearchm";
    public static String circleDetailUrl = "http://203.0.113.10:8081/tf/mCircle/circledetailm";
    public static String memberListUrl = "http://203.0.113.10:8081/tf/mCircle/memberlistm";
    public static String memberCardUrl = "http://203.0.113.10:8081/tf/mCircle/membercardm";
    public static String podInfoUrl = "http://203.0.113.10:8081/tf/mCircle/podinfom";
    public static String profileUrl = "http://203.0.113.10:8081/tf/mCircle/profilem";
    public static String applyUserListUrl = "http://203.0.113.10:8081/tf/mCircle/applyuserlistm";
    public static String delApplyUserUrl = "http://203.0.113.10:8081/tf/mCircle/delapplyuserm";
    public static String operApplyUrl = "http://203.0.113.10:8081/tf/mCircle/operapplym";
    public static String activityListUrl = "http://203.0.113.10:8081/tf/mCircle/activitylistm";
    public static String openActivityUrl = "http://203.0.113.10:8081/tf/mCircle/openactivitym";
    public static String circleTimeUrl = "http://203.0.113.10:8081/tf/mCircle/circletimem";
    public static String eTimeCircleUrl = "http://203.0.113.10:8081/tf/mCircle/etimecirclem";
    public static String searchTimeCircleUrl = "http://203.0.113.10:8081/tf/mCircle/searchtimecirclem";
    public static String quitCircleUrl = "http://203.0.113.10:8081/tf/mCircle/quitcirclem";
    public static String circleBooksUrl = "http://203.0.113.10:8081/tf/mCircle/circlebooksm";
    public static String selectedTimeUrl = "http://203.0.113.10:8081/tf/mCircle/selectedtimem";
    public static String selectTimeUrl = "http://203.0.113.10:8081/tf/mCircle/selecttimem";
    public static String uncompletedTimeUrl = "http://203.0.113.10:8081/tf/mCircle/uncompletedtimem";
    public static String clearUncompletedUrl = "http://203.0.113.10:8081/tf/mCircle/clearuncompletedm";
    public static String delTimeUrl = "http://203.0.113.10:8081/tf/mCircle/deltimem";
    public static String openBookUrl = "http://203.0.113.10:8081/tf/mCircle/openbookm";
    public static String creatorShakeUrl = "http://203.0.113.10:8081/tf/mCircle/creatorshakem";
    public static String passShakeUrl = "http://203.0.113.10:8081/tf/mCircle/passshakem";
    public static String cancelShakeUrl = "http://203.0.113.10:8081/tf/mCircle/cancelshakem";
    public static String openTimeUrl = "http://203.0.113.10:8081/tf/mCircle/opentimem";
    public static String editTimeUrl = "http://203.0.113.10:8081/tf/mCircle/edittimem";
    public static String selectAllUrl = "http://203.0.113.10:8081/tf/mCircle/selectall";
    public static String inviteUrl = "http://203.0.113.10:8081/tf/mCircle/invitem";


    /**
     * This group uses a second host and a shared book API prefix that ends in a qqbook segment.
     */
    public static String bookListUrl = "http://api.photobook.example/bookapi/tf/qqbook/booklist";
    public static String qqBindingUrl = "http://api.photobook.example/bookapi/tf/qqbook/qqMbinding";
    public static String findQqXcUrl = "http://api.photobook.example/bookapi/tf/qqbook/findQqxc";
    public static String editQqAlbumUrl = "http://api.photobook.example/bookapi/tf/qqbook/editMalbum";
    public static String queryQqAlbumsUrl = "http://api.photobook.example/bookapi/tf/qqbook/queryMalbums";
    public static String saveQqBookUrl = "http://api.photobook.example/bookapi/tf/qqbook/savebook";

    /**
     * Same host and prefix as the group above, but under the mBook segment instead of qqbook.
     */
    public static String covertTemplateUrl = "http://api.photobook.example/bookapi/tf/mBook/covertemplate";


    /**
     * Appends topicId to a fixed base; for example "12" gives an address ending in
     * "/times/topic/12".
     */
    public static String getTopicUrl(String topicId) {
        return "http://www.photobook.example/times/topic/" + topicId;
    }

    /**
     * Appends timeId directly after "/time/"; for example "ab" gives an address ending in
     * "/time/ab".
     */
    public static String getTimeUrl(String timeId) {
        return "http://www.photobook.example/time/" + timeId;
    }

    /**
     * Only the type parameter is translated: 6 becomes type=1, 3 becomes 2, 7 becomes 3, and any
     * other value becomes 0. The other arguments go into infoid, muid and publish unchanged. For
     * example, type 3, infoUid "u1", muid "m9" and productType 2 give the query
     * "infoid=u1&type=2&muid=m9&publish=2".
     */
    public static String getPodViewUrl(String infoUid, int type,String muid,int productType) {
        if (type==6){
            return "http://m.photobook.example/podview?infoid=" + infoUid+"&type=1&muid="+muid+"&publish="+productType;
        }
        else if (type==3){
            return "http://m.photobook.example/podview?infoid=" + infoUid+"&type=2&muid="+muid+"&publish="+productType;
        }
        else if (type==7){
            return "http://m.photobook.example/podview?infoid=" + infoUid+"&type=3&muid="+muid+"&publish="+productType;
        }
        else {
            return "http://m.photobook.example/podview?infoid=" + infoUid+"&type=0&muid="+muid+"&publish="+productType;
        }
    }

    /**
     * Appends longUid after "/group/" with no separator or encoding added.
     */
    public static String getGroupUrl(String longUid) {
        return "http://www.photobook.example/group/" + longUid;
    }
}
