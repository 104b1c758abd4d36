// Part of the server stand-in (see FakeServer): the endpoints of publishing moments, QQ and WeChat books, scanning, sharing and the web pages' calls (jobs 25, 41, 42, 44, 47, 48).
package server;

import static server.FakeServer.fail;
import static server.FakeServer.map;
import static server.FakeServer.notSignedIn;
import static server.FakeServer.ok;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Publishing implements FakeServer.Area {
    private final FakeServer s;
    private int nextTimeId = 50001;
    /** TV login keys scanned by a user: loginKey -> user id. */
    private final Map<String, String> itvLogins = new java.util.HashMap<>();
    /** Pictures sent to time printers: {printerId, pic, userId, pageType}. */
    private final List<Map<String, Object>> prints = new ArrayList<>();
    /** A user's QQ albums as the QQ authorization left them (none: not authorized), and those imported for books. */
    private final Map<String, List<Map<String, Object>>> qqAlbums = new java.util.HashMap<>();
    private final Map<String, List<Map<String, Object>>> qqImported = new java.util.HashMap<>();
    private int nextBookId = 70001;
    /** WeChat books: user id -> {wechatName, weChatStatus (0 unbound, 1 being made, 2 being updated, 3 bound)}. */
    private final Map<String, Map<String, Object>> weChat = new java.util.HashMap<>();
    /** The WeChat posts the editor (a person) put in a WeChat book: bookId -> WeChatContentItem maps; none until one is made. */
    final Map<String, List<Map<String, Object>>> weChatContent = new java.util.HashMap<>();
    /** The content filter's keywords last used on a WeChat book: bookId -> searchInfo. */
    private final Map<String, String> searchInfo = new java.util.HashMap<>();

    Publishing(FakeServer s) {
        this.s = s;
    }

    /** The moment published last, or null. */
    public static Map<String, Object> lastTime(FakeServer s) {
        synchronized (s) {
            return s.times.isEmpty() ? null : s.times.get(s.times.size() - 1);
        }
    }

    /** The user a TV's login key was confirmed by, or null. */
    public static String itvLogin(FakeServer s, String loginKey) {
        synchronized (s) {
            return ((Publishing) area(s)).itvLogins.get(loginKey);
        }
    }

    /** The pictures sent to time printers: {printerId, pic, userId, pageType}... */
    public static List<Map<String, Object>> prints(FakeServer s) {
        synchronized (s) {
            return new ArrayList<>(((Publishing) area(s)).prints);
        }
    }

    /** The QQ albums a user's QQ authorization gave the server: {albumName, photo count}... */
    public static void qqAuthorized(FakeServer s, String uid, Object... nameAndCount) {
        synchronized (s) {
            List<Map<String, Object>> albums = new ArrayList<>();
            for (int i = 0; i < nameAndCount.length; i += 2) {
                List<Object> photos = new ArrayList<>();
                for (int n = 0; n < (Integer) nameAndCount[i + 1]; n++) {
                    photos.add(map("imageId", "qq" + i + "_" + n, "url", "http://img1.photos.example/qq/" + uid + "/" + i + "_" + n + ".jpg"));
                }
                albums.add(map("albumId", "qa" + uid + "_" + i, "albumName", nameAndCount[i], "count", photos.size(),
                        "photosCount", photos.size(), "summary", "", "createtime", System.currentTimeMillis() / 1000, "imageObjectList", photos));
            }
            ((Publishing) area(s)).qqAlbums.put(uid, albums);
        }
    }

    /** The album ids of the user's imported QQ albums. */
    public static List<Object> qqImported(FakeServer s, String uid) {
        synchronized (s) {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> a : ((Publishing) area(s)).qqImported.getOrDefault(uid, new ArrayList<>())) ids.add(a.get("albumId"));
            return ids;
        }
    }

    /** The WeChat book state of a user: wechatName, weChatStatus... (empty when never bound). */
    public static Map<String, Object> weChat(FakeServer s, String uid) {
        synchronized (s) {
            return new java.util.LinkedHashMap<>(((Publishing) area(s)).weChat.getOrDefault(uid, map()));
        }
    }

    /** The editor made the user's WeChat book of their posts {text, date (ms)}...: it is in the book list, and bound. */
    public static String weChatBookMade(FakeServer s, String uid, Object... textAndDate) {
        synchronized (s) {
            Publishing p = (Publishing) area(s);
            String bookId = String.valueOf(p.nextBookId++);
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < textAndDate.length; i += 2) {
                items.add(map("dataId", i / 2 + 1, "summary", textAndDate[i], "date", textAndDate[i + 1], "updateDate", (Long) textAndDate[i + 1] / 1000,
                        "selected", 1, "count", 0, "countSelected", 0, "imgObjList", new ArrayList<>()));
            }
            p.weChatContent.put(bookId, items);
            p.weChat.computeIfAbsent(uid, k -> map("wechatName", "")).put("weChatStatus", 3);
            s.catalogue("books").add(map("bookId", bookId, "authorId", uid, "title", "我的微信书", "bookType", 1, "typeId", 1,
                    "author", s.userInfo(s.users.get(uid))));
            return bookId;
        }
    }

    /** The posts of a WeChat book, as the user last saved them. */
    public static List<Map<String, Object>> weChatPosts(FakeServer s, String bookId) {
        synchronized (s) {
            return new ArrayList<>(((Publishing) area(s)).weChatContent.getOrDefault(bookId, new ArrayList<>()));
        }
    }

    static FakeServer.Area area(FakeServer s) {
        for (FakeServer.Area a : s.areas) {
            if (a instanceof Publishing) return a;
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        if (r.path.matches("time/(open|editTime|editTimeStatus)")) {
            // a group's moment or a photo book's: the circles' or the books' area answers it
            Object theirs = later(r);
            if (theirs != null) return theirs;
        }
        switch (r.path) {
            // job 25: moments
            case "time/open":
                if (me == null) return notSignedIn();
                return openTime(me, r);
            case "time/editTime":
                if (me == null) return notSignedIn();
                return editTime(me, r);
            case "time/delTime": // TimeDetailActivity's 删除: only the moment's author
                if (me == null) return notSignedIn();
                return s.times.remove(myTime(me, r.get("dataId"))) ? ok("删除成功") : fail("1010", "只能删除自己的时光");
            case "time/confirmTimeUpload":
            case "time/editTimeStatus":
                if (me == null) return notSignedIn();
                Map<String, Object> uploaded = myTime(me, r.get("timeId"));
                if (uploaded == null) return fail("1009", "时光不存在");
                // each picture is the object the app put in the bucket: its key (times/<md5 of the file>.<ext>), read back at the image host
                for (Map<String, Object> image : (List<Map<String, Object>>) uploaded.getOrDefault("imageObjList", List.of())) {
                    String path = String.valueOf(image.get("localPath"));
                    Object key = image.containsKey("objectKey") ? image.get("objectKey") : "times/" + image.get("md5") + path.substring(Math.max(0, path.lastIndexOf('.')));
                    if (Books.object(s, String.valueOf(key)) == null) return fail("1012", "照片尚未上传完成");
                    image.put("url", Books.IMAGE_HOST + key);
                }
                uploaded.put("state", "已发布");
                if (!r.get("shareCircle").isEmpty()) uploaded.put("shareCircle", r.get("shareCircle"));
                return ok("上传完成");
            // job 44: scanning
            case "itv/keyLogin":
                if (me == null || !me.id.equals(r.get("userId"))) return notSignedIn();
                if (r.get("loginKey").isEmpty()) return fail("1013", "二维码已失效");
                itvLogins.put(r.get("loginKey"), me.id);
                return ok("ITV端绑定成功");
            // job 41: QQ album books
            case "albumBook/bookList":
                if (me == null) return null;
                if ("1".equals(r.get("bookType"))) {
                    // the WeChat book store's view of the binding: -2 none yet, 1 a book being made or updated, 3 bound
                    Map<String, Object> listed = (Map<String, Object>) later(r);
                    if (listed == null) return null;
                    Map<String, Object> wx = weChat.getOrDefault(me.id, map("weChatStatus", 0, "wechatName", ""));
                    int state = (Integer) wx.get("weChatStatus");
                    listed.putAll(map("weChatStatus", state == 0 ? -2 : state == 3 ? 3 : 1, "weChatName", wx.get("wechatName"),
                            "tfWeChatName", EDITOR_WX, "tfWeChatNickName", EDITOR_NAME));
                    return listed;
                }
                if (!"4".equals(r.get("bookType"))) return null;
                // the books' area lists them; the QQ import's state goes with the list
                Map<String, Object> books = (Map<String, Object>) later(r);
                if (books == null) return null;
                books.put("errorCode", !qqAlbums.containsKey(me.id) ? "9901" : qqImported.containsKey(me.id) ? "9903" : "9902");
                return books;
            case "qqbook/queryAlbumList":
                if (me == null) return notSignedIn();
                if (!qqAlbums.containsKey(me.id)) return fail("9913", "QQ授权已过期，请重新授权");
                return ok("成功", "dataList", qqAlbums.get(me.id));
            case "qqbook/qqPhoto":
                if (me == null) return notSignedIn();
                return importQq(me, r.get("albumStr"));
            case "qqbook/qqAlbum":
                if (me == null) return notSignedIn();
                if (!qqAlbums.containsKey(me.id)) return fail("9913", "QQ授权已过期，请重新授权");
                Map<String, Object> status = ok("成功", "progress", 1);
                status.put("errorCode", qqImported.containsKey(me.id) ? "9903" : "9902");
                return status;
            case "qqbook/queryMalbums":
                if (me == null) return notSignedIn();
                return ok("成功", "dataList", qqImported.getOrDefault(me.id, new ArrayList<>()));
            case "qqbook/editMalbum":
                if (me == null) return notSignedIn();
                for (Map<String, Object> a : qqImported.getOrDefault(me.id, new ArrayList<>())) {
                    if (a.get("albumId").equals(r.get("albumId"))) {
                        // the app sends the name and summary Uri-encoded
                        if (decode(r.get("albumName")).trim().isEmpty()) return fail("1014", "相册名称不能为空");
                        a.put("albumName", decode(r.get("albumName")).trim());
                        a.put("summary", decode(r.get("summary")));
                        return ok("修改成功");
                    }
                }
                return fail("1009", "相册不存在");
            case "qqbook/findQqxc":
                if (me == null) return notSignedIn();
                for (Map<String, Object> a : qqImported.getOrDefault(me.id, new ArrayList<>())) {
                    if (String.valueOf(a.get("albumName")).contains(r.get("query"))) return ok("找到相册", "progress", 1);
                }
                return fail("1009", "没有找到相册");
            case "qqbook/savebook":
                if (me == null) return notSignedIn();
                return saveQqBook(me, r);
            // job 42: WeChat books
            case "book/queryBookStatus":
                if (me == null) return notSignedIn();
                Map<String, Object> wx = weChat.getOrDefault(me.id, map("weChatStatus", 0, "wechatName", ""));
                return ok("成功", "weChatStatus", wx.get("weChatStatus"), "weChatName", wx.get("wechatName"),
                        "tfWeChatName", EDITOR_WX, "tfWeChatNickName", EDITOR_NAME, "qqStatus", qqAlbums.containsKey(me.id) ? 1 : 0);
            case "wx/binding":
                if (me == null) return notSignedIn();
                return bindWeChat(me, decode(r.get("wechatName")).trim());
            case "wx/addbook":
                if (me == null) return notSignedIn();
                return weChatRequest(me, 1);
            case "wx/updateWxBookData":
                if (me == null) return notSignedIn();
                return weChatRequest(me, 2);
            case "wx/queryWxDutyInfo":
                if (me == null) return notSignedIn();
                return ok("成功", "data", map("nickname", EDITOR_NAME, "wxid", EDITOR_WX, "wxAvatar", "http://img1.photos.example/editor.jpg"));
            case "wx/getContentList":
                if (me == null) return notSignedIn();
                return ok("成功", "dataList", weChatContent.getOrDefault(r.get("bookId"), new ArrayList<>()), "searchInfo", r.get("searchInfo"));
            case "wx/getWXContentList": {
                // the posts within the dates (ms, 0: open) holding one of the keywords (searchInfo, comma separated); the filter is kept
                if (me == null) return notSignedIn();
                long from = r.get("beginTime").isEmpty() ? 0 : Long.parseLong(r.get("beginTime")), to = r.get("endTime").isEmpty() ? 0 : Long.parseLong(r.get("endTime"));
                String words = decode(r.get("searchInfo"));
                searchInfo.put(r.get("bookId"), words);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> item : weChatContent.getOrDefault(r.get("bookId"), new ArrayList<>())) {
                    long date = ((Number) item.get("date")).longValue();
                    boolean said = words.isEmpty();
                    for (String w : words.split(",")) said |= !w.isEmpty() && String.valueOf(item.get("summary")).contains(w);
                    if (said && (from == 0 || date >= from) && (to == 0 || date <= to)) found.add(item);
                }
                return ok("成功", "dataList", found, "searchInfo", words);
            }
            case "wx/queryWeChatBookSearchInfo": {
                if (me == null) return notSignedIn();
                long begin = Long.MAX_VALUE, end = 0;
                for (Map<String, Object> item : weChatContent.getOrDefault(r.get("bookId"), new ArrayList<>())) {
                    long date = ((Number) item.get("date")).longValue();
                    begin = Math.min(begin, date);
                    end = Math.max(end, date);
                }
                return ok("成功", "beginTime", begin == Long.MAX_VALUE ? 0 : begin, "endTime", end, "searchInfo", searchInfo.getOrDefault(r.get("bookId"), ""));
            }
            case "wx/updateContent": {
                if (me == null) return notSignedIn();
                List<Map<String, Object>> items = weChatContent.get(r.get("bookId"));
                if (items == null) return fail("1009", "微信书不存在");
                // dataList: the items as edited (WeChatContentItem JSON), each selected or not
                for (Object o : (List<Object>) Json.parse(decode(r.get("dataList")))) {
                    Map<String, Object> edited = (Map<String, Object>) o;
                    for (Map<String, Object> item : items) {
                        if (String.valueOf(item.get("dataId")).equals(String.valueOf(edited.get("dataId")))) item.putAll(edited);
                    }
                }
                if (!r.get("beginTime").isEmpty()) weChat.get(me.id).put("range", r.get("beginTime") + "-" + r.get("endTime"));
                return ok("保存成功");
            }
            case "time/timePrint":
                if (me == null) return notSignedIn();
                if (r.get("printerId").isEmpty()) return fail("1018", "打印机不存在");
                if (r.get("pic").isEmpty()) return fail("1019", "请选择要打印的照片");
                prints.add(map("printerId", r.get("printerId"), "pic", r.get("pic"), "userId", me.id, "pageType", r.get("pageType")));
                return ok("已发送到打印机");
            default:
                return null;
        }
    }

    /** albumStr: the albums chosen (a JSON list) start an import; "0" imports the chosen ones again, "1" asks how far it is. */
    @SuppressWarnings("unchecked")
    Object importQq(FakeServer.User me, String albumStr) {
        List<Map<String, Object>> albums = qqAlbums.get(me.id);
        if (albums == null) return fail("9913", "QQ授权已过期，请重新授权");
        if (albumStr.startsWith("[")) {
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Object o : (List<Object>) Json.parse(albumStr)) {
                for (Map<String, Object> a : albums) {
                    if (a.get("albumId").equals(((Map<String, Object>) o).get("albumId"))) chosen.add(new java.util.LinkedHashMap<>(a));
                }
            }
            if (chosen.isEmpty()) return fail("9912", "没有可导入的照片");
            qqImported.put(me.id, chosen);
            return ok("开始导入", "progress", 0);
        }
        List<Map<String, Object>> imported = qqImported.get(me.id);
        int photos = 0;
        for (Map<String, Object> a : imported == null ? albums : imported) photos += ((List<Object>) a.get("imageObjectList")).size();
        if (photos == 0) return fail("9912", "没有可导入的照片");
        if (imported == null) qqImported.put(me.id, new ArrayList<>(albums));
        return ok("1".equals(albumStr) ? "导入完成" : "开始导入", "progress", "1".equals(albumStr) ? 1 : 0);
    }

    /** A QQ album book of the chosen imported albums, in the server's book list. */
    Object saveQqBook(FakeServer.User me, FakeServer.Request r) {
        List<Object> pictures = new ArrayList<>();
        String title = null;
        for (Map<String, Object> a : qqImported.getOrDefault(me.id, new ArrayList<>())) {
            if (!java.util.Arrays.asList(r.get("albumIds").split(",")).contains(a.get("albumId"))) continue;
            if (title == null) title = (String) a.get("albumName");
            pictures.addAll((List<?>) a.get("imageObjectList"));
        }
        if (title == null) return fail("1015", "您还没有选择相册,请选择!");
        Map<String, Object> book = null;
        for (Map<String, Object> b : s.catalogue("books")) {
            if (b.get("bookId").equals(r.get("bookId")) && me.id.equals(b.get("authorId"))) book = b;
        }
        if (book == null) {
            book = map("bookId", String.valueOf(nextBookId++), "authorId", me.id, "bookType", 4, "typeId", 4);
            s.catalogue("books").add(book);
        }
        book.put("title", title);
        book.put("bookTitle", title);
        book.put("author", s.userInfo(me));
        book.put("pictures", pictures);
        book.put("albumIds", r.get("albumIds"));
        return ok("相册书已保存", "bookId", book.get("bookId"));
    }

    static final String EDITOR_WX = "ixbetec_editor";
    static final String EDITOR_NAME = "微信书小编";

    /** Codes 1-3 the app reads from a refused binding: a book being made, being updated, too many requests; 4: the number is someone else's. */
    Object bindWeChat(FakeServer.User me, String wechatName) {
        if (!wechatName.matches("[a-zA-Z][-_a-zA-Z0-9]{5,19}")) return fail("1016", "微信账号仅支持6-20个字母、数字、下划线或减号，以字母开头");
        for (Map.Entry<String, Map<String, Object>> e : weChat.entrySet()) {
            if (!e.getKey().equals(me.id) && wechatName.equals(e.getValue().get("wechatName"))) return fail("4", "该微信号已被其他用户绑定");
        }
        Map<String, Object> wx = weChat.computeIfAbsent(me.id, k -> map("weChatStatus", 0));
        int status = (Integer) wx.get("weChatStatus");
        if (status == 1 || status == 2) return fail(String.valueOf(status), status == 1 ? "您的微信书正在制作中" : "您的微信书正在更新中");
        wx.put("wechatName", wechatName);
        wx.put("weChatStatus", 1);
        return ok("绑定成功", "tfWeChatName", EDITOR_WX, "tfWeChatNickName", EDITOR_NAME);
    }

    /** A request to the editor to make (1) or update (2) the user's WeChat book. */
    Object weChatRequest(FakeServer.User me, int status) {
        Map<String, Object> wx = weChat.get(me.id);
        if (wx == null || wx.get("wechatName") == null) return fail("1017", "请先绑定微信号");
        int now = (Integer) wx.get("weChatStatus");
        if (now == 1 || now == 2) return fail(String.valueOf(now), now == 1 ? "您的微信书正在制作中" : "您的微信书正在更新中");
        wx.put("weChatStatus", status);
        return ok(status == 1 ? "已提交做书申请" : "已提交更新申请");
    }

    /** The answer of the areas after this one, which answer some of the same paths for their own requests. */
    Object later(FakeServer.Request r) {
        Object answer = null;
        for (int i = s.areas.indexOf(this) + 1; answer == null && i < s.areas.size(); i++) answer = s.areas.get(i).answer(r);
        return answer;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    Map<String, Object> myTime(FakeServer.User me, String timeId) {
        for (Map<String, Object> t : s.times) {
            if (t.get("timeId").equals(timeId) && me.id.equals(t.get("authorId"))) return t;
        }
        return null;
    }

    /** The title and the pieces (subTitle, content, imgObjList) of a time/open or time/editTime request into the moment. */
    @SuppressWarnings("unchecked")
    Object fill(Map<String, Object> t, FakeServer.Request r) {
        String title = decode(r.get("title")).trim();
        if (title.isEmpty()) return fail("1010", "请输入时光标题");
        List<Object> pieces = r.get("resource").isEmpty() ? new ArrayList<>() : (List<Object>) Json.parse(decode(r.get("resource")));
        StringBuilder content = new StringBuilder();
        List<Object> images = new ArrayList<>();
        for (Object o : pieces) {
            Map<String, Object> piece = (Map<String, Object>) o;
            Object text = piece.get("content");
            if (text != null && !text.toString().isEmpty()) content.append(content.length() > 0 ? "\n" : "").append(text);
            if (piece.get("imgObjList") instanceof List) images.addAll((List<Object>) piece.get("imgObjList"));
        }
        if (content.length() == 0 && images.isEmpty()) return fail("1011", "请发布您的内容或者照片");
        for (Object i : images) Circles.of(s).identify((Map<String, Object>) i);
        t.put("timeTitle", title);
        t.put("content", content.toString());
        t.put("resource", pieces);
        t.put("imageObjList", images);
        for (String k : new String[]{"bookId", "activityId", "eventId", "circleId", "lat", "lng"}) {
            if (!r.get(k).isEmpty()) t.put(k, decode(r.get(k)));
        }
        if (t.containsKey("activityId")) t.put("eventId", t.get("activityId"));
        if (!r.get("date").isEmpty()) t.put("date", Long.parseLong(r.get("date")));
        return null;
    }

    /** Where a moment came from, as its card shows it ("来自 …"): the phone app sends from=2. */
    static String client(String from) {
        return "2".equals(from) ? "Android客户端" : "拾页书坊";
    }

    Object openTime(FakeServer.User me, FakeServer.Request r) {
        Map<String, Object> t = map("timeId", String.valueOf(nextTimeId++), "authorId", me.id, "type", 0,
                "date", System.currentTimeMillis() / 1000, "commentCount", 0, "likeCount", 0, "state", "上传中");
        Object refused = fill(t, r);
        if (refused != null) return refused;
        t.put("client", client(r.get("from")));
        s.times.add(t);
        return ok("发布成功", "timeId", t.get("timeId"));
    }

    Object editTime(FakeServer.User me, FakeServer.Request r) {
        Map<String, Object> t = myTime(me, r.get("timeId"));
        if (t == null) return fail("1009", "时光不存在");
        Map<String, Object> edited = new java.util.LinkedHashMap<>(t);
        Object refused = fill(edited, r);
        if (refused != null) return refused;
        t.putAll(edited);
        return ok("编辑成功");
    }
}
