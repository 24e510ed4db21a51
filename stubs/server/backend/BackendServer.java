/*
 * Stands in for the app's backend server (the "hundreds" web service the app reaches through
 * ApiFactory.HOST): a small in-memory HTTP server that answers every ApiFactory call at
 * /hundreds/<method name> (POST JSON, an empty body is {}) with the envelope
 * {"code":0,"success":true,"msg":"ok","info":"ok",...} or {"code":1,"success":false,"msg":m,"info":m},
 * and serves seeded and uploaded images at /hundreds/<relative path>. The SMS gateway is a phone:
 * getSmsCode prints the code it "sent". WeChat Pay and Alipay are not rebuilt: nothing here marks a
 * payment paid, so their queries answer "未支付" until test code sets Payment.paid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BackendServer {

    /** A payment handed to the (not rebuilt) WeChat Pay / Alipay service. Only test code sets paid. */
    public static class Payment {
        public volatile boolean paid;
        public final String out_trade_no, user_id, order_id, recharge_id, amount;
        boolean applied;

        Payment(String outTradeNo, String userId, String orderId, String rechargeId, String amount) {
            out_trade_no = outTradeNo; user_id = userId; order_id = orderId; recharge_id = rechargeId; this.amount = amount;
        }
    }

    /** One record: a JSON object. */
    static class Row extends LinkedHashMap<String, Object> {
        String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
        int i(String k) { return ((Number) get(k)).intValue(); }
        @SuppressWarnings("unchecked") <T> List<T> l(String k) { return (List<T>) get(k); }
    }

    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    static Row row(Object... kv) {
        Row r = new Row();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    static Fail fail(String msg) { return new Fail(msg); }

    public final Map<String, Payment> payments = new ConcurrentHashMap<>();
    /** phone -> the last SMS code "sent" to it (what the phone shows). */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    final Map<String, String> signDays = new HashMap<>(); // user id -> last sign-in date
    final List<Row> users = new ArrayList<>(), stores = new ArrayList<>(), packages = new ArrayList<>(),
            orders = new ArrayList<>(), evaluates = new ArrayList<>(), kitchens = new ArrayList<>(),
            foods = new ArrayList<>(), products = new ArrayList<>(), descs = new ArrayList<>(),
            banners = new ArrayList<>(), mallBanners = new ArrayList<>(), infos = new ArrayList<>(),
            signInfos = new ArrayList<>(), honors = new ArrayList<>(), recharges = new ArrayList<>(),
            addresses = new ArrayList<>(), withdrawals = new ArrayList<>();
    Row company;
    final Path dir;
    private final HttpServer http;
    private final Map<String, Function<JsonObject, Map<String, Object>>> api = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.base());
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        dir = Files.createTempDirectory("modao-server").toRealPath();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
        Seed.fill(this);
        http.start();
    }

    public String base() {
        // This is the URL the app's ApiFactory.HOST has to point at. With port 0 the system picks
        // a free port, and getAddress reports the one actually bound.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/hundreds/";
    }

    /**
     * Besides stopping the listener, this deletes the temp folder. Reverse order sorts each child
     * path before its parent, so every directory is already empty when its turn comes. Any
     * IOException from the walk is ignored.
     */
    public void stop() {
        http.stop(0);
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String name = path.startsWith("/hundreds/") ? path.substring(10) : null;
            Function<JsonObject, Map<String, Object>> f = name == null ? null : api.get(name);
            if (f != null) {
                JsonObject body = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String json;
                synchronized (this) {
                    json = call(f, body);
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path file = name == null ? null : dir.resolve(name).normalize();
            if (file != null && file.startsWith(dir) && Files.isRegularFile(file)) {
                send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private String call(Function<JsonObject, Map<String, Object>> f, JsonObject body) {
        Row r;
        try {
            Map<String, Object> payload = f.apply(body);
            r = row("code", 0, "success", true, "msg", "ok", "info", "ok");
            r.putAll(payload);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            String m = e instanceof Fail ? e.getMessage() : "数据异常";
            r = row("code", 1, "success", false, "msg", m, "info", m);
        }
        return gson.toJson(r);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---------------------------------------------------------------- helpers

    static String s(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw fail("价格格式错误");
        }
    }

    static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() { return fmt("yyyy-MM-dd HH:mm:ss", new Date()); }

    static String today() { return fmt("yyyy-MM-dd", new Date()); }

    static String md5(String v) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stored password: an MD5 hex as given (upper case), anything else hashed to upper MD5. */
    static String pwd(String v) {
        return v.matches("[0-9a-fA-F]{32}") ? v.toUpperCase() : md5(v);
    }

    String next() { return String.valueOf(++seq); }

    static Row find(List<Row> l, String k, String v) {
        for (Row r : l) if (!v.isEmpty() && v.equals(r.s(k))) return r;
        return null;
    }

    static Row need(Row r, String msg) {
        if (r == null) throw fail(msg);
        return r;
    }

    Row user(JsonObject b) { return need(find(users, "id", s(b, "user_id")), "请先登录"); }

    static <T> List<T> page(List<T> l, JsonObject b) {
        int off = Math.max(0, num(s(b, "pageNum"), 0)), n = num(s(b, "currentNum"), 10);
        if (n < 0) n = 10;
        return off >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(off, Math.min(l.size(), off + n)));
    }

    /** {key: {list: items}} */
    static Map<String, Object> wrap(String key, List<?> items) { return row(key, row("list", items)); }

    static Row pick(Row r, String... keys) {
        Row o = new Row();
        for (String k : keys) o.put(k, r.containsKey(k) ? r.get(k) : "");
        return o;
    }

    static List<Row> where(List<Row> l, String k, String v) {
        return l.stream().filter(r -> v.equals(r.s(k))).collect(Collectors.toList());
    }

    /** Newest first by the time key; rows added later come first on a tie. */
    static List<Row> newest(List<Row> l, String k) {
        List<Row> o = new ArrayList<>(l);
        Collections.reverse(o);
        o.sort(Comparator.comparing((Row r) -> r.s(k)).reversed());
        return o;
    }

    /** "lon,lat" to {lon, lat}; a lat,lon pair is swapped back; null when it does not parse. */
    static double[] lonLat(String c) {
        try {
            String[] p = c.split(",");
            double lon = Double.parseDouble(p[0].trim()), lat = Double.parseDouble(p[1].trim());
            if (!Double.isFinite(lon + lat)) return null;
            return Math.abs(lat) > 90 && Math.abs(lon) <= 90 ? new double[]{lat, lon} : new double[]{lon, lat};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Metres between two "lon,lat" coordinates (haversine); 0 when either does not parse. */
    static int distance(String from, String to) {
        double[] a = lonLat(from), z = lonLat(to);
        if (a == null || z == null) return 0;
        double dLat = Math.toRadians(z[1] - a[1]), dLon = Math.toRadians(z[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(z[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** Decodes a Base64 picture to upload/<folder>/<name>.<ext> under the served folder; returns that path. */
    String save(String folder, String name, String base64) {
        String b = base64.contains("base64,") ? base64.substring(base64.indexOf("base64,") + 7) : base64;
        byte[] data;
        try {
            data = Base64.getDecoder().decode(b.replaceAll("\\s+", ""));
        } catch (IllegalArgumentException e) {
            throw fail("图片格式错误");
        }
        if (data.length == 0) throw fail("请选择图片");
        String rel = "upload/" + folder + "/" + name + "_" + System.currentTimeMillis() + "_" + next()
                + (data.length > 3 && data[1] == 'P' && data[2] == 'N' ? ".png" : ".jpg");
        write(rel, data);
        return rel;
    }

    void write(String rel, byte[] data) {
        try {
            Path p = dir.resolve(rel);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- projections

    static Row userInfo(Row u) {
        return pick(u, "binding_phone", "fortunella_venosa", "head_img", "id", "nick_name", "reg_pwd",
                "register_time", "silver_piece", "store_id", "user_type");
    }

    static final String[] STORE = {"business_hours", "chain_store_adress", "chain_store_describe", "chain_store_img",
            "chain_store_name", "chain_store_phone", "chain_store_type", "consumption_per_person", "coordinate",
            "distance", "html_code", "id"};

    /** A store as Chain (cost as a string) or StoreBean (cost as an int). */
    static Row store(Row st, int distance, boolean chain) {
        Row o = pick(st, STORE);
        o.put("distance", distance);
        if (chain) o.put("consumption_per_person", st.s("consumption_per_person"));
        return o;
    }

    static Row chainPackage(Row p) {
        List<String> imgs = p.l("imgs");
        return row("id", p.s("id"), "package_describe", p.s("package_describe"),
                "package_img_url", imgs.isEmpty() ? "" : imgs.get(0), "package_name", p.s("package_name"),
                "package_price", Float.parseFloat(p.s("package_price")), "variety_list", p.get("varieties"),
                "img_list", imgs.stream().map(i -> row("package_img", i)).collect(Collectors.toList()));
    }

    static Row shopMenu(Row p) {
        Row o = pick(p, "id", "store_id", "package_name", "package_price", "original_price", "link_phone",
                "store_address", "package_describe");
        o.put("imgList", p.get("imgs"));
        o.put("varietyList", p.get("varieties"));
        return o;
    }

    static final String[] ORDER = {"buy_count", "create_order_time", "detailed_info", "meal_ticket_count", "order_id",
            "order_status", "original_price", "package_id", "package_img", "package_name", "real_pay_money",
            "receive_name", "receive_phone", "store_id", "store_name", "unit_price", "other"};

    static List<Row> orderBeans(List<Row> l) {
        return l.stream().map(o -> pick(o, ORDER)).collect(Collectors.toList());
    }

    static Row mallOrder(Row o) {
        return row("order_id", o.s("order_id"), "product_name", o.s("package_name"),
                "product_img_url", o.s("package_img"), "product_price", o.s("unit_price"),
                "buy_count", o.s("buy_count"), "real_pay_money", o.s("real_pay_money"),
                "create_order_time", o.s("create_order_time"), "kd_company", o.s("kd_company"),
                "kd_num", o.s("kd_num"));
    }

    List<Row> varieties(JsonObject b) {
        List<Row> l = new ArrayList<>();
        if (b.has("variety_list") && b.get("variety_list").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("variety_list")) {
                JsonObject v = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                l.add(row("variety_name", s(v, "variety_name"), "variety_price", s(v, "variety_price"),
                        "variety_unit", s(v, "variety_unit")));
            }
        }
        return l;
    }

    /** Copies the package text fields of a ShopMenuAddPost into p. */
    static void menuFields(Row p, JsonObject b) {
        if (s(b, "package_name").isEmpty()) throw fail("请输入套餐名称");
        money(s(b, "package_price"));
        money(s(b, "original_price"));
        for (String k : new String[]{"package_name", "package_price", "original_price", "link_phone",
                "store_address", "package_describe"}) p.put(k, s(b, k));
    }

    /** Applies a paid payment once: the order becomes "1", or the recharge is credited. */
    void settle(Payment p) {
        // applied makes settle act once per payment, so querying a paid recharge again does not
        // credit it twice. For example, quota_count 100 and give_count 10 on a balance of 50
        // silver_piece give 160 after the first query, and the balance stays 160 after later ones.
        if (p.applied) return;
        p.applied = true;
        if (!p.order_id.isEmpty()) {
            Row o = find(orders, "order_id", p.order_id);
            if (o != null && o.s("order_status").equals("0")) o.put("order_status", "1");
        } else {
            Row u = find(users, "id", p.user_id), c = find(recharges, "id", p.recharge_id);
            if (u != null && c != null) u.put("silver_piece", u.i("silver_piece") + num(c.s("quota_count"), 0) + c.i("give_count"));
        }
    }

    /**
     * Records the payment as unpaid and contacts no payment provider, so getWxResult and
     * getAlipayResult only hand back an out_trade_no made of the current time plus seq. The amount
     * is the order's real_pay_money, or the recharge's quota_count when no order_id is given.
     */
    Payment pay(JsonObject b) {
        Row u = user(b);
        String orderId = s(b, "order_id"), rechargeId = s(b, "recharge_id"), amount;
        if (!orderId.isEmpty()) {
            Row o = find(orders, "order_id", orderId);
            if (o == null || !o.s("user_id").equals(u.s("id"))) throw fail("订单不存在");
            if (!o.s("order_status").equals("0")) throw fail("订单已支付");
            amount = o.s("real_pay_money");
        } else {
            amount = need(find(recharges, "id", rechargeId), "充值项不存在").s("quota_count");
        }
        Payment p = new Payment(fmt("yyyyMMddHHmmss", new Date()) + next(), u.s("id"), orderId, rechargeId, amount);
        payments.put(p.out_trade_no, p);
        return p;
    }

    /**
     * Looks the payment up by out_trade_no first. If that finds none, it scans by order_id,
     * preferring a paid payment when one order has several. It fails until test code sets paid,
     * and only then does settle change the order or the balance.
     */
    Map<String, Object> query(JsonObject b) {
        Payment p = payments.get(s(b, "out_trade_no"));
        if (p == null) {
            for (Payment q : payments.values()) if (!s(b, "order_id").isEmpty() && q.order_id.equals(s(b, "order_id")) && (p == null || q.paid)) p = q;
        }
        if (p == null) throw fail("支付记录不存在");
        if (!p.paid) throw fail("未支付");
        settle(p);
        Row u = find(users, "id", p.user_id);
        return row("silver_piece", u == null ? "0" : u.s("silver_piece"));
    }

    void checkSmsCode(String phone, String code) {
        // A code works only once, because a match removes it. A second userSign or changeTel with
        // the same code therefore fails, and so does any code for a phone that has none on record.
        if (!code.equals(sms.get(phone))) throw fail("验证码错误或已过期");
        sms.remove(phone);
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String name, Function<JsonObject, Map<String, Object>> f) { api.put(name, f); }

    private void routes() {
        // accounts
        on("login", b -> {
            Row u = find(users, "binding_phone", s(b, "binding_phone"));
            if (u == null || !u.s("reg_pwd").equalsIgnoreCase(s(b, "reg_pwd"))) throw fail("账号或密码错误");
            return row("user_info", userInfo(u));
        });
        on("getSmsCode", b -> {
            String phone = s(b, "binding_phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式错误");
            // The code is six digits, zero-padded, so nextInt 42 gives 000042. It is kept in sms
            // until checkSmsCode uses it up, and a new request for the same phone replaces the
            // earlier code.
            String code = String.format("%06d", random.nextInt(1_000_000));
            sms.put(phone, code);
            System.out.println("[SMS " + phone + "] 验证码 " + code);
            return row();
        });
        on("userSign", b -> {
            String phone = s(b, "binding_phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式错误");
            if (find(users, "binding_phone", phone) != null) throw fail("该手机号已注册");
            if (s(b, "reg_pwd").isEmpty()) throw fail("请输入密码");
            checkSmsCode(phone, s(b, "phone_code"));
            users.add(row("id", next(), "binding_phone", phone, "reg_pwd", pwd(s(b, "reg_pwd")), "nick_name", phone,
                    "head_img", "", "user_type", "1", "store_id", "0", "silver_piece", 0, "fortunella_venosa", 0,
                    "register_time", now(), "parent_id", s(b, "parent_id").isEmpty() ? "0" : s(b, "parent_id")));
            return row();
        });
        on("userForgetPwd", b -> {
            Row u = need(find(users, "binding_phone", s(b, "binding_phone")), "该手机号未注册");
            if (s(b, "reg_pwd").isEmpty()) throw fail("请输入密码");
            checkSmsCode(u.s("binding_phone"), s(b, "phone_code"));
            u.put("reg_pwd", pwd(s(b, "reg_pwd")));
            return row();
        });
        on("changePwd", b -> {
            Row u = user(b);
            if (s(b, "reg_pwd").isEmpty()) throw fail("请输入密码");
            u.put("reg_pwd", pwd(s(b, "reg_pwd")));
            return row();
        });
        on("changeNickName", b -> {
            Row u = need(find(users, "binding_phone", s(b, "binding_phone")), "请先登录");
            if (s(b, "nick_name").isEmpty()) throw fail("昵称不能为空");
            u.put("nick_name", s(b, "nick_name"));
            return row("nick_name", u.s("nick_name"));
        });
        on("changeTel", b -> {
            Row u = user(b);
            String phone = s(b, "binding_phone");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式错误");
            Row other = find(users, "binding_phone", phone);
            if (other != null && other != u) throw fail("该手机号已注册");
            checkSmsCode(phone, s(b, "phone_code"));
            u.put("binding_phone", phone);
            return row();
        });
        on("uploadUserPhoto", b -> {
            Row u = user(b);
            u.put("head_img", save("head", "u" + u.s("id"), s(b, "head_img")));
            return row("head_img_url", u.s("head_img"));
        });
        on("signIn", b -> {
            Row u = user(b);
            if (today().equals(signDays.get(u.s("id")))) throw fail("今日已签到");
            signDays.put(u.s("id"), today());
            u.put("fortunella_venosa", u.i("fortunella_venosa") + 1);
            return row("user_info", userInfo(u));
        });

        // home and content
        on("getBannerList", b -> wrap("banner_List", banners));
        on("getInfoList", b -> {
            String type = s(b, "info_type");
            return wrap("info_List", page(newest(type.isEmpty() ? infos : where(infos, "info_type", type), "createTime"), b));
        });
        on("getSignInfoList", b -> {
            List<Row> l = newest(signInfos, "createTime");
            l.sort(Comparator.comparing((Row r) -> r.s("isTop")).reversed());
            return wrap("info_List", page(l, b));
        });
        on("getCompanyInfo", b -> row("companyInfo", company));
        on("getHonorList", b -> wrap("honor_list", page(honors, b)));
        on("getProductDescr", b -> wrap("info_List", page(where(descs, "product_type", s(b, "product_type")), b)));
        on("getChargeList", b -> wrap("rechargeList", recharges));

        // mall
        on("getShopInfo", b -> {
            Map<String, Object> r = wrap("info_List", page(products.stream().map(p -> pick(p, "id", "product_name",
                    "product_img_url", "product_price")).collect(Collectors.toList()), b));
            r.putAll(wrap("banner_List", mallBanners));
            return r;
        });
        on("getProductDetail", b -> {
            Row p = need(find(products, "id", s(b, "product_id")), "商品不存在");
            int sold = 0;
            for (Row o : where(orders, "package_id", p.s("id"))) {
                if (o.s("product_type").equals("1") && !o.s("order_status").equals("0")) sold += num(o.s("buy_count"), 0);
            }
            Function<String, List<Row>> imgs = k -> p.<String>l(k).stream().map(i -> row("img_url", i)).collect(Collectors.toList());
            return wrap("info_List", Collections.singletonList(row("id", p.s("id"), "product_name", p.s("product_name"),
                    "product_price", p.s("product_price"), "product_describe", p.s("product_describe"),
                    "sales_volume", String.valueOf(sold), "banner_list", imgs.apply("banners"), "img_list", imgs.apply("imgs"))));
        });
        on("getShopOrderList", b -> wrap("orderList", page(newest(where(where(orders, "user_id", s(b, "user_id")),
                "product_type", "1"), "create_order_time"), b).stream().map(BackendServer::mallOrder).collect(Collectors.toList())));

        // chain stores, packages, kitchens
        on("getChainList", b -> {
            String type = s(b, "chain_store_type"), c = s(b, "coordinate");
            List<Row> l = new ArrayList<>();
            for (Row st : stores) {
                if (type.isEmpty() || type.equals("1") || type.equals(st.s("chain_store_type"))) l.add(store(st, distance(c, st.s("coordinate")), true));
            }
            l.sort(Comparator.comparingInt(r -> r.i("distance")));
            return wrap("store_list", page(l, b));
        });
        on("getChainPackageList", b -> wrap("package_list", page(where(packages, "store_id", s(b, "store_id")), b)
                .stream().map(BackendServer::chainPackage).collect(Collectors.toList())));
        on("getChainPackageEvalut", b -> wrap("evaluate_list",
                page(newest(where(evaluates, "package_id", s(b, "package_id")), "evaluate_time"), b)));
        on("getKitchenList", b -> {
            List<Row> l = new ArrayList<>();
            for (Row k : kitchens) {
                Row o = new Row();
                o.putAll(k);
                o.put("distance", distance(s(b, "coordinate"), k.s("coordinate")));
                l.add(o);
            }
            l.sort(Comparator.comparingInt(r -> r.i("distance")));
            return wrap("kitchen__list", page(l, b));
        });
        on("getKitchenDetail", b -> wrap("menu__list", page(where(foods, "kitchen_id", s(b, "kitchen_id")), b)
                .stream().map(f -> pick(f, "id", "menu_name", "menu_price", "menu_introduction", "menu_img")).collect(Collectors.toList())));

        // customer orders, comments, addresses
        on("getTakeOutOrderList", b -> wrap("orderList", orderBeans(page(newest(where(where(orders, "user_id",
                s(b, "user_id")), "product_type", "2"), "create_order_time"), b))));
        on("comment", b -> {
            Row u = user(b), o = find(orders, "order_id", s(b, "package_id"));
            String packageId;
            if (o != null && o.s("user_id").equals(u.s("id"))) {
                if (!o.s("order_status").equals("5")) throw fail("订单未完成");
                packageId = o.s("package_id");
            } else {
                packageId = need(find(packages, "id", s(b, "package_id")), "套餐不存在").s("id");
            }
            evaluates.add(row("id", next(), "package_id", packageId, "member_name", u.s("nick_name"),
                    "evaluate_time", fmt("yyyy-MM-dd HH:mm", new Date()), "evaluate_describe", s(b, "evaluate_describe"),
                    "evaluate_star_count", Math.max(0, Math.min(5, num(s(b, "evaluate_star_count"), 0)))));
            return row();
        });
        on("getAddrList", b -> {
            List<Row> l = where(addresses, "user_id", s(b, "user_id"));
            l.sort(Comparator.comparing((Row r) -> r.s("isCommed")).reversed());
            return row("address_list", page(l, b));
        });
        on("addAddress", b -> {
            Row u = user(b), a = row("id", next(), "user_id", u.s("id"));
            address(a, b);
            addresses.add(a);
            return row();
        });
        on("changeAddress", b -> {
            Row u = user(b), a = find(addresses, "id", s(b, "address_id"));
            if (a == null || !a.s("user_id").equals(u.s("id"))) throw fail("地址不存在");
            address(a, b);
            return row();
        });
        on("subMitOrder", b -> {
            Row u = user(b);
            int count = num(s(b, "buy_count"), 0);
            if (count < 1) throw fail("购买数量有误");
            Row o = row("order_id", fmt("yyyyMMddHHmmss", new Date()) + next(), "user_id", u.s("id"));
            Row pk = s(b, "product_type").equals("2") && !s(b, "store_id").equals("0") ? find(packages, "id", s(b, "package_id")) : null;
            if (pk != null) {
                Row st = find(stores, "id", pk.s("store_id"));
                List<String> imgs = pk.l("imgs");
                o.putAll(row("product_type", "2", "store_id", pk.s("store_id"), "store_name", st == null ? "" : st.s("chain_store_name"),
                        "package_id", pk.s("id"), "package_name", pk.s("package_name"), "package_img", imgs.isEmpty() ? "" : imgs.get(0),
                        "unit_price", pk.s("package_price"), "original_price", pk.s("original_price")));
            } else {
                Row p = find(products, "id", s(b, "package_id"));
                if (p == null) p = find(descs, "id", s(b, "package_id"));
                if (p == null || s(b, "product_type").equals("2")) throw fail("商品不存在");
                o.putAll(row("product_type", "1", "store_id", "0", "store_name", "", "package_id", p.s("id"),
                        "package_name", p.s("product_name"), "package_img", p.s("product_img_url"),
                        "unit_price", p.s("product_price"), "original_price", p.s("product_price")));
            }
            Row a = find(addresses, "id", s(b, "address_id"));
            boolean own = a != null && a.s("user_id").equals(u.s("id"));
            o.putAll(row("buy_count", String.valueOf(count),
                    "real_pay_money", money(o.s("unit_price")).multiply(BigDecimal.valueOf(count)).toPlainString(),
                    "meal_ticket_count", s(b, "meal_ticket_count").isEmpty() ? "0" : s(b, "meal_ticket_count"),
                    "receive_name", own ? a.s("receive_name") : s(b, "receive_name"),
                    "receive_phone", own ? a.s("receive_phone") : s(b, "receive_phone"),
                    "detailed_info", own ? a.s("detailed_info") : s(b, "detailed_info"),
                    "other", s(b, "other"), "order_status", "0", "create_order_time", now(), "kd_company", "", "kd_num", ""));
            orders.add(o);
            return row("order_id", o.s("order_id"));
        });
        on("sureOrder", b -> {
            Row u = user(b), o = find(orders, "order_id", s(b, "order_id"));
            if (o == null || !o.s("user_id").equals(u.s("id"))) throw fail("订单不存在");
            if (!Arrays.asList("1", "2", "3", "4").contains(o.s("order_status"))) throw fail("订单状态已变更");
            o.put("order_status", "5");
            return row();
        });
        on("withDraw", b -> {
            Row u = user(b);
            int amount = num(s(b, "withdraw_amount"), 0);
            if (amount <= 0 || amount > u.i("silver_piece")) throw fail("余额不足");
            u.put("silver_piece", u.i("silver_piece") - amount);
            withdrawals.add(row("id", next(), "user_id", u.s("id"), "bank_name", s(b, "bank_name"), "bank_card", s(b, "bank_card"),
                    "account_holder", s(b, "account_holder"), "withdraw_amount", amount, "status", "0", "create_time", now()));
            return row("silver_piece", u.s("silver_piece"));
        });

        // payments (WeChat Pay / Alipay are not rebuilt: a payment stays unpaid)
        on("getWxResult", b -> row("out_trade_no", pay(b).out_trade_no));
        on("getAlipayResult", b -> row("out_trade_no", pay(b).out_trade_no));
        on("searchWxOrder", this::query);
        on("getAlipayOrderOverStatus", this::query);

        // shop owner
        on("getShoperInfo", b -> row("store", store(need(find(stores, "id", s(b, "store_id")), "店铺不存在"), 0, false)));
        on("changeShopInfo", b -> {
            Row st = need(find(stores, "id", s(b, "store_id")), "店铺不存在");
            String cost = s(b, "consumption_per_person");
            if (!cost.isEmpty() && num(cost, -1) < 0) throw fail("人均消费格式错误");
            for (String k : new String[]{"chain_store_name", "chain_store_adress", "chain_store_phone"}) {
                if (!s(b, k).isEmpty()) st.put(k, s(b, k));
            }
            if (!cost.isEmpty()) st.put("consumption_per_person", num(cost, 0));
            return row();
        });
        on("uploadShopPhoto", b -> {
            Row st = need(find(stores, "id", s(b, "store_id")), "店铺不存在");
            st.put("chain_store_img", save("shop", "s" + st.s("id"), s(b, "chain_store_img")));
            return row("store", store(st, 0, false));
        });
        on("getShopMenuList", b -> wrap("menu_list", where(packages, "store_id", s(b, "store_id")).stream()
                .map(BackendServer::shopMenu).collect(Collectors.toList())));
        on("addShopMenu", b -> {
            Row st = need(find(stores, "id", s(b, "store_id")), "店铺不存在");
            Row p = row("id", next(), "store_id", st.s("id"));
            menuFields(p, b);
            p.put("varieties", varieties(b));
            p.put("imgs", new ArrayList<String>());
            packages.add(p);
            return row("package_id", p.s("id"));
        });
        on("addShopMenuImg", b -> {
            Row p = need(find(packages, "id", s(b, "package_id")), "套餐不存在");
            if (b.has("package_img") && b.get("package_img").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("package_img")) {
                    if (e.isJsonObject()) p.<String>l("imgs").add(save("menu", p.s("id"), s(e.getAsJsonObject(), "menu_img")));
                }
            }
            return row();
        });
        on("changeShopMenu", b -> {
            Row p = need(find(packages, "id", s(b, "menu_id")), "套餐不存在");
            if (!s(b, "store_id").isEmpty() && !s(b, "store_id").equals(p.s("store_id"))) throw fail("套餐不存在");
            menuFields(p, b);
            p.put("varieties", varieties(b));
            return row();
        });
        on("deleteMenu", b -> {
            packages.remove(need(find(packages, "id", s(b, "menu_id")), "套餐不存在"));
            return row();
        });
        on("getShoperOrder", b -> wrap("orderList", orderBeans(page(newest(where(orders, "store_id", s(b, "store_id")).stream()
                .filter(o -> !o.s("order_status").equals("0") && !o.s("store_id").equals("0")).collect(Collectors.toList()), "create_order_time"), b))));
        on("dealOrder", b -> {
            Row o = need(find(orders, "order_id", s(b, "order_id")), "订单不存在");
            if (!o.s("order_status").equals("1")) throw fail("订单状态已变更");
            o.put("order_status", "2");
            return row();
        });
        on("billlist", b -> {
            String from = s(b, "startDate"), to = s(b, "endDate"), d = "\\d{4}-\\d{2}-\\d{2}";
            return wrap("orderList", orderBeans(page(newest(where(orders, "store_id", s(b, "store_id")).stream().filter(o -> {
                String day = o.s("create_order_time").substring(0, 10);
                return !o.s("order_status").equals("0") && !o.s("store_id").equals("0")
                        && (!from.matches(d) || day.compareTo(from) >= 0) && (!to.matches(d) || day.compareTo(to) <= 0);
            }).collect(Collectors.toList()), "create_order_time"), b)));
        });
    }

    /** Fills an address from an AddressPost; a default address clears the user's other defaults. */
    private void address(Row a, JsonObject b) {
        for (String k : new String[]{"receive_name", "receive_phone", "receive_area", "detailed_info", "postcode"}) a.put(k, s(b, k));
        boolean first = where(addresses, "user_id", a.s("user_id")).stream().allMatch(x -> x == a);
        a.put("isCommed", s(b, "isCommed").equals("1") || first ? "1" : "0");
        if (a.s("isCommed").equals("1")) {
            for (Row x : where(addresses, "user_id", a.s("user_id"))) if (x != a) x.put("isCommed", "0");
        }
    }
}
