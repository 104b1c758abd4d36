// Part of the server stand-in (see FakeServer): the endpoints of home, discovery and the social jobs: moments, comments, likes, people, search, topics, events, messages, reports (jobs 14-15, 26-32).
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Social implements FakeServer.Area {
    private final FakeServer s;
    /** comments on moments, topics and books: id, type, dataId, authorId, content, date, toCommentId */
    final List<Map<String, Object>> comments = new ArrayList<>();
    /** dataId -> (userId -> date) of its likes */
    final Map<String, Map<String, Long>> likes = new HashMap<>();
    /** userId -> the ids of the user's special friends */
    final Map<String, Set<String>> special = new HashMap<>();
    /** private messages: dialogId, from, to, content, time, read */
    final List<Map<String, Object>> dialogs = new ArrayList<>();
    /** notifications: msgId, to, kind (2 @, 3 comment, 4 like, 5 notice), type (what it opens: 1 a comment on a moment, 6 a like on one, 2 a comment on a book (a like on a book sends none), 6014 a book-permission application, 8031 one for a circle book...), content, dataId, date, fromId, remark */
    final List<Map<String, Object>> notices = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    /** bookId -> the users whose application to see it the owner agreed to */
    final Map<String, Set<String>> permitted = new HashMap<>();
    /** timeId -> times it was viewed */
    final Map<String, Integer> views = new HashMap<>();
    long nextId = 1;

    Social(FakeServer s) {
        this.s = s;
    }

    /** The social part of a running server, for tests that read its state. */
    public static Social of(FakeServer server) {
        for (FakeServer.Area a : server.areas) if (a instanceof Social) return (Social) a;
        return null;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String decoded(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    @Override
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        switch (r.path) {
            case "index/timeIndex":
                return FakeServer.ok("成功", (Map<String, ?>) brand());
            case "time/content":
                return moment(me, r.get("timeId"));
            case "time/commentList":
                return commentList(r);
            case "comment/comment":
                return comment(me, r);
            case "comment/delComment":
                return deleteComment(me, r.get("commentId"));
            case "mine/praise":
                return praise(me, r.get("dataId"), r.get("operate"));
            case "mine/praiseMember":
                return praiseMembers(r);
            case "mine/getFriendsList":
                return friends(me, r);
            case "member/querySpecialFriends":
                return me == null ? FakeServer.notSignedIn() : FakeServer.ok("成功", "dataList", userList(specialOf(me.id)));
            case "member/saveSpecialFriends":
                return saveSpecial(me, r);
            case "mine/getConstactInfo":
                return contacts(me);
            case "member/queryUserContacts":
                return contactsHere(me, r.get("userContacts"));
            case "index/search":
                return search(me, r);
            case "index/hotSearchKey":
                return hotSearch();
            case "mine/getTimeLine":
                return userPage(me, r.get("memberId"));
            case "time/getTopicList":
                return topics(me, r);
            case "topic/getTopicInfo":
                return topic(me, r.get("topicId"));
            case "activity/activityDetail":
                for (Map<String, Object> e : s.catalogue("events")) {
                    if (e.get("eventId").equals(r.get("eventId"))) return FakeServer.ok("成功", "eventInfo", event(e));
                }
                return FakeServer.fail("1009", "活动不存在");
            case "activity/activities":
                return events(me, r);
            case "index/homeRecommendEvents":
                return recommendedEvents();
            case "member/msgList":
                return conversations(me, r);
            case "member/dialogList":
                return dialogList(me, r);
            case "member/sendDialog":
                return sendDialog(me, r);
            case "member/read":
                return read(me, r);
            case "member/deleteMsg":
                return deleteMsg(me, r);
            case "member/signList":
                return noticeList(me, r);
            case "albumBook/operApply":
                return handleApply(me, r);
            case "albumBook/previewApply":
                return previewApply(me, r.get("bookId"), r.get("bookType"));
            case "albumBook/whiteList": // PermissionActivity: the users the owner let in besides those the right lets in
                return me == null ? FakeServer.notSignedIn() : FakeServer.ok("成功", "dataList", userList(permitted(r.get("bookId"))));
            case "index/report":
                if (me == null) return FakeServer.notSignedIn();
                if (r.get("orid").isEmpty()) return FakeServer.fail("1007", "举报的内容不存在");
                Map<String, String> report = new LinkedHashMap<>(r.p);
                report.put("reporter", me.id);
                reports.add(report);
                return FakeServer.ok("举报成功");
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> brand() {
        return (Map<String, Object>) s.seed.get("brand");
    }

    // ---- state read by tests and other parts --------------------------------------------------

    public List<Map<String, Object>> comments(String dataId) {
        synchronized (s) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : comments) if (dataId.equals(c.get("dataId"))) list.add(c);
            return list;
        }
    }

    /** The notifications on a moment, topic or book, oldest first. */
    public List<Map<String, Object>> notices(String dataId) {
        synchronized (s) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : notices) if (dataId.equals(n.get("dataId"))) list.add(n);
            return list;
        }
    }

    public Set<String> likers(String dataId) {
        synchronized (s) {
            return new LinkedHashSet<>(likes.getOrDefault(dataId, new LinkedHashMap<>()).keySet());
        }
    }

    /** What a user collected (mine/collect, kept by Accounts), as "type:dataId". */
    public Set<String> collected(String userId) {
        synchronized (s) {
            Set<String> keys = new LinkedHashSet<>();
            for (FakeServer.Area a : s.areas) {
                if (!(a instanceof Accounts)) continue;
                for (Map<String, Object> c : ((Accounts) a).collects.getOrDefault(userId, new ArrayList<>())) keys.add(c.get("dataType") + ":" + c.get("dataId"));
            }
            return keys;
        }
    }

    public Set<String> following(String userId) {
        synchronized (s) {
            FakeServer.User u = s.users.get(userId);
            return u == null ? new LinkedHashSet<>() : new LinkedHashSet<>(u.following);
        }
    }

    public Set<String> specialOf(String userId) {
        synchronized (s) {
            return special.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        }
    }

    public List<Map<String, Object>> dialogs() {
        synchronized (s) {
            return new ArrayList<>(dialogs);
        }
    }

    public Set<String> permitted(String bookId) {
        synchronized (s) {
            return new LinkedHashSet<>(permitted.getOrDefault(bookId, new LinkedHashSet<>()));
        }
    }

    public List<Map<String, String>> reports() {
        synchronized (s) {
            return new ArrayList<>(reports);
        }
    }

    /** A moment as time/open keeps it: made here for a user the server holds. Returns its timeId. */
    public String addMoment(String authorId, String title, String content, String eventId) {
        synchronized (s) {
            String timeId = String.valueOf(800000 + s.times.size() + 1);
            s.times.add(FakeServer.map("timeId", timeId, "authorId", authorId, "timeTitle", title, "content", content,
                    "date", now(), "eventId", eventId, "imageObjList", new ArrayList<>(), "client", Publishing.client("2")));
            return timeId;
        }
    }

    /** A picture added to a moment, as time/open keeps the moment's pictures. */
    @SuppressWarnings("unchecked")
    public void addPicture(String timeId, String url) {
        synchronized (s) {
            List<Object> pictures = (List<Object>) time(timeId).get("imageObjList");
            pictures.add(FakeServer.map("id", String.valueOf(nextId++), "url", url, "width", 800, "height", 600));
        }
    }

    /** A user the server holds, made without signing in (the other side of a conversation or a follow). */
    public String addUser(String phone, String nickName) {
        synchronized (s) {
            FakeServer.User u = s.newUser(phone, null);
            u.profile.put("nickName", nickName);
            return u.id;
        }
    }

    /** Points a user earned (by signing in day after day, as mine/signIn gives them). */
    public void award(String userId, int points) {
        synchronized (s) {
            s.users.get(userId).points += points;
        }
    }

    /** One user the server holds starts following another. */
    public void follow(String from, String to) {
        synchronized (s) {
            s.users.get(from).following.add(to);
        }
    }

    /** A private message from one user the server holds to another; returns its dialogId. */
    public long message(String from, String to, String content) {
        synchronized (s) {
            long id = nextId++;
            dialogs.add(FakeServer.map("dialogId", id, "from", from, "to", to, "content", content, "time", now(), "read", false,
                    "hiddenFor", new LinkedHashSet<String>()));
            return id;
        }
    }

    /** A notification for a user, as the server sends one when another user acts (kind 2 @, 3 comment, 4 like, 5 notice). */
    public void notice(String to, int kind, int type, String fromId, String dataId, String content) {
        synchronized (s) {
            FakeServer.User u = s.users.get(to);
            if (u == null || to.equals(fromId)) return;
            notices.add(FakeServer.map("msgId", String.valueOf(nextId++), "to", to, "kind", kind, "type", type, "content", content,
                    "dataId", dataId, "date", now(), "fromId", fromId, "remark", titleOf(dataId)));
            u.unread.merge(kind, 1, Integer::sum);
        }
    }

    /** The code a notification on this data opens it by: 1 a comment on a moment (6 a like), 2 a comment on a book, 5 a topic. */
    int opens(String dataId, boolean comment) {
        return time(dataId) != null ? (comment ? 1 : 6) : topicById(dataId) != null ? 5 : 2;
    }

    /** The title of a moment, topic or book, which notifications carry as their remark. */
    String titleOf(String dataId) {
        Map<String, Object> t = time(dataId);
        if (t != null) return String.valueOf(t.getOrDefault("timeTitle", ""));
        Map<String, Object> topic = topicById(dataId);
        if (topic != null) return (String) topic.get("title");
        Object book = ownerOfBook(dataId);
        return book == null ? "" : String.valueOf(((Map<?, ?>) book).get("title"));
    }

    // ---- moments, comments, likes -------------------------------------------------------------

    Map<String, Object> time(String timeId) {
        for (Map<String, Object> t : s.times) if (timeId.equals(String.valueOf(t.get("timeId")))) return t;
        return null;
    }

    /** An id as the lists keep it (a string or a number), or null. */
    static String id(Object id) {
        return id == null ? null : String.valueOf(id);
    }

    Map<String, Object> user(String id) {
        FakeServer.User u = id == null ? null : s.users.get(id);
        return u == null ? FakeServer.map("userId", id == null ? "" : id, "nickName", "") : s.userInfo(u);
    }

    List<Map<String, Object>> userList(Set<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) if (s.users.containsKey(id)) list.add(user(id));
        return list;
    }

    int liked(FakeServer.User me, String dataId) {
        return me != null && likes.getOrDefault(dataId, new LinkedHashMap<>()).containsKey(me.id) ? 1 : 0;
    }

    int likeCount(String dataId) {
        return likes.getOrDefault(dataId, new LinkedHashMap<>()).size();
    }

    /** A moment as the lists and the detail show it, with the caller's like and the counts. */
    Map<String, Object> shown(FakeServer.User me, Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>(t);
        String timeId = String.valueOf(t.get("timeId"));
        m.put("author", user(id(t.get("authorId"))));
        m.put("like", liked(me, timeId));
        m.put("likeCount", likeCount(timeId));
        m.put("commentCount", comments(timeId).size());
        return m;
    }

    @SuppressWarnings("unchecked")
    Object moment(FakeServer.User me, String timeId) {
        Map<String, Object> t = time(timeId);
        if (t == null) return FakeServer.fail("1009", "该时光已被删除");
        Map<String, Object> m = FakeServer.ok("成功", shown(me, t));
        m.put("viewTimes", views.merge(timeId, 1, Integer::sum));
        m.put("favorite", me != null && collected(me.id).contains("1:" + timeId) ? 1 : 0);
        List<Object> pieces = new ArrayList<>();
        if (t.get("resource") instanceof List) {
            for (Object o : (List<?>) t.get("resource")) {
                Map<String, Object> piece = new LinkedHashMap<>((Map<String, Object>) o);
                piece.putIfAbsent("subTitle", "");
                piece.putIfAbsent("content", "");
                pieces.add(piece);
            }
        } else {
            pieces.add(FakeServer.map("subTimeId", timeId, "subTitle", "",
                    "content", t.getOrDefault("content", ""), "imgObjList", t.getOrDefault("imageObjList", new ArrayList<>())));
        }
        m.put("contentList", pieces);
        return m;
    }

    Map<String, Object> commentShown(Map<String, Object> c) {
        Map<String, Object> m = FakeServer.map("id", c.get("id"), "content", c.get("content"), "date", c.get("date"),
                "toCommentId", c.get("toCommentId"), "userInfo", user((String) c.get("authorId")));
        for (Map<String, Object> to : comments) {
            if (to.get("id").equals(c.get("toCommentId"))) m.put("toUserInfo", user((String) to.get("authorId")));
        }
        return m;
    }

    Object commentList(FakeServer.Request r) {
        List<Object> all = new ArrayList<>();
        List<Map<String, Object>> list = comments(r.get("dataId"));
        for (int i = list.size() - 1; i >= 0; i--) all.add(commentShown(list.get(i)));
        int pageSize = FakeServer.intParam(r, "pageSize", 10);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(all, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(all.size(), pageSize), "totalCount", all.size());
    }

    /** The owner of the thing a comment or like is on: a moment's author, a book's author. */
    String ownerOf(String dataId) {
        Map<String, Object> t = time(dataId);
        if (t != null) return id(t.get("authorId"));
        for (Map<String, Object> b : s.catalogue("books")) if (dataId.equals(String.valueOf(b.get("bookId")))) return id(b.get("authorId"));
        return null;
    }

    Object comment(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        if (me.forbidden) return FakeServer.fail("1012", "账号已被禁用");
        String content = decoded(r.get("content")).trim();
        if (content.isEmpty()) return FakeServer.fail("1007", "评论内容不能为空");
        String dataId = r.get("toDataId");
        if (time(dataId) == null && topicById(dataId) == null && ownerOfBook(dataId) == null) return FakeServer.fail("1009", "评论的内容不存在");
        String id = String.valueOf(nextId++);
        comments.add(FakeServer.map("id", id, "type", r.get("type"), "dataId", dataId, "authorId", me.id, "content", content,
                "date", now(), "toCommentId", r.get("toCommentId")));
        String owner = ownerOf(dataId);
        if (owner != null) notice(owner, 3, opens(dataId, true), me.id, dataId, content);
        for (Map<String, Object> to : comments) {
            if (to.get("id").equals(r.get("toCommentId")) && !to.get("authorId").equals(owner)) {
                notice((String) to.get("authorId"), 3, opens(dataId, true), me.id, dataId, content);
            }
        }
        return FakeServer.ok("评论成功", "commentId", id);
    }

    /** A book as its detail shows it: its author (the house for the seed's books), the caller's collect and the counts. */
    Map<String, Object> book(FakeServer.User me, Map<String, Object> b) {
        Map<String, Object> m = new LinkedHashMap<>(b);
        String authorId = id(b.get("authorId"));
        Map<String, Object> author = authorId == null ? FakeServer.map("userId", "", "nickName", "拾页书坊") : user(authorId);
        m.put("author", author);
        m.putIfAbsent("authorName", author.get("nickName"));
        String bookId = String.valueOf(b.get("bookId"));
        m.put("favorite", me != null && collected(me.id).contains("2:" + bookId) ? 1 : 0);
        m.put("commentCount", comments(bookId).size());
        m.put("likeCount", likeCount(bookId));
        return m;
    }

    Object ownerOfBook(String bookId) {
        for (Map<String, Object> b : s.catalogue("books")) if (bookId.equals(String.valueOf(b.get("bookId")))) return b;
        return null;
    }

    Object deleteComment(FakeServer.User me, String commentId) {
        if (me == null) return FakeServer.notSignedIn();
        for (Map<String, Object> c : comments) {
            if (!c.get("id").equals(commentId)) continue;
            if (!me.id.equals(c.get("authorId")) && !me.id.equals(ownerOf((String) c.get("dataId")))) {
                return FakeServer.fail("1010", "只能删除自己的评论");
            }
            comments.remove(c);
            return FakeServer.ok("删除成功");
        }
        return FakeServer.fail("1009", "评论不存在");
    }

    /** operate 1 likes, 2 takes the like back. */
    Object praise(FakeServer.User me, String dataId, String operate) {
        if (me == null) return FakeServer.notSignedIn();
        if (dataId.isEmpty()) return FakeServer.fail("1009", "内容不存在");
        Map<String, Long> who = likes.computeIfAbsent(dataId, k -> new LinkedHashMap<>());
        if ("2".equals(operate)) {
            who.remove(me.id);
            return FakeServer.ok("已取消");
        }
        if (who.putIfAbsent(me.id, now()) == null) {
            String owner = ownerOf(dataId);
            if (owner != null && time(dataId) != null) notice(owner, 4, opens(dataId, false), me.id, dataId, "");
        }
        return FakeServer.ok("点赞成功");
    }

    Object praiseMembers(FakeServer.Request r) {
        List<Object> list = new ArrayList<>();
        List<Map.Entry<String, Long>> who = new ArrayList<>(likes.getOrDefault(r.get("dataId"), new LinkedHashMap<>()).entrySet());
        for (int i = who.size() - 1; i >= 0; i--) list.add(FakeServer.map("userInfo", user(who.get(i).getKey()), "date", who.get(i).getValue()));
        long count = Math.min(Long.parseLong(r.get("count").isEmpty() ? "20" : r.get("count")), Integer.MAX_VALUE);
        return FakeServer.ok("成功", "dataList", list.subList(0, (int) Math.min(count, list.size())), "totalCount", list.size(),
                "currentPage", 1, "totalPage", 1);
    }

    // ---- people -------------------------------------------------------------------------------

    Map<String, Object> person(FakeServer.User me, FakeServer.User u) {
        return FakeServer.map("userInfo", s.userInfo(u), "followers", s.followers(u), "following", u.following.size(),
                "relationship", relationship(me, u), "special", me != null && specialOf(me.id).contains(u.id));
    }

    /** 0 none, 1 the caller follows u, 2 only u follows the caller, 3 both follow each other. */
    int relationship(FakeServer.User me, FakeServer.User u) {
        if (me == null) return 0;
        boolean mine = me.following.contains(u.id);
        boolean theirs = u.following.contains(me.id);
        return mine && theirs ? 3 : mine ? 1 : theirs ? 2 : 0;
    }

    /** from 1: the member's fans; 2: the people the member follows. */
    Object friends(FakeServer.User me, FakeServer.Request r) {
        FakeServer.User of = s.users.get(r.get("memberId").isEmpty() && me != null ? me.id : r.get("memberId"));
        if (of == null) return me == null ? FakeServer.notSignedIn() : FakeServer.fail("1003", "用户不存在");
        String keyword = decoded(r.get("keyword"));
        List<Object> list = new ArrayList<>();
        for (FakeServer.User u : s.users.values()) {
            boolean in = "2".equals(r.get("from")) ? of.following.contains(u.id) : u.following.contains(of.id);
            if (in && u.nickName().contains(keyword)) list.add(person(me, u));
        }
        int pageSize = FakeServer.intParam(r, "pageSize", 20);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(list, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(list.size(), pageSize));
    }

    /** actionType 1 adds the users to the special friends (at most 5), 0 takes them off. */
    Object saveSpecial(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        Set<String> mine = specialOf(me.id);
        for (String id : r.get("userIds").split(",")) {
            if (!s.users.containsKey(id)) continue;
            if ("1".equals(r.get("actionType"))) {
                if (mine.size() >= 5 && !mine.contains(id)) return FakeServer.fail("1011", "只能添加5个特别欣赏的人");
                mine.add(id);
            } else {
                mine.remove(id);
            }
        }
        return FakeServer.ok("保存成功");
    }

    /** The people one follows and one's fans. */
    Object contacts(FakeServer.User me) {
        if (me == null) return FakeServer.notSignedIn();
        Set<String> ids = new LinkedHashSet<>(me.following);
        for (FakeServer.User u : s.users.values()) if (u.following.contains(me.id)) ids.add(u.id);
        return FakeServer.ok("成功", "dataList", userList(ids));
    }

    /** The users whose phone is among the device's numbers (comma-separated), with the caller's relationship to each. */
    Object contactsHere(FakeServer.User me, String phones) {
        if (me == null) return FakeServer.notSignedIn();
        Set<String> numbers = new LinkedHashSet<>(List.of(decoded(phones).split(",")));
        List<Object> list = new ArrayList<>();
        for (FakeServer.User u : s.users.values()) {
            if (u != me && u.phone != null && numbers.contains(u.phone)) {
                Map<String, Object> info = s.userInfo(u);
                list.add(FakeServer.map("userId", u.id, "nickName", info.get("nickName"), "avatar", info.get("avatar"), "phone", u.phone,
                        "relationship", relationship(me, u), "type", 0));
            }
        }
        return FakeServer.ok("成功", "dataList", list);
    }

    /** type 1: moments, 2: users, 3: books (works), 4: topics; by keyword in titles, text or nicknames. */
    Object search(FakeServer.User me, FakeServer.Request r) {
        String key = decoded(r.get("keyWord")).trim();
        if (key.isEmpty()) return FakeServer.fail("1007", "请输入搜索内容");
        String type = r.get("type");
        List<Object> list = new ArrayList<>();
        if ("2".equals(type)) {
            for (FakeServer.User u : s.users.values()) {
                if (u.nickName().contains(key)) {
                    Map<String, Object> m = person(me, u);
                    m.putAll(FakeServer.map("type", 2, "dataId", u.id, "title", u.nickName()));
                    list.add(m);
                }
            }
        } else if ("3".equals(type)) {
            for (Map<String, Object> b : s.catalogue("books")) {
                if (String.valueOf(b.get("title")).contains(key)) {
                    list.add(FakeServer.map("type", 3, "dataId", b.get("bookId"), "book_id", b.get("bookId"), "title", b.get("title"),
                            "summary", b.get("summary"), "imageUrl", b.get("coverImage"), "bookType", b.get("bookType"),
                            "podType", b.get("podType"), "userInfo", user(id(b.get("authorId")))));
                }
            }
        } else if ("4".equals(type)) {
            for (Map<String, Object> t : s.catalogue("topics")) {
                if (String.valueOf(t.get("title")).contains(key) || String.valueOf(t.get("content")).contains(key)) {
                    list.add(FakeServer.map("type", 4, "dataId", t.get("topicId"), "title", t.get("title"), "summary", t.get("content"),
                            "imageUrl", t.get("imgUrl")));
                }
            }
        } else {
            for (int i = s.times.size() - 1; i >= 0; i--) {
                Map<String, Object> t = s.times.get(i);
                if (String.valueOf(t.get("timeTitle")).contains(key) || String.valueOf(t.get("content")).contains(key)) {
                    list.add(FakeServer.map("type", 1, "dataId", t.get("timeId"), "title", t.get("timeTitle"), "summary", t.get("content"),
                            "userInfo", user(id(t.get("authorId")))));
                }
            }
        }
        int pageSize = FakeServer.intParam(r, "pageSize", 20);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(list, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(list.size(), pageSize));
    }

    /** The most liked moments, the most viewed books and the most followed users. */
    Object hotSearch() {
        List<Map<String, Object>> moments = new ArrayList<>(s.times);
        moments.sort((a, b) -> likeCount(String.valueOf(b.get("timeId"))) - likeCount(String.valueOf(a.get("timeId"))));
        List<Object> timeList = new ArrayList<>();
        for (Map<String, Object> t : FakeServer.page(moments, 1, 6)) timeList.add(FakeServer.map("timeId", t.get("timeId"), "timeTitle", t.get("timeTitle")));
        List<Map<String, Object>> books = new ArrayList<>(s.catalogue("books"));
        books.sort((a, b) -> ((Number) b.getOrDefault("browseCount", 0)).intValue() - ((Number) a.getOrDefault("browseCount", 0)).intValue());
        List<Object> bookList = new ArrayList<>();
        for (Map<String, Object> b : FakeServer.page(books, 1, 6)) {
            bookList.add(FakeServer.map("bookId", b.get("bookId"), "book_id", b.get("bookId"), "bookTitle", b.get("title"),
                    "bookType", b.get("bookType"), "themeId", b.get("themeId")));
        }
        List<FakeServer.User> people = new ArrayList<>(s.users.values());
        people.sort((a, b) -> s.followers(b) - s.followers(a));
        List<Object> userList = new ArrayList<>();
        for (FakeServer.User u : FakeServer.page(people, 1, 6)) userList.add(s.userInfo(u));
        return FakeServer.ok("成功", "dataList", timeList, "bookList", bookList, "userList", userList);
    }

    Object userPage(FakeServer.User me, String memberId) {
        FakeServer.User u = s.users.get(memberId);
        if (u == null) return FakeServer.fail("1003", "用户不存在");
        List<Object> dates = new ArrayList<>();
        for (Map<String, Object> t : s.timesOf(u.id)) dates.add(t.get("date"));
        return FakeServer.ok("成功", "userInfo", s.userInfo(u), "followers", s.followers(u), "following", u.following.size(),
                "relationship", relationship(me, u), "gender", FakeServer.number(u.profile.get("gender")),
                "resume", u.profile.getOrDefault("resume", ""), "userBgImage", u.profile.getOrDefault("coverImage", ""),
                "books", s.booksOf(u.id).size(), "dataList", dates);
    }

    // ---- topics and events --------------------------------------------------------------------

    Map<String, Object> topicById(String topicId) {
        for (Map<String, Object> t : s.catalogue("topics")) if (t.get("topicId").equals(topicId)) return t;
        return null;
    }

    Map<String, Object> topicShown(FakeServer.User me, Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>(t);
        String id = (String) t.get("topicId");
        m.putAll(FakeServer.map("like", liked(me, id), "likeCount", likeCount(id), "commentCount", comments(id).size(),
                "author", FakeServer.map("userId", "", "nickName", "拾页书坊")));
        return m;
    }

    /** top 1: the pinned topics only; else all topics by page, the pinned ones in topList. */
    Object topics(FakeServer.User me, FakeServer.Request r) {
        List<Object> top = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> t : s.catalogue("topics")) {
            if ("1".equals(String.valueOf(t.get("top")))) top.add(topicShown(me, t));
            all.add(topicShown(me, t));
        }
        int pageSize = FakeServer.intParam(r, "pageSize", 60);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", "1".equals(r.get("top")) ? top : FakeServer.page(all, currentPage, pageSize),
                "topList", top, "currentPage", currentPage, "totalPage", FakeServer.totalPage(all.size(), pageSize));
    }

    Object topic(FakeServer.User me, String topicId) {
        Map<String, Object> t = topicById(topicId);
        if (t == null) return FakeServer.fail("1009", "话题不存在");
        Map<String, Object> m = FakeServer.ok("成功", topicShown(me, t));
        m.put("imageUrl", t.get("imgUrl"));
        return m;
    }

    Map<String, Object> event(Map<String, Object> e) {
        Map<String, Object> m = new LinkedHashMap<>(e);
        int works = 0;
        int praise = 0;
        for (Map<String, Object> t : s.times) {
            if (!e.get("eventId").equals(t.get("eventId"))) continue;
            works++;
            praise += likeCount(String.valueOf(t.get("timeId")));
        }
        m.put("worksCount", works);
        m.put("praiseCount", praise);
        return m;
    }

    /** isMine 1: the events the caller posted a moment to. */
    Object events(FakeServer.User me, FakeServer.Request r) {
        boolean mine = "1".equals(r.get("isMine"));
        if (mine && me == null) return FakeServer.notSignedIn();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : s.catalogue("events")) {
            boolean joined = false;
            if (mine) for (Map<String, Object> t : s.timesOf(me.id)) joined |= e.get("eventId").equals(t.get("eventId"));
            if (!mine || joined) list.add(event(e));
        }
        int pageSize = FakeServer.intParam(r, "pageSize", 60);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(list, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(list.size(), pageSize));
    }

    /** The events still open (activate 1), the newest first. */
    Object recommendedEvents() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> e : s.catalogue("events")) if ("1".equals(String.valueOf(e.get("activate")))) list.add(0, event(e));
        return FakeServer.ok("成功", "dataList", list);
    }

    // ---- messages -----------------------------------------------------------------------------

    boolean between(Map<String, Object> d, String a, String b) {
        return a.equals(d.get("from")) && b.equals(d.get("to")) || b.equals(d.get("from")) && a.equals(d.get("to"));
    }

    /** A message as the one who reads it sees it: from 1 when the friend sent it, 0 when the reader did. */
    Map<String, Object> dialogShown(FakeServer.User me, Map<String, Object> d) {
        boolean mine = me.id.equals(d.get("from"));
        return FakeServer.map("dialogId", d.get("dialogId"), "friendId", mine ? d.get("to") : d.get("from"),
                "from", mine ? 0 : 1, "content", d.get("content"), "time", d.get("time"));
    }

    /** One row a person the caller talks with: the last message and the unread count. */
    Object conversations(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (Map<String, Object> d : dialogs) {
            if (!me.id.equals(d.get("from")) && !me.id.equals(d.get("to"))) continue;
            if (((Set<?>) d.get("hiddenFor")).contains(me.id)) continue;
            String friend = me.id.equals(d.get("from")) ? (String) d.get("to") : (String) d.get("from");
            last.remove(friend);
            last.put(friend, d);
            if (me.id.equals(d.get("to")) && !Boolean.TRUE.equals(d.get("read"))) unread.merge(friend, 1, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        List<String> friends = new ArrayList<>(last.keySet());
        for (int i = friends.size() - 1; i >= 0; i--) {
            Map<String, Object> d = last.get(friends.get(i));
            list.add(FakeServer.map("userInfo", user(friends.get(i)), "content", d.get("content"), "msgDate", d.get("time"),
                    "dialogId", d.get("dialogId"), "unReadCount", unread.getOrDefault(friends.get(i), 0)));
        }
        int pageSize = FakeServer.intParam(r, "pageSize", 10);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(list, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(list.size(), pageSize));
    }

    List<Object> talk(FakeServer.User me, String friend, long after) {
        List<Object> list = new ArrayList<>();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Map<String, Object> d = dialogs.get(i);
            if (between(d, me.id, friend) && (Long) d.get("dialogId") > after && !((Set<?>) d.get("hiddenFor")).contains(me.id)) {
                list.add(dialogShown(me, d));
            }
        }
        return list;
    }

    /** The conversation with memberId, newest first, by page. */
    Object dialogList(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        if (!s.users.containsKey(r.get("memberId"))) return FakeServer.fail("1003", "用户不存在");
        List<Object> list = talk(me, r.get("memberId"), 0);
        int pageSize = FakeServer.intParam(r, "pageSize", 100);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(list, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(list.size(), pageSize));
    }

    /** Sends a message; answers with the messages after dialogId, newest first. */
    Object sendDialog(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        if (me.forbidden) return FakeServer.fail("1012", "账号已被禁用");
        String to = r.get("memberId");
        if (!s.users.containsKey(to) || to.equals(me.id)) return FakeServer.fail("1003", "用户不存在");
        String content = decoded(r.get("content")).trim();
        if (content.isEmpty()) return FakeServer.fail("1007", "消息内容不能为空");
        long id = message(me.id, to, content);
        long after = r.get("dialogId").isEmpty() ? 0 : Long.parseLong(r.get("dialogId"));
        return FakeServer.ok("发送成功", "dialogId", id, "dataList", talk(me, to, after));
    }

    /** type 1 with memberId: that conversation's messages up to date are read; else the notifications of that type. */
    Object read(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        long date = FakeServer.intParam(r, "date", Integer.MAX_VALUE);
        if (!r.get("memberId").isEmpty()) {
            for (Map<String, Object> d : dialogs) {
                if (me.id.equals(d.get("to")) && r.get("memberId").equals(d.get("from")) && (Long) d.get("time") <= date) d.put("read", true);
            }
        } else {
            int type = FakeServer.intParam(r, "type", 0);
            if (me.unread.containsKey(type)) me.unread.put(type, 0);
        }
        return FakeServer.ok("成功");
    }

    /** With a memberId the conversation with that user is gone for the caller; else the notification with that id. */
    Object deleteMsg(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        String memberId = r.get("memberId");
        if (s.users.containsKey(memberId)) {
            for (Map<String, Object> d : dialogs) {
                if (between(d, me.id, memberId)) {
                    @SuppressWarnings("unchecked")
                    Set<String> hidden = (Set<String>) d.get("hiddenFor");
                    hidden.add(me.id);
                }
            }
            return FakeServer.ok("删除成功");
        }
        for (Map<String, Object> n : notices) {
            if (me.id.equals(n.get("to")) && (n.get("msgId").equals(r.get("type")) || n.get("msgId").equals(memberId))) {
                notices.remove(n);
                return FakeServer.ok("删除成功");
            }
        }
        return FakeServer.fail("1009", "消息不存在");
    }

    /** Asks a book's owner to let the caller see it: a notice to agree to or decline (8031 for a circle book, bookType 2; else 6014). */
    Object previewApply(FakeServer.User me, String bookId, String bookType) {
        if (me == null) return FakeServer.notSignedIn();
        String owner = ownerOf(bookId);
        if (owner == null) return FakeServer.fail("1009", "作品不存在");
        notice(owner, 5, "2".equals(bookType) ? 8031 : 6014, me.id, bookId, "");
        return FakeServer.ok("申请已发送");
    }

    /** The owner answers a book-permission application (a notification of type 6014 or 8031, its content empty until answered; dataId: its msgId; type 1 agrees, 2 declines). */
    Object handleApply(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        if ("3".equals(r.get("type"))) { // PermissionActivity's 取消权限: the owner takes the users (memberId, a list) out
            if (!me.id.equals(ownerOf(r.get("bookId")))) return FakeServer.fail("1010", "只有作者可以修改权限");
            permitted.getOrDefault(r.get("bookId"), new LinkedHashSet<>()).removeAll(List.of(decoded(r.get("memberId")).split(",")));
            return FakeServer.ok("已取消权限");
        }
        for (Map<String, Object> n : notices) {
            if (!me.id.equals(n.get("to")) || !n.get("msgId").equals(r.get("dataId"))) continue;
            if (!String.valueOf(n.get("content")).isEmpty()) return FakeServer.fail("1013", "该申请已处理");
            boolean agree = "1".equals(r.get("type"));
            n.put("content", agree ? "已同意" : "已拒绝");
            String applicant = r.get("memberId").isEmpty() ? (String) n.get("fromId") : r.get("memberId");
            if (agree) permitted.computeIfAbsent(r.get("bookId"), k -> new LinkedHashSet<>()).add(applicant);
            notice(applicant, 5, agree ? 6015 : 6016, me.id, r.get("bookId"), "");
            return FakeServer.ok(agree ? "已同意" : "已拒绝");
        }
        return FakeServer.fail("1009", "申请不存在");
    }

    /** The caller's notifications of a type (2 @, 3 comment, 4 like, 5 the rest), newest first. */
    Object noticeList(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return FakeServer.notSignedIn();
        int type = FakeServer.intParam(r, "type", 5);
        List<Object> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Map<String, Object> n = notices.get(i);
            if (!me.id.equals(n.get("to")) || !n.get("kind").equals(type)) continue;
            list.add(FakeServer.map("msgId", n.get("msgId"), "type", n.get("type"), "content", n.get("content"), "dataId", n.get("dataId"),
                    "date", n.get("date"), "userInfo", user((String) n.get("fromId")), "remark", n.get("remark"), "circleId", n.get("circleId")));
        }
        int pageSize = FakeServer.intParam(r, "pageSize", 20);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(list, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(list.size(), pageSize));
    }
}
