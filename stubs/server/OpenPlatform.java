// Part of the server stand-in (see FakeServer): the endpoints of time books and the open platform (open.storyapp.example/openapi/), notebooks, calendars and PPT books (jobs 19-22).
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OpenPlatform implements FakeServer.Area {
    private final FakeServer s;
    /** open-platform access_token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** The book labels a time book may carry (albumBook/getCategory): the first is the default, the second "其他". */
    private final List<Map<String, Object>> labels = new ArrayList<>();
    /** The books made on the open platform (notebooks, calendars, PPT books), by book_id: TFOBookModel maps with their pages. */
    private final Map<String, Map<String, Object>> opened = new LinkedHashMap<>();
    private int nextBookId = 910001;
    private long nextRecordId = 1;

    OpenPlatform(FakeServer s) {
        this.s = s;
        String[] names = {"默认", "其他", "旅行", "亲子", "美食", "成长"};
        for (int i = 0; i < names.length; i++) labels.add(FakeServer.map("id", String.valueOf(i + 1), "name", names[i]));
    }

    @Override
    @SuppressWarnings("unchecked")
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
            // a time book's format (ReplaceThePlateActivity)
            case "pod/queryFormatInfo": {
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                String[] names = {"经典版", "图文版", "大图版"};
                List<Object> formats = new ArrayList<>();
                for (int i = 0; i < names.length; i++) {
                    formats.add(FakeServer.map("formatId", i + 1, "formatName", names[i], "imgUrl", "http://img1.photobook.example/format/" + (i + 1) + ".png",
                            "isCurrentFormat", String.valueOf(i + 1).equals(String.valueOf(b.getOrDefault("formatId", 1))) ? 1 : 0));
                }
                return FakeServer.ok("成功", "data", formats);
            }
            case "pod/saveFormat": {
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || me == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                int format = intParam(r, "formatId");
                if (format < 1 || format > 3) return FakeServer.fail("1007", "请选择版式");
                b.put("formatId", format);
                return FakeServer.ok("版式已更换");
            }
            case "time/podTimeList": {
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> t : bookTimes(b)) {
                    Object images = t.get("imageObjList");
                    Object first = images instanceof List && !((List<Object>) images).isEmpty() ? ((List<Object>) images).get(0) : null;
                    list.add(FakeServer.map("timeId", t.get("timeId"), "title", t.get("timeTitle"), "content", t.get("content"),
                            "date", t.get("date"), "imageUrl", first instanceof Map ? ((Map<String, Object>) first).get("imgUrl") : null));
                }
                return FakeServer.ok("成功", "dataList", list);
            }
            case "albumBook/covertemplate": { // the cover templates and colours of a book type (EditBookTemplateActivity)
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> t : templates(intParam(r, "templateType"))) {
                    list.add(FakeServer.map("id", t.get("template_id"), "name", "封面" + t.get("template_id"), "thumbImage", t.get("thumbnail"),
                            "width", 800, "height", 1100, "templateType", intParam(r, "templateType")));
                }
                return FakeServer.ok("成功", "dataList", list, "optionalColors", List.of(FakeServer.map("bgColor", "#FFFFFF", "textColor", "#333333"),
                        FakeServer.map("bgColor", "#2E9E6B", "textColor", "#FFFFFF"), FakeServer.map("bgColor", "#F5A623", "textColor", "#333333")));
            }
            case "time/editTimeBelong": { // a moment of the user's put into one of their time books (BookListActivity), or out of any
                if (me == null) return FakeServer.notSignedIn();
                Map<String, Object> b = r.get("bookId").isEmpty() ? null : book(r.get("bookId"));
                if (!r.get("bookId").isEmpty() && (b == null || !me.id.equals(b.get("authorId")))) return FakeServer.fail("1009", "作品不存在");
                for (Map<String, Object> t : s.times) {
                    if (!t.get("timeId").equals(r.get("timeId")) || !me.id.equals(t.get("authorId"))) continue;
                    t.put("bookId", r.get("bookId"));
                    t.put("bookTitle", b == null ? "" : b.get("title"));
                    return FakeServer.ok("修改成功");
                }
                return FakeServer.fail("1009", "动态不存在");
            }
            case "time/bookLine": { // when the book's moments were made (seconds)
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Object> dates = new ArrayList<>();
                for (Map<String, Object> t : bookTimes(b)) dates.add(t.get("date"));
                return FakeServer.ok("成功", "dataList", dates);
            }
            case "time/bookTime": { // the book's moments of one month
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Map<String, Object>> month = new ArrayList<>();
                for (Map<String, Object> t : bookTimes(b)) {
                    java.time.LocalDate day = java.time.Instant.ofEpochSecond(((Number) t.get("date")).longValue()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                    if (day.getYear() != intParam(r, "year") || day.getMonthValue() != intParam(r, "month")) continue;
                    Map<String, Object> item = new LinkedHashMap<>(t);
                    item.put("bookTitle", b.get("title"));
                    item.put("author", s.userInfo(s.users.get(String.valueOf(t.get("authorId")))));
                    month.add(item);
                }
                return FakeServer.ok("成功", "currentPage", 1, "totalPage", 1, "dataList", month);
            }
            case "time/timeSort": {
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || me == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                List<Object> order = new ArrayList<>();
                for (Object o : (List<Object>) Json.parse(r.get("dataList"))) order.add(String.valueOf(((Map<String, Object>) o).get("timeId")));
                b.put("timeOrder", order);
                return FakeServer.ok("排序成功");
            }
            case "albumBook/deleteBookArticle": {
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null || me == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                List<String> ids = java.util.Arrays.asList(r.get("timeIds").replaceAll("[\\[\\]\" ]", "").split(","));
                for (Map<String, Object> t : bookTimes(b)) if (ids.contains(String.valueOf(t.get("timeId")))) t.remove("bookId");
                return FakeServer.ok("删除成功");
            }
            case "openBook/save":
            case "openBook/update":
                return me == null ? FakeServer.notSignedIn() : saveRecord(me, r);
            case "openBook/pptBookDetail": {
                Map<String, Object> rec = record(me, r.get("bookId"));
                return rec == null ? FakeServer.fail("1009", "作品不存在") : FakeServer.ok("成功", "data", pptVersions(me, rec));
            }
            case "openBook/updatePPTBook": {
                Map<String, Object> rec = record(me, r.get("bookId"));
                if (rec == null) return FakeServer.fail("1009", "作品不存在");
                rec.put("bookType", intParam(r, "podType"));
                if (!r.get("bookTitle").isEmpty()) rec.put("title", decode(r.get("bookTitle")));
                if (!r.get("bookAuthor").isEmpty()) rec.put("bookAuthor", decode(r.get("bookAuthor")));
                if (!r.get("pptBookArray").isEmpty()) rec.put("pptEdits", Json.parse(r.get("pptBookArray")));
                for (Map<String, Object> version : pptVersions(me, rec)) {
                    Map<String, Object> b = opened.get(String.valueOf(version.get("podId")));
                    b.put("book_title", rec.get("title"));
                    ((List<Map<String, Object>>) b.get("content_list")).get(0).put("element_list", page("", 3, String.valueOf(rec.get("title")), null).get("element_list"));
                }
                return FakeServer.ok("保存成功");
            }
            // desk calendars (book type 6): 13 pictures, the cover and a month each
            case "calendarBooK/queryTemplateList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> t : templates(6)) {
                    list.add(FakeServer.map("id", t.get("template_id"), "tpid", t.get("template_id"), "name", "模板" + t.get("template_id"),
                            "tpUrl", t.get("thumbnail"), "bgUrl", t.get("template_url"), "tpWidth", 800, "tpHeight", 1100));
                }
                return FakeServer.ok("成功", "dataList", list);
            }
            case "calendarBooK/queryCalendarList": {
                if (me == null) return FakeServer.notSignedIn();
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> b : s.booksOf(me.id)) if ("6".equals(String.valueOf(b.get("bookType")))) list.add(b);
                return FakeServer.ok("成功", "dataList", list);
            }
            case "calendarBooK/addCalendarBook":
            case "calendarBooK/editCalendarBook": {
                if (me == null) return FakeServer.notSignedIn();
                List<String> keys = new ArrayList<>(java.util.Arrays.asList(r.get("keys").split(",")));
                keys.removeIf(String::isEmpty);
                if (keys.size() != 13) return FakeServer.fail("1007", "请给每一页选择照片");
                Map<String, Object> b = r.path.endsWith("addCalendarBook") ? newBook(me, me.nickName() + "的台历", 6, 6) : book(r.get("bookId"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                b.put("coverImage", keys.get(0));
                b.put("calendarKeys", keys);
                return FakeServer.ok("保存成功", "dataId", b.get("bookId"));
            }
            case "calendarBooK/getCalendarPodInfo": {
                Map<String, Object> b = book(r.get("bookId"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Object> pages = new ArrayList<>();
                for (Object key : (List<Object>) b.getOrDefault("calendarKeys", new ArrayList<>())) pages.add(FakeServer.map("url", key));
                return FakeServer.ok("成功", "bookType", "6", "imgObjList", pages, "backImgList", new ArrayList<>(),
                        "shareUrl", "http://m.photobook.example/calendar/" + b.get("bookId"));
            }
            case "openBook/getCalendarInfo": {
                int type = intParam(r, "book_type");
                if (type == 0) return FakeServer.fail("1007", "缺少台历类型");
                // this year's calendars; magic calendars (234, 235) start from their video cover
                return FakeServer.ok("成功", "data", FakeServer.map("calendarYear", java.time.LocalDate.now().getYear(),
                        "calendarType", type == 234 || type == 235 ? 1 : 2));
            }
            case "openBook/getCalendarOrderInfo": { // the code printed on an ordered calendar (orderId): the calendar's record, as openBook/get answers it
                Map<String, Object> order = Commerce.of(s).order(r.get("orderId"));
                for (Object o : order == null ? List.of() : (List<Object>) order.getOrDefault("bookList", List.of())) {
                    Map<String, Object> rec = book(String.valueOf(((Map<String, Object>) o).get("bookId")));
                    if (rec != null && rec.containsKey("extra")) return FakeServer.ok("成功", "data", rec);
                }
                return FakeServer.fail("1009", "订单不存在");
            }
            case "openBook/get": {
                Map<String, Object> rec = record(me, r.get("id"));
                return rec == null ? FakeServer.fail("1009", "作品不存在") : FakeServer.ok("成功", "data", rec);
            }
            case "openBook/delete": {
                Map<String, Object> rec = record(me, r.get("id"));
                if (rec == null) return FakeServer.fail("1009", "作品不存在");
                s.catalogue("books").remove(rec);
                return FakeServer.ok("删除成功");
            }
            default:
                return null;
        }
    }

    // ---- the user's works of the open platform (openBook/*; Books lists them): records {id, bookId (the open book), ixbetecType, bookTitle, extra...}

    @SuppressWarnings("unchecked")
    Map<String, Object> saveRecord(FakeServer.User me, FakeServer.Request r) {
        Map<String, Object> rec = r.get("id").isEmpty() ? null : record(me, r.get("id"));
        if (!r.get("id").isEmpty() && rec == null) return FakeServer.fail("1009", "作品不存在");
        if (r.get("book_id").isEmpty() || r.get("book_type").isEmpty()) return FakeServer.fail("1007", "缺少书的编号或类型");
        if (rec == null) {
            rec = FakeServer.map("id", nextRecordId++, "authorId", me.id, "date", System.currentTimeMillis());
            s.catalogue("books").add(rec);
        }
        int type = Integer.parseInt(r.get("book_type"));
        boolean photo = "photo".equals(Books.kind(rec)); // a photo book stays one after its editor (openBook/update)
        rec.putAll(FakeServer.map("bookId", r.get("book_id"), "book_id", r.get("book_id"), "bookType", type, "podType", rec.getOrDefault("podType", type), "ixbetecType", type,
                "typeId", String.valueOf(type), "title", r.get("book_title"), "bookTitle", r.get("book_title"),
                "bookCover", r.get("book_cover"), "coverImage", r.get("book_cover"), "bookAuthor", r.get("book_author"),
                "authorAvatar", r.get("author_avatar"), "bookSummary", r.get("book_summary"), "summary", r.get("book_summary"),
                "extra", r.get("extra"), "book_updatetime", System.currentTimeMillis()));
        if (photo) rec.remove("ixbetecType");
        if (!r.get("days").isEmpty()) rec.put("days", Json.parse(r.get("days"))); // a calendar's commemoration days, read again when it is reopened
        Map<String, Object> open = opened.get(r.get("book_id"));
        if (open != null && !r.get("book_title").isEmpty()) open.put("book_title", r.get("book_title"));
        if (open != null) rec.put("totalPage", ((List<Object>) open.get("content_list")).size());
        return FakeServer.ok("保存成功", "dataId", String.valueOf(rec.get("id")));
    }

    /** A PPT book's two layouts (landscape 224, portrait 225, as ApplyToPrintPPTDialog names them), each an open-platform book of its slides, made the first time they are asked for. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> pptVersions(FakeServer.User me, Map<String, Object> rec) {
        if (!rec.containsKey("ppt")) {
            List<Map<String, Object>> versions = new ArrayList<>();
            String[] names = {"横版", "竖版"};
            for (int i = 0; i < 2; i++) {
                Map<String, Object> b = create(me, 224 + i, String.valueOf(rec.get("title")));
                for (Object slide : (List<Object>) rec.getOrDefault("slides", new ArrayList<>())) {
                    ((List<Object>) b.get("content_list")).add(page(b.get("book_id") + "-" + ((List<Object>) b.get("content_list")).size(), 1, String.valueOf(slide), null));
                }
                b.put("content_page", ((List<Object>) b.get("content_list")).size() - 1);
                b.put("book_orientation", i == 0 ? 1 : 0);
                versions.add(FakeServer.map("podType", 224 + i, "sizeName", names[i], "podId", Long.parseLong((String) b.get("book_id")),
                        "pageCount", b.get("content_page"), "isActive", "0", "pptCoverImage", ""));
            }
            rec.put("ppt", versions);
        }
        return (List<Map<String, Object>>) rec.get("ppt");
    }

    /** The user's record with the id ("12" or "12$52"). */
    Map<String, Object> record(FakeServer.User me, String id) {
        if (me == null) return null;
        String plain = id.contains("$") ? id.substring(0, id.indexOf('$')) : id;
        for (Map<String, Object> b : s.booksOf(me.id)) {
            if (b.containsKey("id") && plain.equals(String.valueOf(b.get("id")))) return b;
        }
        return null;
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
            if (r.get("app_id").isEmpty() || (u != null && !u.online)) return FakeServer.fail("401", "授权失败: 用户未登录");
            String token = UUID.randomUUID().toString(); // a guest's token opens only what needs no user (the book types' tags)
            tokens.put(token, u == null ? "" : u.id);
            return FakeServer.ok("成功", "data", FakeServer.map("access_token", token, "unionid", u == null ? "" : u.id, "expires_in", 7200));
        }
        FakeServer.User me = s.users.get(tokens.get(r.get("access_token")));
        if (me == null) return FakeServer.fail("401", "授权已失效");
        switch (path) {
            case "bookType/kingdomInfo":
            case "bookType/info":
                return FakeServer.ok("成功", "data", FakeServer.map("book_type", intParam(r, "book_type"),
                        "book_width", 800, "book_height", 1100, "book_orientation", 0));
            case "pod/create":
                return FakeServer.ok("成功", "data", create(me, intParam(r, "book_type"), r.get("title")));
            case "bookType/list": {
                List<Object> types = new ArrayList<>();
                String[] names = {"时光书", "时光记事本", "横版台历", "竖版台历", "PPT书"};
                int[] codes = {2, 52, 458, 459, 70};
                for (int i = 0; i < codes.length; i++) {
                    types.add(FakeServer.map("bookType", codes[i], "templateName", names[i], "orderBy", i,
                            "book_width", codes[i] == 458 ? 1100 : 800, "book_height", codes[i] == 458 ? 800 : 1100,
                            "templatePic", "http://img1.photobook.example/booktype/" + codes[i] + ".png"));
                }
                return FakeServer.ok("成功", "data", types);
            }
            case "template/page": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> t : templates(intParam(r, "paper_size_id"))) {
                    list.add(FakeServer.map("template_id", t.get("template_id"), "template_cover", t.get("thumbnail"), "template_flag", 0));
                }
                return FakeServer.ok("成功", "data", list);
            }
            case "style/tpList": {
                List<Object> styles = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    styles.add(FakeServer.map("moban_id", intParam(r, "book_type_id") * 10 + i, "name", "风格" + i,
                            "frame_pic", "http://img1.photobook.example/style/" + i + ".png", "mb_key", "style" + i));
                }
                return FakeServer.ok("成功", "data", styles);
            }
            case "book/createCover": {
                String contentId = r.get("content_id");
                Map<String, Object> b = opened.get(contentId.contains("-") ? contentId.substring(0, contentId.indexOf('-')) : contentId);
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                b.put("book_cover", "http://img1.photobook.example/cover/" + b.get("book_id") + "_" + r.get("book_type_id") + "x" + r.get("paper_id") + ".jpg");
                return FakeServer.ok("成功", "data", b.get("book_cover"));
            }
            case "template/list":
                return FakeServer.ok("成功", "data", templates(intParam(r, "book_type_id")));
            case "template/info": { // a time book's cover in the cover template picked in its editor (count), as the app sends it (template_id the book, paper_size_id its type, the cover and its last page in contents: no back cover here)
                Map<String, Object> b = book(r.get("template_id"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                if (templates(Integer.parseInt(String.valueOf(b.get("podType")))).stream().noneMatch(t -> t.get("template_id").equals(intParam(r, "count")))) return FakeServer.fail("1007", "请选择版式");
                if (((List<Map<String, Object>>) Json.parse(r.get("contents"))).stream().noneMatch(p -> (b.get("book_id") + "-cover").equals(p.get("content_id")))) return FakeServer.fail("1009", "页面不存在");
                return FakeServer.ok("成功", "data", FakeServer.map("content_list", List.of(laidOut(cover(b), intParam(r, "count")))));
            }
            case "template/pages": { // a time book's page (limit) in each layout its pages may take (221-223: type 2's, numbered as templates() numbers a type's)
                Map<String, Object> b = book(r.get("type"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Object> pages = new ArrayList<>();
                for (Map<String, Object> t : bookTimes(b)) {
                    if (!r.get("limit").equals(b.get("book_id") + "-" + t.get("timeId"))) continue;
                    for (int i = 1; i <= 3; i++) pages.add(laidOut(momentPage(b, t), 220 + i));
                }
                return FakeServer.ok("成功", "data", pages);
            }
            case "template/update": {
                Map<String, Object> time = opened.containsKey(r.get("book_id")) ? null : book(r.get("cover_id"));
                if (time != null) { // a time book's page (template_id) in the layout of template/pages picked in its editor (template_type)
                    if (!me.id.equals(time.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                    if (intParam(r, "template_type") % 10 < 1 || intParam(r, "template_type") % 10 > 3) return FakeServer.fail("1007", "请选择版式");
                    for (Map<String, Object> t : bookTimes(time)) {
                        if (!r.get("template_id").equals(time.get("book_id") + "-" + t.get("timeId"))) continue;
                        t.put("pageTemplate", intParam(r, "template_type"));
                        return FakeServer.ok("成功", "data", FakeServer.map("content_list", List.of(momentPage(time, t))));
                    }
                    return FakeServer.fail("1009", "页面不存在");
                }
                Map<String, Object> b = opened.get(r.get("book_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                b.put("template_id", Integer.parseInt(r.get("template_id")));
                return FakeServer.ok("成功", "data", b);
            }
            case "paper/contentList": {
                List<Object> papers = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    Map<String, Object> paper = page("paper-" + i, 1, "纸张样式" + i, null);
                    paper.put("template_id", String.valueOf(intParam(r, "paper_size_id") * 100 + 10 + i));
                    papers.add(paper);
                }
                return FakeServer.ok("成功", "data", papers);
            }
            case "page/insertList": {
                List<Object> inserts = new ArrayList<>();
                for (int i = 1; i <= 2; i++) {
                    inserts.add(FakeServer.map("PAGE", page("insert-" + i, 8, "插页" + i, null),
                            "SUO_LV_TU", "http://img1.photobook.example/insert/" + i + ".png"));
                }
                return FakeServer.ok("成功", "data", inserts);
            }
            case "pod/editV2":
            case "pod/edit": {
                Map<String, Object> b = opened.get(r.get("cover_id"));
                Map<String, Object> photos = b == null ? book(r.get("cover_id")) : null;
                if (photos != null && me.id.equals(photos.get("authorId")) && "11".equals(String.valueOf(photos.get("bookType")))) return savePhotoBook(photos, r);
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                if (!r.get("book_title").isEmpty()) b.put("book_title", r.get("book_title"));
                if (!r.get("style_paper_list").isEmpty()) b.put("content_list", Json.parse(r.get("style_paper_list")));
                return FakeServer.ok("保存成功", "data", FakeServer.map("book_id", b.get("book_id"), "book_cover", List.of(b.get("book_cover"))));
            }
            case "book/editCover": { // a time book's cover: its title, template and colour
                Map<String, Object> b = book(r.get("cover_id"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                if (r.get("title").trim().isEmpty()) return FakeServer.fail("1007", "请输入书名");
                b.put("title", r.get("title"));
                b.put("templateId", intParam(r, "template_id"));
                if (!r.get("background").isEmpty()) b.put("coverColor", r.get("background"));
                return FakeServer.ok("成功", "data", FakeServer.map("content_list", model(b, false).get("content_list")));
            }
            case "timeBook/edit": { // the editor marks the book as being edited (1) or done (0)
                Map<String, Object> b = book(r.get("article_id"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                b.put("editState", intParam(r, "user_id"));
                return FakeServer.ok("成功", "data", String.valueOf(b.get("editState")));
            }
            case "book/info":
            case "pod": {
                if (r.get("book_id").isEmpty() && !r.get("year").isEmpty()) {
                    return FakeServer.ok("成功", "data", create(me, intParam(r, "book_type"), r.get("year") + "年台历"));
                }
                if (opened.containsKey(r.get("book_id"))) return FakeServer.ok("成功", "data", opened.get(r.get("book_id")));
                Map<String, Object> b = book(r.get("book_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                return FakeServer.ok("成功", "data", model(b, path.equals("pod")));
            }
            // a text of a time book edited in its editor: the book's title or author (order 1, 2), then the elements of that kind (a moment's text: the moment takes it)
            case "edit/specialText": {
                Map<String, Object> b = book(r.get("article_id"));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                if (intParam(r, "order") == 1) b.put("title", plain(r.get("new_text")));
                if (intParam(r, "order") == 2) b.put("authorName", plain(r.get("new_text")));
                return FakeServer.ok("成功");
            }
            case "edit/textList": { // the moment's text element as it now is, or the book's title as edit/specialText saved it, under the app's id for it
                List<Object> edited = new ArrayList<>();
                for (Object o : (List<Object>) Json.parse(r.get("element_list"))) {
                    Map<String, Object> e = (Map<String, Object>) o;
                    for (Map<String, Object> t : s.times) {
                        Map<String, Object> b = book(String.valueOf(t.get("bookId")));
                        if (b == null || !me.id.equals(t.get("authorId")) || !("time" + t.get("timeId")).equals(e.get("element_name"))) continue;
                        t.put("content", plain(String.valueOf(e.get("element_content"))));
                        Map<String, Object> text = ((List<Map<String, Object>>) momentPage(b, t).get("element_list")).get(0);
                        text.put("element_id", e.get("element_id"));
                        edited.add(text);
                    }
                    Map<String, Object> title = title(me, e, null);
                    if (title != null) edited.add(title);
                }
                return FakeServer.ok("成功", "data", FakeServer.map("element_list", edited));
            }
            case "edit/text": { // a text edited on its own screen (EditTextActivity), as it sends it (article_id the new text): the element with its text; a time book's title is the book's title from now on
                Map<String, Object> e = (Map<String, Object>) Json.parse(r.get("element"));
                e.put("element_content", r.get("article_id"));
                Map<String, Object> title = title(me, e, plain(r.get("article_id")));
                return FakeServer.ok("成功", "data", FakeServer.map("element_model", title == null ? e : title));
            }
            case "page/info": { // a time book's cover edited in its editor, its text saved already (edit/specialText), its template kept (template/info's): the cover as the book has it now
                Map<String, Object> sent = (Map<String, Object>) ((List<Object>) Json.parse(r.get("cover_id"))).get(0);
                String page = String.valueOf(sent.get("content_id"));
                Map<String, Object> b = book(page.substring(0, Math.max(0, page.indexOf('-'))));
                if (b == null || !me.id.equals(b.get("authorId"))) return FakeServer.fail("1009", "作品不存在");
                if (page.endsWith("-cover") && sent.get("template_id") != null) b.put("coverTemplate", Integer.parseInt(String.valueOf(sent.get("template_id"))));
                return FakeServer.ok("成功", "data", cover(b));
            }
            case "book/styleEdit": { // pages laid out again in their template: as the book has them now
                Map<String, Object> b = book(r.get("book_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Object> ids = new ArrayList<>();
                for (Object p : (List<Object>) ((Map<String, Object>) Json.parse(r.get("batch_handle_approve_level"))).get("content_list")) ids.add(((Map<String, Object>) p).get("content_id"));
                List<Object> pages = new ArrayList<>();
                for (Map<String, Object> p : contentPages(b)) if (ids.contains(p.get("content_id"))) pages.add(p);
                return FakeServer.ok("成功", "data", pages);
            }
            // a PPT book's cover saved in its editor: the layout's cover pages and title, then the covers of it and of the book's other layouts
            case "ppt/editPodV2": {
                Map<String, Object> b = opened.get(r.get("book_cover_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Object> cover = (List<Object>) Json.parse(r.get("content_list"));
                for (int i = 0; i < cover.size(); i++) ((List<Object>) b.get("content_list")).set(i, cover.get(i));
                b.put("book_title", r.get("book_title"));
                List<Object> others = new ArrayList<>();
                for (Map<String, Object> rec : s.booksOf(me.id)) {
                    List<Map<String, Object>> versions = (List<Map<String, Object>>) rec.getOrDefault("ppt", new ArrayList<>());
                    if (versions.stream().noneMatch(v -> r.get("book_cover_id").equals(String.valueOf(v.get("podId"))))) continue;
                    for (Map<String, Object> v : versions) {
                        String url = "http://img1.photobook.example/cover/" + v.get("podId") + ".jpg";
                        if (!r.get("book_cover_id").equals(String.valueOf(v.get("podId")))) others.add(FakeServer.map("book_id", String.valueOf(v.get("podId")), "bookCover1", url, "bookCover4", url));
                    }
                }
                return FakeServer.ok("保存成功", "data", FakeServer.map("book_id", b.get("book_id"),
                        "book_cover", List.of("http://img1.photobook.example/cover/" + b.get("book_id") + ".jpg"), "rel_book", others));
            }
            // a volume (ratio: its order) of a time book split for printing, a page (limit) of `page` pages at a time
            case "splitBook/view2": {
                Map<String, Object> b = book(r.get("article_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Map<String, Object>> pages = contentPages(b);
                int from = Math.min(pages.size(), (intParam(r, "ratio") - 1) * Books.MAX_PAGES);
                return FakeServer.ok("成功", "data", FakeServer.page(pages.subList(from, Math.min(pages.size(), from + Books.MAX_PAGES)),
                        Math.max(1, intParam(r, "limit")), Math.max(1, intParam(r, "page"))));
            }
            case "book/contentList": {
                Map<String, Object> b = book(r.get("book_id"));
                if (b == null) return FakeServer.fail("1009", "作品不存在");
                List<Map<String, Object>> pages = contentPages(b);
                int size = Math.max(1, intParam(r, "article_id"));
                return FakeServer.ok("成功", "data", FakeServer.page(pages, Math.max(1, intParam(r, "chapter_id")), size));
            }
            // a desk calendar's commemoration days of a month (new_text: day, remark): for each, its mark (pendant<day>) and text (word10<n>) on the month's front, its line (word<day>) on the back
            case "timeBook/anniversaryDay": {
                if (!opened.containsKey(r.get("article_id"))) return FakeServer.fail("1009", "作品不存在");
                List<Object> days = new ArrayList<>();
                for (Map<String, Object> d : (List<Map<String, Object>>) Json.parse(r.get("new_text"))) {
                    String day = String.valueOf(d.get("day")), id = r.get("article_id") + "-" + r.get("date") + "-" + day;
                    int n = days.size() + 1;
                    String mark = "http://img1.photobook.example/pendant/day.png";
                    List<Map<String, Object>> front = (List<Map<String, Object>>) page(id, 1, day + " / " + d.get("remark"), mark).get("element_list");
                    front.get(0).putAll(FakeServer.map("element_name", "word10" + n, "element_left", 120, "element_top", 960 + 20 * n, "element_height", 20));
                    front.get(1).putAll(FakeServer.map("element_name", "pendant" + day, "element_content", mark, "element_top", 960 + 20 * n, "element_width", 20, "element_height", 20));
                    Map<String, Object> after = ((List<Map<String, Object>>) page(id + "-back", 1, day + "日 " + d.get("remark"), null).get("element_list")).get(0);
                    after.putAll(FakeServer.map("element_name", "word" + day, "element_top", 300 + 60 * n, "element_height", 60));
                    days.add(FakeServer.map("day", Integer.parseInt(day), "result", FakeServer.map("front", front, "after", after)));
                }
                return FakeServer.ok("成功", "data", days);
            }
            default:
                return null;
        }
    }

    /** A new book on the open platform: a cover with the title and the author, and (notebooks) sixteen pages of plain paper, each with an empty picture slot. */
    @SuppressWarnings("unchecked")
    Map<String, Object> create(FakeServer.User me, int type, String title) {
        String id = String.valueOf(nextBookId++);
        List<Object> pages = new ArrayList<>();
        boolean magic = type == 234 || type == 235; // a magic calendar's cover holds the slot of its video's cover (pic1), showing the template's picture
        Map<String, Object> cover = page(id + "-cover", 3, title, magic ? (String) templates(type).get(0).get("template_url") : null);
        if (magic) ((List<Map<String, Object>>) cover.get("element_list")).get(1).putAll(FakeServer.map("element_name", "pic1", "element_content", templates(type).get(0).get("template_url")));
        pages.add(cover);
        for (int i = 1; type == 52 && i <= 16; i++) pages.add(page(id + "-" + i, 1, "", ""));
        for (int month = 1; title.endsWith("年台历") && month <= 12; month++) { // a sheet a month: its back, then its front with a picture to choose
            String name = title.substring(0, title.indexOf('年') + 1) + month + "月";
            pages.add(page(id + "-back-" + month, 1, name + " 纪念日", null));
            pages.add(page(id + "-month-" + month, 1, name, ""));
        }
        List<Map<String, Object>> templates = templates(type);
        Map<String, Object> b = FakeServer.map("book_id", id, "book_type", type, "pod_type", type, "book_title", title,
                "book_author", me.nickName(), "author_avatar", me.profile.getOrDefault("avatar", ""), "book_cover", "",
                "book_summary", "", "create_date", System.currentTimeMillis(), "book_width", 800, "book_height", 1100,
                "book_orientation", 0, "template_id", templates.isEmpty() ? 0 : templates.get(0).get("template_id"),
                "content_page", pages.size() - 1, "content_list", pages);
        opened.put(id, b);
        return b;
    }

    /** The cover templates of a book type. */
    static List<Map<String, Object>> templates(int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add(FakeServer.map("template_id", type * 100 + i, "template_url", "http://img1.photobook.example/template/" + (type * 100 + i) + ".png",
                    "thumbnail", "http://img1.photobook.example/template/" + (type * 100 + i) + "_s.png", "is_charge", 0, "is_buy", 0, "price", 0, "is_public", 1));
        }
        return list;
    }

    /** A book as the open platform's TFOBookModel: its cover (its title named by the book, as edit/textList answers it, in its template), then (with all) its content pages; content_page counts them. */
    @SuppressWarnings("unchecked")
    Map<String, Object> model(Map<String, Object> b, boolean all) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(page(b.get("book_id") + "-cover", 3, String.valueOf(b.get("title")), "".equals(b.get("coverImage")) ? null : (String) b.get("coverImage")));
        list.get(0).put("re_content_id", ""); // no moment's (the editor tells a moment's pages by theirs)
        ((List<Map<String, Object>>) list.get(0).get("element_list")).get(0).put("element_name", "title" + b.get("book_id"));
        if (b.containsKey("coverTemplate")) laidOut(list.get(0), (int) b.get("coverTemplate")); // the cover template picked in the editor (page/info)
        List<Map<String, Object>> content = contentPages(b);
        if (all) list.addAll(content);
        return FakeServer.map("book_id", b.get("book_id"), "book_type", b.get("podType"), "pod_type", b.get("podType"),
                "book_title", b.get("title"), "book_author", b.get("authorName"), "book_cover", b.get("coverImage"),
                "book_summary", b.get("summary"), "create_date", b.get("date"), "book_width", 800, "book_height", 1100,
                "book_orientation", 0, "content_page", content.size(), "content_list", list);
    }

    /** A photo book's pages saved in its editor: the cover's template and title (its flag-1 text) on the book, which model() lays the cover out from, the other pages as sent. */
    @SuppressWarnings("unchecked")
    Object savePhotoBook(Map<String, Object> b, FakeServer.Request r) {
        Map<String, Object> edited = (Map<String, Object>) b.computeIfAbsent("editedPages", k -> new HashMap<>());
        for (Map<String, Object> p : (List<Map<String, Object>>) Json.parse(r.get("style_paper_list").isEmpty() ? "[]" : r.get("style_paper_list"))) {
            if (!(b.get("book_id") + "-cover").equals(p.get("content_id"))) {
                edited.put(String.valueOf(p.get("content_id")), p);
                continue;
            }
            if (p.get("template_id") != null) b.put("coverTemplate", Integer.parseInt(String.valueOf(p.get("template_id"))));
            for (Map<String, Object> e : (List<Map<String, Object>>) p.get("element_list")) if (Long.valueOf(1).equals(e.get("element_flag"))) b.put("title", e.get("element_content"));
        }
        return FakeServer.ok("保存成功", "data", FakeServer.map("book_id", b.get("book_id"), "book_cover", List.of(b.get("coverImage"))));
    }

    /** The book's cover, as model() gives it. */
    @SuppressWarnings("unchecked")
    Map<String, Object> cover(Map<String, Object> b) {
        return ((List<Map<String, Object>>) model(b, false).get("content_list")).get(0);
    }

    /** The title (flag 1) of a book of the user's, as the editor sends it (named title and the book, as model() names it), once the book takes the text given (null: none): as its cover shows it, under the app's id for it; null for another element. */
    @SuppressWarnings("unchecked")
    Map<String, Object> title(FakeServer.User me, Map<String, Object> e, String text) {
        Map<String, Object> b = String.valueOf(e.get("element_name")).startsWith("title") ? book(String.valueOf(e.get("element_name")).substring(5)) : null;
        if (b == null || !me.id.equals(b.get("authorId"))) return null;
        if (text != null) b.put("title", text);
        Map<String, Object> title = ((List<Map<String, Object>>) cover(b).get("element_list")).get(0);
        title.put("element_id", e.get("element_id"));
        return title;
    }

    /** The book's content pages: its own (notebooks, calendars, PPT books), a picture's (photo books, circle books of chosen pictures), else one a moment published into or chosen for it (time books). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> contentPages(Map<String, Object> b) {
        if (b.get("pages") instanceof List) return (List<Map<String, Object>>) b.get("pages");
        List<Map<String, Object>> pages = new ArrayList<>();
        if (b.containsKey("images") || b.containsKey("pictures") || b.containsKey("imgIds")) { // a photo book: a page a picture, as last saved in its editor
            List<String> urls = s.area(Books.class).pictureUrls(b);
            Map<String, Object> edited = (Map<String, Object>) b.getOrDefault("editedPages", Map.of());
            for (int i = 0; i < urls.size(); i++) pages.add((Map<String, Object>) edited.getOrDefault(b.get("book_id") + "-" + (i + 1), page(b.get("book_id") + "-" + (i + 1), 1, "", urls.get(i))));
            return pages;
        }
        for (Map<String, Object> t : bookTimes(b)) pages.add(momentPage(b, t));
        return pages;
    }

    /** A moment's page in its time book (re_content_id: the moment): its title and text (named by the moment, editable: the text editor opens with time_content), and its first picture, in the layout picked for it (template/update). */
    @SuppressWarnings("unchecked")
    Map<String, Object> momentPage(Map<String, Object> b, Map<String, Object> t) {
        Object image = t.get("imageObjList") instanceof List && !((List<Object>) t.get("imageObjList")).isEmpty()
                ? ((List<Object>) t.get("imageObjList")).get(0) : null;
        Object url = image instanceof Map ? ((Map<String, Object>) image).getOrDefault("imgUrl", ((Map<String, Object>) image).get("url")) : null;
        Map<String, Object> page = page(b.get("book_id") + "-" + t.get("timeId"), 1,
                t.getOrDefault("timeTitle", "") + "\n" + t.getOrDefault("content", ""), url == null ? null : String.valueOf(url));
        ((List<Map<String, Object>>) page.get("element_list")).get(0).putAll(FakeServer.map("element_name", "time" + t.get("timeId"),
                "time_content", t.getOrDefault("content", ""), "element_can_edit", 1));
        page.put("re_content_id", String.valueOf(t.get("timeId")));
        page.put("user_info", FakeServer.map("tb_datestr", java.time.Instant.ofEpochSecond(((Number) t.get("date")).longValue())
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString(), "time_id", t.get("timeId")));
        return t.containsKey("pageTemplate") ? laidOut(page, (int) t.get("pageTemplate")) : page;
    }

    /** A moment's page in one of the layouts of template/pages, or a cover in one of its templates (the last digit): 1 the text above the picture, 2 under it, 3 on it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> laidOut(Map<String, Object> page, int templateId) {
        List<Map<String, Object>> elements = (List<Map<String, Object>>) page.get("element_list");
        elements.get(0).put("element_top", new int[]{80, 760, 720}[templateId % 10 - 1]);
        if (elements.size() > 1) elements.get(1).put("element_top", templateId % 10 == 2 ? 80 : 320);
        page.put("template_id", String.valueOf(templateId));
        return page;
    }

    /** The moments published into a time book, or chosen for a circle or group book (timeIds), in the order the user sorted them (time/timeSort), else by date. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> bookTimes(Map<String, Object> b) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Object> chosen = (List<Object>) b.getOrDefault("timeIds", List.of());
        for (Map<String, Object> t : s.times) if (String.valueOf(b.get("bookId")).equals(String.valueOf(t.get("bookId"))) || chosen.contains(t.get("timeId"))) list.add(t);
        List<Object> order = (List<Object>) b.getOrDefault("timeOrder", new ArrayList<>());
        list.sort((x, y) -> order.indexOf(x.get("timeId")) != order.indexOf(y.get("timeId"))
                ? Integer.compare(order.indexOf(x.get("timeId")), order.indexOf(y.get("timeId")))
                : Long.compare(((Number) x.get("date")).longValue(), ((Number) y.get("date")).longValue()));
        return list;
    }

    /** One page: a text element (on a cover the book's title: flag 1, the app's 书名), and an image element when there is a picture. */
    static Map<String, Object> page(String id, int type, String text, String image) {
        List<Object> elements = new ArrayList<>();
        elements.add(FakeServer.map("element_id", Math.abs((long) (id + "t").hashCode()), "element_type", 2, "element_flag", type == 3 ? 1 : 0, "element_name", "text",
                "element_left", 80, "element_top", 80, "element_width", 640, "element_height", 200, "element_content", text,
                "text_content_expand", FakeServer.map("text_content", text, "font_size", 32, "text_color", "#333333")));
        if (image != null) {
            elements.add(FakeServer.map("element_id", Math.abs((long) (id + "i").hashCode()), "element_type", 1, "element_name", "pic",
                    "element_left", 80, "element_top", 320, "element_width", 640, "element_height", 640,
                    "image_content_expand", FakeServer.map("image_id", id, "image_url", image, "image_width", 640, "image_height", 640)));
        }
        return FakeServer.map("content_id", id, "content_type", type, "page_color", "#FFFFFF", "element_list", elements);
    }

    static int intParam(FakeServer.Request r, String name) {
        return FakeServer.intParam(r, name, 0);
    }

    /** A rich text (the text editor's HTML) as plain text: a line a <br>. */
    static String plain(String html) {
        return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
