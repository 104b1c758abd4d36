// Part of the server stand-in (see FakeServer): the endpoints of my works, photo books, photo uploads and the OSS bucket, the book preview (POD) and splitting (jobs 16, 18, 23, 24, 43).
package server;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Books implements FakeServer.Area {
    private final FakeServer s;
    /** The OSS bucket: object key -> bytes, as put through the SDK. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** STS security token -> its temporary access key id. */
    final Map<String, String> stsTokens = new HashMap<>();
    /** Fast photo books laid out by fastBook/getLoaclPodInfo and not saved yet, by bookId. */
    final Map<String, Map<String, Object>> previews = new HashMap<>();
    int nextBookId = 880001;
    static final String IMAGE_HOST = "http://img1.photos.example/";

    Books(FakeServer s) {
        this.s = s;
    }

    /** For tests: the object stored in the bucket under the key, or null. */
    public static byte[] object(FakeServer server, String key) {
        synchronized (server) {
            for (FakeServer.Area a : server.areas) if (a instanceof Books) return ((Books) a).objects.get(key);
            return null;
        }
    }

    /**
     * How this area files the books of catalogue("books"): a book with an `ixbetecType` (an
     * openBook/save record), or a desk calendar of calendarBooK (bookType 6), is an open-platform
     * book (calendars, notebooks..., listed by openBook/list, which takes a list of types: "[52]"), one of bookType 11
     * a photo book (openBook/queryPhotoBookList, `id` its photo-book number), one with an
     * `activityId` a crowdfunding entry (book/mineBookInActivities); the others (time, WeChat,
     * QQ books...) are listed by albumBook/bookList.
     */
    static String kind(Map<String, Object> b) {
        if (b.containsKey("ixbetecType") || "6".equals(String.valueOf(b.get("bookType")))) return "open";
        if (b.containsKey("activityId")) return "activity";
        return "11".equals(String.valueOf(b.get("bookType"))) ? "photo" : "time";
    }

    Map<String, Object> book(String bookId) {
        for (Map<String, Object> b : s.catalogue("books")) {
            if (String.valueOf(b.get("bookId")).equals(bookId) || String.valueOf(b.get("id")).equals(bookId)) return b;
        }
        return null;
    }

    /** The user's books of one kind, the latest first. */
    List<Map<String, Object>> mine(String userId, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : s.booksOf(userId)) if (kind.equals(kind(b))) list.add(0, b);
        return list;
    }

    OpenPlatform openPlatform() {
        for (FakeServer.Area a : s.areas) if (a instanceof OpenPlatform) return (OpenPlatform) a;
        return null;
    }

    /** A book as BookObj reads it: the catalogue's fields and its author. */
    Map<String, Object> bookObj(Map<String, Object> b) {
        Map<String, Object> shown = new LinkedHashMap<>(b);
        FakeServer.User author = s.users.get(String.valueOf(b.get("authorId")));
        if (author != null) {
            shown.put("author", s.userInfo(author));
            shown.put("authorName", author.nickName());
        }
        shown.put("timeCount", openPlatform().bookTimes(b).size());
        shown.putIfAbsent("resourceKey", FakeServer.map("resourceKey", "", "resourceType", 0)); // no voice or video on its pages yet
        return shown;
    }

    /** A book as GeneralBookObj (openBook lists) reads it. */
    Map<String, Object> generalBook(Map<String, Object> b) {
        FakeServer.User author = s.users.get(String.valueOf(b.get("authorId")));
        return FakeServer.map("id", b.getOrDefault("id", FakeServer.number(String.valueOf(b.get("bookId")))),
                "bookId", b.get("bookId"), "bookType", b.get("bookType"), "bookTitle", b.getOrDefault("bookTitle", b.get("title")),
                "bookCover", b.get("coverImage"), "bookAuthor", author == null ? "" : author.nickName(),
                "authorAvatar", author == null ? "" : author.profile.getOrDefault("avatar", ""),
                "bookSummary", b.get("summary"), "extra", b.get("extra"), "date", b.getOrDefault("date", 0), "bookShelve", b.getOrDefault("bookShelve", 0),
                "book_updatetime", b.getOrDefault("updateTime", b.getOrDefault("date", 0)),
                "ixbetecType", b.getOrDefault("ixbetecType", b.get("bookType")), "year", String.valueOf(b.getOrDefault("year", LocalDate.now().getYear())));
    }

    /**
     * Whether the asker may see a book: its right 0 (公开, or none kept; a circle book: its own open, as its lock keeps it), or
     * its owner; under 1 (仅自己可见) the users the owner let in (Social.permitted); under 2 (好友可见) also those who follow
     * the owner and whom the owner follows.
     */
    boolean open(FakeServer.User me, Map<String, Object> b) {
        String right = String.valueOf(b.getOrDefault("right", 0));
        if (b.containsKey("groupId") ? "1".equals(String.valueOf(b.get("open"))) : "0".equals(right)) return true;
        if (me == null) return false;
        FakeServer.User owner = s.users.get(String.valueOf(b.get("authorId")));
        return me.id.equals(b.get("authorId")) || s.area(Social.class).permitted(String.valueOf(b.get("bookId"))).contains(me.id)
                || "2".equals(right) && owner != null && s.area(Social.class).relationship(me, owner) == 3;
    }

    /** "[11]" or "[358,344]" -> its numbers as strings. */
    static List<String> typeList(String list) {
        return Arrays.asList(list.replaceAll("[\\[\\] ]", "").split(","));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        settle();
        if (r.host.startsWith("oss.") || r.host.contains(".oss.") || r.host.startsWith("img1.")) return bucket(r);
        switch (r.path) {
            case "oss/getToken":
                String token = UUID.randomUUID().toString();
                stsTokens.put(token, "STS." + UUID.randomUUID().toString().replace("-", ""));
                // The expiration handed out here is never checked, so the bucket accepts this
                // token for as long as the server runs, whereas OSS rejects a request whose STS
                // security token has expired.
                return FakeServer.ok("成功", "tempAK", stsTokens.get(token), "tempSK", UUID.randomUUID().toString(),
                        "token", token, "expiration", System.currentTimeMillis() / 1000 + 3600);
            // photo books: the open platform's rows of book types (type 7: the photo books)
            case "openapi/tag/list":
                return FakeServer.ok("成功", "data", FakeServer.map("tag_list",
                        ((Map<String, Object>) s.seed.get("bookTags")).getOrDefault(r.get("type"), List.of())));
            case "fastBook/getLoaclPodInfo":
                return me == null ? FakeServer.notSignedIn() : fastBook(me, r);
            case "pod/getPodInfo": {
                Map<String, Object> book = book(r.get("bookId"));
                if (book == null) book = previews.get(r.get("bookId"));
                return book == null ? FakeServer.fail("1009", "作品不存在") : podInfo(book);
            }
            case "photoBook/creatPhotoBook":
            case "photoBook/creatPhotoBookForGroup":
                return me == null ? FakeServer.notSignedIn() : photoBook(me, r);
            case "openBook/get": { // a photo book, as AlbumBookPreviewActivity reads it ("<id>$11"); the others are the open platform's
                Map<String, Object> b = book(r.get("id").split("\\$")[0]);
                if (b == null || !"photo".equals(kind(b))) return null;
                if (me == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                return FakeServer.ok("成功", "data", generalBook(b));
            }
            // a photo book's type and print options, changed on the book (operationType 0) or made into a new one (1)
            case "openapi/bookType/list":
                return FakeServer.intParam(r, "book_type", 0) != 7 ? null : FakeServer.ok("成功", "data", s.seed.get("photoBookTypes"));
            case "photoBook/changeOrNewBook": {
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                if (photoType(FakeServer.intParam(r, "themeId", 0)) == null) return FakeServer.fail("1011", "没有这个版式");
                if (FakeServer.intParam(r, "operationType", 0) == 1) {
                    b = new LinkedHashMap<>(b);
                    b.put("bookId", String.valueOf(nextBookId));
                    b.put("id", (long) nextBookId++);
                    b.put("date", System.currentTimeMillis());
                    s.catalogue("books").add(b);
                }
                b.put("themeId", FakeServer.intParam(r, "themeId", 0));
                b.put("extra", extra(FakeServer.intParam(r, "themeId", 0), FakeServer.intParam(r, "category", 0), FakeServer.intParam(r, "size", 0),
                        FakeServer.intParam(r, "bindId", 0), FakeServer.intParam(r, "paper", 0), FakeServer.intParam(r, "islock", 0)));
                return FakeServer.ok("成功", "data", generalBook(b));
            }
            case "photoBook/addPhotoInfo": { // photos added to a photo book, each already put to the bucket
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                List<String> added = new ArrayList<>();
                urls(Json.parse(r.get("dataList").isEmpty() ? "[]" : r.get("dataList")), added);
                if (added.isEmpty()) return FakeServer.fail("1010", "请先选择照片");
                for (String url : added) {
                    if (!objects.containsKey(url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1))) return FakeServer.fail("1012", "照片尚未上传");
                }
                List<String> images = new ArrayList<>((List<String>) b.getOrDefault("images", List.of()));
                images.addAll(added);
                b.put("images", images);
                return FakeServer.ok("添加成功");
            }
            case "photoBook/queryBookPhotoList": {
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Object> resources = new ArrayList<>();
                for (String url : pictureUrls(b)) resources.add(FakeServer.map("id", resources.size() + 1, "url", url, "localurl", ""));
                return FakeServer.ok("成功", "dataList", List.of(FakeServer.map("contentId", 1, "contents",
                        List.of(FakeServer.map("subContentId", 1, "subtitle", b.get("title"), "nodeTime", b.getOrDefault("date", 0), "resources", resources)))));
            }
            // the preview's music, moments, themes and page formats
            case "pod/backgroundMusic": {
                Map<String, Object> b = book(r.get("id").split("\\$")[0]);
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                return FakeServer.ok("成功", "dataUrl", b.getOrDefault("music", ""), "duration", b.getOrDefault("musicDuration", 0));
            }
            case "pod/queryThemeInfo":
                return FakeServer.ok("成功", "dataList", s.seed.get("podThemes"));
            case "pod/saveThemeInfo": {
                Map<String, Object> b = book(r.get("bookId"));
                if (me == null) return FakeServer.notSignedIn();
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                if (theme(FakeServer.intParam(r, "themeId", 0)) == null) return FakeServer.fail("1011", "没有这个主题");
                b.put("themeId", FakeServer.intParam(r, "themeId", 0));
                return FakeServer.ok("修改成功");
            }
            case "pod/queryFormatPodInfo": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> f : (List<Map<String, Object>>) s.seed.get("podFormats")) {
                    list.add(FakeServer.map("formatId", f.get("formatId"), "url", "", "pageInfo", FakeServer.map("content", f.get("content"))));
                }
                return FakeServer.ok("成功", "dataList", list);
            }
            case "pod/saveFormatPodInfo": {
                Map<String, Object> b = book(r.get("bookId"));
                if (me == null) return FakeServer.notSignedIn();
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                ((Map<String, Object>) b.computeIfAbsent("pageFormats", k -> new LinkedHashMap<String, Object>())).put(r.get("pageNo"), r.get("modelId"));
                return FakeServer.ok("修改成功");
            }
            // a voice or video on the book's pages: the file (and a video's picture) already put to the bucket
            case "pod/uploadResource": {
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                String key = r.get("resourceKey"), imageKey = r.get("resourceImgKey");
                if (key.equals("-1")) { // taken off the book (RecordDetailActivity's delete)
                    b.remove("resourceKey");
                    return FakeServer.ok("删除成功");
                }
                if (!objects.containsKey(key) || (!imageKey.isEmpty() && !objects.containsKey(imageKey))) return FakeServer.fail("1012", "文件尚未上传");
                b.put("resourceKey", FakeServer.map("resourceKey", IMAGE_HOST + key, "resourceImgKey", imageKey.isEmpty() ? "" : IMAGE_HOST + imageKey,
                        "resourceType", FakeServer.intParam(r, "resourceType", 0), "uploadTime", System.currentTimeMillis() / 1000));
                return FakeServer.ok("上传成功");
            }
            // photos
            case "fastBook/geocode":
                return geocode(Double.parseDouble(r.get("latitude")), Double.parseDouble(r.get("longitude")));
            // splitting a book for printing
            case "albumBook/splitBook":
            case "albumBook/separatorbook":
                return split(me, book(r.get("bookId")), r.get("podType"), r.get("bookType"));
            // my works
            case "timeBook/copy": // a WeChat book's 复制微信书: the copy holds its posts
            case "book/copyBook": {
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> source = book(r.get("bookId"));
                if (source == null || !me.id.equals(source.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                Map<String, Object> copy = new LinkedHashMap<>(source);
                copy.put("bookId", String.valueOf(nextBookId++));
                copy.remove("id");
                copy.put("title", r.get("bookName").isEmpty() ? source.get("title") + "(1)" : r.get("bookName"));
                copy.put("bookType", FakeServer.intParam(r, "bookType", 0));
                copy.put("date", System.currentTimeMillis());
                s.catalogue("books").add(copy);
                Map<String, List<Map<String, Object>>> posts = s.area(Publishing.class).weChatContent; // a WeChat book's, copied too
                for (Map<String, Object> post : posts.getOrDefault(source.get("bookId"), List.of())) {
                    posts.computeIfAbsent((String) copy.get("bookId"), k -> new ArrayList<>()).add(new LinkedHashMap<>(post));
                }
                return FakeServer.ok("复制成功", "bookId", copy.get("bookId"));
            }
            // 申请上架 (status or type 0) or 下架 (1): a photo book's bookShelve, another book's saleStatus, 2 under review, 4 taken down
            case "openBook/updateBookStatus":
            case "albumBook/operAlbum": {
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                boolean apply = FakeServer.intParam(r, r.path.endsWith("operAlbum") ? "type" : "status", 0) == 0;
                b.put("photo".equals(kind(b)) ? "bookShelve" : "saleStatus", apply ? 2 : 4);
                return FakeServer.ok(apply ? "已提交上架申请，请等待审核" : "已下架");
            }
            case "albumBook/openbook": {
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                if (!r.get("right").isEmpty()) b.put("right", FakeServer.intParam(r, "right", 0)); // 0 open, 1 only me, 2 friends
                if (!r.get("title").isEmpty()) b.put("title", Circles.decode(r.get("title")));
                return FakeServer.ok("设置成功", "data", bookObj(b));
            }
            case "albumBook/delAblum": {
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                s.catalogue("books").remove(b);
                return FakeServer.ok("删除成功");
            }
            case "albumBook/bookList": {
                String memberId = r.get("memberId").isEmpty() && me != null ? me.id : r.get("memberId");
                if (memberId.isEmpty()) return FakeServer.notSignedIn();
                int bookType = FakeServer.intParam(r, "bookType", -1);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> b : mine(memberId, "time")) {
                    if (bookType != -1 && !String.valueOf(bookType).equals(String.valueOf(b.get("bookType")))) continue;
                    Map<String, Object> shown = bookObj(b);
                    shown.put("open", open(me, b) ? 1 : 0); // for the asker, as the owner's right lets him
                    list.add(shown);
                }
                return FakeServer.ok("成功", "dataList", list);
            }
            case "openBook/list":
            case "openBook/queryPhotoBookList": {
                if (me == null) return FakeServer.notSignedIn();
                boolean photo = r.path.endsWith("queryPhotoBookList");
                List<String> types = typeList(r.get(photo ? "podType" : "book_type"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> b : mine(me.id, photo ? "photo" : "open")) {
                    if (types.contains(String.valueOf(b.get(photo || !b.containsKey("ixbetecType") ? "bookType" : "ixbetecType")))) list.add(generalBook(b));
                }
                return FakeServer.ok("成功", "data", list);
            }
            case "book/mineBookInActivities": {
                if (me == null) return FakeServer.notSignedIn();
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> b : mine(me.id, "activity")) {
                    list.add(FakeServer.map("bookObj", bookObj(b), "dataId", b.get("activityId"), "phase", b.get("phase"),
                            "type", b.getOrDefault("activityType", 0)));
                }
                return FakeServer.ok("成功", "dataList", list);
            }
            case "time/getBookTimes": { // the moments of one of the user's books (MyTimeSelectorActivity -> SingleBookTimeActivity), 10 a page
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> t : openPlatform().bookTimes(b)) list.add(Social.of(s).shown(me, t));
                int pageIndex = FakeServer.intParam(r, "pageIndex", 1);
                return FakeServer.ok("成功", "dataList", FakeServer.page(list, pageIndex, 10), "currentPage", pageIndex,
                        "totalPage", FakeServer.totalPage(list.size(), 10));
            }
            case "mine/timeLine": {
                String memberId = r.get("memberId").isEmpty() && me != null ? me.id : r.get("memberId");
                if (memberId.isEmpty()) return FakeServer.notSignedIn();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> t : s.timesOf(memberId)) list.add(0, t);
                int pageSize = FakeServer.intParam(r, "pageSize", 20);
                int currentPage = FakeServer.intParam(r, "currentPage", 1);
                return FakeServer.ok("成功", "dataList", FakeServer.page(list, currentPage, pageSize), "currentPage", currentPage,
                        "totalPage", FakeServer.totalPage(list.size(), pageSize));
            }
            default:
                return null;
        }
    }

    // ---- photo books and their pages ------------------------------------------------------

    /** The OSS key the app uploads a local picture under: times/<md5 of the file>.<ext>. */
    static String objectKey(Map<String, Object> img) {
        String path = String.valueOf(img.getOrDefault("localPath_ori", img.get("localPath")));
        return "times/" + img.get("md5") + (path.lastIndexOf('.') >= 0 ? path.substring(path.lastIndexOf('.')) : "");
    }

    /** The pictures of a resource list (PublishResourceObj or TimePiece JSON): {key, localPath}. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> pictures(Object resources) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<Object>) resources) {
            Map<String, Object> res = (Map<String, Object>) o;
            List<Object> pieces = res.containsKey("resource") ? (List<Object>) res.get("resource") : List.of(res);
            for (Object p : pieces) {
                for (Object i : (List<Object>) ((Map<String, Object>) p).getOrDefault("imgObjList", List.of())) {
                    Map<String, Object> img = (Map<String, Object>) i;
                    list.add(FakeServer.map("key", objectKey(img), "localPath", img.get("localPath"),
                            "width", img.getOrDefault("width", 0), "height", img.getOrDefault("height", 0)));
                }
            }
        }
        return list;
    }

    /** Every "url" in the request's photos JSON (uploaded photos, or albums holding them). */
    @SuppressWarnings("unchecked")
    static void urls(Object json, List<String> into) {
        if (json instanceof Map) {
            Object url = ((Map<String, Object>) json).get("url");
            if (url instanceof String && !((String) url).isEmpty()) into.add((String) url);
            for (Object v : ((Map<String, Object>) json).values()) if (v instanceof List || v instanceof Map) urls(v, into);
        } else if (json instanceof List) {
            for (Object v : (List<Object>) json) urls(v, into);
        }
    }

    /** A photo book of uploaded photos, in the print options and theme the app chose. */
    Object photoBook(FakeServer.User me, FakeServer.Request r) {
        List<String> urls = new ArrayList<>();
        urls(Json.parse(r.get("photos").isEmpty() ? "[]" : r.get("photos")), urls);
        if (urls.isEmpty()) return FakeServer.fail("1010", "请先选择照片");
        String bookId = String.valueOf(nextBookId++);
        int themeId = FakeServer.intParam(r, "themeId", 1);
        Map<String, Object> book = FakeServer.map("bookId", bookId, "book_id", bookId, "id", Long.parseLong(bookId), "title", me.nickName() + "的照片书",
                "authorId", me.id, "author", s.userInfo(me), "bookType", 11, "podType", 11, "themeId", themeId,
                "bindId", FakeServer.intParam(r, "bindId", 0), "paper", FakeServer.intParam(r, "paper", 0), "size", FakeServer.intParam(r, "size", 0),
                "category", FakeServer.intParam(r, "category", 0), "date", System.currentTimeMillis(), "right", 1, "open", 1,
                "coverImage", urls.get(0), "images", urls, "totalPage", urls.size(),
                "extra", extra(themeId, FakeServer.intParam(r, "category", 0), FakeServer.intParam(r, "size", 0),
                        FakeServer.intParam(r, "bindId", 0), FakeServer.intParam(r, "paper", 0), 0));
        s.catalogue("books").add(book);
        return FakeServer.ok("成功", "data", generalBook(book));
    }

    /** A photo book's extra as the app reads it: its type (themeId), print options and lock. */
    static String extra(int themeId, int category, int size, int binding, int paper, int islock) {
        return "{\"themeId\":" + themeId + ",\"category\":" + category + ",\"book_size\":" + size + ",\"binding\":" + binding
                + ",\"paper\":" + paper + ",\"islock\":" + islock + "}";
    }

    /** A fast book's: the first photo-book type and row of types, in that type's first size, binding and paper. */
    @SuppressWarnings("unchecked")
    String defaultExtra() {
        Map<String, Object> type = ((List<Map<String, Object>>) s.seed.get("photoBookTypes")).get(0);
        Map<String, Object> bind = ((List<Map<String, Object>>) ((Map<String, Object>) type.get("printInfo")).get("bind")).get(0);
        Object tag = ((List<Map<String, Object>>) ((Map<String, Object>) s.seed.get("bookTags")).get("7")).get(0).get("type");
        return extra(((Number) type.get("bookType")).intValue(), ((Number) tag).intValue(),
                ((Number) ((List<Map<String, Object>>) bind.get("size")).get(0).get("id")).intValue(), ((Number) bind.get("id")).intValue(),
                ((Number) ((List<Map<String, Object>>) bind.get("paper")).get(0).get("id")).intValue(), 0);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> photoType(int bookType) {
        for (Map<String, Object> t : (List<Map<String, Object>>) s.seed.get("photoBookTypes")) {
            if (((Number) t.get("bookType")).intValue() == bookType) return t;
        }
        return null;
    }

    /** The pictures of a photo book: uploaded ones (fast books, once in the bucket) or the urls it was made of; a circle book's: those chosen (imgIds) of its moments. */
    @SuppressWarnings("unchecked")
    List<String> pictureUrls(Map<String, Object> book) {
        List<String> images = new ArrayList<>((List<String>) book.getOrDefault("images", List.of()));
        for (Map<String, Object> p : (List<Map<String, Object>>) book.getOrDefault("pictures", List.of())) {
            images.add(objects.containsKey(p.get("key")) ? IMAGE_HOST + p.get("key") : "file://" + p.get("localPath"));
        }
        List<Object> chosen = (List<Object>) book.getOrDefault("imgIds", List.of());
        for (Map<String, Object> t : openPlatform().bookTimes(book)) {
            for (Map<String, Object> i : (List<Map<String, Object>>) t.getOrDefault("imageObjList", List.of())) {
                if (chosen.contains(String.valueOf(i.get("id")))) images.add(String.valueOf(i.get("url")));
            }
        }
        return images;
    }

    /** Lays out a fast photo book from the chosen pictures (local paths until it is saved). */
    Object fastBook(FakeServer.User me, FakeServer.Request r) {
        if (r.get("resourceList").isEmpty()) return FakeServer.fail("1010", "请先选择照片");
        List<Map<String, Object>> pictures = pictures(Json.parse(r.get("resourceList")));
        if (pictures.isEmpty()) return FakeServer.fail("1010", "请先选择照片");
        String bookId = String.valueOf(nextBookId++);
        Map<String, Object> book = FakeServer.map("bookId", bookId, "book_id", bookId, "id", Long.parseLong(bookId), "title", me.nickName() + "的照片书",
                "authorId", me.id, "author", s.userInfo(me), "bookType", 11, "podType", FakeServer.intParam(r, "podType", 8),
                "tag", FakeServer.intParam(r, "tag", 0), "date", System.currentTimeMillis(), "right", 1, "open", 1,
                "themeId", 1, "extra", defaultExtra(), "pictures", pictures);
        book.put("coverImage", "file://" + pictures.get(0).get("localPath"));
        previews.put(bookId, book);
        long started = System.currentTimeMillis();
        Map<String, Object> info = podInfo(book);
        info.putAll(FakeServer.map("token", "fastbook," + bookId, "ranking", String.valueOf(previews.size()),
                "totalTime", String.valueOf((System.currentTimeMillis() - started) / 1000.0), "totalUser", String.valueOf(s.users.size())));
        return info;
    }

    /**
     * A fast book is saved by the moment the app opens for it (time/open with its bookId, which
     * the publishing area keeps): then its pictures are read from the bucket under their keys,
     * and the book stands in the catalogue.
     */
    @SuppressWarnings("unchecked")
    void settle() {
        for (Map<String, Object> t : s.times) {
            Map<String, Object> book = previews.get(String.valueOf(t.get("bookId")));
            if (book == null || !book.get("authorId").equals(t.get("authorId"))) continue;
            String title = String.valueOf(t.getOrDefault("timeTitle", ""));
            if (!title.isEmpty()) book.put("title", title);
            List<Map<String, Object>> pictures = (List<Map<String, Object>>) book.get("pictures");
            book.put("coverImage", IMAGE_HOST + pictures.get(0).get("key"));
            book.put("totalPage", pictures.size());
            book.put("timeId", t.get("timeId"));
            previews.remove(String.valueOf(book.get("bookId")));
            s.catalogue("books").add(book);
        }
    }

    /** The book's pages: a cover, a page a picture (the uploaded object once it is there), a back cover. */
    @SuppressWarnings("unchecked")
    Map<String, Object> podInfo(Map<String, Object> book) {
        List<String> images = pictureUrls(book);
        for (Map<String, Object> t : s.times) {
            if (!book.containsKey("pictures") && !book.containsKey("images") && String.valueOf(book.get("bookId")).equals(String.valueOf(t.get("bookId")))) {
                for (Object i : (List<Object>) t.getOrDefault("imageObjList", List.of())) images.add(String.valueOf(((Map<String, Object>) i).get("url")));
            }
        }
        String title = String.valueOf(book.get("title"));
        Map<String, Object> theme = theme(((Number) book.getOrDefault("themeId", 1)).intValue());
        String bg = theme == null ? "#FFFFFF" : String.valueOf(theme.get("bgColor"));
        Map<String, Object> formats = (Map<String, Object>) book.getOrDefault("pageFormats", Map.of());
        List<Object> pages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            pages.add(FakeServer.map("bgColor", bg, "templateId", FakeServer.number((String) formats.get(String.valueOf(i + 1))),
                    "content", "<div class=\"page format" + formats.getOrDefault(String.valueOf(i + 1), "1") + "\"><img src=\"" + images.get(i) + "\"/><p>" + (i + 1) + "</p></div>"));
        }
        int more = ((Number) book.getOrDefault("totalPage", 0)).intValue() - pages.size();
        for (int i = 0; i < more; i++) pages.add(FakeServer.map("bgColor", bg, "content", "<div class=\"page\"><p>" + title + " · " + (pages.size() + 1) + "</p></div>"));
        String cover = String.valueOf(book.getOrDefault("coverImage", images.isEmpty() ? "" : images.get(0)));
        List<Object> covers = List.of(
                FakeServer.map("coverType", 1, "bgColor", "#417FE1", "content", "<div class=\"cover\"><img src=\"" + cover + "\"/><h1>" + title + "</h1></div>"),
                FakeServer.map("coverType", 2, "bgColor", "#417FE1", "content", "<div class=\"back\"><p>" + title + "</p></div>"));
        FakeServer.User author = s.users.get(String.valueOf(book.get("authorId")));
        return FakeServer.ok("成功", "bookId", book.get("bookId"), "title", title, "cover", cover, "bookType", book.get("bookType"),
                "totalPage", pages.size() + covers.size(), "contentPage", pages.size(), "width", 420, "height", 297,
                "contentPaddingX", 20, "contentPaddingY", 20, "contentWidth", 380, "contentHeight", 257,
                "hostId", author == null ? "" : author.id, "hostName", author == null ? "" : author.nickName(),
                "hostIcon", author == null ? "" : author.profile.getOrDefault("avatar", ""), "date", book.getOrDefault("date", 0),
                "coverList", covers, "pageList", pages, "imageList", images);
    }

    /** The seed's nearest place within about 50 km, in the reverse-geocoding answer LocationResponse reads. */
    @SuppressWarnings("unchecked")
    Object geocode(double lat, double lng) {
        Map<String, Object> nearest = null;
        double best = 0.5;
        for (Map<String, Object> p : (List<Map<String, Object>>) s.seed.get("places")) {
            double d = Math.hypot(((Number) p.get("lat")).doubleValue() - lat, ((Number) p.get("lng")).doubleValue() - lng);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        if (nearest == null) return FakeServer.map("status", "0", "info", "无法解析该位置", "infocode", "20800");
        return FakeServer.map("status", "1", "info", "OK", "infocode", "10000", "regeocode", FakeServer.map(
                "province", nearest.get("province"), "city", nearest.get("city"), "district", nearest.get("district"),
                "formatted_address", "" + nearest.get("province") + (nearest.get("province").equals(nearest.get("city")) ? "" : nearest.get("city")) + nearest.get("district")));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> theme(int themeId) {
        for (Map<String, Object> t : (List<Map<String, Object>>) s.seed.get("podThemes")) {
            if (((Number) t.get("themeId")).intValue() == themeId) return t;
        }
        return null;
    }

    /** Pages one printed volume may hold. */
    static final int MAX_PAGES = 200;

    /** The pages a book prints: those it was made with, else (a time book) one a moment published into it. */
    int pages(Map<String, Object> book) {
        return book.containsKey("totalPage") ? ((Number) book.get("totalPage")).intValue() : openPlatform().contentPages(book).size();
    }

    /**
     * The book cut into volumes of at most MAX_PAGES pages, each previewed as a child of the book;
     * their date in seconds for the types whose list reads seconds (time books, calendars, photo books), else in milliseconds.
     */
    Object split(FakeServer.User me, Map<String, Object> book, String podType, String bookType) {
        if (me == null) return FakeServer.notSignedIn();
        if (book == null) return FakeServer.fail("1009", "作品不存在");
        int total = pages(book);
        long date = ((Number) book.getOrDefault("date", 0)).longValue();
        if (total <= MAX_PAGES) return FakeServer.fail("8806", "本书未超出单本页数限制，无需拆分");
        List<Object> parts = new ArrayList<>();
        int count = FakeServer.totalPage(total, MAX_PAGES);
        for (int i = 0; i < count; i++) {
            parts.add(FakeServer.map("book_id", book.get("bookId"), "childId", String.valueOf(i + 1),
                    "podType", podType.isEmpty() ? String.valueOf(book.getOrDefault("podType", book.get("bookType"))) : podType,
                    "baseIndex", i * MAX_PAGES, "title", book.get("title") + "（" + (i + 1) + "/" + count + "）",
                    "coverImage", book.get("coverImage"), "date", List.of("2", "6", "7", "11").contains(bookType) ? date / 1000 : date, "count", count,
                    "totalPage", Math.min(MAX_PAGES, total - i * MAX_PAGES)));
        }
        return FakeServer.ok("成功", "maxSize", MAX_PAGES, "dataList", parts);
    }

    // ---- the OSS bucket (the SDK's PUT, HEAD and GET; the public image hosts read it too) ------

    Object bucket(FakeServer.Request r) {
        String key = r.path.startsWith("ixbetec/") ? r.path.substring("ixbetec/".length()) : r.path;
        if ("PUT".equals(r.method)) {
            // A PUT is let in only on whether its x-oss-security-token header is one that getToken
            // issued; the request's signature and access key id are never checked, unlike OSS,
            // which verifies the signature against the temporary secret and rejects a mismatch.
            if (r.host.startsWith("img1.") || !stsTokens.containsKey(r.headers.getFirst("x-oss-security-token"))) {
                r.code = 403;
                return "<Error><Code>InvalidAccessKeyId</Code><Message>STS 凭证无效</Message></Error>".getBytes();
            }
            objects.put(key, r.bytes);
            r.answerHeaders.put("ETag", "\"" + md5(r.bytes) + "\"");
            r.answerHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
            return new byte[0];
        }
        // Any method other than PUT, a DELETE included, is answered like a GET and removes
        // nothing, unlike OSS, where a DELETE removes the object.
        byte[] object = objects.get(key);
        if (object == null) return null;
        r.answerHeaders.put("ETag", "\"" + md5(object) + "\"");
        r.answerHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
        // Every object gets the same fixed Last-Modified value, whereas OSS reports the time the
        // object was last written.
        r.answerHeaders.put("Last-Modified", "Tue, 15 Dec 2026 00:00:00 GMT");
        return object;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
