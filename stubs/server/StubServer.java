// Stands in for the app's backend: an HTTP server on 127.0.0.1 answering the app's signed form POSTs from State.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    /** The two feeds SocialApi posts without timestamp and sign. */
    private static final Set<String> UNSIGNED = Set.of("dynamicUser/selectMyDyn", "appraise/selectAppraiseToMe");

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Gson gson = new Gson();
    private final Map<String, Function<State.Req, Object>> routes = new HashMap<>();
    private final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Long> delays = new java.util.concurrent.ConcurrentHashMap<>();

    public StubServer(int port) throws IOException {
        // Listens only on the loopback address, so only this machine can reach it; a port of 0
        // lets the system pick a free port, which url() then reports.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        state = new State(url(), data());
        State s = state;
        on("version/getVersionInfo.htm", s::version);
        on("message/sms", s::sms);
        on("login/enter", s::login);
        on("register/zhuce", s::register);
        on("register/register", s::updateUser);
        on("friends/personal", s::mine);
        on("friends/personalData", s::personalData);
        on("friends/enter", s::invite);
        on("friend/selectByUser", s::notices);
        on("friend/toBeFriend", s::addFriend);
        on("friend/updateFriendStatus", s::respondFriend);
        on("friend/deleteFriendStatus", s::deleteFriend);
        on("friend/selectUserInfo", s::userDetail);
        on("friends/search", s::searchFriend);
        on("friend/addressBookFriends", s::addressBook);
        on("friend/selectMyFriendList", s::friendList);
        on("friends/goldBean", s::goldBeans);
        on("beanActivity/getBean.htm", s::goldUser);
        on("beanActivity/getBeanCollect.htm", s::beanCollect);
        on("beanActivity/stealingBean.htm", s::steal);
        on("beanActivity/getBeanList.htm", s::interactions);
        on("circle/selectHot", s::hotCircles);
        on("userCircle/findMyCircle", s::myCircles);
        on("circle/selectBynameLike", s::searchCircles);
        on("circle/selectDeil", s::circleDetail);
        on("userCircle/updateUserCircle", s::followCircle);
        on("dynamicUser/selectHotDynamic", s::hotDyns);
        on("dynamicUser/selectMyFriendDyn", s::friendDyns);
        on("dynamicUser/circleDynamic", s::circleDyns);
        on("dynamicUser/selectMyDyn", s::myDyns);
        on("dynamicUser/selectDetails", s::dynDetail);
        on("dynamicUser/addDynamic", s::addDyn);
        on("dynamicUser/reportDynamic", s::report);
        on("dynamicMerchant/selectListForApp", s::labelDyns);
        on("dynamicMerchant/selectMerDynListByUser", s::followedMerchantDyns);
        on("dynamicMerchant/selectMerDynByMer", s::merchantDyns);
        on("dynamicMerchant/selectDynDetilForApp", s::merchantDynDetail);
        on("dynamicMerchant/findLabels", s::labels);
        on("dynamicMerchant/selectMerchantByUser", s::followedMerchants);
        on("dynamicMerchant/updateUserMerchant", s::followMerchant);
        on("appraise/addAppraise", s::addComment);
        on("appraise/addPraise", s::praise);
        on("appraise/selectAppraiseToMe", s::echoMe);
        on("shopInfoController/selectShopDetil", s::merchantDetail);
        on("shopInfoController/selectShop", s::nearShops);
        on("shopInfoController/searchShop", s::searchShops);
        on("shopInfoController/findByMerchantType", s::merchantShops);
        on("shopInfoController/selectByShopId", s::shopById);
        on("shopInfoController/selectMallPicture", s::mallPicture);
        on("ShopCoupons/findShopCoupons", s::shopCoupons);
        on("shopInfoController/selectContacts", s::shopCouponDetail);
        on("UserCoupons/buyFreeContacts", s::claim);
        on("UserCoupons/buyCoupon", s::buyCoupon);
        on("UserCoupons/selectMyCoupons", s::myCoupons);
        on("UserCoupons/userContactsDetails", s::couponDetail);
        on("UserCoupons/cancelCoupons", s::cancel);
        on("shopInfoController/insterShopEvaluate", s::evaluate);
        on("wallet/balance", s::walletBalance);
        on("wallet/putForward", s::bank);
        on("wallet/account", s::bindBank);
        on("wallet/submission", s::withdraw);
        on("pay/getBillInfoList.htm", s::bills);
        on("wallet/showMember", s::vipTypes);
        on("wallet/memberRecharge", s::vipOrder);
        on("pay/payVariousOrder.htm", s::pay);
        on("message/telephone", s::payPswCode);
        on("passWord/getWordCould", s::hasPayPsw);
        on("passWord/addPassWordService.htm", s::setPayPsw);
        on("passWord/updatePassWordService.htm", s::modifyPayPsw);
        on("img/addCircleImgs", s::upload);
        on("img/addImg", s::uploadOne);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    private void on(String path, Function<State.Req, Object> handler) {
        routes.put(path, handler);
    }

    private static String data() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        try (InputStream data = in != null ? in : Files.newInputStream(Paths.get("stubs/server/data.json"))) {
            return new String(data.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many requests the path has had. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** Answers the path only after the given milliseconds, as a slow network would (0: at once). */
    public void delay(String path, long millis) {
        delays.put(path, millis);
    }

    /** The last SMS code sent to phone and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.sms.get(phone);
        }
    }

    public void setBalance(String userId, double amount) {
        synchronized (state) {
            state.userById(Integer.parseInt(userId)).balance = amount;
        }
    }

    public double balance(String userId) {
        synchronized (state) {
            return state.userById(Integer.parseInt(userId)).balance;
        }
    }

    /** Publishes a new latest version; apps below minCode are forced to update. */
    public void setLatestVersion(int code, String name, int minCode) {
        synchronized (state) {
            state.version.addProperty("versionCode", code);
            state.version.addProperty("versionName", name);
            state.version.addProperty("minCode", minCode);
            state.version.addProperty("updateDescription", "新版本" + name);
        }
    }

    /** The merchant's verification of a user's coupon (by coupon code or userCouponsId): unused becomes used. */
    public void useCoupon(String couponsId) {
        synchronized (state) {
            state.use(couponsId);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            hits.merge(path, 1, Integer::sum);
            java.util.concurrent.locks.LockSupport.parkNanos(delays.getOrDefault(path, 0L) * 1_000_000);
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] body;
                synchronized (state) {
                    body = file(path);
                }
                if (body == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
                if (range.matches() && Integer.parseInt(range.group(1)) < body.length) {
                    int from = Integer.parseInt(range.group(1));
                    int to = range.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(range.group(2)), body.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    send(ex, 206, type(path), Arrays.copyOfRange(body, from, to + 1));
                } else {
                    send(ex, 200, type(path), body);
                }
                return;
            }
            Map<String, String> params = new HashMap<>();
            List<Map.Entry<String, byte[]>> files = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
            if (contentType != null && contentType.startsWith("multipart/") && boundary.find())
                multipart(body, boundary.group(1), params, files);
            else
                form(new String(body, StandardCharsets.UTF_8), params);
            State.Req req = new State.Req(params, files, token(ex));
            Function<State.Req, Object> handler = routes.get(path);
            int code = 200;
            String msg = "成功";
            Object result = "";
            try {
                if (handler == null) throw new State.Fail(404, "接口不存在");
                checkSign(path, params);
                synchronized (state) {
                    result = handler.apply(req);
                }
            } catch (State.Fail f) {
                code = f.code;
                msg = f.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器异常";
            }
            if (code != 200) System.out.println("POST " + path + " -> " + code + " " + msg);
            if (req.cookie != null) ex.getResponseHeaders().add("Set-Cookie", req.cookie);
            send(ex, 200, "application/json;charset=utf-8",
                    gson.toJson(State.m("code", code, "msg", msg, "result", result)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : path.startsWith("invite/") ? "text/html;charset=utf-8"
                : "application/octet-stream";
    }

    /** GET: generated pictures, uploaded images, the latest APK and invitation pages. */
    private byte[] file(String path) {
        // No pictures are stored under pic/: any name ending in .png gets an image generated from
        // that name, so every such path answers 200 and never 404.
        if (path.startsWith("pic/") && path.endsWith(".png")) return png(path);
        if (path.startsWith("upload/")) return state.uploads.get(path.substring(7));
        // The APK is 32 KiB of pseudo-random bytes seeded with the path's hash, so it is the same
        // on every download and every Range part but is not an installable package.
        if (path.equals(state.apkPath())) {
            byte[] apk = new byte[32 * 1024];
            new Random(path.hashCode()).nextBytes(apk);
            return apk;
        }
        // An invitation page is one bare HTML line holding the code, and it exists only for a user
        // id zero-padded to six digits, e.g. user 42 answers at invite/000042.
        if (path.startsWith("invite/") && state.users.stream().anyMatch(u -> path.equals("invite/" + String.format("%06d", u.userId))))
            return ("<html><body>邀请码：" + path.substring(7) + "</body></html>").getBytes(StandardCharsets.UTF_8);
        return null;
    }

    /** A 96x96 PNG of one colour taken from the name. */
    private static byte[] png(String name) {
        int size = 96, rgb = name.hashCode() | 0x303030;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.writeBytes(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, List<Map.Entry<String, byte[]>> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            if (file.find()) files.add(new AbstractMap.SimpleEntry<>(file.group(1), data));
            else if (name.find()) params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++)
                if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The session token from the app's Cookie headers (it sends back the whole Set-Cookie text). */
    private static String token(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : header.split(";"))
                if (part.trim().startsWith("token=")) return part.trim().substring(6);
        return null;
    }

    private static void checkSign(String path, Map<String, String> params) {
        String sign = params.get("sign");
        if (sign == null && UNSIGNED.contains(path)) return;
        Map<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        String text = sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        if (sign == null || !sorted.containsKey("timestamp") || !sign.equals(md5(text))) throw new State.Fail(401, "签名错误");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Stub server listening at " + server.url());
    }
}
