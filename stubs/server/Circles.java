// Part of the server stand-in (see FakeServer): the endpoints of time circles and groups (jobs 34, 35).
// Circles (the older "time circles", six-digit ids) and groups (the newer ones) live in one map:
// their members, moments, albums, books and contacts, shared by the users in them.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.FakeServer.fail;
import static server.FakeServer.intParam;
import static server.FakeServer.map;
import static server.FakeServer.notSignedIn;
import static server.FakeServer.ok;
import static server.FakeServer.page;
import static server.FakeServer.totalPage;

/**
 * Answers time-circle and group requests by path in answer, and returns null for any path it does
 * not handle, including time/open and time/editTime without a known groupId. Circles and groups
 * share one map, with ids taken from one counter. A circle's moments are not kept in the Circle:
 * times() finds them in the server's shared moment list by their circleId. Joining a group leaves
 * the member waiting at status 0 until the owner checks the application, while joining a circle
 * adds the member at status 1 straight away. Each book newBook makes goes both into its circle's
 * books and into the server's "books" catalogue.
 */
public final class Circles implements FakeServer.Area {
    private final FakeServer s;

    /** One circle or group. */
    static final class Circle {
        final String id;
        final boolean group;
        String name = "";
        String intro = "";
        String logo = "";
        String cover = "";
        String address = "";
        double lat;
        double lng;
        int right;
        int type;
        final long createTime = System.currentTimeMillis();
        final String creatorId;
        /** userId -> member: memberId, userId, realName, mobile, joinTime, status (1 joined, 0 waiting) */
        final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
        final List<Map<String, Object>> albums = new ArrayList<>();
        final List<Map<String, Object>> books = new ArrayList<>();
        final List<Map<String, Object>> contacts = new ArrayList<>();
        /** the contact fields the owner asks of members */
        final List<String> fields = new ArrayList<>();
        /** name labels (people marked in pictures): memberId, realName, userId; imgId -> memberIds */
        final List<Map<String, Object>> labels = new ArrayList<>();
        final Map<String, List<String>> marks = new LinkedHashMap<>();
        /** imgId -> the remark written on the picture */
        final Map<String, String> remarks = new LinkedHashMap<>();
        /** events of the old circles' timeline, newest last */
        final List<Map<String, Object>> events = new ArrayList<>();

        Circle(String id, boolean group, String creatorId) {
            this.id = id;
            this.group = group;
            this.creatorId = creatorId;
        }

        boolean joined(FakeServer.User u) {
            return u != null && members.containsKey(u.id) && Integer.valueOf(1).equals(members.get(u.id).get("status"));
        }
    }

    final Map<String, Circle> circles = new LinkedHashMap<>();
    /** userId -> the name and mobile of the user's last application to join a group */
    final Map<String, Map<String, Object>> joinRecords = new LinkedHashMap<>();
    int nextCircleId = 100001;
    int nextId = 1;

    Circles(FakeServer s) {
        this.s = s;
    }

    /** The circles and groups of a running server, for tests. */
    public static Circles of(FakeServer server) {
        for (FakeServer.Area a : server.areas) if (a instanceof Circles) return (Circles) a;
        return null;
    }

    /** The id of the circle or group of that name, or null. */
    public String idOf(String name) {
        synchronized (s) {
            for (Circle c : circles.values()) if (c.name.equals(name)) return c.id;
            return null;
        }
    }

    /** The names of the members of a circle or group (those waiting for the owner's check end in "?"), and its moments' titles. */
    public List<String> members(String id) {
        synchronized (s) {
            List<String> list = new ArrayList<>();
            Circle c = circles.get(id);
            if (c != null) for (Map<String, Object> m : c.members.values()) list.add(m.get("realName") + (Integer.valueOf(1).equals(m.get("status")) ? "" : "?"));
            return list;
        }
    }

    public List<String> timeTitles(String id) {
        synchronized (s) {
            List<String> list = new ArrayList<>();
            Circle c = circles.get(id);
            if (c != null) for (Map<String, Object> t : times(c)) list.add(String.valueOf(t.get("timeTitle")));
            return list;
        }
    }

