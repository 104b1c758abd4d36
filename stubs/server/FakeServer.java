// Stand-in for the app's backend, which cannot be had (www.storyapp.example/tfmobile/, the
// statistics URLs www.app-stats.example/bpdata/{ce,ee,re} and the whitelist
// www.photobook.example/tf/h5Filter/urls). The JDK's HttpServer on a loopback port, state in
// memory, every answer computed from the requests in the envelope the app's response models read
// (status 1 = ok, errorCode, info, then data / dataList / named fields). server/seed.json on the
// class path gives the starting catalogue. Requests are routed by path whatever their host, so the
// app may reach it by a base URL, a host-to-address setting, or with it as its HTTP proxy.
// Start alone: java -cp <classes> server.FakeServer PORT; in tests: new FakeServer(0).start().
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Serves an in-memory imitation of the app's backend over two loopback sockets. The front socket
 * accepts each app connection on a thread of its own and relays it to the JDK HttpServer, which is
 * bound to a system-chosen port and whose one context hands every request to handle. handle parses
 * the request and then, holding the server's lock, resolves the caller. It tries this class's own
 * switch and then each area in the order the constructor added them, taking the first non-null
 * answer. No answer becomes a 404 envelope and a RuntimeException a 400 one. Byte arrays go out as
 * octet-stream and everything else as JSON. Users, sessions, codes, moments and statistics live
 * only in these fields, so nothing is served before start() and nothing outlasts the process.
 */
public class FakeServer {

    public static void main(String[] args) throws IOException {
        FakeServer server = new FakeServer(Integer.parseInt(args[0]));
        System.out.println("FakeServer on http://127.0.0.1:" + server.start() + "/tfmobile/");
    }

    /** One account. Profile keys are the member-detail fields the app sends to mine/profile. */
    static final class User {
        final String id;
        String account;
        String phone;
        String password;
        int from;
        boolean online;
        boolean forbidden;
        final Map<String, String> profile = new LinkedHashMap<>();
        int points;
        int signDays;
        String lastSignIn;
        int seenLevel;
        final Set<String> following = new LinkedHashSet<>();
        final Map<String, Integer> push = new LinkedHashMap<>();
        /** "wx", "qq", "wb" -> {status, nickname, openid}, when bound. */
        final Map<String, Map<String, Object>> thirdParty = new LinkedHashMap<>();
        /** Message type (2 @, 3 comment, 4 like, 5 notice) -> unread count. */
        final Map<Integer, Integer> unread = new LinkedHashMap<>();
        final List<Map<String, Object>> cart = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> presents = new ArrayList<>();
        final List<Map<String, Object>> printCoupons = new ArrayList<>();

        User(String id) {
            this.id = id;
        }

        String nickName() {
            return profile.getOrDefault("nickName", "");
        }
    }

    final HttpServer http;
    final Random random = new Random();
    final Map<String, Object> seed;
    final Map<String, User> users = new LinkedHashMap<>();
    /** token -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** phone -> the last code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phones that passed auth/verifyCode and may now set a password */
    final Set<String> verifiedPhones = new HashSet<>();
    final List<Map<String, String>> devices = new ArrayList<>();
    /** "ce", "ee", "re" -> uploaded records */
    final Map<String, List<Object>> statistics = new HashMap<>();
    /** published moments: maps with timeId, authorId, content, date, eventId... */
    final List<Map<String, Object>> times = new ArrayList<>();
    int nextUserId = 10001;

    /** The endpoints of one area of the app, each in a file of its own: the answer to a request, or null when the path is not the area's. */
    public interface Area {
        Object answer(Request r);
    }

