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

    Publishing(FakeServer s) {
        this.s = s;
    }

    /** The moment published last, or null. */
    public static Map<String, Object> lastTime(FakeServer s) {
        synchronized (s) {
            return s.times.isEmpty() ? null : s.times.get(s.times.size() - 1);
        }
    }

    @Override
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        switch (r.path) {
            // job 25: moments
            case "time/open":
                if (me == null) return notSignedIn();
                return openTime(me, r);
            case "time/editTime":
                if (me == null) return notSignedIn();
                return editTime(me, r);
            case "time/confirmTimeUpload":
            case "time/editTimeStatus":
                if (me == null) return notSignedIn();
                Map<String, Object> uploaded = myTime(me, r.get("timeId"));
                if (uploaded == null) return fail("1009", "时光不存在");
                uploaded.put("state", "已发布");
                if (!r.get("shareCircle").isEmpty()) uploaded.put("shareCircle", r.get("shareCircle"));
                return ok("上传完成");
            default:
                return null;
        }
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

    Object openTime(FakeServer.User me, FakeServer.Request r) {
        Map<String, Object> t = map("timeId", String.valueOf(nextTimeId++), "authorId", me.id, "type", 0,
                "date", System.currentTimeMillis() / 1000, "commentCount", 0, "likeCount", 0, "state", "上传中");
        Object refused = fill(t, r);
        if (refused != null) return refused;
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
