// Part of the server stand-in (see FakeServer): the endpoints of time books and the open platform (open.storyapp.example/openapi/), notebooks, calendars and PPT books (jobs 19-22).
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OpenPlatform implements FakeServer.Area {
    private final FakeServer s;
    /** open-platform access_token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** The book labels a time book may carry (albumBook/getCategory): the first is the default, the second "其他". */
    private final List<Map<String, Object>> labels = new ArrayList<>();
    private int nextBookId = 910001;

    OpenPlatform(FakeServer s) {
        this.s = s;
        String[] names = {"默认", "其他", "旅行", "亲子", "美食", "成长"};
        for (int i = 0; i < names.length; i++) labels.add(FakeServer.map("id", String.valueOf(i + 1), "name", names[i]));
    }

    @Override
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        if (r.path.startsWith("openapi/")) return open(r, r.path.substring(8));
        switch (r.path) {
            case "albumBook/getCategory":
                return FakeServer.ok("成功", "dataList", labels);
            case "book/create":
                if (me == null) return FakeServer.notSignedIn();
                String name = decode(r.get("name")).trim();
                if (name.isEmpty()) return FakeServer.fail("1007", "书名不能为空");
                Map<String, Object> book = newBook(me, name, 2, intParam(r, "type"));
                book.put("right", intParam(r, "right"));
                book.put("tagName", labelName(r.get("tag")));
                return FakeServer.ok("创建成功", "data", book);
            default:
                return null;
        }
    }

    // ---- books ----------------------------------------------------------------------------

    /** A book of the user's in the server's book list, with its open-platform id (book_id) beside the app's (bookId). */
    Map<String, Object> newBook(FakeServer.User me, String title, int podType, int bookType) {
        String id = String.valueOf(nextBookId++);
        Map<String, Object> book = FakeServer.map("bookId", id, "book_id", id, "title", title, "authorId", me.id,
                "author", s.userInfo(me), "authorName", me.nickName(), "bookType", bookType, "podType", podType,
                "typeId", String.valueOf(podType), "coverImage", "", "summary", "", "date", System.currentTimeMillis(),
                "updateTime", System.currentTimeMillis(), "open", 0);
        s.catalogue("books").add(book);
        return book;
    }

    Map<String, Object> book(String id) {
        for (Map<String, Object> b : s.catalogue("books")) {
            if (id.equals(b.get("bookId")) || id.equals(b.get("book_id"))) return b;
        }
        return null;
    }

    String labelName(String id) {
        for (Map<String, Object> l : labels) if (l.get("id").equals(id)) return (String) l.get("name");
        return "其他";
    }

    // ---- the open platform (open.storyapp.example/openapi/) --------------------------------

    @SuppressWarnings("unchecked")
    Object open(FakeServer.Request r, String path) {
        if (path.equals("authorize")) {
            Object user = r.get("user").isEmpty() ? null : Json.parse(r.get("user"));
            String uid = user instanceof Map ? String.valueOf(((Map<String, Object>) user).get("user_id")) : "";
            FakeServer.User u = s.users.get(uid);
            if (r.get("app_id").isEmpty() || u == null || !u.online) return FakeServer.fail("401", "授权失败: 用户未登录");
            String token = UUID.randomUUID().toString();
            tokens.put(token, u.id);
            return FakeServer.ok("成功", "data", FakeServer.map("access_token", token, "unionid", u.id, "expires_in", 7200));
        }
        FakeServer.User me = s.users.get(tokens.get(r.get("access_token")));
        if (me == null) return FakeServer.fail("401", "授权已失效");
        switch (path) {
            case "bookType/kingdomInfo":
            case "bookType/info":
                return FakeServer.ok("成功", "data", FakeServer.map("book_type", intParam(r, "book_type"),
                        "book_width", 800, "book_height", 1100, "book_orientation", 0));
            case "book/info":
            case "pod": {
                Map<String, Object> b = book(r.get("book_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                return FakeServer.ok("成功", "data", model(b, path.equals("pod")));
            }
            case "book/contentList": {
                Map<String, Object> b = book(r.get("book_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Map<String, Object>> pages = contentPages(b);
                int size = Math.max(1, intParam(r, "article_id"));
                return FakeServer.ok("成功", "data", FakeServer.page(pages, Math.max(1, intParam(r, "chapter_id")), size));
            }
            default:
                return null;
        }
    }

    /** A book as the open platform's TFOBookModel: its cover, then (with all) its content pages; content_page counts them. */
    Map<String, Object> model(Map<String, Object> b, boolean all) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(page(b.get("book_id") + "-cover", 3, String.valueOf(b.get("title")), (String) b.get("coverImage")));
        List<Map<String, Object>> content = contentPages(b);
        if (all) list.addAll(content);
        return FakeServer.map("book_id", b.get("book_id"), "book_type", b.get("podType"), "pod_type", b.get("podType"),
                "book_title", b.get("title"), "book_author", b.get("authorName"), "book_cover", b.get("coverImage"),
                "book_summary", b.get("summary"), "create_date", b.get("date"), "book_width", 800, "book_height", 1100,
                "book_orientation", 0, "content_page", content.size(), "content_list", list);
    }

    /** The book's content pages: its own (notebooks, calendars, PPT books), else one a moment of its author's (time books). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> contentPages(Map<String, Object> b) {
        if (b.get("pages") instanceof List) return (List<Map<String, Object>>) b.get("pages");
        List<Map<String, Object>> pages = new ArrayList<>();
        for (Map<String, Object> t : s.timesOf((String) b.get("authorId"))) {
            Object image = t.get("imageList") instanceof List && !((List<Object>) t.get("imageList")).isEmpty()
                    ? ((List<Object>) t.get("imageList")).get(0) : null;
            String url = image instanceof Map ? String.valueOf(((Map<String, Object>) image).get("url")) : null;
            pages.add(page(b.get("book_id") + "-" + t.get("timeId"), 1, String.valueOf(t.getOrDefault("content", "")), url));
        }
        return pages;
    }

    /** One page: a text element, and an image element when there is a picture. */
    static Map<String, Object> page(String id, int type, String text, String image) {
        List<Object> elements = new ArrayList<>();
        elements.add(FakeServer.map("element_id", Math.abs((long) (id + "t").hashCode()), "element_type", 2,
                "element_left", 80, "element_top", 80, "element_width", 640, "element_height", 200, "element_content", text,
                "text_content_expand", FakeServer.map("text_content", text, "font_size", 32, "text_color", "#333333")));
        if (image != null && !image.isEmpty()) {
            elements.add(FakeServer.map("element_id", Math.abs((long) (id + "i").hashCode()), "element_type", 1,
                    "element_left", 80, "element_top", 320, "element_width", 640, "element_height", 640,
                    "image_content_expand", FakeServer.map("image_id", id, "image_url", image, "image_width", 640, "image_height", 640)));
        }
        return FakeServer.map("content_id", id, "content_type", type, "page_color", "#FFFFFF", "element_list", elements);
    }

    static int intParam(FakeServer.Request r, String name) {
        return FakeServer.intParam(r, name, 0);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