    @Override
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        switch (r.path) {
            // ---- time circles (IxbeTecApi) ----
            case "circleInfo/saveCircleInfo":
                return saveCircle(me, r);
            case "circleInfo/getQRCodeKey": {
                Circle c = circles.get(r.get("circleId"));
                return c == null ? noCircle() : ok("成功", "qrCodeImg", qr(c));
            }
            case "circleInfo/queryCircleInfoDetail":
            case "circleInfo/queryCircleInfoWhetherExisted": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return ok("圈子不存在", "exist", 0);
                return ok("成功", "exist", 1, "member", c.joined(me) ? 1 : 0, "state", c.members.containsKey(me == null ? "" : me.id) ? 1 : 0,
                        "verify", c.type, "circleInfo", circleObj(c), "summary", c.intro, "h5url", "http://www.storyapp.example/circle/" + c.id);
            }
            case "circleInfo/queryPhoneLast":
                return me == null ? notSignedIn() : ok("成功", "phone", me.phone == null ? "" : me.phone);
            case "circleInfo/positionSearch":
                return positions(r);
            case "circleInfo/getVerifyCode":
                return s.sendCode(r.get("phone"));
            case "circleInfo/verifyCode":
                if (!s.takeCode(r.get("phone"), r.get("code"))) return FakeServer.badCode();
                if (me == null) return notSignedIn();
                me.phone = r.get("phone");
                return ok("验证成功");
            case "circleInfo/applyIn":
                return applyIn(me, circles.get(r.get("circleId")), decode(r.get("name")), r.get("phone"), r.get("code"));
            case "circleInfo/applyOperate": {
                Circle c = circles.get(r.get("circleId"));
                if (me == null) return notSignedIn();
                // type 3 sent by a member about herself is her quitting; agreeing to or refusing an application is the owner's
                if (c == null || !c.creatorId.equals(me.id) && !(intParam(r, "type", 1) == 3 && me.id.equals(r.get("memberId")))) return fail("1010", "只有圈主可以审核");
                Map<String, Object> m = c.members.get(r.get("memberId"));
                if (m == null) return fail("1003", "没有这个申请");
                if (intParam(r, "type", 1) == 1) {
                    m.put("status", 1);
                    event(c, "addMemberInfo", map("joinTime", System.currentTimeMillis() / 1000, "userInfo", s.userInfo(s.users.get(r.get("memberId")))));
                } else c.members.remove(r.get("memberId"));
                return ok("操作成功");
            }
            case "circleInfo/queryCircleInfoList":
                return circleList(me, r);
            case "circleInfo/queryCircleMemberList": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : c.members.values()) if (Integer.valueOf(1).equals(m.get("status"))) list.add(member(m));
                return ok("成功", "dataList", list);
            }
            case "circleIndexDynamic/queryCircleIndexDynamicDataList":
                return timeline(me, circles.get(r.get("circleId")), r);
            case "circleTime/queryCircleTimeList": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                List<Map<String, Object>> list = shownTimes(c);
                return ok("成功", "dataList", page(list, intParam(r, "currentPage", 1), 20), "currentPage", intParam(r, "currentPage", 1),
                        "totalPage", totalPage(list.size(), 20));
            }
            case "circleTime/queryCircleContactInfo": {
                // the people found in the circle's pictures: face detection finds none here, so only marked contacts count
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> contact : c.contacts) {
                    int n = 0;
                    for (List<String> ids : c.marks.values()) if (ids.contains(String.valueOf(contact.get("contactId")))) n++;
                    if (n > 0) list.add(map("contactInfo", contact, "count", n));
                }
                return ok("成功", "dataList", list);
            }
            case "circleTime/deleteCircleTime": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                return s.times.removeIf(t -> c.id.equals(String.valueOf(t.get("circleId"))) && t.get("timeId").equals(r.get("timeId"))) ? ok("删除成功") : fail("1009", "动态不存在");
            }
            case "circleBook/CircleBookList": {
                Circle c = circles.get(r.get("circleId"));
                return c == null ? noCircle() : ok("成功", "dataList", c.books);
            }
            case "circleBook/getCirclePic": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                List<Object> groups = new ArrayList<>();
                for (Map<String, Object> t : shownTimes(c)) {
                    List<Object> imgs = new ArrayList<>(); // PhotoGroupItem: imgs of PhotoModel (photoId, url)
                    for (Object i : images(t)) // contactId: one person's pictures, those marked with them (0: everyone's)
                        if (r.get("contactId").matches("0?") || c.marks.getOrDefault(String.valueOf(asMap(i).get("id")), List.of()).contains(r.get("contactId")))
                            imgs.add(map("photoId", asMap(i).get("id"), "url", asMap(i).get("url")));
                    if (!imgs.isEmpty()) groups.add(map("title", t.get("timeTitle"), "imgs", imgs));
                }
                return ok("成功", "circleContactImgs", groups);
            }
            case "circleBook/saveCircleBook":
                return saveCircleBook(me, circles.get(r.get("circleId")), r);
            case "circleContact/queryCircleContactList": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> contact : c.contacts) list.add(map("contactInfo", contact, "isInCircle", contact.get("isInCircle")));
                return ok("成功", "dataList", list);
            }
            case "circleContact/saveCircleContactInfo":
                return saveContact(me, circles.get(r.get("circleId")), r);
            case "circleContact/batchImportCircleContactInfo":
                return importContacts(me, circles.get(r.get("circleId")), r.get("contactList"));
            case "circleContact/deleteCircleContactInfo":
                for (Circle c : circles.values()) {
                    if (c.contacts.removeIf(x -> String.valueOf(x.get("contactId")).equals(r.get("contactId")))) return ok("删除成功");
                }
                return fail("1009", "联系人不存在");
            case "circleContact/queryCircleContactInfoByOne": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                for (Map<String, Object> x : c.contacts) {
                    if (!String.valueOf(x.get("contactId")).equals(r.get("contactId"))) continue;
                    Map<String, Object> fields = map("require", new ArrayList<>(), "suggests", new ArrayList<>(), "customize", new ArrayList<>());
                    List<String> names = new ArrayList<>(java.util.Arrays.asList("姓名", "手机", "生日", "地址", "性别"));
                    for (String f : c.fields) if (!names.contains(f)) names.add(f);
                    for (int i = 0; i < names.size(); i++) { // the circle's card fields, each with this contact's value
                        if (i >= 2 && i < 5 && !c.fields.contains(names.get(i))) continue;
                        Object value = x.get(i == 0 ? "realName" : i == 1 ? "phone" : names.get(i));
                        @SuppressWarnings("unchecked") List<Object> part = (List<Object>) fields.get(i < 2 ? "require" : i < 5 ? "suggests" : "customize");
                        part.add(map("fieldId", i < 5 ? i + 1 : 95 + i, "name", names.get(i), "dataType", 1, "value", value == null ? "" : String.valueOf(value)));
                    }
                    return ok("成功", "contactInfo", x, "data", x, "fields", fields, "isOwner", me != null && me.id.equals(c.creatorId) ? 1 : 0,
                            "isCircleMember", me != null && c.joined(me) ? 1 : 0);
                }
                return fail("1009", "联系人不存在");
            }
            // ---- groups (GroupApi) ----
            case "group/save":
                return saveGroup(me, decode(r.get("name")), intParam(r, "type", 0));
            case "group/list":
            case "group/searchGroup":
                return groupList(me, r);
            case "group/circleInfo": {
                Circle c = circles.get(r.get("groupId"));
                return c == null ? noCircle() : ok("成功", "data", groupObj(c, me));
            }
            case "auth/sendsms":
                return s.sendCode(r.get("mobile"));
            case "group/join":
                return applyIn(me, circles.get(r.get("groupId")), decode(r.get("name")), r.get("mobile"), r.get("code"));
            case "group/joinRecord":
                if (me == null) return notSignedIn();
                return ok("成功", "data", joinRecords.getOrDefault(me.id, map("name", me.nickName(), "mobile", me.phone)));
            case "group/groupsetting": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                Map<String, Object> m = me == null ? null : c.members.get(me.id);
                return ok("成功", "data", map("isShieldMobilenNmber", m == null ? 0 : m.getOrDefault("isShield", 0), "name",
                        m == null ? "" : m.get("realName"), "isTop", m == null ? 0 : m.getOrDefault("isTop", 0), "group", groupObj(c, me)));
            }
            case "group/update":
                return updateGroup(me, circles.get(r.get("groupId")), r);
            case "group/exit": {
                Circle c = circles.get(r.get("groupId"));
                if (me == null) return notSignedIn();
                if (c == null || !c.members.containsKey(me.id)) return fail("1003", "你不在这个圈子里");
                if (c.creatorId.equals(me.id)) return fail("1010", "圈主不能退出，可以解散圈子");
                c.members.remove(me.id);
                return ok("已退出圈子");
            }
            case "group/dismiss": {
                Circle c = circles.get(r.get("groupId"));
                if (me == null) return notSignedIn();
                if (c == null || !c.creatorId.equals(me.id)) return fail("1010", "只有圈主可以解散圈子");
                circles.remove(c.id);
                return ok("圈子已解散");
            }
            case "group/time/list": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                List<Map<String, Object>> list = shownTimes(c);
                int size = intParam(r, "pageSize", 20);
                return ok("成功", "data", page(list, intParam(r, "currentPage", 1), size), "currentPage", intParam(r, "currentPage", 1),
                        "totalPage", totalPage(list.size(), size));
            }
            case "group/time/detail":
                for (Circle c : circles.values()) {
                    for (Map<String, Object> t : times(c)) {
                        if (t.get("timeId").equals(r.get("timeId"))) return ok("成功", "data", map("circleInfo", groupObj(c, me), "timeDetail", shown(c, t)));
                    }
                }
                // a moment in no circle (published from 发布, opened from a notice on it): as time/content shows it
                if (Social.of(s).time(r.get("timeId")) != null) return ok("成功", "data", map("timeDetail", Social.of(s).moment(me, r.get("timeId"))));
                return fail("1009", "动态不存在");
            case "group/time/delete": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                return s.times.removeIf(t -> c.id.equals(String.valueOf(t.get("circleId"))) && t.get("timeId").equals(r.get("timeId"))) ? ok("删除成功") : fail("1009", "动态不存在");
            }
            case "group/giftInfo": {
                Circle c = circles.get(r.get("groupId"));
                return c == null ? noCircle() : ok("成功", "data", c.books.size());
            }
            case "group/time/memberInPicCount": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                java.util.Set<String> marked = new java.util.HashSet<>();
                c.marks.values().forEach(marked::addAll);
                return ok("成功", "data", marked.size());
            }
            case "group/time/nameLabelList": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                List<Object> list = new ArrayList<>();
                List<String> on = c.marks.getOrDefault(r.get("imgId"), new ArrayList<>());
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> m : c.members.values()) {
                    people.add(map("memberId", String.valueOf(m.get("memberId")), "realName", m.get("realName"), "name", m.get("realName"), "userId", m.get("userId"), "avatar", ""));
                }
                people.addAll(c.labels);
                for (Map<String, Object> l : people) {
                    Map<String, Object> shown = new LinkedHashMap<>(l);
                    shown.put("selected", on.contains(String.valueOf(l.get("memberId"))) ? 1 : 0);
                    list.add(shown);
                }
                return ok("成功", "data", list);
            }
            case "group/time/addMember": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                String name = decode(r.get("realName")).trim();
                if (name.isEmpty()) return fail("1007", "请输入姓名");
                for (Map<String, Object> l : c.labels) if (name.equals(l.get("realName"))) return fail("1002", "已有这个名字");
                Map<String, Object> l = map("memberId", String.valueOf(nextId++), "realName", name, "name", name, "userId", "", "avatar", "");
                c.labels.add(l);
                return ok("添加成功", "data", l);
            }
            case "group/time/namelabel": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                List<String> ids = new ArrayList<>(); // labelList: the people marked, a JSON list of name labels (memberId, realName)
                Object labels = Json.parse(decode(r.get("labelList")).isEmpty() ? "[]" : decode(r.get("labelList")));
                for (Object l : labels instanceof List ? (List<?>) labels : new ArrayList<>()) ids.add(String.valueOf(asMap(l).get("memberId")));
                c.marks.put(r.get("imgId"), ids);
                return ok("保存成功");
            }
            case "group/member/memberlist": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                int type = intParam(r, "type", 1); // 0: all, with those waiting for the owner's check; 2: only those
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : c.members.values()) {
                    if (type == 0 || Integer.valueOf(type == 2 ? 0 : 1).equals(m.get("status"))) list.add(groupMember(c, m));
                }
                return ok("成功", "data", list);
            }
            case "group/member/memberInfo": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                Map<String, Object> m = c.members.get(r.get("userId"));
                return m == null ? fail("1003", "不是圈子成员") : ok("成功", "data", groupMember(c, m));
            }
            case "group/member/check": {
                Circle c = circles.get(r.get("groupId"));
                if (me == null) return notSignedIn();
                if (c == null || !c.creatorId.equals(me.id)) return fail("1010", "只有圈主可以审核");
                for (String id : r.get("userIdS").split(",")) {
                    if (!c.members.containsKey(id) || c.joined(s.users.get(id))) continue;
                    if (intParam(r, "agree", 1) == 1) c.members.get(id).put("status", 1);
                    else c.members.remove(id);
                }
                return ok("操作成功");
            }
            case "group/member/remove": {
                Circle c = circles.get(r.get("groupId"));
                if (me == null) return notSignedIn();
                if (c == null || !c.creatorId.equals(me.id)) return fail("1010", "只有圈主可以移除成员");
                return c.members.values().removeIf(m -> String.valueOf(m.get("memberId")).equals(r.get("circleMemberId")))
                        ? ok("已移除") : fail("1003", "不是圈子成员");
            }
            case "group/member/contactSort": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                int order = 0;
                for (String id : r.get("memberIds").split(",")) {
                    for (Map<String, Object> m : c.members.values()) if (String.valueOf(m.get("memberId")).equals(id)) m.put("sort", order++);
                }
                return ok("排序已保存");
            }
            case "group/backlist":
            case "group/member/findContactPicList": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> t : times(c)) {
                    for (Object img : images(t)) {
                        Map<?, ?> i = (Map<?, ?>) img;
                        list.add(map("id", Integer.parseInt(String.valueOf(i.get("id"))), "url", i.get("url"), "checked", i.get("url").equals(c.cover)));
                    }
                }
                return ok("成功", "data", list);
            }
            case "album/list": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                int size = intParam(r, "pageSize", 20);
                return ok("成功", "data", page(c.albums, intParam(r, "pageNumber", 1), size), "currentPage", intParam(r, "pageNumber", 1),
                        "totalPage", totalPage(c.albums.size(), size));
            }
            case "album/save": {
                Circle c = circles.get(r.get("groupId"));
                if (me == null) return notSignedIn();
                if (c == null) return noCircle();
                String title = decode(r.get("title")).trim();
                if (title.isEmpty()) return fail("1007", "请输入相册名称");
                Map<String, Object> album = album(c, r.get("albumId"));
                if (album == null) {
                    album = map("albumId", String.valueOf(nextId++), "creator", s.userInfo(me), "createTime", System.currentTimeMillis(),
                            "photoCount", 0, "timeCount", 0, "cover", "");
                    c.albums.add(album);
                }
                album.put("title", title);
                album.put("activityTime", intParam(r, "activityTime", 0));
                return ok("保存成功", "data", album);
            }
            case "album/detail":
                for (Circle c : circles.values()) {
                    Map<String, Object> album = album(c, r.get("albumId"));
                    if (album == null) continue;
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> t : times(c)) if (album.get("albumId").equals(t.get("albumId"))) list.add(shown(c, t));
                    return ok("成功", "data", map("album", album, "timeList", list));
                }
                return fail("1009", "相册不存在");
            case "album/remove": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                c.albums.removeIf(a -> a.get("albumId").equals(r.get("albumId")));
                return ok("已删除", "data", groupObj(c, me));
            }
            case "group/book/list": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                List<Object> books = new ArrayList<>(); // a locked book (right 0) reads 1 for those who may see it (Books.open: its owner and those he let in)
                for (Map<String, Object> b : c.books) {
                    Map<String, Object> shown = new LinkedHashMap<>(b);
                    if (s.area(Books.class).open(me, b)) shown.put("right", 1);
                    books.add(shown);
                }
                return ok("成功", "data", books, "currentPage", 1, "totalPage", 1);
            }
            case "group/book/selectcontent":
                return selectContent(me, circles.get(r.get("groupId")), r);
            case "group/book/timeList": {
                Map<String, Object> book = book(r.get("bookId"));
                if (book == null) return fail("1009", "作品不存在");
                Circle c = circles.get(String.valueOf(book.get("groupId")));
                List<Object> list = new ArrayList<>();
                for (Object id : (List<?>) book.get("timeIds")) {
                    for (Map<String, Object> t : times(c)) {
                        if (!t.get("timeId").equals(id)) continue;
                        List<Object> imgs = images(t);
                        list.add(map("timeId", id, "title", t.get("timeTitle"), "content", t.get("content"), "createTime", t.get("date"),
                                "image", imgs.isEmpty() ? "" : asMap(imgs.get(0)).get("url")));
                    }
                }
                return ok("成功", "data", list, "currentPage", 1, "totalPage", 1);
            }
            case "group/book/bookTimeList":
            case "group/book/bookImgList":
                return bookContent(me, circles.get(r.get("groupId")), book(r.get("bookId")), r);
            case "group/member/contactdetail": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                for (Map<String, Object> m : c.members.values()) {
                    if (!String.valueOf(m.get("memberId")).equals(r.get("circleMemberId"))) continue;
                    List<Object> fields = new ArrayList<>();
                    fields.add(map("name", "姓名", "value", m.get("realName")));
                    fields.add(map("name", "手机", "value", m.get("mobile")));
                    asMap(m.get("fields")).forEach((k, v) -> fields.add(map("name", k, "value", v)));
                    return ok("成功", "data", fields);
                }
                return fail("1003", "不是圈子成员");
            }
            case "circleContact/queryCircleContactInfo": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                List<Object> require = new ArrayList<>();
                List<Object> suggests = new ArrayList<>();
                String[] names = {"姓名", "手机", "生日", "地址", "性别"};
                for (int i = 0; i < names.length; i++) {
                    Map<String, Object> f = map("fieldId", i + 1, "name", names[i], "dataType", 1, "selected", i < 2 || c.fields.contains(names[i]) ? 1 : 0);
                    (i < 2 ? require : suggests).add(f);
                }
                List<Object> customize = new ArrayList<>();
                for (String f : c.fields) if (!java.util.Arrays.asList(names).contains(f)) customize.add(map("fieldId", 100 + customize.size(), "name", f, "dataType", 1, "selected", 1));
                return ok("成功", "require", require, "suggests", suggests, "customize", customize);
            }
            case "circleContact/saveCircleContactFiled": {
                Circle c = circles.get(r.get("circleId"));
                if (c == null) return noCircle();
                Object sent = Json.parse(decode(r.get("jsonString")).isEmpty() ? "[]" : decode(r.get("jsonString")));
                c.fields.clear();
                for (Object o : sent instanceof List ? (List<?>) sent : new ArrayList<>()) {
                    Map<String, Object> f = asMap(o);
                    if (f.get("name") != null && !Integer.valueOf(0).equals(((Number) f.getOrDefault("selected", 1L)).intValue())) c.fields.add(String.valueOf(f.get("name")));
                }
                return ok("保存成功");
            }
            case "group/book/saveTimeSort": {
                Map<String, Object> book = book(r.get("bookId"));
                if (book == null) return fail("1009", "作品不存在");
                List<Object> ids = new ArrayList<>();
                for (String id : r.get("timeIds").split(",")) if (!id.isEmpty()) ids.add(id);
                book.put("timeIds", ids);
                book.put("updateTime", System.currentTimeMillis());
                return ok("排序已保存", "data", book);
            }
            case "group/book/delete": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                c.books.removeIf(b -> b.get("bookId").equals(r.get("bookId")));
                s.catalogue("books").removeIf(b -> b.get("bookId").equals(r.get("bookId")));
                return ok("已删除");
            }
            case "group/book/update": {
                Map<String, Object> book = book(r.get("bookId"));
                if (me == null) return notSignedIn();
                if (book == null) return fail("1009", "作品不存在");
                if (!me.id.equals(book.get("authorId"))) return fail("1010", "只有作者可以修改作品");
                if (!decode(r.get("title")).trim().isEmpty()) book.put("title", decode(r.get("title")).trim());
                if (!r.get("cover").isEmpty()) book.put("coverImage", r.get("cover"));
                int lock = intParam(r, "isLock", 0);
                book.put("isLock", lock);
                book.put("open", lock == 1 ? 0 : 1);
                book.put("right", lock == 1 ? 0 : 1);
                book.put("updateTime", System.currentTimeMillis());
                return ok("保存成功", "data", book);
            }
            case "group/book/copy": {
                Map<String, Object> book = book(r.get("bookId"));
                if (me == null) return notSignedIn();
                if (book == null) return fail("1009", "作品不存在");
                Circle c = circles.get(String.valueOf(book.get("groupId")));
                if (!c.joined(me)) return fail("1010", "加入圈子后才能复制");
                Map<String, Object> copy = newBook(c, me, book.get("title") + "(1)", String.valueOf(book.get("coverImage")), intParam(r, "bookType", 2), 0);
                copy.put("timeIds", new ArrayList<>((List<?>) book.get("timeIds")));
                return ok("复制成功", "data", copy);
            }
            case "group/book/changeBookTheme": {
                Map<String, Object> book = book(r.get("bookId"));
                if (book == null) return fail("1009", "作品不存在");
                book.put("themeId", r.get("themeId"));
                return ok("主题已更换", "data", book);
            }
            case "group/time/remark":
            case "group/time/deletenamelabel": {
                Circle c = r.path.endsWith("remark") ? circles.get(r.get("groupId")) : null;
                if (c != null) {
                    c.remarks.put(r.get("imgId"), decode(r.get("remark")));
                    return ok("保存成功");
                }
                for (Circle x : circles.values()) {
                    List<String> ids = x.marks.get(r.get("imgId"));
                    if (ids != null && ids.remove(r.get("circleMemberId"))) return ok("已删除", "data", groupObj(x, me));
                }
                return r.path.endsWith("remark") ? noCircle() : fail("1009", "没有这个标记");
            }
            case "group/time/circlemember": {
                Circle c = circles.get(r.get("groupId"));
                if (c == null) return noCircle();
                for (Map<String, Object> t : times(c)) {
                    if (t.get("timeId").equals(r.get("timeId"))) {
                        t.put("atFriends", Json.parse(decode(r.get("atFriends")).isEmpty() ? "[]" : decode(r.get("atFriends"))));
                        return ok("保存成功");
                    }
                }
                return fail("1009", "动态不存在");
            }
            case "group/member/editContactInfo": {
                Circle c = circles.get(r.get("groupId"));
                if (me == null) return notSignedIn();
                if (c == null) return noCircle();
                for (Map<String, Object> m : c.members.values()) {
                    if (!String.valueOf(m.get("memberId")).equals(r.get("circleMemberId"))) continue;
                    if (!me.id.equals(m.get("userId")) && !c.creatorId.equals(me.id)) return fail("1010", "只能修改自己的资料");
                    Map<String, Object> fields = new LinkedHashMap<>(asMap(m.get("fields")));
                    Object sent = Json.parse(decode(r.get("data")).isEmpty() ? "[]" : decode(r.get("data")));
                    for (Object o : sent instanceof List ? (List<?>) sent : new ArrayList<>()) {
                        Map<String, Object> f = asMap(o);
                        if ("姓名".equals(f.get("name"))) m.put("realName", f.get("value"));
                        else if ("手机".equals(f.get("name"))) m.put("mobile", f.get("value"));
                        else if (f.get("name") != null) fields.put(String.valueOf(f.get("name")), f.get("value"));
                    }
                    m.put("fields", fields);
                    return ok("保存成功");
                }
                return fail("1003", "不是圈子成员");
            }
            case "album/importPic": {
                Circle c = circles.get(part(r, "groupId"));
                if (me == null) return notSignedIn();
                if (c == null) return noCircle();
                Map<String, Object> album = album(c, part(r, "albumId"));
                if (album == null) return fail("1009", "相册不存在");
                Object imgs = Json.parse(decode(part(r, "images")).isEmpty() ? "[]" : decode(part(r, "images")));
                List<Object> list = new ArrayList<>();
                for (Object i : imgs instanceof List ? (List<?>) imgs : new ArrayList<>()) {
                    Map<String, Object> img = asMap(i);
                    img.put("id", String.valueOf(nextId++));
                    if (img.get("url") == null && img.get("objectKey") != null) img.put("url", "http://img1.photobook.example/" + img.get("objectKey"));
                    list.add(img);
                }
                if (list.isEmpty()) return fail("1007", "请选择照片");
                Map<String, Object> t = map("timeId", String.valueOf(700000 + nextId++), "authorId", me.id, "date", System.currentTimeMillis() / 1000,
                        "commentCount", 0, "likeCount", 0, "like", 0, "type", 0, "timeTitle", album.get("title"), "content", "",
                        "resource", new ArrayList<>(List.of(map("content", "", "imgObjList", list))), "circleId", c.id, "albumId", album.get("albumId"));
                s.times.add(t);
                album.put("photoCount", ((Number) album.getOrDefault("photoCount", 0)).intValue() + list.size());
                album.put("timeCount", (int) times(c).stream().filter(x -> album.get("albumId").equals(x.get("albumId"))).count());
                return ok("导入成功");
            }
            case "time/open":
            case "time/editTime":
                if (!circles.containsKey(part(r, "groupId"))) return null; // a moment outside circles and groups: another area's
                return publish(me, circles.get(part(r, "groupId")), r);
            default:
                return null;
        }
    }

    // ---- circles ------------------------------------------------------------------------

    static Map<String, Object> noCircle() {
        return fail("1009", "圈子不存在");
    }

    /** The text of a query or form value, or of a multipart part (GroupApi's Gson writes those as JSON strings), URI-decoded. */
    static String part(FakeServer.Request r, String name) {
        String v = r.get(name);
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = (String) Json.parse(v);
        return v;
    }

    static String decode(String v) {
        try {
            return URLDecoder.decode(v, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    String qr(Circle c) {
        return "http://www.storyapp.example/qrcode/" + (c.group ? "group?&groupId=" : "circle?circleId=") + c.id;
    }

    Map<String, Object> member(Map<String, Object> m) {
        FakeServer.User u = s.users.get(m.get("userId"));
        Map<String, Object> info = u == null ? map("userId", m.get("userId")) : s.userInfo(u);
        info.put("realName", m.get("realName"));
        info.put("nameInGroup", m.get("realName"));
        return info;
    }

    int memberCount(Circle c) {
        int n = 0;
        for (Map<String, Object> m : c.members.values()) if (Integer.valueOf(1).equals(m.get("status"))) n++;
        return n;
    }

    int imageCount(Circle c) {
        int n = 0;
        for (Map<String, Object> t : times(c)) n += images(t).size();
        return n;
    }

    Map<String, Object> circleObj(Circle c) {
        FakeServer.User creator = s.users.get(c.creatorId);
        return map("circleId", Long.parseLong(c.id), "circleName", c.name, "coverImg", c.cover, "imgCount", imageCount(c), "logo", c.logo,
                "memberCount", memberCount(c), "right", c.right, "userObj", creator == null ? null : s.userInfo(creator));
    }

    Map<String, Object> addMember(Circle c, FakeServer.User u, String realName, String mobile, int status) {
        Map<String, Object> m = map("memberId", nextId++, "userId", u.id, "realName", realName.isEmpty() ? u.nickName() : realName,
                "mobile", mobile == null ? "" : mobile, "joinTime", System.currentTimeMillis(), "status", status);
        c.members.put(u.id, m);
        return m;
    }

    void event(Circle c, String key, Map<String, Object> info) {
        Map<String, Object> e = map("key", key, "date", (int) (System.currentTimeMillis() / 1000));
        e.put(key, info);
        c.events.add(e);
    }

    Object saveCircle(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return notSignedIn();
        String name = decode(r.get("circleName")).trim();
        Circle c = circles.get(r.get("circleId"));
        if (c == null && name.isEmpty()) return fail("1007", "请输入时光圈名称");
        if (c != null && !c.creatorId.equals(me.id)) return fail("1010", "只有圈主可以修改圈子");
        boolean created = c == null;
        if (created) {
            c = new Circle(String.valueOf(nextCircleId++), false, me.id);
            circles.put(c.id, c);
            addMember(c, me, me.nickName(), me.phone, 1);
        }
        if (!name.isEmpty()) c.name = name;
        if (!r.get("address").isEmpty() || created) c.address = decode(r.get("address"));
        if (!r.get("lat").isEmpty()) c.lat = Double.parseDouble(r.get("lat"));
        if (!r.get("lng").isEmpty()) c.lng = Double.parseDouble(r.get("lng"));
        if (!r.get("logo").isEmpty()) c.logo = r.get("logo").startsWith("http") ? r.get("logo") : "http://img1.photobook.example/" + r.get("logo");
        if (!r.get("right").isEmpty()) c.right = intParam(r, "right", 0);
        if (!r.get("summary").isEmpty()) c.intro = decode(r.get("summary"));
        if (created) event(c, "createCircleInfo", map("circleInfo", circleObj(c), "date", System.currentTimeMillis() / 1000, "userInfo", s.userInfo(me)));
        return ok(created ? "创建成功" : "保存成功", "circleId", c.id, "qrCodeImg", qr(c));
    }

    /** Nearby places: the addresses of the circles around the point, nearest first, as the map service's JSON text. */
    Object positions(FakeServer.Request r) {
        double lat = r.get("lat").isEmpty() ? 0 : Double.parseDouble(r.get("lat"));
        double lng = r.get("lng").isEmpty() ? 0 : Double.parseDouble(r.get("lng"));
        List<Circle> near = new ArrayList<>();
        for (Circle c : circles.values()) if (!c.address.isEmpty() && Math.abs(c.lat - lat) < 0.05 && Math.abs(c.lng - lng) < 0.05) near.add(c);
        near.sort((a, b) -> Double.compare(Math.hypot(a.lat - lat, a.lng - lng), Math.hypot(b.lat - lat, b.lng - lng)));
        List<Object> pois = new ArrayList<>();
        for (Circle c : near) pois.add(map("name", c.name, "address", c.address, "location", c.lng + "," + c.lat));
        return ok("成功", "data", Json.write(map("status", "1", "info", "OK", "infocode", "10000", "regeocode", map("pois", pois))));
    }

    /** Joining a circle or a group takes the code sent to the phone. */
    Object applyIn(FakeServer.User me, Circle c, String name, String mobile, String code) {
        if (me == null) return notSignedIn();
        if (c == null) return noCircle();
        if (c.joined(me)) return fail("1002", "你已经在圈子里了");
        if (name.trim().isEmpty()) return fail("1007", "请输入您的姓名");
        if (!s.takeCode(mobile, code)) return FakeServer.badCode();
        joinRecords.put(me.id, map("name", name, "mobile", mobile));
        addMember(c, me, name, mobile, c.group ? 0 : 1); // a group's owner checks each application (group/member/check)
        if (c.group) return ok("申请已提交，等待圈主审核");
        event(c, "addMemberInfo", map("joinTime", System.currentTimeMillis() / 1000, "userInfo", s.userInfo(me)));
        return ok("加入成功");
    }

    Object circleList(FakeServer.User me, FakeServer.Request r) {
        List<Object> mine = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        for (Circle c : circles.values()) {
            if (c.group) continue;
            if (me != null && c.members.containsKey(me.id)) mine.add(map("circleInfo", circleObj(c), "state", c.joined(me) ? 1 : 0));
            else if (c.right == 0) others.add(circleObj(c));
        }
        int size = intParam(r, "pageSize", 20);
        return ok("成功", "dataList", page(mine, intParam(r, "currentPage", 1), size), "recommendDataList", others,
                "currentPage", intParam(r, "currentPage", 1), "totalPage", totalPage(mine.size(), size));
    }

    Object timeline(FakeServer.User me, Circle c, FakeServer.Request r) {
        if (c == null) return noCircle();
        if (!c.joined(me)) return fail("1010", "加入圈子后才能查看");
        List<Map<String, Object>> all = new ArrayList<>(c.events);
        for (Map<String, Object> t : times(c)) all.add(map("key", "timeInfo", "timeInfo", shown(c, t), "date", t.get("date")));
        all.sort((a, b) -> Long.compare(((Number) b.get("date")).longValue(), ((Number) a.get("date")).longValue()));
        int size = intParam(r, "pageSize", 60);
        boolean hasContacts = false;
        for (Map<String, Object> x : c.contacts) hasContacts |= me.id.equals(x.get("importerId"));
        return ok("成功", "dataList", page(all, intParam(r, "currentPage", 1), size), "currentPage", intParam(r, "currentPage", 1),
                "totalPage", totalPage(all.size(), size), "isContactsUploaded", hasContacts ? 1 : 0, "isFillProfile", 1,
                "isUploadedImg", imageCount(c) > 0 ? 1 : 0, "imgsAboutMe", 0);
    }

    Object saveCircleBook(FakeServer.User me, Circle c, FakeServer.Request r) {
        if (me == null) return notSignedIn();
        if (c == null) return noCircle();
        if (!c.joined(me)) return fail("1010", "加入圈子后才能做书");
        String title = decode(r.get("bookName")).trim();
        if (title.isEmpty()) return fail("1007", "请输入书名");
        List<String> ids = java.util.Arrays.asList(r.get("imgs").split(",")); // imgs: the chosen pictures' ids
        String cover = "";
        List<Object> times = new ArrayList<>();
        for (Map<String, Object> t : times(c)) {
            for (Object i : images(t)) {
                if (!ids.contains(String.valueOf(asMap(i).get("id")))) continue;
                if (cover.isEmpty()) cover = String.valueOf(asMap(i).get("url"));
                if (!times.contains(t.get("timeId"))) times.add(t.get("timeId"));
            }
        }
        if (times.isEmpty()) return fail("1007", "没有选择时光");
        Map<String, Object> book = newBook(c, me, title, cover, 2, intParam(r, "islock", 0));
        book.put("imgIds", new ArrayList<>(ids));
        book.put("timeIds", times);
        book.put("totalPage", s.area(OpenPlatform.class).contentPages(book).size());
        return ok("创建成功", "bookInfo", book);
    }

    Map<String, Object> newBook(Circle c, FakeServer.User me, String title, String cover, int bookType, int lock) {
        long now = System.currentTimeMillis();
        String id = String.valueOf(800000 + nextId++); // its open-platform id too (book_id; openBookId and openBookType, which the group's books hand to its preview)
        Map<String, Object> book = map("bookId", id, "book_id", id, "openBookId", id, "openBookType", bookType, "title", title, "coverImage", cover, "bookType", bookType,
                "typeId", String.valueOf(bookType), "authorId", me.id, "author", s.userInfo(me), "summary", c.intro, "totalPage", 0,
                "browseCount", 0, "saleStatus", 1, "open", lock == 1 ? 0 : 1, "isLock", lock, "right", lock == 1 ? 0 : 1, "createTime", now, "updateTime", now,
                "date", now, "groupId", c.id, "groupName", c.name, "circleInfo", circleObj(c), "timeIds", new ArrayList<>());
        c.books.add(book);
        s.catalogue("books").add(book);
        if (!c.group) event(c, "addBookInfo", map("bookInfo", book, "date", now, "userInfo", s.userInfo(me)));
        return book;
    }

    Map<String, Object> book(String bookId) {
        for (Circle c : circles.values()) for (Map<String, Object> b : c.books) if (b.get("bookId").equals(bookId)) return b;
        return null;
    }

    Object saveContact(FakeServer.User me, Circle c, FakeServer.Request r) {
        if (me == null) return notSignedIn();
        if (c == null) return noCircle();
        // contactData: the filled fields, [{hash, name, value, dataType}]; 姓名 and 手机 are the contact's name and phone
        Map<String, Object> sent = new LinkedHashMap<>();
        Object fields = Json.parse(r.get("contactData").isEmpty() ? "[]" : r.get("contactData"));
        for (Object o : fields instanceof List ? (List<?>) fields : new ArrayList<>()) {
            Map<String, Object> f = asMap(o);
            String name = String.valueOf(f.get("name"));
            sent.put("姓名".equals(name) ? "realName" : "手机".equals(name) ? "phone" : name, f.get("value"));
        }
        Map<String, Object> contact = null;
        for (Map<String, Object> x : c.contacts) if (String.valueOf(x.get("contactId")).equals(r.get("contactId"))) contact = x;
        if (contact == null) {
            if (String.valueOf(sent.getOrDefault("realName", "")).trim().isEmpty()) return fail("1007", "请输入姓名");
            contact = map("contactId", nextId++, "isInCircle", 0, "importerId", me.id);
            c.contacts.add(contact);
        }
        contact.putAll(sent);
        if (!r.get("avatar").isEmpty()) contact.put("avatar", r.get("avatar"));
        return ok("保存成功");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    /** Contacts from the device's address book: a JSON list of {realName/name, phone}; known phones are kept once. */
    Object importContacts(FakeServer.User me, Circle c, String list) {
        if (me == null) return notSignedIn();
        if (c == null) return noCircle();
        Object parsed = Json.parse(decode(list).isEmpty() ? "[]" : decode(list));
        int added = 0;
        for (Object o : parsed instanceof List ? (List<?>) parsed : new ArrayList<>()) {
            Map<String, Object> x = asMap(o);
            String phone = String.valueOf(x.getOrDefault("phone", x.getOrDefault("mobile", "")));
            boolean known = false;
            for (Map<String, Object> y : c.contacts) known |= !phone.isEmpty() && phone.equals(y.get("phone"));
            if (known) continue;
            FakeServer.User u = s.byAccount(phone);
            Map<String, Object> contact = new LinkedHashMap<>(x);
            contact.putAll(map("contactId", nextId++, "realName", x.getOrDefault("realName", x.getOrDefault("name", phone)), "phone", phone,
                    "isInCircle", u != null && c.joined(u) ? 1 : 0, "importerId", me.id, "userInfo", u == null ? null : s.userInfo(u)));
            c.contacts.add(contact);
            added++;
        }
        if (added > 0) event(c, "addContactInfo", map("count", added, "date", System.currentTimeMillis() / 1000, "userInfo", s.userInfo(me)));
        return ok("已导入" + added + "位联系人");
    }

    // ---- groups -------------------------------------------------------------------------

    Object saveGroup(FakeServer.User me, String name, int type) {
        if (me == null) return notSignedIn();
        if (name.trim().isEmpty()) return fail("1007", "请输入圈子名称");
        Circle c = new Circle(String.valueOf(nextCircleId++), true, me.id);
        c.name = name.trim();
        c.type = type;
        circles.put(c.id, c);
        addMember(c, me, me.nickName(), me.phone, 1);
        return ok("创建成功", "data", groupObj(c, me));
    }

    Map<String, Object> groupObj(Circle c, FakeServer.User me) {
        FakeServer.User creator = s.users.get(c.creatorId);
        Map<String, Object> m = me == null ? null : c.members.get(me.id);
        int status = m == null ? 1000 : c.creatorId.equals(me.id) ? 1003 : Integer.valueOf(1).equals(m.get("status")) ? 1002 : 1001;
        return map("groupId", c.id, "name", c.name, "intro", c.intro, "logo", c.logo, "groupCover", c.cover, "type", c.type,
                "createTime", c.createTime, "memberCount", memberCount(c), "bookCount", c.books.size(), "pictureCount", imageCount(c),
                "hasTime", times(c).isEmpty() ? 0 : 1, "status", status, "realName", m == null ? "" : m.get("realName"),
                "qrcodeUrl", qr(c), "creator", creator == null ? null : s.userInfo(creator));
    }

    Object groupList(FakeServer.User me, FakeServer.Request r) {
        if (me == null) return notSignedIn();
        String key = decode(r.get("key"));
        List<Object> list = new ArrayList<>();
        for (Circle c : circles.values()) {
            if (!c.group) continue;
            if (r.path.equals("group/list") ? c.members.containsKey(me.id) : c.name.contains(key)) list.add(groupObj(c, me));
        }
        int size = intParam(r, "pageSize", 20);
        return ok("成功", "data", page(list, intParam(r, "currentPage", 1), size), "currentPage", intParam(r, "currentPage", 1),
                "totalPage", totalPage(list.size(), size));
    }

    Object updateGroup(FakeServer.User me, Circle c, FakeServer.Request r) {
        if (me == null) return notSignedIn();
        if (c == null) return noCircle();
        Map<String, Object> m = c.members.get(me.id);
        if (m == null) return fail("1003", "你不在这个圈子里");
        boolean owner = c.creatorId.equals(me.id);
        boolean groupChange = !r.get("name").isEmpty() || !r.get("intro").isEmpty() || !r.get("logo").isEmpty() || !r.get("cover").isEmpty()
                || intParam(r, "coverId", 0) != 0;
        if (groupChange && !owner) return fail("1010", "只有圈主可以修改圈子");
        if (!r.get("name").isEmpty()) c.name = decode(r.get("name"));
        if (!r.get("intro").isEmpty()) c.intro = decode(r.get("intro"));
        if (!r.get("logo").isEmpty()) c.logo = r.get("logo");
        if (!r.get("cover").isEmpty()) c.cover = r.get("cover");
        for (Map<String, Object> t : times(c)) { // a cover chosen from group/backlist, by its id
            for (Object i : images(t)) if (String.valueOf(asMap(i).get("id")).equals(r.get("coverId"))) c.cover = String.valueOf(asMap(i).get("url"));
        }
        if (!r.get("realName").isEmpty()) m.put("realName", decode(r.get("realName")));
        if (!r.get("isTop").isEmpty()) m.put("isTop", "true".equals(r.get("isTop")) ? 1 : 0);
        if (!r.get("isShieldMobilenNmber").isEmpty()) m.put("isShield", "true".equals(r.get("isShieldMobilenNmber")) ? 1 : 0);
        return ok("保存成功");
    }

    Map<String, Object> groupMember(Circle c, Map<String, Object> m) {
        FakeServer.User u = s.users.get(m.get("userId"));
        int photos = 0;
        for (List<String> ids : c.marks.values()) if (ids.contains(String.valueOf(m.get("memberId")))) photos++;
        return map("memberId", m.get("memberId"), "userId", m.get("userId"), "realName", m.get("realName"),
                "avatar", u == null ? "" : u.profile.getOrDefault("avatar", ""), "mobile", m.get("mobile"), "joinTime", m.get("joinTime"),
                "status", Integer.valueOf(1).equals(m.get("status")) ? 2 : 1, "photoCount", photos); // 2 joined, 1 waiting (GroupMemberAdapter)
    }

    Map<String, Object> album(Circle c, String albumId) {
        for (Map<String, Object> a : c.albums) if (a.get("albumId").equals(albumId)) return a;
        return null;
    }

    /** The moments of a circle or group: the server's moments sent with its id (time/open's circleId, GroupApi's groupId). */
    List<Map<String, Object>> times(Circle c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : s.times) if (c.id.equals(String.valueOf(t.get("circleId")))) list.add(t);
        return list;
    }

    List<Object> images(Map<String, Object> t) {
        List<Object> list = new ArrayList<>();
        Object pieces = t.containsKey("resource") ? t.get("resource") : t.get("contentList"); // a stored moment, or one as shown
        if (pieces instanceof List) {
            for (Object p : (List<?>) pieces) {
                Object imgs = asMap(p).get("imgObjList");
                if (imgs instanceof List) list.addAll((List<?>) imgs);
            }
        }
        return list;
    }

    Map<String, Object> shown(Circle c, Map<String, Object> t) {
        Map<String, Object> shown = new LinkedHashMap<>(t);
        shown.put("contentList", shown.remove("resource")); // the pieces, as a time's detail reads them
        FakeServer.User author = s.users.get(t.get("authorId"));
        if (author != null) {
            Map<String, Object> info = s.userInfo(author);
            if (c.members.containsKey(author.id)) info.put("nameInGroup", c.members.get(author.id).get("realName"));
            shown.put("author", info);
        }
        shown.put("imageObjList", images(t));
        shown.put("circleInfo", c.group ? groupObj(c, null) : null);
        return shown;
    }

    List<Map<String, Object>> shownTimes(Circle c) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> all = times(c);
        for (int i = all.size() - 1; i >= 0; i--) list.add(shown(c, all.get(i)));
        return list;
    }

    /** A picture of a moment sent without an id (a new one) gets the next id. */
    void identify(Map<String, Object> image) {
        if (image.get("id") == null || String.valueOf(image.get("id")).isEmpty()) image.put("id", String.valueOf(nextId++));
    }

    /** A group moment (time/open) or its edit (time/editTime): title and pieces (TimePiece JSON: content, imgObjList). */
    Object publish(FakeServer.User me, Circle c, FakeServer.Request r) {
        if (me == null) return notSignedIn();
        if (c == null) return noCircle();
        if (!c.joined(me)) return fail("1010", "加入圈子后才能发布");
        Map<String, Object> t;
        if (r.path.equals("time/editTime")) {
            t = null;
            for (Map<String, Object> x : times(c)) if (x.get("timeId").equals(part(r, "timeId"))) t = x;
            if (t == null) return fail("1009", "动态不存在");
        } else {
            t = map("timeId", String.valueOf(700000 + nextId++), "authorId", me.id, "date", System.currentTimeMillis() / 1000,
                    "commentCount", 0, "likeCount", 0, "like", 0, "type", 0);
            t.put("circleId", c.id);
            t.put("client", Publishing.client(part(r, "from")));
            s.times.add(t);
        }
        Object pieces = Json.parse(decode(part(r, "resource")).isEmpty() ? "[]" : decode(part(r, "resource")));
        int img = 0;
        StringBuilder content = new StringBuilder();
        for (Object p : pieces instanceof List ? (List<?>) pieces : new ArrayList<>()) {
            Map<String, Object> piece = asMap(p);
            if (piece.get("content") != null) content.append(content.length() > 0 ? "\n" : "").append(piece.get("content"));
            Object imgs = piece.get("imgObjList");
            if (imgs instanceof List) {
                for (Object i : (List<?>) imgs) {
                    Map<String, Object> image = asMap(i);
                    identify(image);
                    if (image.get("url") == null && image.get("objectKey") != null) image.put("url", "http://img1.photobook.example/" + image.get("objectKey"));
                    img++;
                }
            }
        }
        if (!(pieces instanceof List) || (content.length() == 0 && img == 0 && decode(part(r, "title")).trim().isEmpty())) {
            if (r.path.equals("time/open")) {
                s.times.remove(t);
            }
            return fail("1007", "内容不能为空");
        }
        t.put("timeTitle", decode(part(r, "title")));
        t.put("content", content.toString());
        t.put("resource", pieces);
        t.put("imageObjList", images(t));
        t.put("groupId", c.id);
        t.put("albumId", part(r, "albumId"));
        Map<String, Object> album = album(c, part(r, "albumId"));
        if (album != null) album.put("timeCount", (int) times(c).stream().filter(x -> album.get("albumId").equals(x.get("albumId"))).count());
        return ok("发布成功", "timeId", t.get("timeId"), "data", shown(c, t));
    }

    /** The group's moments (bookTimeList) or pictures (bookImgList) by day, those in the book marked selected; type 1 with dataId: one moment's pictures. */
    Object bookContent(FakeServer.User me, Circle c, Map<String, Object> book, FakeServer.Request r) {
        if (c == null) return noCircle();
        boolean pictures = r.path.endsWith("bookImgList");
        List<?> inBook = book == null ? new ArrayList<>() : (List<?>) book.getOrDefault(pictures ? "imgIds" : "timeIds", new ArrayList<>());
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        for (Map<String, Object> t : shownTimes(c)) {
            if (!r.get("dataId").isEmpty() && !r.get("dataId").equals(t.get("timeId"))) continue;
            String day = java.time.LocalDate.ofEpochDay(((Number) t.get("date")).longValue() / 86400).toString();
            Map<String, Object> d = days.computeIfAbsent(day, k -> map("groupTime", k, pictures ? "images" : "times", new ArrayList<>(), "selectCount", 0));
            @SuppressWarnings("unchecked") List<Object> items = (List<Object>) d.get(pictures ? "images" : "times");
            if (pictures) {
                for (Object i : images(t)) {
                    Map<String, Object> img = new LinkedHashMap<>(asMap(i));
                    img.put("time", map("timeId", t.get("timeId"), "timeTitle", t.get("timeTitle"), "date", t.get("date")));
                    int select = inBook.contains(String.valueOf(img.get("id"))) ? 1 : 0;
                    items.add(map("image", img, "select", select, "albumId", t.get("albumId"), "memeberIds", c.marks.getOrDefault(String.valueOf(img.get("id")), new ArrayList<>())));
                    d.put("selectCount", (int) d.get("selectCount") + select);
                }
            } else {
                int select = inBook.contains(t.get("timeId")) ? 1 : 0;
                items.add(map("time", t, "select", select, "albumId", t.get("albumId")));
                d.put("selectCount", (int) d.get("selectCount") + select);
            }
        }
        List<Object> albums = new ArrayList<>();
        for (Map<String, Object> a : c.albums) albums.add(map("album", a, "select", 0));
        List<Object> faces = new ArrayList<>();
        for (Map<String, Object> l : c.labels) {
            int n = 0;
            for (List<String> ids : c.marks.values()) if (ids.contains(String.valueOf(l.get("memberId")))) n++;
            faces.add(map("memberId", l.get("memberId"), "name", l.get("realName"), "avatar", l.get("avatar"), "photoCount", n));
        }
        return ok("成功", "data", new ArrayList<>(days.values()), "albumList", albums, "memberList", faces, "currentPage", 1, "totalPage", 1);
    }

    /** A group book from chosen moments (type 2) or pictures (type 0): dataIds ("[3,12]"), and bookId to change an existing one. */
    Object selectContent(FakeServer.User me, Circle c, FakeServer.Request r) {
        if (me == null) return notSignedIn();
        if (c == null) return noCircle();
        if (!c.joined(me)) return fail("1010", "加入圈子后才能做书");
        List<Object> ids = new ArrayList<>();
        for (String id : decode(r.get("dataIds")).replaceAll("[\\[\\]]", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        if (ids.isEmpty()) return fail("1007", "请选择内容");
        Map<String, Object> book = book(r.get("bookId"));
        if (book == null) book = newBook(c, me, c.name, "", intParam(r, "bookType", 2), intParam(r, "islock", 0));
        if (intParam(r, "type", 0) == 2) {
            book.put("timeIds", ids);
        } else {
            List<Object> times = new ArrayList<>();
            for (Map<String, Object> t : times(c)) {
                for (Object i : images(t)) if (ids.contains(String.valueOf(asMap(i).get("id"))) && !times.contains(t.get("timeId"))) times.add(t.get("timeId"));
            }
            book.put("timeIds", times);
            book.put("imgIds", ids);
        }
        book.put("totalPage", s.area(OpenPlatform.class).contentPages(book).size());
        book.put("updateTime", System.currentTimeMillis());
        return ok("保存成功", "data", book);
    }
}
