// Stands in for the app's backend: its in-memory state (seeded from data.json) and the answer to each request.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class State {

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters, uploaded files (name, bytes), session token; cookie is set to answer with Set-Cookie. */
    static class Req {
        final Map<String, String> p;
        final List<Map.Entry<String, byte[]>> files;
        final String token;
        String cookie;

        Req(Map<String, String> p, List<Map.Entry<String, byte[]>> files, String token) {
            this.p = p;
            this.files = files;
            this.token = token;
        }

        String s(String k) {
            String v = p.get(k);
            if (v == null) throw fail("缺少参数" + k);
            return v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        int i(String k, int def) {
            return p.containsKey(k) ? i(k) : def;
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }
    }

    static class User {
        int userId, gold, goldImp, goldExp;
        String telephone, userName, userHead, autograph = "", city = "", password, payPassword, member = "", expire = "", lastBean = "";
        double balance;
        Set<Integer> circles = new HashSet<>(), merchants = new HashSet<>();
        Map<String, String> bank;
    }

    static class Rel {
        int from, to, status; // status 1: requested by from, 2: friends
    }

    static class Dyn {
        int dynamicId, userId, merchantId, labelId, hyperlinkType;
        String dynamicName, dynamicContent, createTime, hyperlink;
        List<Integer> circleIds = new ArrayList<>();
        List<String> imgList = new ArrayList<>();
        Set<Integer> praisers = new HashSet<>(), reporters = new HashSet<>();
    }

    static class Comment {
        int appraiseId, userId, dynamicId;
        String appraiseContext, createTime;
        Set<Integer> praisers = new HashSet<>();
    }

    /** A user's coupon; couponsStatus 0 unused, 1 cancelled (refunded), 2 frozen, 3 expired, 4 used (to evaluate), 5 evaluated. */
    static class UserCoupon {
        int shopCouponsId, userId, evaluateNum;
        String couponsId, userCouponsId, shopName, couponsName, couponsInstructions, couponsPicture, couponsType,
                couponsStartTime, couponsEndTime, couponsStatus = "0", evaluateContent = "";
        double couponsPrice;
        transient double paid;
        transient int shopId;
    }

    /** type 0 coupon order, 1 VIP order; unpaid until pay/payVariousOrder.htm pays it from the balance. */
    static class Order {
        String orderNum, serialNum;
        int couponsNum;
        double unitPrice, totalPrice;
        transient int userId, type, shopCouponsId;
        transient String memberType;
        transient boolean paid;
    }

    static class Bill {
        int billType, billBuss, payType, shopCouponsId;
        String couponsName = "", flowNum, billDate, shopName = "", billNum, billTime, orderNum = "", userId, couponsPicture = "";
        double billAmout, avBalance;
        long couponsId;
    }

    static class Bean {
        int id, owner, amount;
    }

    static class Interaction {
        transient int owner;
        int userId, beanNum, type;
        String userName, userHead, content, createTime;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 10, REPORT_LIMIT = 3;

    final Gson gson = new Gson();
    final Random random = new Random();
    final String base;
    final JsonObject version;
    final int dailyBean;
    final List<JsonObject> circles, labels, merchants, shops, shopCoupons, vipTypes;
    final List<User> users;
    final List<Rel> rels;
    final List<Dyn> dyns;
    final List<Comment> comments;
    final List<UserCoupon> coupons = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Bean> beans = new ArrayList<>();
    final List<Interaction> interactions = new ArrayList<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Long> smsAt = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int seq = 10000;

    State(String base, String data) {
        this.base = base;
        JsonObject d = gson.fromJson(data.replace("${base}", base), JsonObject.class);
        version = d.getAsJsonObject("version");
        dailyBean = d.get("dailyBean").getAsInt();
        circles = list(d, "circles", JsonObject.class);
        labels = list(d, "labels", JsonObject.class);
        merchants = list(d, "merchants", JsonObject.class);
        shops = list(d, "shops", JsonObject.class);
        shopCoupons = list(d, "coupons", JsonObject.class);
        vipTypes = list(d, "vipTypes", JsonObject.class);
        users = list(d, "users", User.class);
        rels = list(d, "friends", Rel.class);
        dyns = list(d, "dynamics", Dyn.class);
        comments = list(d, "comments", Comment.class);
    }

    private <T> List<T> list(JsonObject d, String key, Class<T> type) {
        return gson.fromJson(d.get(key), TypeToken.getParameterized(List.class, type).getType());
    }

    // ------------------------------ helpers ------------------------------

    static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static int num(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String nextNo() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
    }

    static <T> T find(List<T> list, Predicate<T> p, String missing) {
        return list.stream().filter(p).findFirst().orElseThrow(() -> new Fail(404, missing));
    }

    JsonObject byId(List<JsonObject> list, String key, int id, String missing) {
        return find(list, o -> num(o, key) == id, missing);
    }

    static <T> List<T> page(Stream<T> all, Req r) {
        int size = Math.max(1, r.i("pageSize", PAGE)), from = (Math.max(1, r.i("pageNum", 1)) - 1) * size;
        return all.skip(from).limit(size).collect(Collectors.toList());
    }

    User userById(int id) {
        return find(users, u -> u.userId == id, "用户不存在");
    }

    /** The request's user; the app sends userId "0" when logged out. */
    User user(Req r) {
        try {
            int id = Integer.parseInt(r.s("userId"));
            if (id == 0) throw new Fail(401, "请先登录");
            return userById(id);
        } catch (NumberFormatException e) {
            throw new Fail(401, "请先登录");
        }
    }

    /** The request's user where a logged-out app (userId "0") may read too: null then. */
    User viewer(Req r) {
        return "0".equals(r.p.get("userId")) ? null : user(r);
    }

    /** The request's user, who must be the one logged in on this session (money and password calls). */
    User self(Req r) {
        User u = user(r);
        if (!Integer.valueOf(u.userId).equals(sessions.get(r.token))) throw new Fail(401, "请先登录");
        return u;
    }

    User byPhone(String phone) {
        return users.stream().filter(u -> u.telephone.equals(phone)).findFirst().orElse(null);
    }

    Rel rel(int a, int b) {
        return rels.stream().filter(x -> x.from == a && x.to == b || x.from == b && x.to == a).findFirst().orElse(null);
    }

    boolean friends(User a, User b) {
        Rel x = rel(a.userId, b.userId);
        return x != null && x.status == 2;
    }

    List<User> friendsOf(User u) {
        return users.stream().filter(o -> friends(u, o)).collect(Collectors.toList());
    }

    /** relationStatus of o as seen by me: 0 none, 1 request sent, 2 friends, 3 request awaiting my answer. */
    int relation(User me, User o) {
        Rel x = me == null ? null : rel(me.userId, o.userId);
        return x == null ? 0 : x.status == 2 ? 2 : x.from == me.userId ? 1 : 3;
    }

    Map<String, Object> userInfo(User u, User viewer) {
        return m("userId", u.userId, "userName", u.userName, "userHead", u.userHead, "telephone", u.telephone,
                "city", u.city, "autograph", u.autograph, "relationStatus", relation(viewer, u));
    }

    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        smsAt.put(phone, System.currentTimeMillis());
        // The code is only printed to standard output in this stub, and no text message is sent to
        // the phone.
        System.out.println("[SMS] " + phone + " 验证码 " + code);
    }

    void checkCode(String phone, String code) {
        if (!code.equals(sms.get(phone)) || System.currentTimeMillis() - smsAt.get(phone) > 5 * 60 * 1000)
            throw fail("验证码错误或已过期");
        sms.remove(phone);
    }

    Map<String, Object> login(User u, String token) {
        return m("userId", "" + u.userId, "token", token, "pwd", u.payPassword == null ? "N" : "Y");
    }

    Object newSession(Req r, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.userId);
        r.cookie = "token=" + token + "; Path=/";
        return login(u, token);
    }

    // ------------------------------ version and account ------------------------------

    Object version(Req r) {
        int code = r.i("versionCode"), latest = num(version, "versionCode"), min = num(version, "minCode");
        return m("isUpgrade", code < min ? 2 : code < latest ? 1 : 0, "versionName", str(version, "versionName"),
                "updateDescription", str(version, "updateDescription"), "downloadLink", base + apkPath());
    }

    String apkPath() {
        return "apk/app-" + str(version, "versionName") + ".apk";
    }

    Object sms(Req r) {
        String phone = r.s("telephone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        sendCode(phone);
        return "";
    }

    Object login(Req r) {
        String phone = r.s("telephone");
        User u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册，请先注册");
        checkCode(phone, r.s("code"));
        return newSession(r, u);
    }

    Object register(Req r) {
        String phone = r.s("telephone"), password = r.s("password");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        if (password.isEmpty()) throw fail("请设置密码");
        checkCode(phone, r.s("code"));
        User u = new User();
        u.userId = ++seq;
        u.telephone = phone;
        u.password = password;
        u.userName = "用户" + phone.substring(7);
        u.userHead = base + "pic/head" + u.userId + ".png";
        users.add(u);
        return newSession(r, u);
    }

    Object updateUser(Req r) {
        User u = user(r);
        String name = r.p.get("nickname"), autograph = r.p.get("autograph"), head = r.p.get("userHead");
        if (name != null && name.trim().isEmpty()) throw fail("昵称不能为空");
        if (name != null) u.userName = name.trim();
        if (autograph != null) u.autograph = autograph;
        if (head != null) u.userHead = head;
        return login(u, sessions.containsKey(r.token) ? r.token : "");
    }

    Object mine(Req r) {
        User u = user(r);
        if (!u.expire.isEmpty() && LocalDate.parse(u.expire).isBefore(LocalDate.now())) u.member = u.expire = "";
        long usable = coupons.stream().filter(c -> c.userId == u.userId && "0".equals(refresh(c).couponsStatus)).count();
        return m("userHead", u.userHead, "userName", u.userName, "friendCount", friendsOf(u).size(), "sumBalance", "" + u.gold,
                "dynamicCount", dyns.stream().filter(d -> d.merchantId == 0 && d.userId == u.userId).count(),
                "avBalance", money(u.balance), "expire", u.expire, "coiling", "" + usable, "member", u.member);
    }

    Object personalData(Req r) {
        return userInfo(user(r), null);
    }

    Object invite(Req r) {
        User u = user(r);
        String code = String.format("%06d", u.userId);
        List<Object> invited = rels.stream().filter(x -> x.from == u.userId && x.status == 2)
                .map(x -> userInfo(userById(x.to), u)).collect(Collectors.toList());
        return m("url", base + "invite/" + code, "recommendCode", code, "lists", invited);
    }

    // ------------------------------ friends ------------------------------

    Object notices(Req r) {
        User u = user(r);
        List<Object> list = new ArrayList<>();
        for (int i = rels.size() - 1; i >= 0; i--) {
            Rel x = rels.get(i);
            if (x.from == u.userId || x.to == u.userId) list.add(userInfo(userById(x.from == u.userId ? x.to : x.from), u));
        }
        return list;
    }

    Object addFriend(Req r) {
        User u = user(r), f = userById(r.i("friendId"));
        if (u == f) throw fail("不能添加自己为好友");
        Rel x = rel(u.userId, f.userId);
        if (x == null) {
            x = new Rel();
            x.from = u.userId;
            x.to = f.userId;
            x.status = 1;
            rels.add(x);
        } else if (x.status == 2) {
            throw fail("对方已经是你的好友");
        } else if (x.to == u.userId) {
            x.status = 2; // both asked
        }
        return "";
    }

    Object respondFriend(Req r) {
        User u = user(r), f = userById(r.i("friendId"));
        Rel x = rel(u.userId, f.userId);
        if (x == null || x.status != 1 || x.to != u.userId) throw fail("没有待确认的好友请求");
        if (r.i("status") == 2) x.status = 2;
        else rels.remove(x);
        return "";
    }

    Object deleteFriend(Req r) {
        Rel x = rel(user(r).userId, r.i("friendId"));
        if (x == null) throw fail("对方不是你的好友");
        rels.remove(x);
        return "";
    }

    Object userDetail(Req r) {
        return userInfo(userById(r.i("friendId")), user(r));
    }

    Object searchFriend(Req r) {
        User o = byPhone(r.s("keyword"));
        return o == null ? "" : userInfo(o, viewer(r));
    }

    Object addressBook(Req r) {
        User u = user(r);
        Set<String> phones = new HashSet<>(Arrays.asList(r.s("telephones").split(",")));
        return users.stream().filter(o -> o != u && phones.contains(o.telephone)).map(o -> userInfo(o, u)).collect(Collectors.toList());
    }

    /** Friends of userId with their forest state (read as UserInfo and as FriendGold). */
    Object friendList(Req r) {
        User u = user(r);
        return friendsOf(u).stream().map(f -> {
            int n = forest(f).stream().mapToInt(b -> b.amount).sum();
            Map<String, Object> o = userInfo(f, u);
            o.put("flag", n > 0 ? 0 : 1);
            o.put("flagStr", n > 0 ? "可收取" + n + "金豆" : "暂无可收取的金豆");
            return o;
        }).collect(Collectors.toList());
    }

    // ------------------------------ gold beans ------------------------------

    /** The uncollected beans of u; one bean of dailyBean ripens each day the forest is looked at. */
    List<Bean> forest(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.lastBean)) {
            u.lastBean = today;
            addBean(u, dailyBean);
        }
        return beans.stream().filter(b -> b.owner == u.userId).collect(Collectors.toList());
    }

    void addBean(User u, int amount) {
        Bean b = new Bean();
        b.id = ++seq;
        b.owner = u.userId;
        b.amount = amount;
        beans.add(b);
    }

    Object goldBeans(Req r) {
        return forest(user(r)).stream().map(b -> m("id", b.id, "incomeJindou", "" + b.amount)).collect(Collectors.toList());
    }

    Object goldUser(Req r) {
        User u = user(r);
        return m("userId", "" + u.userId, "avBalance", u.gold, "sumImp", u.goldImp, "sumExp", u.goldExp,
                "beanStatus", forest(u).isEmpty() ? 0 : 1);
    }

    Object beanCollect(Req r) {
        return m("inCome", user(r).goldImp);
    }

    /** Collects bean beanId from userId's forest for the session's user (the owner when no session). */
    Object steal(Req r) {
        User owner = user(r);
        Integer session = sessions.get(r.token);
        User c = session == null ? owner : userById(session);
        int id = r.i("beanId");
        Bean b = find(beans, x -> x.id == id && x.owner == owner.userId, "金豆不存在或已被收取");
        if (c != owner && !friends(c, owner)) throw fail("只能收取好友的金豆");
        beans.remove(b);
        c.gold += b.amount;
        c.goldImp += b.amount;
        if (c != owner) {
            Interaction i = new Interaction();
            i.owner = owner.userId;
            i.userId = c.userId;
            i.userName = c.userName;
            i.userHead = c.userHead;
            i.beanNum = b.amount;
            i.type = 1;
            i.content = c.userName + "收取了" + b.amount + "金豆";
            i.createTime = now();
            interactions.add(i);
        }
        return b.amount;
    }

    Object interactions(Req r) {
        User u = user(r);
        int type = r.i("type");
        List<Interaction> list = interactions.stream().filter(i -> i.owner == u.userId && (type == 0 || i.type == type))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    // ------------------------------ circles ------------------------------

    Map<String, Object> circle(JsonObject c, User v) {
        int id = num(c, "circleId");
        return m("circleId", id, "circleName", str(c, "circleName"), "img", str(c, "img"),
                "attentionCount", users.stream().filter(u -> u.circles.contains(id)).count(),
                "dynCount", dyns.stream().filter(d -> d.circleIds.contains(id)).count(),
                "isAtt", v != null && v.circles.contains(id) ? 1 : 0);
    }

    Object hotCircles(Req r) {
        User u = viewer(r);
        return circles.stream().map(c -> circle(c, u))
                .sorted(Comparator.comparingLong(c -> -((Long) c.get("attentionCount") + (Long) c.get("dynCount"))))
                .limit(6).collect(Collectors.toList());
    }

    Object myCircles(Req r) {
        User u = viewer(r);
        return circles.stream().filter(c -> u != null && u.circles.contains(num(c, "circleId"))).map(c -> circle(c, u)).collect(Collectors.toList());
    }

    Object searchCircles(Req r) {
        String name = r.s("circleName");
        Integer session = sessions.get(r.token);
        User v = session == null ? null : userById(session);
        return m("list", circles.stream().filter(c -> str(c, "circleName").contains(name)).map(c -> circle(c, v)).collect(Collectors.toList()));
    }

    Object circleDetail(Req r) {
        return circle(byId(circles, "circleId", r.i("circleId"), "圈子不存在"), viewer(r));
    }

    Object followCircle(Req r) {
        User u = user(r);
        int id = num(byId(circles, "circleId", r.i("circleId"), "圈子不存在"), "circleId");
        if (r.i("status") == 1) u.circles.add(id);
        else u.circles.remove(id);
        return "";
    }

    // ------------------------------ dynamics and comments ------------------------------

    Dyn dyn(int id, boolean merchant) {
        return find(dyns, d -> d.dynamicId == id && (d.merchantId != 0) == merchant, "动态不存在");
    }

    Stream<Dyn> feed(User v, boolean merchant) {
        return dyns.stream().filter(d -> (d.merchantId != 0) == merchant && d.reporters.size() < REPORT_LIMIT && (v == null || !d.reporters.contains(v.userId)))
                .sorted(Comparator.comparing((Dyn d) -> d.createTime).reversed());
    }

    Map<String, Object> comment(Comment c, User v) {
        User a = userById(c.userId);
        Dyn d = find(dyns, x -> x.dynamicId == c.dynamicId, "动态不存在");
        return m("appraiseId", c.appraiseId, "userId", a.userId, "userName", a.userName, "userHead", a.userHead,
                "appraiseContext", c.appraiseContext, "createTime", c.createTime, "isPraise", v != null && c.praisers.contains(v.userId) ? 1 : 0,
                "praiseCount", c.praisers.size(), "dynamicId", d.dynamicId, "dynamicContent", d.dynamicContent, "imgList", d.imgList);
    }

    Map<String, Object> dyn(Dyn d, User v) {
        List<Object> appraises = comments.stream().filter(c -> c.dynamicId == d.dynamicId).map(c -> comment(c, v)).collect(Collectors.toList());
        Map<String, Object> o = m("dynamicId", d.dynamicId, "dynamicContent", d.dynamicContent, "imgList", d.imgList, "createTime", d.createTime,
                "praiseCount", d.praisers.size(), "appraiseCount", "" + appraises.size(), "appraiseList", appraises);
        if (d.merchantId != 0) {
            JsonObject mer = byId(merchants, "id", d.merchantId, "商家不存在");
            o.putAll(m("merchantId", d.merchantId, "merchantName", str(mer, "merchantName"), "merchantHead", str(mer, "merchantHead"),
                    "labelName", str(byId(labels, "labelId", d.labelId, "标签不存在"), "labelName"), "dynamicName", d.dynamicName,
                    "attStatus", v != null && v.merchants.contains(d.merchantId) ? 1 : 0, "hyperlinkType", d.hyperlinkType, "hyperlink", d.hyperlink));
        } else {
            User a = userById(d.userId);
            o.putAll(m("userId", a.userId, "userName", a.userName, "userHead", a.userHead, "circleName", d.circleIds.stream()
                    .map(id -> str(byId(circles, "circleId", id, "圈子不存在"), "circleName")).collect(Collectors.joining("、"))));
        }
        return o;
    }

    Object dynList(Req r, User v, Stream<Dyn> s) {
        return m("list", page(s, r).stream().map(d -> dyn(d, v)).collect(Collectors.toList()));
    }

    Object hotDyns(Req r) {
        User u = viewer(r);
        return dynList(r, u, feed(u, false));
    }

    Object friendDyns(Req r) {
        User u = viewer(r);
        return dynList(r, u, feed(u, false).filter(d -> u != null && friends(u, userById(d.userId))));
    }

    Object circleDyns(Req r) {
        User u = viewer(r);
        int id = r.i("circleId");
        Stream<Dyn> s = feed(u, false).filter(d -> d.circleIds.contains(id));
        return dynList(r, u, r.i("type") == 2 ? s.sorted(Comparator.comparingInt(d -> -d.praisers.size())) : s);
    }

    Object myDyns(Req r) {
        User u = user(r);
        return dynList(r, u, dyns.stream().filter(d -> d.merchantId == 0 && d.userId == u.userId)
                .sorted(Comparator.comparing((Dyn d) -> d.createTime).reversed()));
    }

    Object labelDyns(Req r) {
        User u = viewer(r);
        int label = r.i("labelId");
        return dynList(r, u, feed(u, true).filter(d -> label == 0 || d.labelId == label));
    }

    Object followedMerchantDyns(Req r) {
        User u = viewer(r);
        return dynList(r, u, feed(u, true).filter(d -> u != null && u.merchants.contains(d.merchantId)));
    }

    Object merchantDyns(Req r) {
        User u = viewer(r);
        int id = r.i("merchantId");
        return dynList(r, u, feed(u, true).filter(d -> d.merchantId == id));
    }

    Object dynDetail(Req r) {
        return dyn(dyn(r.i("dynamicId"), false), viewer(r));
    }

    Object merchantDynDetail(Req r) {
        return dyn(dyn(r.i("dynamicId"), true), viewer(r));
    }

    Object addDyn(Req r) {
        User u = user(r);
        Dyn d = new Dyn();
        for (String id : r.s("circleIds").split(","))
            if (!id.trim().isEmpty()) d.circleIds.add(num(byId(circles, "circleId", Integer.parseInt(id.trim()), "圈子不存在"), "circleId"));
        for (String img : r.s("images").split(","))
            if (!img.trim().isEmpty()) d.imgList.add(img.trim());
        d.dynamicContent = r.s("dynamicContent").trim();
        if (d.circleIds.isEmpty()) throw fail("请选择圈子");
        if (d.dynamicContent.isEmpty() && d.imgList.isEmpty()) throw fail("请输入内容或添加图片");
        d.dynamicId = ++seq;
        d.userId = u.userId;
        d.createTime = now();
        dyns.add(d);
        return "";
    }

    Object report(Req r) {
        User u = user(r);
        Dyn d = dyn(r.i("dynamicId"), false);
        if (r.s("reason").trim().isEmpty()) throw fail("请选择举报理由");
        if (!d.reporters.add(u.userId)) throw fail("您已举报过该动态");
        return "";
    }

    Object addComment(Req r) {
        User u = user(r);
        Dyn d = dyn(r.i("dynamicId"), r.i("dynamicType") == 2);
        Comment c = new Comment();
        c.appraiseContext = r.s("appraiseContext").trim();
        if (c.appraiseContext.isEmpty()) throw fail("请输入评论内容");
        c.appraiseId = ++seq;
        c.userId = u.userId;
        c.dynamicId = d.dynamicId;
        c.createTime = now();
        comments.add(c);
        return "";
    }

    /** type 3 praises the comment appraiseId, 1 a user dynamic, 2 a merchant dynamic; status 1 praise, 0 cancel. */
    Object praise(Req r) {
        User u = user(r);
        int id = r.i("appraiseId"), type = r.i("type");
        Set<Integer> praisers = type == 3 ? find(comments, c -> c.appraiseId == id, "评论不存在").praisers : dyn(id, type == 2).praisers;
        if (r.i("status") == 1) praisers.add(u.userId);
        else praisers.remove(u.userId);
        return "";
    }

    Object echoMe(Req r) {
        User u = user(r);
        return m("list", page(comments.stream().filter(c -> c.userId != u.userId
                && dyns.stream().anyMatch(d -> d.dynamicId == c.dynamicId && d.merchantId == 0 && d.userId == u.userId))
                .sorted(Comparator.comparing((Comment c) -> c.createTime).reversed()), r)
                .stream().map(c -> comment(c, u)).collect(Collectors.toList()));
    }

    // ------------------------------ merchants ------------------------------

    Object labels(Req r) {
        return labels;
    }

    JsonObject merchant(JsonObject mer, User v) {
        int id = num(mer, "id");
        JsonObject o = mer.deepCopy();
        o.addProperty("dynamicCount", dyns.stream().filter(d -> d.merchantId == id).count());
        o.addProperty("praiseCount", dyns.stream().filter(d -> d.merchantId == id).mapToInt(d -> d.praisers.size()).sum());
        o.addProperty("attCount", users.stream().filter(u -> u.merchants.contains(id)).count());
        o.addProperty("attFlag", v != null && v.merchants.contains(id) ? 1 : 0);
        return o;
    }

    Object followedMerchants(Req r) {
        User u = viewer(r);
        List<JsonObject> all = merchants.stream().filter(mer -> u != null && u.merchants.contains(num(mer, "id"))).collect(Collectors.toList());
        return m("total", all.size(), "list", page(all.stream(), r).stream().map(mer -> merchant(mer, u)).collect(Collectors.toList()));
    }

    Object merchantDetail(Req r) {
        return merchant(byId(merchants, "id", r.i("merchantId"), "商家不存在"), viewer(r));
    }

    Object followMerchant(Req r) {
        User u = user(r);
        int id = num(byId(merchants, "id", r.i("merchantId"), "商家不存在"), "id");
        if (r.i("status") == 1) u.merchants.add(id);
        else u.merchants.remove(id);
        return "";
    }

    // ------------------------------ shops and shop coupons ------------------------------

    double distance(JsonObject s, double lat, double lon) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(s.get("shopLan").getAsDouble());
        double dLon = Math.toRadians(s.get("shopLon").getAsDouble() - lon);
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    JsonObject shop(JsonObject s, Req r) {
        int id = num(s, "id");
        JsonObject o = s.deepCopy();
        double m = distance(s, r.d("lat"), r.d("lon"));
        o.addProperty("Distance", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
        shopCoupons.stream().filter(c -> num(c, "shopId") == id).findFirst().ifPresent(c -> o.addProperty("couponsName", str(c, "couponsName")));
        coupons.stream().filter(c -> c.shopId == id && c.evaluateNum > 0).mapToInt(c -> c.evaluateNum).average()
                .ifPresent(avg -> o.addProperty("evaluateNum", round2(avg)));
        return o;
    }

    Object shopPage(Req r, Stream<JsonObject> s) {
        double lat = r.d("lat"), lon = r.d("lon");
        return m("list", page(s.sorted(Comparator.comparingDouble(x -> distance(x, lat, lon))), r).stream()
                .map(x -> shop(x, r)).collect(Collectors.toList()));
    }

    Object nearShops(Req r) {
        return shopPage(r, shops.stream());
    }

    Object searchShops(Req r) {
        String name = r.s("shopName").trim();
        return shopPage(r, shops.stream().filter(s -> str(s, "shopName").contains(name)));
    }

    Object merchantShops(Req r) {
        int id = r.i("merchantId");
        return shopPage(r, shops.stream().filter(s -> num(s, "merchantId") == id));
    }

    Object shopById(Req r) {
        return shop(byId(shops, "id", r.i("shopId"), "门店不存在"), r);
    }

    Object mallPicture(Req r) {
        return str(byId(shops, "id", r.i("shopId"), "门店不存在"), "mallPicture");
    }

    long issued(int shopCouponId) {
        return coupons.stream().filter(c -> c.shopCouponsId == shopCouponId && !"1".equals(c.couponsStatus)).count();
    }

    JsonObject shopCoupon(JsonObject c) {
        int id = num(c, "id");
        JsonObject o = c.deepCopy();
        o.addProperty("couponsSales", issued(id));
        o.addProperty("couponsVerificationNum", coupons.stream().filter(x -> x.shopCouponsId == id && x.couponsStatus.compareTo("4") >= 0).count());
        return o;
    }

    Object shopCoupons(Req r) {
        int id = num(byId(shops, "id", r.i("shopId"), "门店不存在"), "id");
        return shopCoupons.stream().filter(c -> num(c, "shopId") == id).map(this::shopCoupon).collect(Collectors.toList());
    }

    Object shopCouponDetail(Req r) {
        return shopCoupon(byId(shopCoupons, "id", r.i("shopCouponsId"), "卡券不存在"));
    }

    // ------------------------------ user coupons and orders ------------------------------

    UserCoupon refresh(UserCoupon c) {
        if ("0".equals(c.couponsStatus) && LocalDate.parse(c.couponsEndTime).isBefore(LocalDate.now())) c.couponsStatus = "3";
        return c;
    }

    UserCoupon issue(User u, JsonObject sc, double paid) {
        UserCoupon c = new UserCoupon();
        c.userCouponsId = "" + ++seq;
        c.couponsId = String.format("%012d", Math.floorMod(random.nextLong(), 1_000_000_000_000L));
        c.userId = u.userId;
        c.shopCouponsId = num(sc, "id");
        c.shopId = num(sc, "shopId");
        c.shopName = str(byId(shops, "id", c.shopId, "门店不存在"), "shopName");
        c.couponsName = str(sc, "couponsName");
        c.couponsPrice = sc.get("couponsPrice").getAsDouble();
        c.couponsInstructions = str(sc, "couponsInstructions");
        c.couponsPicture = str(sc, "couponsPicture");
        c.couponsType = str(sc, "couponsType");
        c.couponsStartTime = LocalDate.now().toString();
        c.couponsEndTime = LocalDate.now().plusDays(Long.parseLong(str(sc, "couponsValidTime"))).toString();
        c.paid = paid;
        coupons.add(c);
        return c;
    }

    UserCoupon userCoupon(String id) {
        return refresh(find(coupons, c -> c.couponsId.equals(id) || c.userCouponsId.equals(id), "卡券不存在"));
    }

    void checkStock(JsonObject sc, int n) {
        if (issued(num(sc, "id")) + n > num(sc, "couponsCirculation")) throw fail("卡券库存不足");
    }

    Object claim(Req r) {
        User u = user(r);
        JsonObject sc = byId(shopCoupons, "id", r.i("shopCouponsId"), "卡券不存在");
        if ("0".equals(str(sc, "couponsType"))) throw fail("该卡券需要购买");
        if (coupons.stream().anyMatch(c -> c.userId == u.userId && c.shopCouponsId == num(sc, "id"))) throw fail("您已领取过该卡券");
        checkStock(sc, 1);
        issue(u, sc, 0);
        return "";
    }

    Object buyCoupon(Req r) {
        User u = user(r);
        JsonObject sc = byId(shopCoupons, "id", r.i("couponsId"), "卡券不存在");
        if (num(sc, "shopId") != r.i("shopId")) throw fail("卡券不属于该门店");
        if (!"0".equals(str(sc, "couponsType"))) throw fail("该卡券可免费领取");
        int n = r.i("couponsNum");
        double price = sc.get("couponsPrice").getAsDouble();
        if (n < 1) throw fail("购买数量有误");
        if (Math.abs(r.d("unitPrice") - price) > 0.001 || Math.abs(r.d("totalPrice") - price * n) > 0.001) throw fail("价格有误");
        checkStock(sc, n);
        Order o = order(u, 0, round2(price * n));
        o.couponsNum = n;
        o.unitPrice = price;
        o.shopCouponsId = num(sc, "id");
        return o;
    }

    Order order(User u, int type, double total) {
        Order o = new Order();
        o.orderNum = nextNo();
        o.serialNum = nextNo();
        o.userId = u.userId;
        o.type = type;
        o.totalPrice = total;
        orders.add(o);
        return o;
    }

    Object myCoupons(Req r) {
        User u = user(r);
        String status = r.p.get("status");
        List<UserCoupon> list = coupons.stream().filter(c -> c.userId == u.userId).map(this::refresh)
                .filter(c -> status == null || c.couponsStatus.equals(status)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    Object couponDetail(Req r) {
        return userCoupon(r.s("couponsId"));
    }

    Object evaluate(Req r) {
        User u = user(r);
        UserCoupon c = userCoupon(r.s("couponsId"));
        int n = r.i("evaluateNum");
        String text = r.s("evaluateContent").trim();
        if (c.userId != u.userId || !"4".equals(c.couponsStatus)) throw fail("该卡券不能评价");
        if (n < 1 || n > 5) throw fail("请添加评分");
        if (text.isEmpty()) throw fail("请输入评价内容");
        c.evaluateNum = n;
        c.evaluateContent = text;
        c.couponsStatus = "5";
        return "";
    }

    /** Refund of an unused coupon: what was paid for it goes back to the balance. */
    Object cancel(Req r) {
        UserCoupon c = userCoupon(r.s("couponsId"));
        if (!"0".equals(c.couponsStatus)) throw fail("该卡券不能退款");
        c.couponsStatus = "1";
        if (c.paid > 0) {
            User u = userById(c.userId);
            u.balance = round2(u.balance + c.paid);
            bill(u, 1, 4, c.paid, "", byId(shopCoupons, "id", c.shopCouponsId, "卡券不存在"));
        }
        return "";
    }

    /** A merchant's verification of a coupon (no app endpoint): unused becomes used, to evaluate. */
    void use(String couponsId) {
        UserCoupon c = userCoupon(couponsId);
        if (!"0".equals(c.couponsStatus)) throw fail("该卡券不能使用");
        c.couponsStatus = "4";
    }

    // ------------------------------ wallet, VIP and payment ------------------------------

    Bill bill(User u, int type, int buss, double amount, String orderNum, JsonObject sc) {
        LocalDateTime t = LocalDateTime.now();
        Bill b = new Bill();
        b.billType = type;
        b.billBuss = buss;
        b.billAmout = round2(amount);
        b.avBalance = u.balance;
        b.userId = "" + u.userId;
        b.orderNum = orderNum;
        b.flowNum = nextNo();
        b.billNum = nextNo();
        b.billDate = t.toLocalDate().toString();
        b.billTime = t.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        if (sc != null) {
            b.shopCouponsId = num(sc, "id");
            b.couponsName = str(sc, "couponsName");
            b.couponsPicture = str(sc, "couponsPicture");
            b.shopName = str(byId(shops, "id", num(sc, "shopId"), "门店不存在"), "shopName");
        }
        bills.add(b);
        return b;
    }

    Object bills(Req r) {
        User u = user(r);
        String month = r.s("date");
        if (!month.matches("\\d{6}")) throw fail("日期格式有误");
        String prefix = month.substring(0, 4) + "-" + month.substring(4);
        List<Bill> list = bills.stream().filter(b -> b.userId.equals("" + u.userId) && b.billDate.startsWith(prefix)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    Object walletBalance(Req r) {
        return m("balance", money(user(r).balance));
    }

    Object bank(Req r) {
        User u = user(r);
        if (u.bank == null) throw fail("请先绑定银行卡");
        return u.bank;
    }

    Object bindBank(Req r) {
        User u = self(r);
        String name = r.s("name").trim(), tel = r.s("tel").trim(), no = r.s("bankNo").trim(), bankName = r.s("bankName").trim(), id = r.s("idCard").trim();
        if (name.isEmpty() || tel.isEmpty() || no.isEmpty() || bankName.isEmpty() || id.isEmpty()) throw fail("请填写完整的账户信息");
        boolean valid = tel.matches("1\\d{10}") && no.matches("\\d{12,19}") && id.matches("\\d{17}[\\dXx]");
        u.bank = new LinkedHashMap<>();
        u.bank.putAll(Map.of("name", name, "mobile", tel, "idcardno", id, "bankCardno", no, "bankName", bankName, "status", valid ? "Y" : "N"));
        return "";
    }

    void checkPayPassword(User u, String password) {
        if (u.payPassword == null) throw fail("请先设置交易密码");
        if (!u.payPassword.equals(password)) throw fail("交易密码错误");
    }

    Object withdraw(Req r) {
        User u = self(r);
        if (u.bank == null) throw fail("请先绑定银行卡");
        if (!u.bank.get("bankCardno").equals(r.s("bankNo"))) throw fail("银行卡不一致");
        if (!"Y".equals(u.bank.get("status"))) throw fail("银行卡未通过验证");
        double amount = r.d("amount");
        if (amount <= 0 || Math.abs(round2(amount) - amount) > 1e-9) throw fail("提现金额有误");
        checkPayPassword(u, r.s("password"));
        if (u.balance + 1e-9 < amount) throw fail("余额不足");
        u.balance = round2(u.balance - amount);
        return bill(u, 0, 2, amount, "", null).flowNum;
    }

    Object vipTypes(Req r) {
        return vipTypes;
    }

    Object vipOrder(Req r) {
        User u = user(r);
        String type = r.s("memberType");
        JsonObject t = find(vipTypes, v -> str(v, "memberType").equals(type), "会员类型不存在");
        if (Math.abs(r.d("price") - t.get("price").getAsDouble()) > 0.001) throw fail("价格有误");
        Order o = order(u, 1, t.get("price").getAsDouble());
        o.couponsNum = 1;
        o.unitPrice = o.totalPrice;
        o.memberType = type;
        return m("orderNum", o.orderNum, "tranNo", o.serialNum);
    }

    /** Pays an order from the balance (payType 0), gold beans (100 per yuan) taking part; any other pay type stays unpaid. */
    Object pay(Req r) {
        User u = self(r);
        String orderNum = r.s("orderNum");
        Order o = find(orders, x -> x.orderNum.equals(orderNum), "订单不存在");
        if (o.userId != u.userId || o.type != r.i("orderType") || !o.serialNum.equals(r.s("tranNo"))) throw fail("订单信息不符");
        if (o.paid) throw fail("订单已支付");
        if (Math.abs(r.d("payAmount") - o.totalPrice) > 0.001) throw fail("支付金额有误");
        if (r.i("payType") != 0) throw new Fail(300, "支付未完成，订单未支付");
        checkPayPassword(u, r.s("payPassword"));
        int gold = r.i("goldNum", 0);
        if (gold < 0 || gold % 100 != 0 || gold > u.gold || gold / 100 > o.totalPrice) throw fail("金豆数量有误");
        double cash = round2(o.totalPrice - gold / 100);
        if (u.balance + 1e-9 < cash) throw fail("余额不足");
        u.balance = round2(u.balance - cash);
        u.gold -= gold;
        u.goldExp += gold;
        o.paid = true;
        if (o.type == 0) {
            JsonObject sc = byId(shopCoupons, "id", o.shopCouponsId, "卡券不存在");
            for (int i = 0; i < o.couponsNum; i++) issue(u, sc, round2(cash / o.couponsNum));
            bill(u, 0, 0, cash, o.orderNum, sc);
        } else {
            JsonObject t = find(vipTypes, v -> str(v, "memberType").equals(o.memberType), "会员类型不存在");
            LocalDate from = u.expire.isEmpty() || !u.member.equals(o.memberType) ? LocalDate.now() : LocalDate.parse(u.expire);
            u.member = o.memberType;
            u.expire = from.plusDays(num(t, "days")).toString();
            bill(u, 0, 3, cash, o.orderNum, null);
        }
        if (cash >= 1) addBean(u, (int) cash);
        return o.orderNum;
    }

    Object payPswCode(Req r) {
        User u = user(r);
        sendCode(u.telephone);
        return u.telephone.substring(0, 3) + "****" + u.telephone.substring(7);
    }

    Object hasPayPsw(Req r) {
        return user(r).payPassword == null ? "N" : "Y";
    }

    Object setPayPsw(Req r) {
        User u = self(r);
        if (u.payPassword != null) throw fail("已设置交易密码");
        String pw = r.s("newPassword");
        if (!pw.matches("\\d+")) throw fail("交易密码须为数字");
        checkCode(u.telephone, r.s("code"));
        u.payPassword = pw;
        return "";
    }

    Object modifyPayPsw(Req r) {
        User u = self(r);
        checkPayPassword(u, r.s("oldPassword"));
        String pw = r.s("newPassword");
        if (!pw.matches("\\d+")) throw fail("交易密码须为数字");
        checkCode(u.telephone, r.s("code"));
        u.payPassword = pw;
        return "";
    }

    // ------------------------------ uploads ------------------------------

    List<String> store(Req r) {
        user(r);
        if (r.files.isEmpty()) throw fail("请选择图片");
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files) {
            String name = f.getKey(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            String key = "u" + ++seq + ext;
            uploads.put(key, f.getValue());
            urls.add(base + "upload/" + key);
        }
        return urls;
    }

    Object upload(Req r) {
        return store(r);
    }

    Object uploadOne(Req r) {
        return m("url", store(r).get(0));
    }
}
