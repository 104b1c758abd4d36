// Part of the server stand-in (see FakeServer): the endpoints of accounts, Mine and Settings (JOBS.md jobs 5-13, 17, 33, 45, 46) beyond those FakeServer answers itself.
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Accounts implements FakeServer.Area {
    private final FakeServer s;
    /** user id -> TV boxes bound (link, number, bingId) */
    final Map<String, List<Map<String, Object>>> itvs = new HashMap<>();
    /** user id -> collected items (dataId, dataType, bookType, dataTitle, dataImage, date, open, authorName) */
    final Map<String, List<Map<String, Object>>> collects = new HashMap<>();
    /** user ids that asked to merge a third-party account's owner into theirs, by the other owner's id */
    final Map<String, String> mergeRequests = new HashMap<>();
    /** feedback sent: the form of each request, with the sender's id */
    final List<Map<String, String>> feedback = new ArrayList<>();
    /** user ids given a new user's print coupon (mine/freshSch) */
    final Set<String> freshCoupons = new HashSet<>();
    int nextId = 1;

    Accounts(FakeServer s) {
        this.s = s;
    }

    /** A user signed up with an e-mail address and no phone (as a third-party account would be); returns the id. */
    public synchronized String newMailUser(String mail, String encodedPassword, String nickName) {
        synchronized (s) {
            FakeServer.User u = s.newUser(null, encodedPassword);
            u.account = mail;
            u.profile.put("nickName", nickName);
            return u.id;
        }
    }

    /** A user signed up with a phone, not signed in; returns the id. */
    public String newPhoneUser(String phone, String encodedPassword, String nickName) {
        synchronized (s) {
            FakeServer.User u = s.newUser(phone, encodedPassword);
            u.profile.put("nickName", nickName);
            return u.id;
        }
    }

    /** Ends the user's sessions, as signing out on another device does. */
    public void signOut(String userId) {
        synchronized (s) {
            s.users.get(userId).online = false;
            s.sessions.values().removeIf(userId::equals);
        }
    }

    /** A third-party account ("wx", "qq", "wb") the user bound on another device. */
    public void bindThirdParty(String userId, String kind, String nickname, String openid) {
        synchronized (s) {
            s.users.get(userId).thirdParty.put(kind, FakeServer.map("status", 1, "nickname", nickname, "openid", openid));
        }
    }

    /** Whether the user still has that third-party account bound. */
    public boolean hasThirdParty(String userId, String kind) {
        synchronized (s) {
            return s.users.get(userId).thirdParty.containsKey(kind);
        }
    }

    /** The user whose merge was asked for -> the user who asked. */
    public String mergeAskedBy(String userId) {
        synchronized (s) {
            return mergeRequests.get(userId);
        }
    }

    /** The app version the server holds as the latest, and whether updating to it is enforced. */
    @SuppressWarnings("unchecked")
    public void setLatestVersion(int version, int enforce) {
        synchronized (s) {
            Map<String, Object> latest = (Map<String, Object>) s.seed.get("latestVersion");
            latest.put("version", version);
            latest.put("enforce", enforce);
        }
    }

    /** The user's push setting (on, voice, shake, message, notice): 1 on, 0 off. */
    public int pushOf(String userId, String key) {
        synchronized (s) {
            return s.users.get(userId).push.get(key);
        }
    }

    /** The numbers of the TV boxes the user has bound. */
    public List<Object> itvNumbers(String userId) {
        synchronized (s) {
            List<Object> numbers = new ArrayList<>();
            for (Map<String, Object> tv : itvs.getOrDefault(userId, new ArrayList<>())) numbers.add(tv.get("number"));
            return numbers;
        }
    }

    /** Points the user earned elsewhere (orders, activities). */
    public void addPoints(String userId, int points) {
        synchronized (s) {
            s.users.get(userId).points += points;
        }
    }

    /** A coupon the user was given: worth value yuan off orders of minPrice or more. */
    public void giveCoupon(String userId, float value, float minPrice) {
        synchronized (s) {
            s.users.get(userId).coupons.add(FakeServer.map("id", nextId++, "couponCode", "C" + nextId, "couponType", 1, "couponValue", value,
                    "discount", 0, "minPrice", minPrice, "expired", System.currentTimeMillis() / 1000 + 30 * 86400, "type", 0));
        }
    }

    /** The user collects a book of the catalogue (as from its detail page); the server's answer. */
    public Map<String, Object> collectBook(String userId, String bookId) {
        synchronized (s) {
            return collect(s.users.get(userId), bookId, "1", 2, 0);
        }
    }

    /** The ids of what the user has collected. */
    public List<Object> collectedIds(String userId) {
        synchronized (s) {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> c : collects.getOrDefault(userId, new ArrayList<>())) ids.add(c.get("dataId"));
            return ids;
        }
    }

    /** The feedback users sent, each the form of its request. */
    public List<Map<String, String>> feedback() {
        synchronized (s) {
            return new ArrayList<>(feedback);
        }
    }

    /** The phone the server holds for the user, or null. */
    public String phoneOf(String userId) {
        synchronized (s) {
            return s.users.get(userId).phone;
        }
    }

    /** A profile field the server holds for the user (nickName, gender, location...). */
    public String profileOf(String userId, String key) {
        synchronized (s) {
            return s.users.get(userId).profile.get(key);
        }
    }

    @Override
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        switch (r.path) {
            case "itv/findMemberItvs":
                return me == null ? FakeServer.notSignedIn() : FakeServer.ok("成功", "dataList", itvs.getOrDefault(me.id, new ArrayList<>()));
            case "itv/addMemberItvs":
                if (me == null) return FakeServer.notSignedIn();
                for (String k : new String[]{"link", "number"}) r.p.put(k, OpenPlatform.decode(r.get(k))); // the app sends them Uri-encoded
                if (r.get("link").isEmpty() || r.get("number").isEmpty()) return FakeServer.fail("1007", "输入不能为空");
                for (Map<String, Object> tv : itvs.getOrDefault(me.id, new ArrayList<>())) {
                    if (r.get("number").equals(tv.get("number"))) return FakeServer.fail("1002", "该电视盒子已绑定");
                }
                itvs.computeIfAbsent(me.id, k -> new ArrayList<>())
                        .add(FakeServer.map("link", r.get("link"), "number", r.get("number"), "bingId", String.valueOf(nextId++)));
                return FakeServer.ok("绑定成功");
            case "itv/delMemberItv":
                if (me == null) return FakeServer.notSignedIn();
                return itvs.getOrDefault(me.id, new ArrayList<>()).removeIf(tv -> r.get("bingId").equals(tv.get("bingId")))
                        ? FakeServer.ok("解绑成功") : FakeServer.fail("1007", "未绑定该电视盒子");
            case "member/creditMrcds":
                return me == null ? FakeServer.notSignedIn() : credits(me, r);
            case "mine/findMyAchieve":
                return me == null ? FakeServer.notSignedIn() : achievements(me);
            case "mine/freshSch": { // a new user's print coupon, once: 5 yuan for leaving 发布 unpublished (actionType 0), 20 for the task done (1)
                if (me == null) return FakeServer.notSignedIn();
                if (!freshCoupons.add(me.id)) return FakeServer.fail("1002", "已领取过新人印刷券");
                int value = FakeServer.intParam(r, "actionType", 0) == 1 ? 20 : 5;
                giveCoupon(me.id, value, 0);
                return FakeServer.ok("恭喜获得" + value + "元印刷券");
            }
            case "cartM/couponslist":
                return me == null ? FakeServer.notSignedIn() : FakeServer.ok("成功", "dataList", me.coupons);
            case "mine/getCollectList":
                return me == null ? FakeServer.notSignedIn() : collectList(me, r);
            case "mine/collect":
                return me == null ? FakeServer.notSignedIn()
                        : collect(me, r.get("dataId"), r.get("operate"), FakeServer.intParam(r, "type", 2), FakeServer.intParam(r, "bookType", 0));
            case "index/queryFeedBackType":
                return FakeServer.ok("成功", "dataList", s.seed.get("feedbackTypes"));
            case "index/newFeedback":
            case "index/feedback":
                if (r.get("content").trim().isEmpty()) return FakeServer.fail("1007", "请输入反馈内容");
                Map<String, String> sent = new HashMap<>(r.p);
                if (me != null) sent.put("userId", me.id);
                feedback.add(sent);
                return FakeServer.ok("感谢您的反馈");
            case "auth/applyUnify":
                if (me == null) return FakeServer.notSignedIn();
                if (!s.users.containsKey(r.get("userId")) || r.get("userId").equals(me.id)) return FakeServer.fail("1003", "用户不存在");
                mergeRequests.put(r.get("userId"), me.id);
                return FakeServer.ok("申请已提交，请等待审核");
            case "auth/quickUnify":
                FakeServer.User u = s.byAccount(r.get("account"));
                if (u == null) return FakeServer.fail("1003", "用户名不存在");
                if (u.password == null || !u.password.equals(r.get("password"))) return FakeServer.fail("1005", "密码错误");
                return s.signedIn(u, false, "绑定成功");
            case "auth/wbLogin":
                return thirdPartyLogin(r);
            default:
                return null;
        }
    }

    /** from 3 (WeChat), 2 (QQ) or 1 (Sina Weibo): the user who bound that account (its openid, or platId, or unionid), else one made from it. */
    Object thirdPartyLogin(FakeServer.Request r) {
        String kind = "3".equals(r.get("from")) ? "wx" : "2".equals(r.get("from")) ? "qq" : "wb";
        String openid = r.get("openid").isEmpty() ? r.get("platId") : r.get("openid");
        String unionid = r.get("unionid").isEmpty() ? null : r.get("unionid");
        for (FakeServer.User u : s.users.values()) {
            Map<String, Object> bound = u.thirdParty.getOrDefault(kind, Map.of());
            if (openid.equals(bound.get("openid")) || unionid != null && unionid.equals(bound.get("unionid"))) {
                return u.forbidden ? FakeServer.fail("1012", "账号已被禁用") : s.signedIn(u, false, "登录成功");
            }
        }
        FakeServer.User u = s.newUser(null, null);
        u.from = Integer.parseInt(r.get("from"));
        u.profile.put("nickName", r.get("nickname"));
        u.profile.put("avatar", r.get("avatar"));
        u.profile.put("gender", r.get("gender"));
        u.thirdParty.put(kind, FakeServer.map("status", 1, "nickname", r.get("nickname"), "openid", openid, "unionid", unionid));
        return s.signedIn(u, true, "登录成功");
    }

    /** Each sign-in of the user is a record of the points it earned, newest first. */
    Object credits(FakeServer.User me, FakeServer.Request r) {
        List<Object> records = new ArrayList<>();
        LocalDate day = me.lastSignIn == null ? null : LocalDate.parse(me.lastSignIn);
        for (int d = me.signDays; d >= 1 && day != null; d--, day = day.minusDays(1)) {
            records.add(FakeServer.map("summary", "每日签到", "date", day.toString(), "integration", "+" + FakeServer.pointsForDay(d)));
        }
        int pageSize = FakeServer.intParam(r, "pageSize", 60);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(records, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(records.size(), pageSize));
    }

    Object achievements(FakeServer.User me) {
        Map<String, Object> level = s.level(me);
        if (level == null) level = FakeServer.levelZero();
        Map<String, Object> next = null;
        for (Map<String, Object> l : s.catalogue("levels")) {
            if (next == null && me.points < ((Number) l.get("points")).intValue()) next = l;
        }
        return FakeServer.ok("成功", "achievement", level, "achievementList", s.catalogue("levels"),
                "summary", "当前积分 " + me.points,
                "achievementInfo", level.get("levelName"),
                "promotionInfo", next == null ? "已达到最高等级" : "再得 " + (((Number) next.get("points")).intValue() - me.points) + " 积分升到 " + next.get("level"),
                "promotionNote", "每日签到可获得积分");
    }

    /** The author of collected content as the app reads it (a seed book's author may hold no account). */
    Map<String, Object> author(FakeServer.User author, Object authorId) {
        return author != null ? s.userInfo(author) : FakeServer.map("userId", authorId == null ? "" : String.valueOf(authorId), "nickName", "", "avatar", "");
    }

    Object collectList(FakeServer.User me, FakeServer.Request r) {
        List<Map<String, Object>> all = collects.getOrDefault(me.id, new ArrayList<>());
        int pageSize = FakeServer.intParam(r, "pageSize", 30);
        int currentPage = FakeServer.intParam(r, "currentPage", 1);
        return FakeServer.ok("成功", "dataList", FakeServer.page(all, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", FakeServer.totalPage(all.size(), pageSize));
    }

    /** operate 1 collects a book of the catalogue or a moment, 0 takes it out of the collection. */
    Map<String, Object> collect(FakeServer.User me, String dataId, String operate, int type, int bookType) {
        List<Map<String, Object>> mine = collects.computeIfAbsent(me.id, k -> new ArrayList<>());
        if ("0".equals(operate)) {
            return mine.removeIf(c -> dataId.equals(c.get("dataId"))) ? FakeServer.ok("已取消收藏") : FakeServer.fail("1007", "未收藏");
        }
        Map<String, Object> item = null;
        for (Map<String, Object> b : s.catalogue("books")) {
            if (dataId.equals(b.get("bookId"))) {
                FakeServer.User author = s.users.get(String.valueOf(b.get("authorId")));
                item = FakeServer.map("dataId", dataId, "dataTitle", b.get("title"), "dataImage", b.get("coverImage"), "open", b.get("open"),
                        "authorName", author == null ? "" : author.nickName(), "author", author(author, b.get("authorId")));
            }
        }
        for (Map<String, Object> t : s.times) {
            if (dataId.equals(String.valueOf(t.get("timeId")))) {
                FakeServer.User author = s.users.get(String.valueOf(t.get("authorId")));
                item = FakeServer.map("dataId", dataId, "dataTitle", t.get("content"), "open", 1,
                        "authorName", author == null ? "" : author.nickName(), "author", author(author, t.get("authorId")));
            }
        }
        if (item == null) return FakeServer.fail("1009", "内容不存在");
        for (Map<String, Object> c : mine) if (dataId.equals(c.get("dataId"))) return FakeServer.fail("1002", "已收藏");
        item.put("dataType", type);
        item.put("bookType", bookType);
        item.put("date", System.currentTimeMillis());
        mine.add(0, item);
        return FakeServer.ok("收藏成功");
    }
}
