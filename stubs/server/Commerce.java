// Part of the server stand-in (see FakeServer): the endpoints of print options, cart and orders, gift cards, crowdfunding (jobs 36-40); payment itself is not rebuilt.
package server;

import static server.FakeServer.fail;
import static server.FakeServer.intParam;
import static server.FakeServer.map;
import static server.FakeServer.notSignedIn;
import static server.FakeServer.ok;
import static server.FakeServer.page;
import static server.FakeServer.totalPage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Commerce implements FakeServer.Area {
    /** Order status: 99 waiting for payment, 0 paid, 3 shipped, 5 done, 9 cancelled. */
    static final int UNPAID = 99, PAID = 0, CANCELLED = 9;
    private final FakeServer s;
    /** orderId -> order (print orders, gift card orders and crowdfunding reservations alike) */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** user id -> addresses */
    private final Map<String, List<Map<String, Object>>> addresses = new LinkedHashMap<>();
    /** exchange code -> the gift card it stands for */
    private final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    private int next = 1;

    Commerce(FakeServer s) {
        this.s = s;
    }

    /** The area of this server, for tests. */
    public static Commerce of(FakeServer s) {
        for (FakeServer.Area a : s.areas) if (a instanceof Commerce) return (Commerce) a;
        return null;
    }

    /** A gift card of the catalogue printed with a fresh exchange code, as the shop hands it out; returns the code. */
    public String issueCard(String cardId) {
        synchronized (s) { // the server's lock, which its requests hold
            Map<String, Object> card = card(giftCard(cardId), null);
            codes.put((String) card.get("activeCode"), card);
            return (String) card.get("activeCode");
        }
    }

    /** The payment service's word that an order was paid (only a test calls this): the order becomes paid and bought cards are issued. */
    public void paid(String orderId) {
        synchronized (s) {
            Map<String, Object> order = orders.get(orderId);
            order.put("orderStatus", PAID);
            track(order, "订单已付款");
            FakeServer.User u = s.users.get(order.get("userId"));
            if (order.containsKey("cardId")) {
                for (int i = 0; i < num(order.get("number")); i++) u.presents.add(card(giftCard((String) order.get("cardId")), u));
            }
        }
    }

    /** A copy of the user's list (cart, coupons, orders, presents, printCoupons) for tests. */
    public List<Map<String, Object>> list(String uid, String name) {
        synchronized (s) {
            FakeServer.User u = s.users.get(uid);
            switch (name) {
                case "cart": return new ArrayList<>(u.cart);
                case "coupons": return new ArrayList<>(u.coupons);
                case "orders": return new ArrayList<>(u.orders);
                case "presents": return new ArrayList<>(u.presents);
                default: return new ArrayList<>(u.printCoupons);
            }
        }
    }

    public Map<String, Object> order(String orderId) {
        synchronized (s) {
            return orders.get(orderId);
        }
    }

    @Override
    public Object answer(FakeServer.Request r) {
        FakeServer.User me = r.user;
        switch (r.path) {
            // print options
            case "cartM/queryParamList": {
                List<Map<String, Object>> params = params(book(r.get("bookId")));
                // a 2024 desk calendar (pod type 458, 459) stands on a base: its casings beside the print options
                if (List.of("458", "459").contains(r.get("podType"))) params.add(param("casing", "底座", "1", "岩石灰木纹底座", "2", "鸢尾蓝牛津纹底座"));
                return ok("成功", "dataList", params, "printCode", 8800);
            }
            case "cartM/queryBookPrice":
                return ok("成功", "price", price(book(r.get("bookId")), r.get("size"), intParam(r, "pack", 1), intParam(r, "color", 1), intParam(r, "paper", 1)));
            case "albumBook/printStatus":
            case "albumBook/openBookprintStatus": {
                // 8800 printable, 8802 too few pages (under 12), 8805 more than a volume holds (split before printing)
                Map<String, Object> book = book(r.get("bookId"));
                if (book == null) return fail("1009", "作品不存在");
                int pages = s.area(Books.class).pages(book);
                return ok("成功", "printCode", pages < 12 ? 8802 : pages > Books.MAX_PAGES ? 8805 : 8800, "pageCount", pages, "crossPage", 0, "dataList", params(book));
            }
            case "crowdfunding/findPreBookInfo": {
                Map<String, Object> book = activity(r.get("dataId"));
                if (book == null) return fail("1009", "活动不存在");
                double each = price(book, "1", 1, 1, 1); // a copy as crowdfunding/preorder prices it, with the first of each option
                return ok("成功", "dataId", book.get("dataId"), "bookId", book.get("bookId"), "bookName", book.get("title"), "bookType", book.get("bookType"),
                        "bookCover", book.get("coverImage"), "bookPage", book.get("totalPage"), "bookPrice", each, "bookSalePrice", each, "bookPrepay", each, "payPrice", each,
                        "bookCount", 1, "bookSum", reservations(book), "size", 1, "pack", 1, "color", 1, "paper", 1, "description", book.get("summary"),
                        "dataList", params(book), "phase", book.getOrDefault("phase", 1), "type", book.getOrDefault("type", 1));
            }
            case "cartM/addCartitem":
                return me == null ? notSignedIn() : addCart(me, r);
            case "cartM/cartlist":
                return me == null ? notSignedIn() : cartList(me);
            case "cartM/cartlistcount":
                return me == null ? notSignedIn() : ok("成功", "count", me.cart.size());
            case "cartM/delCartitem":
                if (me == null) return notSignedIn();
                return me.cart.removeIf(i -> r.get("printId").equals(i.get("printId"))) ? ok("已删除") : fail("1009", "印刷车里没有这本书");
            case "cartM/addOrder":
                return me == null ? notSignedIn() : addOrder(me, r);
            // orders
            case "cartM/queryOrderMList": {
                if (me == null) return notSignedIn();
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> o : me.orders) if (o.containsKey("bookList")) mine.add(o);
                int size = intParam(r, "pageSize", 20), current = intParam(r, "currentPage", 1);
                return ok("成功", "dataList", page(mine, current, size), "currentPage", current, "totalPage", totalPage(mine.size(), size));
            }
            case "cartM/findOrderMDetail": {
                if (me == null) return notSignedIn();
                if (r.p.containsKey("dataId")) return crowdfundingDetail(me, r.get("dataId"));
                Map<String, Object> o = mine(me, r.get("orderId"));
                return o == null ? fail("1009", "订单不存在") : ok("成功", detail(me, o));
            }
            case "cartM/queryDispatchList":
            case "cartM/queryDefaultDispatchList":
                return ok("成功", "dataList", dispatches());
            case "cartM/checkcoupon": {
                if (me == null) return notSignedIn();
                for (Map<String, Object> c : me.coupons) if (r.get("coupon").equals(c.get("couponCode"))) return ok("成功", "couponDto", c);
                return fail("1010", "优惠码无效");
            }
            case "cartM/operOrder": {
                if (me == null) return notSignedIn();
                Map<String, Object> o = mine(me, r.get("orderId"));
                if (o == null) return fail("1009", "订单不存在");
                // type 2 cancels an unpaid order, 0 confirms an unpaid order that costs nothing
                if ("2".equals(r.get("type")) && num(o.get("orderStatus")) == UNPAID) {
                    o.put("orderStatus", CANCELLED);
                    me.points += num(o.get("pointsExchanged")); // its points come back
                } else if ("0".equals(r.get("type")) && num(o.get("orderStatus")) == UNPAID && dbl(o.get("orderPrice")) == 0) o.put("orderStatus", PAID);
                else return fail("1011", "订单当前状态不能这样操作");
                track(o, num(o.get("orderStatus")) == PAID ? "订单已付款" : "订单已取消");
                return ok("操作成功");
            }
            case "pod/orderQuery": {
                if (me == null) return notSignedIn();
                Map<String, Object> o = mine(me, r.get("orderId"));
                if (o == null) return fail("1009", "订单不存在");
                return ok("成功", "name", o.getOrDefault("dispatchName", ""), "dataList", o.get("track"));
            }
            case "cartM/addressList":
                return me == null ? notSignedIn() : ok("成功", "dataList", addresses(me));
            case "cartM/addAddress": {
                if (me == null) return notSignedIn();
                if (r.get("contacts").isEmpty() || r.get("contactsPhone").isEmpty() || r.get("address").isEmpty()) return fail("1007", "请填写完整的收货信息");
                Map<String, Object> a = null;
                for (Map<String, Object> old : addresses(me)) if (old.get("id").equals(r.get("id"))) a = old;
                if (a == null) addresses(me).add(0, a = map("id", String.valueOf(next++)));
                for (String k : new String[]{"contacts", "contactsPhone", "prov", "city", "area", "address"}) a.put(k, OpenPlatform.decode(r.get(k))); // the app sends names Uri-encoded
                return ok("保存成功", "id", a.get("id"));
            }
            case "cartM/delAddress":
                if (me == null) return notSignedIn();
                return addresses(me).removeIf(a -> a.get("id").equals(r.get("id"))) ? ok("已删除") : fail("1009", "地址不存在");
            // payment: orders are priced here; the payment services themselves are not rebuilt
            case "pod/alipay":
            case "pod/prepay":
            case "cartM/bestPay":
            case "pod/unionPay":
                return pay(me, r.get("orderId"), r.path);
            // gift cards
            case "giftCard/getAllGiftCard":
                return ok("成功", "dataList", giftCards());
            case "giftCard/getMineGiftCardList":
                return me == null ? notSignedIn() : ok("成功", "dataList", me.presents);
            case "giftCard/buyCardRecord": {
                if (me == null) return notSignedIn();
                List<Map<String, Object>> bought = new ArrayList<>();
                for (Map<String, Object> o : me.orders) if (o.containsKey("cardId")) bought.add(o);
                return ok("成功", "dataList", bought);
            }
            case "giftCard/giftCardDetail": {
                if (me == null) return notSignedIn();
                Map<String, Object> c = present(me, r.get("cardId"));
                if (c == null) return fail("1009", "礼品卡不存在");
                return ok("成功", "cardDetail", map("cardInfo", c, "diaryCount", c.get("diary")));
            }
            case "giftCard/activationGiftCard": {
                if (me == null) return notSignedIn();
                Map<String, Object> c = present(me, r.get("cardId"));
                if (c == null || num(c.get("cardStatus")) != 0) return fail("1", "该礼品卡不能激活");
                c.put("cardStatus", 2);
                c.put("activeTime", System.currentTimeMillis());
                c.put("overTime", System.currentTimeMillis() + 36L * 30 * 24 * 3600 * 1000);
                codes.remove(c.get("activeCode"));
                return ok("激活成功，余额已可用于印刷订单");
            }
            case "giftCard/givecard": {
                if (me == null) return notSignedIn();
                Map<String, Object> c = present(me, r.get("cardId"));
                if (c == null || num(c.get("cardStatus")) > 1) return fail("1", "该礼品卡不能转赠");
                c.put("cardStatus", 1);
                codes.put((String) c.get("activeCode"), c);
                return ok("可以转赠");
            }
            case "giftCard/conversionGiftCard": {
                if (me == null) return notSignedIn();
                Map<String, Object> c = codes.remove(r.get("activeCode"));
                if (c == null) return fail("1", "激活码无效");
                if (me.presents.contains(c)) {
                    codes.put((String) c.get("activeCode"), c);
                    return fail("2", "不能兑换自己的礼品卡");
                }
                for (FakeServer.User u : s.users.values()) if (u.presents.contains(c)) c.put("cardStatus", 3);
                Map<String, Object> mine = new LinkedHashMap<>(c);
                mine.put("cardStatus", 0);
                mine.put("activeCode", code());
                mine.put("diary", new ArrayList<>());
                me.presents.add(mine);
                return ok("兑换成功", "cardInfo", mine);
            }
            case "giftCard/getDefaultAddress":
                if (me == null) return notSignedIn();
                return addresses(me).isEmpty() ? ok("成功") : ok("成功", "defaultAddress", addresses(me).get(0));
            case "giftCard/getCardDispatchDetail": {
                if (me == null) return notSignedIn();
                Map<String, Object> o = mine(me, r.get("orderId"));
                if (o == null) return fail("1009", "订单不存在");
                return ok("成功", "dispatch", o.getOrDefault("dispatchName", ""), "dispatchId", o.getOrDefault("expressOrder", ""), "dataList", new ArrayList<>());
            }
            case "giftCard/alipay":
            case "giftCard/wxPrepay":
                return me == null ? notSignedIn() : buyCards(me, r);
            // crowdfunding
            case "crowdfunding/index": {
                List<Map<String, Object>> crowd = new ArrayList<>(), group = new ArrayList<>(), books = new ArrayList<>();
                for (Map<String, Object> b : activities()) {
                    Map<String, Object> shown = map("dataId", b.get("dataId"), "cover", b.get("coverImage"), "bookObj", b, "description", b.get("summary"));
                    if (num(b.get("type")) == 1) {
                        shown.putAll(map("chipsCount", reservations(b), "maxCount", b.get("maxCount"), "expirationDay", b.get("expirationDay")));
                        crowd.add(shown);
                    } else if (num(b.get("type")) == 2) {
                        shown.putAll(map("orderCount", reservations(b), "remainingSecond", b.get("remainingSecond")));
                        group.add(shown);
                    } else books.add(shown);
                }
                return ok("成功", "crowdfunding", crowd, "groupBuying", group, "books", books);
            }
            case "book/fork": {
                if (me == null) return notSignedIn();
                Map<String, Object> b = activity(r.get("dataId"));
                if (b == null) return fail("1009", "活动不存在");
                Map<String, Object> copy = new LinkedHashMap<>(b);
                copy.put("bookId", String.valueOf(9000000 + next++));
                copy.put("authorId", me.id);
                copy.putAll(map("activityId", b.get("dataId"), "activityType", copy.remove("type"), "phase", "phase_reservation", "date", System.currentTimeMillis())); // as book/mineBookInActivities lists it
                s.catalogue("books").add(copy);
                return ok("成功", "activityBookInfo", map("dataId", b.get("dataId"), "type", b.get("type"), "phase", b.getOrDefault("phase", 1), "bookId", copy.get("bookId"), "bookType", copy.get("bookType")));
            }
            case "crowdfunding/preorder": {
                if (me == null) return notSignedIn();
                Map<String, Object> b = activity(r.get("dataId"));
                if (b == null) return fail("1009", "活动不存在");
                int n = intParam(r, "num", 0);
                if (n < 1) return fail("1007", "请选择预订数量");
                if (!FakeServer.isPhone(r.get("userPhone"))) return fail("1007", "手机号格式不正确");
                double each = price(b, "1", 1, 1, 1), pay = round(n * each);
                Map<String, Object> o = newOrder(me);
                o.putAll(map("dataId", b.get("dataId"), "number", n, "userPhone", r.get("userPhone"), "totalPrice", pay, "orderPrice", pay,
                        "bookList", List.of(orderBook(b, map("size", "1", "pack", 1, "color", 1, "paper", 1, "num", n, "price", each)))));
                return ok("预订成功", "orderId", o.get("orderId"), "payPrice", pay);
            }
            default:
                return null;
        }
    }

    // ---- print ---------------------------------------------------------------------------------

    Map<String, Object> book(String bookId) {
        for (Map<String, Object> b : s.catalogue("books")) if (String.valueOf(b.get("bookId")).equals(bookId)) return b;
        for (Map<String, Object> b : s.catalogue("books")) if (String.valueOf(b.get("id")).equals(bookId)) return b; // a saved open-platform work (notebook)
        return activity(bookId);
    }

    static int num(Object o) {
        return o == null || "".equals(o) ? 0 : o instanceof Number ? ((Number) o).intValue() : (int) Double.parseDouble(o.toString());
    }

    static double dbl(Object o) {
        return o == null || "".equals(o) ? 0 : o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString());
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** The print options of a book: size, pack, colour and paper, the first of each chosen. */
    static List<Map<String, Object>> params(Map<String, Object> book) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(param("size", "尺寸", "1", "A5,148×210mm", "2", "A4,210×297mm"));
        list.add(param("pack", "装帧", "1", "平装", "2", "精装"));
        list.add(param("color", "印刷", "1", "彩色", "2", "黑白"));
        list.add(param("paper", "纸张", "1", "铜版纸", "2", "哑光纸"));
        return list;
    }

    static Map<String, Object> param(String key, String name, String... valueShow) {
        List<Map<String, Object>> values = new ArrayList<>();
        for (int i = 0; i < valueShow.length; i += 2) values.add(map("value", valueShow[i], "show", valueShow[i + 1], "isSelect", i == 0, "isActive", true));
        return map("key", key, "name", name, "valueList", values);
    }

    /** The price of one copy: 0.5 a page (size 2, A4, half again), hardcover 30 more, colour 10 more, matte paper 5 more. */
    static double price(Map<String, Object> book, String size, int pack, int color, int paper) {
        int pages = book == null ? 0 : num(book.getOrDefault("totalPage", 0));
        double p = pages * 0.5 * ("2".equals(size) ? 1.5 : 1) + (pack == 2 ? 30 : 0) + (color == 1 ? 10 : 0) + (paper == 2 ? 5 : 0);
        return round(p);
    }

    @SuppressWarnings("unchecked")
    Object addCart(FakeServer.User me, FakeServer.Request r) {
        Map<String, Object> book = book(r.get("bookId"));
        if (book == null) return fail("1009", "作品不存在");
        List<Object> printList = r.get("printList").isEmpty() ? new ArrayList<>() : (List<Object>) Json.parse(r.get("printList"));
        if (printList.isEmpty()) printList.add(map("size", r.get("size"), "pack", r.get("pack"), "color", r.get("color"), "paper", r.get("paper"), "num", r.get("num")));
        List<String> ids = new ArrayList<>();
        for (Object o : printList) {
            Map<String, Object> p = (Map<String, Object>) o;
            Map<String, Object> item = null;
            if (p.get("printId") != null) for (Map<String, Object> i : me.cart) if (p.get("printId").equals(i.get("printId"))) item = i;
            if (item == null) me.cart.add(item = map("printId", String.valueOf(next++), "bookId", book.get("bookId"), "bookType", book.get("bookType"), "dataId", r.get("dataId")));
            String size = p.get("size") == null || "".equals(p.get("size")) ? "1" : String.valueOf(p.get("size"));
            int pack = Math.max(1, num(p.get("pack"))), color = Math.max(1, num(p.get("color"))), paper = Math.max(1, num(p.get("paper")));
            item.putAll(map("size", size, "pack", pack, "color", color, "paper", paper, "num", Math.max(1, num(p.get("num"))), "price", price(book, size, pack, color, paper)));
            ids.add((String) item.get("printId"));
        }
        return ok("已添加到印刷车", "printIds", ids);
    }

    Object cartList(FakeServer.User me) {
        Map<String, Map<String, Object>> byBook = new LinkedHashMap<>();
        for (Map<String, Object> i : me.cart) {
            Map<String, Object> book = book(String.valueOf(i.get("bookId")));
            Map<String, Object> shown = byBook.computeIfAbsent(String.valueOf(i.get("bookId")), k -> map("bookId", k, "bookType", i.get("bookType"), "dataId", i.get("dataId"),
                    "title", book == null ? "" : book.get("title"), "coverImage", book == null ? "" : book.get("coverImage"), "totalPage", book == null ? 0 : book.get("totalPage"),
                    "printCode", 8800, "paramList", params(book), "printList", new ArrayList<>()));
            @SuppressWarnings("unchecked") List<Object> prints = (List<Object>) shown.get("printList");
            prints.add(new LinkedHashMap<>(i));
        }
        return ok("成功", "dataList", new ArrayList<>(byBook.values()));
    }

    Map<String, Object> newOrder(FakeServer.User me) {
        Map<String, Object> o = map("orderId", String.valueOf(20260000 + next++), "userId", me.id, "orderStatus", UNPAID, "orderTime", System.currentTimeMillis() / 1000);
        orders.put((String) o.get("orderId"), o);
        me.orders.add(0, o);
        track(o, "订单已提交，等待付款");
        return o;
    }

    /** A step of the order's track, newest first, its time as the logistics screen parses it. */
    @SuppressWarnings("unchecked")
    static void track(Map<String, Object> o, String step) {
        String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        ((List<Object>) o.computeIfAbsent("track", k -> new ArrayList<>())).add(0, map("context", step, "time", time));
    }

    /** An order as the confirmation and detail screens read it: its dispatch options, the user's points at 100 a yuan, and no full-site coupon (0). */
    Map<String, Object> detail(FakeServer.User me, Map<String, Object> o) {
        Map<String, Object> d = new LinkedHashMap<>(o);
        d.putAll(map("dispatchObject", dispatches().get(0), "points", me.points, "exchangeRate", 100, "fullSiteCoupon", map("coupon", 0)));
        return d;
    }

    Map<String, Object> mine(FakeServer.User me, String orderId) {
        Map<String, Object> o = orders.get(orderId);
        return o != null && me.id.equals(o.get("userId")) ? o : null;
    }

    /** A new order from the print list (dataList) of the cart or of a dialog, or the address, dispatch and coupon of an order already made (orderId). */
    @SuppressWarnings("unchecked")
    Object addOrder(FakeServer.User me, FakeServer.Request r) {
        if (!r.get("orderId").isEmpty()) {
            Map<String, Object> o = mine(me, r.get("orderId"));
            if (o == null) return fail("1009", "订单不存在");
            Map<String, Object> a = null;
            for (Map<String, Object> x : addresses(me)) if (x.get("id").equals(r.get("addressId"))) a = x;
            if (a == null) return fail("1007", "请选择收货地址");
            double express = 0;
            for (Map<String, Object> d : (List<Map<String, Object>>) dispatches().get(0).get("valueList"))
                if (d.get("value").equals(r.get("dispatch"))) { express = dbl(d.get("price")); o.put("dispatchName", ((String) d.get("show")).split(",")[0]); }
            me.points += num(o.get("pointsExchanged")); // the points of an earlier submission of this order come back first
            int points = Math.min(intParam(r, "pointsExchange", 0), me.points);
            me.points -= points;
            double total = dbl(o.get("totalPrice")) + express - points / 100.0;
            for (Map<String, Object> c : me.coupons) if (String.valueOf(c.get("id")).equals(r.get("couponId"))) { total -= dbl(c.get("couponValue")); o.put("coupon", c.get("couponValue")); }
            StringBuilder where = new StringBuilder(); // the region's names, then the street, as the app writes an address
            for (String k : new String[]{"prov", "city", "area"}) for (Map<String, Object> d : s.catalogue("districts")) if (d.get("locationId").equals(a.get(k))) where.append(d.get("locationName"));
            o.putAll(map("addressId", a.get("id"), "contacts", a.get("contacts"), "contactsPhone", a.get("contactsPhone"), "address", where.append(a.get("address")).toString(),
                    "pointsExchanged", points, "expressPrice", express, "expressFee", express, "orderPrice", round(Math.max(0, total))));
            return ok("订单已提交", "orderId", o.get("orderId"), "price", o.get("orderPrice"), "freeOrder", dbl(o.get("orderPrice")) == 0);
        }
        String data = r.get("dataList");
        if (data.isEmpty()) return fail("1007", "请选择您要打印的书");
        Map<String, Map<String, Object>> byBook = new LinkedHashMap<>();
        double sum = 0;
        int count = 0;
        for (Object x : (List<Object>) Json.parse(data)) {
            Map<String, Object> p = (Map<String, Object>) x;
            Map<String, Object> book = book(String.valueOf(p.get("bookId")));
            if (book == null) return fail("1009", "作品不存在");
            String size = p.get("size") == null || "".equals(p.get("size")) ? "1" : String.valueOf(p.get("size"));
            int pack = Math.max(1, num(p.get("pack"))), color = Math.max(1, num(p.get("color"))), paper = Math.max(1, num(p.get("paper"))), n = Math.max(1, num(p.get("num")));
            double each = price(book, size, pack, color, paper);
            Map<String, Object> item = byBook.computeIfAbsent(String.valueOf(book.get("bookId")), k -> orderBook(book));
            ((List<Object>) item.get("printList")).add(map("size", size, "pack", pack, "color", color, "paper", paper, "num", n, "price", each));
            sum += each * n;
            count += n;
            if (p.get("printId") != null) me.cart.removeIf(i -> p.get("printId").equals(i.get("printId")));
        }
        Map<String, Object> o = newOrder(me);
        o.putAll(map("bookList", new ArrayList<>(byBook.values()), "bookCount", count, "orderPrice", round(sum), "totalPrice", round(sum), "expressPrice", 0, "expressFee", 0, "from", r.get("from")));
        return ok("订单已生成", "orderId", o.get("orderId"), "price", o.get("totalPrice"));
    }

    /** A book of an order as the order screens list it, with its prints. */
    static Map<String, Object> orderBook(Map<String, Object> book, Object... prints) {
        return map("bookId", book.get("bookId"), "bookName", book.get("title"), "bookType", book.get("bookType"), "coverImage", book.get("coverImage"), "paramList", params(book),
                "printList", new ArrayList<>(List.of(prints)));
    }

    static List<Map<String, Object>> dispatches() {
        List<Map<String, Object>> values = new ArrayList<>();
        values.add(map("value", "1", "show", "普通快递,10", "price", 10, "isSelect", true, "isActive", true));
        values.add(map("value", "2", "show", "顺丰速运,22", "price", 22, "isSelect", false, "isActive", true));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("key", "dispatch", "name", "配送方式", "valueList", values));
        return list;
    }

    List<Map<String, Object>> addresses(FakeServer.User me) {
        return addresses.computeIfAbsent(me.id, k -> new ArrayList<>());
    }

    /** Priced and handed to the payment service, which is not rebuilt: the order stays unpaid. */
    Object pay(FakeServer.User me, String orderId, String path) {
        if (me == null) return notSignedIn();
        Map<String, Object> o = mine(me, orderId);
        if (o == null) return fail("1009", "订单不存在");
        if (num(o.get("orderStatus")) != UNPAID) return fail("1011", "订单不是待付款状态");
        String amount = String.format("%.2f", dbl(o.get("orderPrice")));
        switch (path) {
            case "pod/alipay":
                return ok("成功", "orderInfo", "out_trade_no=\"" + orderId + "\"&subject=\"印刷订单\"&total_fee=\"" + amount + "\"");
            case "pod/prepay":
                return ok("成功", "prepayId", "wx" + orderId, "nonceStr", Integer.toHexString(orderId.hashCode()), "packageValue", "Sign=WXPay",
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((orderId + amount).hashCode()));
            case "cartM/bestPay":
                return ok("成功", "orderseq", orderId, "orderreqtranseq", orderId + "01", "orderamount", amount, "productamount", amount, "attachamount", "0.00", "curtype", "RMB", "productdesc", "印刷订单");
            default:
                return ok("成功", "data", "tn" + orderId);
        }
    }

    // ---- gift cards ----------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> giftCards() {
        return (List<Map<String, Object>>) s.seed.computeIfAbsent("giftCards", k -> new ArrayList<>());
    }

    Map<String, Object> giftCard(String cardId) {
        for (Map<String, Object> c : giftCards()) if (c.get("cardId").equals(cardId)) return c;
        throw new IllegalArgumentException("没有这种礼品卡: " + cardId);
    }

    String code() {
        String c;
        do c = String.format("%04d%04d%04d", s.random.nextInt(10000), s.random.nextInt(10000), s.random.nextInt(10000)); while (codes.containsKey(c));
        return c;
    }

    /** One card of a catalogue kind, not yet activated, with its own number and exchange code. */
    Map<String, Object> card(Map<String, Object> kind, FakeServer.User owner) {
        Map<String, Object> c = new LinkedHashMap<>(kind);
        c.putAll(map("cardId", kind.get("cardId") + "-" + next++, "cardNo", String.format("TF%08d", next++), "cardBalance", kind.get("cardValue"), "cardStatus", 0,
                "activeCode", code(), "cardBuyTime", System.currentTimeMillis(), "diary", new ArrayList<>()));
        return c;
    }

    Map<String, Object> present(FakeServer.User me, String cardId) {
        for (Map<String, Object> c : me.presents) if (c.get("cardId").equals(cardId)) return c;
        return null;
    }

    Object buyCards(FakeServer.User me, FakeServer.Request r) {
        Map<String, Object> kind = null;
        for (Map<String, Object> c : giftCards()) if (c.get("cardId").equals(r.get("cardId"))) kind = c;
        if (kind == null) return fail("1009", "没有这种礼品卡");
        int n = intParam(r, "number", 0);
        if (n < 1 || n > num(kind.get("cardNum"))) return fail("1013", "库存不足");
        Map<String, Object> o = newOrder(me);
        double total = round(n * dbl(kind.get("cardPrice")));
        o.putAll(map("cardId", kind.get("cardId"), "cardName", kind.get("cardName"), "cardValue", kind.get("cardValue"), "cardPrice", kind.get("cardPrice"), "cardType", kind.get("cardType"),
                "number", n, "cardNum", n, "totalPrice", total, "payValue", total, "cardBuyTime", System.currentTimeMillis()));
        if (r.path.endsWith("alipay")) return ok("成功", "orderInfo", "out_trade_no=\"" + o.get("orderId") + "\"&subject=\"" + kind.get("cardName") + "\"&total_fee=\"" + total + "\"");
        return ok("成功", "appid", "wx-ixbetec", "partnerid", "ixbetec", "prepayId", "wx" + o.get("orderId"), "nonceStr", Integer.toHexString(o.hashCode()),
                "packageValue", "Sign=WXPay", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(String.valueOf(total).hashCode()));
    }

    // ---- crowdfunding --------------------------------------------------------------------------

    /** The seed's activity books, each with a dataId (type 1 crowdfunding, 2 group buying, else reserved). */
    List<Map<String, Object>> activities() {
        return s.catalogue("activities");
    }

    Map<String, Object> activity(String dataId) {
        for (Map<String, Object> b : activities()) if (String.valueOf(b.get("dataId")).equals(dataId)) return b;
        return null;
    }

    int reservations(Map<String, Object> b) {
        int n = 0;
        for (Map<String, Object> o : orders.values()) if (b.get("dataId").equals(o.get("dataId")) && num(o.get("orderStatus")) == PAID) n += num(o.get("number"));
        return n;
    }

    /** The user's latest reservation of the activity, with the activity's progress (payEndTime: the time left, in ms, as the screen reads it). */
    Object crowdfundingDetail(FakeServer.User me, String dataId) {
        Map<String, Object> b = activity(dataId), o = null;
        for (Map<String, Object> x : me.orders) if (o == null && dataId.equals(x.get("dataId"))) o = x;
        if (b == null || o == null) return fail("1009", "订单不存在");
        Map<String, Object> d = detail(me, o);
        d.put("crowdfundingInfo", map("bookSum", reservations(b), "crowdfundType", b.get("type"), "crowdfundingExplain", b.get("summary"),
                "payEndTime", Math.max(0, (long) dbl(b.get("payEndTime")) - System.currentTimeMillis()), "raiseMemberId", b.get("authorId")));
        return ok("成功", d);
    }
}