    final List<Area> areas = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public FakeServer(int port) throws IOException {
        seed = (Map<String, Object>) Json.parse(readSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        front = new java.net.ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        areas.add(new Accounts(this));
        areas.add(new Social(this));
        areas.add(new Publishing(this));
        areas.add(new Books(this));
        areas.add(new OpenPlatform(this));
        areas.add(new Circles(this));
        areas.add(new Commerce(this));
        areas.add(new WeChat(this));
    }

    /** Starts serving and returns the port (the one chosen by the system when 0 was given). */
    public int start() {
        http.start();
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    java.net.Socket app = front.accept();
                    new Thread(() -> relay(app)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
    }

    /** The area of that type, for tests to read its state through its public methods. */
    public <T extends Area> T area(Class<T> type) {
        for (Area a : areas) if (type.isInstance(a)) return type.cast(a);
        return null;
    }

    /**
     * The port the app reaches. OkHttp sends [ ] { } | and the like raw in a query (a JSON list as
     * a parameter), which the JDK's HttpServer refuses (400) as java.net.URI does: each request
     * comes in here, its request line gets those characters percent-encoded, and it goes on to
     * http with its headers and body as they were; the answers go back as they come.
     */
    final java.net.ServerSocket front;

    void relay(java.net.Socket app) {
        try (java.net.Socket back = new java.net.Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort()); app) {
            back.setTcpNoDelay(true);
            app.setTcpNoDelay(true);
            InputStream in = new java.io.BufferedInputStream(app.getInputStream());
            java.io.OutputStream up = new java.io.BufferedOutputStream(back.getOutputStream());
            Thread down = new Thread(() -> {
                try {
                    back.getInputStream().transferTo(app.getOutputStream());
                    app.close();
                } catch (IOException ignored) {
                }
            });
            down.setDaemon(true);
            down.start();
            for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
                StringBuilder head = new StringBuilder();
                for (char c : line.toCharArray()) head.append("[]{}|\"\\^`<>".indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
                head.append("\r\n");
                long length = 0;
                boolean chunked = false;
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    head.append(h).append("\r\n");
                    String name = h.toLowerCase();
                    if (name.startsWith("content-length:")) length = Long.parseLong(h.substring(15).trim());
                    if (name.startsWith("transfer-encoding:") && name.contains("chunked")) chunked = true;
                }
                up.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                while (chunked) {
                    String size = readLine(in);
                    up.write((size + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    long n = Long.parseLong(size.split(";")[0].trim(), 16);
                    if (n == 0) {
                        for (String t; (t = readLine(in)) != null; ) {
                            up.write((t + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                            if (t.isEmpty()) break;
                        }
                        chunked = false;
                    } else {
                        up.write(in.readNBytes((int) n + 2));
                    }
                }
                if (length > 0) up.write(in.readNBytes((int) length));
                up.flush();
            }
            back.shutdownOutput();
            down.join();
        } catch (IOException | InterruptedException | RuntimeException ignored) {
        }
    }

    /** One line of the request's head, without its CRLF; null at the end of the stream. */
    static String readLine(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** The last SMS code the server sent to this phone, as the gateway would have delivered it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A live catalogue list of the seed (banners, makeBooks, subjects, books, districts, levels). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> catalogue(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    /** Records uploaded to a statistics URL ("ce", "ee" or "re"). */
    public synchronized int statisticsCount(String kind) {
        return statistics.getOrDefault(kind, new ArrayList<>()).size();
    }

    static String readSeed() throws IOException {
        try (InputStream in = FakeServer.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("src/main/resources/server/seed.json")), StandardCharsets.UTF_8);
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            Request r = new Request(ex);
            synchronized (this) {
                r.user = caller(ex.getRequestHeaders(), r.p);
                answer = answer(r);
                for (int i = 0; answer == null && i < areas.size(); i++) answer = areas.get(i).answer(r);
            }
            r.answerHeaders.forEach(ex.getResponseHeaders()::set);
            code = r.code;
            if (answer == null) {
                code = 404;
                answer = fail("404", "没有这个接口: " + r.path);
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = fail("400", "请求有误: " + e.getMessage());
        }
        boolean raw = answer instanceof byte[];
        byte[] out = raw ? (byte[]) answer : Json.write(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw ? "application/octet-stream" : "application/json;charset=UTF-8");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : out.length);
        if (!head) ex.getResponseBody().write(out);
        ex.close();
    }

    static final class Request {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final String body;
        /** The request as sent: its method, Host header and body bytes. */
        final String method;
        final String host;
        final byte[] bytes;
        /** The request's headers, and headers to answer with (ETag and the like, for the OSS SDK). */
        final Headers headers;
        final Map<String, String> answerHeaders = new HashMap<>();
        int code = 200;
        /** The file parts of a multipart request, by part name. */
        final Map<String, byte[]> files = new HashMap<>();
        User user;

        Request(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getPath();
            int at = raw.indexOf("/tfmobile/");
            path = at >= 0 ? raw.substring(at + "/tfmobile/".length()) : raw.replaceFirst("^/+", "");
            method = ex.getRequestMethod();
            host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            headers = ex.getRequestHeaders();
            form(ex.getRequestURI().getRawQuery());
            bytes = ex.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) form(body);
            if (type != null && type.startsWith("multipart/")) parts(type.substring(type.indexOf("boundary=") + 9));
        }

        /** Text parts go to the parameters, file parts (those with a filename) to files. */
        void parts(String boundary) {
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary.replace("\"", ""))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                byte[] value = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(name.group(1), value);
                else p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }

        void form(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String get(String name) {
            return p.getOrDefault(name, "");
        }
    }

    /** The signed-in user: the uid the app sends while its session is open, else the token's. */
    User caller(Headers h, Map<String, String> p) {
        User u = users.get(h.containsKey("uid") ? h.getFirst("uid") : p.get("uid"));
        if (u != null && u.online) return u;
        String id = sessions.get(h.containsKey("token") ? h.getFirst("token") : p.get("token"));
        return id == null ? null : users.get(id);
    }

    Object answer(Request r) {
        User me = r.user;
        switch (r.path) {
            // launch
            case "auth/firstRun":
                devices.add(new LinkedHashMap<>(r.p));
                return ok("已记录");
            case "bpdata/ce":
            case "bpdata/ee":
            case "bpdata/re":
                return statistics(r.path.substring(7), r.body);
            case "tf/h5Filter/urls":
                return ok("成功", "data", seed.get("whitelist"));
            case "auth/getCurrentBindPhone":
                return me == null ? notSignedIn() : ok("成功", "data", me.phone == null ? "" : me.phone);
            case "auth/userLimit":
                return me == null ? notSignedIn() : ok("成功", "limitType", limitType(me), "userInfo", userInfo(me));
            case "auth/latestVersion":
                return latestVersion(r);
            case "member/locationList":
                return ok("成功", "dataList", seed.get("districts"));
            case "push/getPushParam":
                return me == null ? notSignedIn() : ok("成功", me.push);
            case "push/setPushParam":
                if (me == null) return notSignedIn();
                for (String k : me.push.keySet()) {
                    if (!r.get(k).isEmpty()) me.push.put(k, Integer.parseInt(r.get(k)));
                }
                return ok("设置成功");
            case "mine/unReadSign":
                if (me == null) return notSignedIn();
                if (me.forbidden) return fail("1012", "账号已被禁用");
                List<Object> unread = new ArrayList<>();
                me.unread.forEach((type, count) -> unread.add(map("type", type, "count", count)));
                return ok("成功", "dataList", unread);
            // main screen tabs
            case "mine/getMemberDetail":
                return memberDetail(me, r.get("memberId").isEmpty() && me != null ? me.id : r.get("memberId"));
            case "mine/contentCount":
                return me == null ? notSignedIn() : contentCount(me);
            case "index/homeData":
                return ok("成功", "data", map("bannerList", seed.get("banners"), "bookList", seed.get("books"),
                        "makeBookList", seed.get("makeBooks")));
            case "index/homeRecommendUsers":
                return recommendUsers(me, r);
            case "index/checkAchievementStatus":
                if (me == null) return notSignedIn();
                Map<String, Object> level = level(me);
                return level != null && levelNo(level) > me.seenLevel ? ok("成功", "achievementItem", level) : ok("成功");
            case "mine/updateStatus":
                if (me == null) return notSignedIn();
                for (Map<String, Object> l : catalogue("levels")) {
                    if (l.get("id").equals(r.get("achieveId"))) me.seenLevel = Math.max(me.seenLevel, levelNo(l));
                }
                return ok("成功");
            case "index/timeBookSubjects":
                return ok("成功", "dataList", seed.get("subjects"));
            case "pod/publicBookList":
                return publicBooks(r);
            case "pod/getBookInfo":
                for (Map<String, Object> b : catalogue("books")) {
                    if (!String.valueOf(b.get("bookId")).equals(r.get("bookId"))) continue;
                    Map<String, Object> book = Social.of(this).book(me, b);
                    book.put("open", area(Books.class).open(me, b) ? 1 : 0); // for the asker (MyNotificationActivity's 已同意 opens the book by it)
                    return ok("成功", "bookInfo", book);
                }
                return fail("1009", "作品不存在");
            case "time/timelist":
                return timeList(me, r);
            // accounts
            case "auth/verificationCode":
                return sendCode(r.get("mobile"));
            case "auth/getVeriCode":
                return requestCode(r.get("account"), r.get("type"));
            case "auth/userLogin":
                return passwordLogin(URLDecoder.decode(r.get("account"), StandardCharsets.UTF_8), r.get("password")); // the app sends it Uri-encoded
            case "auth/validateAndLogin":
                return codeLogin(r.get("mobile"), r.get("code"));
            case "auth/register":
                return register(r.get("account"), r.get("code"), r.get("password"));
            case "auth/verifyCode":
                if (!takeCode(r.get("mobile"), r.get("veriCode"))) return badCode();
                verifiedPhones.add(r.get("mobile"));
                return ok("验证成功");
            case "auth/setPassword":
                return setPassword(me, r.get("account"), r.get("password"));
            case "mine/modifyPwd":
                if (me == null) return notSignedIn();
                if (!r.get("oldPwd").equals(me.password)) return fail("1005", "原密码错误");
                me.password = r.get("newPwd");
                return ok("密码修改成功", "userInfo", userInfo(me), "fresh_sch", 1);
            case "auth/loginBindPhone":
                return bindPhone(me, r.get("phoneNumber"), r.get("veriCode"), r.get("password"));
            case "auth/checkCurrentBindPhone":
                if (me == null) return notSignedIn();
                if (me.phone == null || !me.phone.equals(r.get("phoneNumber"))) return fail("1007", "手机号与当前绑定的不一致");
                return takeCode(r.get("phoneNumber"), r.get("code")) ? ok("验证成功") : badCode();
            case "auth/checkAccountList":
                List<String> valid = new ArrayList<>();
                for (String id : r.get("accountList").split(",")) {
                    if (users.containsKey(id) && users.get(id).online) valid.add(id);
                }
                return ok("成功", "data", String.join(",", valid));
            case "auth/changLogin":
                User other = users.get(r.get("memberId"));
                if (other == null || !other.online) return fail("1006", "登录已失效，请重新登录");
                return ok("切换成功", "limitType", limitType(other), "userInfo", userInfo(other));
            case "auth/logout":
                User out = users.get(r.get("userId"));
                if (out == null) return fail("1003", "用户名不存在");
                out.online = false;
                sessions.values().removeIf(out.id::equals);
                return ok("已退出登录");
            case "auth/thirdAccBindList":
                return me == null ? notSignedIn() : bindList(me);
            case "auth/thirdAccUnbind":
                if (me == null) return notSignedIn();
                return me.thirdParty.values().removeIf(b -> r.get("openId").equals(b.get("openid"))) ? ok("解绑成功")
                        : fail("1007", "未绑定该账号");
            case "mine/profile":
                if (me == null) return notSignedIn();
                me.profile.putAll(r.p);
                me.profile.remove("uid");
                me.profile.remove("token");
                return ok("保存成功");
            case "mine/signIn":
                return me == null ? notSignedIn() : signIn(me);
            case "mine/attention":
                return follow(me, r.get("memberId"), r.get("optionType"));
            default:
                return null;
        }
    }

    // ---- envelope -------------------------------------------------------------------------

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(String info, Object... kv) {
        Map<String, Object> m = map("status", 1, "errorCode", "0", "info", info);
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> ok(String info, Map<String, ?> fields) {
        Map<String, Object> m = ok(info);
        m.putAll(fields);
        return m;
    }

    static Map<String, Object> fail(String errorCode, String info) {
        return map("status", 0, "errorCode", errorCode, "info", info);
    }

    static Map<String, Object> notSignedIn() {
        return fail("1001", "请先登录");
    }

    static Map<String, Object> badCode() {
        return fail("1004", "验证码错误");
    }

    // ---- users ----------------------------------------------------------------------------

    User byAccount(String account) {
        for (User u : users.values()) {
            if (account.equals(u.account) || account.equals(u.phone)) return u;
        }
        return null;
    }

    User newUser(String phone, String password) {
        User u = new User(String.valueOf(nextUserId++));
        u.account = phone;
        u.phone = phone;
        u.password = password;
        u.from = 7;
        for (String k : new String[]{"on", "voice", "shake", "message", "notice"}) u.push.put(k, 1);
        for (int type = 2; type <= 5; type++) u.unread.put(type, 0);
        users.put(u.id, u);
        return u;
    }

    Map<String, Object> userInfo(User u) {
        return map("userId", u.id, "nickName", u.nickName(), "avatar", u.profile.getOrDefault("avatar", ""),
                "type", 0, "from", u.from, "gender", number(u.profile.get("gender")));
    }

    /** 1 while the profile has no nickname yet: the app then opens the profile editor. */
    static int limitType(User u) {
        return u.nickName().isEmpty() ? 1 : 0;
    }

    Map<String, Object> signedIn(User u, boolean created, String info) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u.id);
        u.online = true;
        return ok(info, "token", token, "userInfo", userInfo(u), "limitType", limitType(u),
                "isBindPhone", u.phone == null ? 0 : 1, "isFirst", created ? 1 : 0, "fresh_sch", created ? 0 : 1, "from", u.from);
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    Map<String, Object> sendCode(String phone) {
        if (!isPhone(phone)) return fail("1007", "手机号格式不正确");
        // The code is never sent to a phone: it only goes to standard output and to smsCodes,
        // where tests read it back through smsCode. A new request for the same phone replaces the
        // earlier code, so only the latest one passes takeCode.
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        System.out.println("SMS to " + phone + ": " + smsCodes.get(phone));
        return ok("验证码已发送");
    }

    /** type 1: password reset, the phone must be registered; type 2: sign-up, it must not be. */
    Map<String, Object> requestCode(String account, String type) {
        if ("1".equals(type) && byAccount(account) == null) return fail("1003", "用户名不存在");
        if ("2".equals(type) && byAccount(account) != null) return fail("1002", "手机号已被注册");
        return sendCode(account);
    }

    /** A code is good once, for the phone it was sent to. */
    boolean takeCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    Map<String, Object> passwordLogin(String account, String password) {
        User u = byAccount(account);
        if (u == null) return fail("1003", "用户名不存在");
        if (u.password == null || !u.password.equals(password)) return fail("1005", "密码错误");
        if (u.forbidden) return fail("1012", "账号已被禁用");
        return signedIn(u, false, "登录成功");
    }

    Map<String, Object> codeLogin(String mobile, String code) {
        if (!takeCode(mobile, code)) return badCode();
        User u = byAccount(mobile);
        if (u != null && u.forbidden) return fail("1012", "账号已被禁用");
        return u != null ? signedIn(u, false, "登录成功") : signedIn(newUser(mobile, null), true, "用户信息注册成功");
    }

    Map<String, Object> register(String phone, String code, String password) {
        if (!isPhone(phone)) return fail("1007", "手机号格式不正确");
        if (byAccount(phone) != null) return fail("1002", "手机号已被注册");
        if (!takeCode(phone, code)) return badCode();
        return signedIn(newUser(phone, password), true, "用户信息注册成功");
    }

    /** After auth/verifyCode for that phone (or by the signed-in owner): sets, or signs up with, a password. */
    Map<String, Object> setPassword(User me, String account, String password) {
        User u = byAccount(account);
        if (!verifiedPhones.remove(account) && (me == null || me != u)) return fail("1004", "请先验证手机号");
        boolean created = u == null;
        if (created) u = newUser(account, password);
        u.password = password;
        u.online = true;
        return ok(created ? "用户信息注册成功" : "密码设置成功", "userInfo", userInfo(u), "fresh_sch", created ? 0 : 1);
    }

    Map<String, Object> bindPhone(User me, String phone, String code, String password) {
        if (me == null) return notSignedIn();
        User owner = byAccount(phone);
        if (owner != null && owner != me) return fail("1002", "该手机号已被其他账号绑定");
        if (!takeCode(phone, code)) return badCode();
        me.phone = phone;
        if (!password.isEmpty()) me.password = password;
        return ok("绑定成功");
    }

    static Map<String, Object> bindList(User me) {
        Map<String, Object> data = map("mobile", me.phone == null ? "" : me.phone, "email", me.profile.getOrDefault("mail", ""));
        for (String k : new String[]{"wx", "qq", "wb"}) data.put(k, me.thirdParty.getOrDefault(k, map("status", 0)));
        return ok("成功", "data", data);
    }

    // ---- member, counts, points -----------------------------------------------------------

    static Object number(String s) {
        if (s == null || s.isEmpty()) return 0;
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            return s;
        }
    }

    int followers(User u) {
        int n = 0;
        for (User other : users.values()) if (other.following.contains(u.id)) n++;
        return n;
    }

    List<Map<String, Object>> booksOf(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : catalogue("books")) if (userId.equals(b.get("authorId"))) list.add(b);
        return list;
    }

    Object memberDetail(User me, String memberId) {
        User u = users.get(memberId);
        if (u == null) return fail("1003", "用户不存在");
        Map<String, Object> m = ok("成功");
        for (String k : new String[]{"nickName", "avatar", "coverImage", "location", "mail", "realName", "resume",
                "school", "summary", "work"}) {
            m.put(k, u.profile.getOrDefault(k, ""));
        }
        m.put("gender", number(u.profile.get("gender")));
        m.put("birthday", number(u.profile.get("birthday")));
        m.putAll(map("userId", u.id, "type", "0", "from", u.from, "phone", u == me ? u.phone : null,
                "followers", String.valueOf(followers(u)), "following", String.valueOf(u.following.size()),
                "relationship", me != null && me.following.contains(u.id) ? 1 : 0,
                "bookCount", booksOf(u.id).size(), "timeCount", timesOf(u.id).size(),
                "point", u.points, "days", u.signDays, "nextPoint", pointsForDay(u.signDays + 1),
                "signin", LocalDate.now().toString().equals(u.lastSignIn) ? 1 : 0, "achievement", level(u) != null ? level(u) : levelZero()));
        return m;
    }

    static Map<String, Object> contentCount(User me) {
        int unpaid = 0;
        for (Map<String, Object> o : me.orders) if (!Boolean.TRUE.equals(o.get("paid"))) unpaid++;
        int unread = 0;
        for (int n : me.unread.values()) unread += n;
        return ok("成功", "cartCount", me.cart.size(), "couponCount", me.coupons.size(), "notPayOrderCount", unpaid,
                "presentCount", me.presents.size(), "printCouponCount", me.printCoupons.size(),
                "totalIntegral", me.points, "unReadMessageCount", unread);
    }

    /** Day n of an unbroken run of sign-ins earns 5 points a day, up to 35 from day 7 on. */
    static int pointsForDay(int day) {
        return 5 * Math.min(day, 7);
    }

    Object signIn(User me) {
        LocalDate today = LocalDate.now();
        if (today.toString().equals(me.lastSignIn)) return fail("1008", "今天已经签到过了");
        me.signDays = today.minusDays(1).toString().equals(me.lastSignIn) ? me.signDays + 1 : 1;
        me.lastSignIn = today.toString();
        int point = pointsForDay(me.signDays);
        me.points += point;
        return ok("签到成功", "point", point, "totalPoint", me.points, "days", me.signDays,
                "nextPoint", pointsForDay(me.signDays + 1));
    }

    static int levelNo(Map<String, Object> level) {
        String l = (String) level.get("level");
        return Integer.parseInt(l.substring(l.indexOf('.') + 1));
    }

    /** The level of a user who has reached none yet (the app reads a member's level unconditionally). */
    static Map<String, Object> levelZero() {
        return map("id", "0", "level", "Lv.0", "levelName", "新手上路", "levelImg", "", "levelRight", "", "promotionRule", "积分达到10");
    }

    /** The highest level whose points the user has reached, or null. */
    Map<String, Object> level(User u) {
        Map<String, Object> reached = null;
        for (Map<String, Object> l : catalogue("levels")) {
            if (u.points >= ((Number) l.get("points")).intValue()) reached = l;
        }
        return reached;
    }

    Object follow(User me, String memberId, String optionType) {
        if (me == null) return notSignedIn();
        if (!users.containsKey(memberId) || memberId.equals(me.id)) return fail("1003", "用户不存在");
        if ("0".equals(optionType)) {
            me.following.add(memberId);
            return ok("关注成功");
        }
        if ("1".equals(optionType)) {
            me.following.remove(memberId);
            return ok("已取消关注");
        }
        return fail("1007", "optionType 应为 0（关注）或 1（取消）");
    }

    // ---- lists ----------------------------------------------------------------------------

    static int intParam(Request r, String name, int otherwise) {
        String v = r.get(name).trim();
        return v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    static <T> List<T> page(List<T> all, int currentPage, int pageSize) {
        int from = Math.max(0, (currentPage - 1) * pageSize);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + pageSize, all.size())));
    }

    static int totalPage(int count, int pageSize) {
        return (count + pageSize - 1) / pageSize;
    }

    Object recommendUsers(User me, Request r) {
        List<User> others = new ArrayList<>();
        for (User u : users.values()) if (u != me && !u.forbidden) others.add(u);
        others.sort((a, b) -> followers(b) - followers(a));
        List<Object> list = new ArrayList<>();
        for (User u : page(others, intParam(r, "currentPage", 1), intParam(r, "pageSize", 10))) {
            List<Map<String, Object>> books = booksOf(u.id);
            list.add(map("userInfo", userInfo(u), "relationship", me != null && me.following.contains(u.id) ? 1 : 0,
                    "bookinfo", books.isEmpty() ? null : books.get(books.size() - 1)));
        }
        return ok("成功", "dataList", list);
    }

    Object publicBooks(Request r) {
        String typeId = r.get("typeId");
        List<Map<String, Object>> books = new ArrayList<>();
        for (Map<String, Object> b : catalogue("books")) {
            if (typeId.isEmpty() || "0".equals(typeId) || typeId.equals(String.valueOf(b.get("typeId")))) books.add(b);
        }
        int pageSize = intParam(r, "pageSize", 20);
        int currentPage = intParam(r, "currentPage", 1);
        return ok("成功", "dataList", page(books, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", totalPage(books.size(), pageSize));
    }

    List<Map<String, Object>> timesOf(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : times) if (userId.equals(t.get("authorId"))) list.add(t);
        return list;
    }

    /** type 1: everyone's moments; type 2: those of the people the user follows and the user's own; type 4: those of the user's special friends. */
    Object timeList(User me, Request r) {
        int type = intParam(r, "type", 1);
        if ((type == 2 || type == 4) && me == null) return notSignedIn();
        String eventId = r.get("eventId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = times.size() - 1; i >= 0; i--) {
            Map<String, Object> t = times.get(i);
            String author = (String) t.get("authorId");
            if (type == 2 && !author.equals(me.id) && !me.following.contains(author)) continue;
            if (type == 4 && !Social.of(this).specialOf(me.id).contains(author)) continue;
            if (!eventId.isEmpty() && !eventId.equals(t.get("eventId"))) continue;
            list.add(Social.of(this).shown(me, t));
        }
        int pageSize = intParam(r, "pageSize", 60);
        int currentPage = intParam(r, "currentPage", 1);
        return ok("成功", "dataList", page(list, currentPage, pageSize), "currentPage", currentPage,
                "totalPage", totalPage(list.size(), pageSize));
    }

    // ---- launch ---------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    Object statistics(String kind, String body) {
        Object sent = ((Map<String, Object>) Json.parse(body)).get("data");
        Object records = sent instanceof String ? Json.parse((String) sent) : sent;
        statistics.computeIfAbsent(kind, k -> new ArrayList<>()).addAll((List<Object>) records);
        return ok("成功", "data", "success");
    }

    @SuppressWarnings("unchecked")
    Object latestVersion(Request r) {
        Map<String, Object> latest = (Map<String, Object>) seed.get("latestVersion");
        if (intParam(r, "version", 0) >= ((Number) latest.get("version")).intValue()) return fail("2000", "已是最新版本");
        return ok((String) latest.get("info"), "version", latest.get("version"), "downUrl", latest.get("downUrl"),
                "enforce", latest.get("enforce"));
    }
}
