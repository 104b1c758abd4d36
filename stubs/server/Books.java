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

final class Books implements FakeServer.Area {
    private final FakeServer s;
    /** The OSS bucket: object key -> bytes, as put through the SDK. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** STS security token -> its temporary access key id. */
    final Map<String, String> stsTokens = new HashMap<>();

    Books(FakeServer s) {
        this.s = s;
    }

    /**
     * How this area files the books of catalogue("books"): a book with an `ixbetecType` is an
     * open-platform book (calendars, notebooks..., listed by openBook/list), one of bookType 11
     * a photo book (openBook/queryPhotoBookList, `id` its photo-book number), one with an
     * `activityId` a crowdfunding entry (book/mineBookInActivities); the others (time, WeChat,
     * QQ books...) are listed by albumBook/bookList.
     */
    static String kind(Map<String, Object> b) {
        if (b.containsKey("ixbetecType")) return "open";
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

    /** A book as BookObj reads it: the catalogue's fields and its author. */
    Map<String, Object> bookObj(Map<String, Object> b) {
        Map<String, Object> shown = new LinkedHashMap<>(b);
        FakeServer.User author = s.users.get(String.valueOf(b.get("authorId")));
        if (author != null) {
            shown.put("author", s.userInfo(author));
            shown.put("authorName", author.nickName());
        }
        return shown;
    }

    /** A book as GeneralBookObj (openBook lists) reads it. */
    Map<String, Object> generalBook(Map<String, Object> b) {
        FakeServer.User author = s.users.get(String.valueOf(b.get("authorId")));
        return FakeServer.map("id", b.getOrDefault("id", FakeServer.number(String.valueOf(b.get("bookId")))),
                "bookId", b.get("bookId"), "bookType", b.get("bookType"), "bookTitle", b.get("title"),
                "bookCover", b.get("coverImage"), "bookAuthor", author == null ? "" : author.nickName(),
                "authorAvatar", author == null ? "" : author.profile.getOrDefault("avatar", ""),
                "bookSummary", b.get("summary"), "extra", b.get("extra"), "date", b.getOrDefault("date", 0),
                "book_updatetime", b.getOrDefault("updateTime", b.getOrDefault("date", 0)),
                "ixbetecType", b.get("ixbetecType"), "year", String.valueOf(b.getOrDefault("year", LocalDate.now().getYear())));
    }

    /** "[11]" or "[358,344]" -> its numbers as strings. */
    static List<String> typeList(String list) {
        return Arrays.asList(list.replaceAll("[\\[\\] ]", "").split(","));
    }

    @Override
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        if (r.host.startsWith("oss.") || r.host.contains(".oss.") || r.host.startsWith("img1.")) return bucket(r);
        switch (r.path) {
            case "oss/getToken":
                String token = UUID.randomUUID().toString();
                stsTokens.put(token, "STS." + UUID.randomUUID().toString().replace("-", ""));
                return FakeServer.ok("成功", "tempAK", stsTokens.get(token), "tempSK", UUID.randomUUID().toString(),
                        "token", token, "expiration", System.currentTimeMillis() / 1000 + 3600);
            // my works
            case "albumBook/bookList": {
                String memberId = r.get("memberId").isEmpty() && me != null ? me.id : r.get("memberId");
                if (memberId.isEmpty()) return FakeServer.notSignedIn();
                int bookType = FakeServer.intParam(r, "bookType", -1);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> b : mine(memberId, "time")) {
                    if (bookType == -1 || String.valueOf(bookType).equals(String.valueOf(b.get("bookType")))) list.add(bookObj(b));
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
                    if (types.contains(String.valueOf(b.get(photo ? "bookType" : "ixbetecType")))) list.add(generalBook(b));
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

    // ---- the OSS bucket (the SDK's PUT, HEAD and GET; the public image hosts read it too) ------

    Object bucket(FakeServer.Request r) {
        String key = r.path.startsWith("ixbetec/") ? r.path.substring("ixbetec/".length()) : r.path;
        if ("PUT".equals(r.method)) {
            if (r.host.startsWith("img1.") || !stsTokens.containsKey(r.headers.getFirst("x-oss-security-token"))) {
                r.code = 403;
                return "<Error><Code>InvalidAccessKeyId</Code><Message>STS 凭证无效</Message></Error>".getBytes();
            }
            objects.put(key, r.bytes);
            r.answerHeaders.put("ETag", "\"" + md5(r.bytes) + "\"");
            r.answerHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
            return new byte[0];
        }
        byte[] object = objects.get(key);
        if (object == null) return null;
        r.answerHeaders.put("ETag", "\"" + md5(object) + "\"");
        r.answerHeaders.put("x-oss-request-id", UUID.randomUUID().toString());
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
