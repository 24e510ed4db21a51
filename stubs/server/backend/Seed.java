/*
 * Seed data of the backend stand-in (see BackendServer): a customer and a shop owner, stores, packages,
 * orders, kitchens, news, banners, products and the rest, with plain placeholder pictures drawn at start.
 */
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.row;

/**
 * Fills the given BackendServer's tables with fixed demo rows through the static fill, drawing
 * each picture with png (a solid 240×160 PNG, labelled when fonts allow) and saving it with
 * s.write under its relative path. Every id comes from s.next() in call order, so moving a block
 * renumbers every row after it. Timestamps share one tick counter: earlier() steps back a second
 * per call but never before today's midnight, and daysAgo also steps back a minute per call. The
 * owner's store_id is filled in only after the stores exist, and package orders pay price times
 * count, e.g. 39.90 × 2 = 79.80.
 */
class Seed {

    private final BackendServer s;
    private final long now = System.currentTimeMillis(), dayStart;
    private int tick;

    private Seed(BackendServer s) {
        this.s = s;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        dayStart = c.getTimeInMillis();
    }

    /** Today, a little earlier than now (later calls are earlier still). */
    private String earlier() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Math.max(dayStart, now - 1000L * ++tick)));
    }

    /** The given number of days before today, in the given format (for news and evaluations). */
    private String daysAgo(int days, String fmt) {
        return new SimpleDateFormat(fmt).format(new Date(now - days * 86_400_000L - 60_000L * ++tick));
    }

    /** Draws a solid placeholder (one colour per kind of picture, with a label) at rel and returns rel. */
    private String png(String rel, int rgb, String label) {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 240, 160);
        try {
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            g.drawString(label, 16, 92);
        } catch (RuntimeException | Error ignored) {
            // no fonts on this machine: the solid colour alone
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.write(rel, out.toByteArray());
        return rel;
    }

    static void fill(BackendServer s) {
        new Seed(s).fill();
    }

    private void fill() {
        // accounts (ids 1 and 2); password "123456" stored as upper-case MD5
        String pwd = BackendServer.md5("123456");
        s.users.add(row("id", s.next(), "binding_phone", "13800000001", "reg_pwd", pwd, "nick_name", "小明",
                "head_img", png("img/head/u1.png", 0x607D8B, "USER 1"), "user_type", "1", "store_id", "0",
                "silver_piece", 200, "fortunella_venosa", 5, "register_time", daysAgo(30, "yyyy-MM-dd HH:mm:ss"), "parent_id", "0"));
        s.users.add(row("id", s.next(), "binding_phone", "13800000002", "reg_pwd", pwd, "nick_name", "王老板",
                "head_img", png("img/head/u2.png", 0x455A64, "OWNER"), "user_type", "2", "store_id", "",
                "silver_piece", 0, "fortunella_venosa", 0, "register_time", daysAgo(60, "yyyy-MM-dd HH:mm:ss"), "parent_id", "0"));
        s.addresses.add(row("id", s.next(), "user_id", "1", "receive_name", "小明", "receive_phone", "13800000001",
                "receive_area", "辽宁省-沈阳市-沈河区", "detailed_info", "辽宁省-沈阳市-沈河区 中街路100号", "postcode", "110011", "isCommed", "1"));

        // chain stores (the first belongs to the owner); coordinates "lon,lat" around Shenyang
        Object[][] stores = {
                {"2", "百家安烤肉(中街店)", "炭火现烤，肉质鲜嫩", 68, "123.4702610000,41.8323930000", 0xE65100, "沈河区中街路100号"},
                {"3", "百家安火锅(太原街店)", "牛油锅底，麻辣鲜香", 88, "123.4160000000,41.7980000000", 0xC62828, "和平区太原北街8号"},
                {"4", "百家安快餐(北站店)", "十分钟出餐，营养均衡", 25, "123.4380000000,41.8170000000", 0xF9A825, "沈河区北站路51号"},
                {"3", "百家安火锅(浑南店)", "清汤番茄，老少皆宜", 75, "123.4600000000,41.7200000000", 0xAD1457, "浑南区创新路200号"}};
        String[] storeIds = new String[stores.length];
        for (int k = 0; k < stores.length; k++) {
            Object[] st = stores[k];
            storeIds[k] = s.next();
            s.stores.add(row("business_hours", "10:00-22:00", "chain_store_adress", "沈阳市" + st[6],
                    "chain_store_describe", st[2], "chain_store_img", png("img/store/" + storeIds[k] + ".png", (int) st[5], "STORE " + (k + 1)),
                    "chain_store_name", st[1], "chain_store_phone", "024-8888000" + (k + 1), "chain_store_type", st[0],
                    "consumption_per_person", st[3], "coordinate", st[4],
                    "html_code", "<h3>" + st[1] + "</h3><p>" + st[2] + "</p>", "id", storeIds[k]));
        }
        s.users.get(1).put("store_id", storeIds[0]);

        // packages: three for the owner's store, one for each other store
        List<BackendServer.Row> pk = new ArrayList<>();
        Object[][] packs = {
                {0, "双人烤肉套餐", "128.00", "168.00", "五花肉、牛肋条、蔬菜拼盘", "五花肉", "牛肋条", "蔬菜拼盘"},
                {0, "四人豪华套餐", "238.00", "298.00", "雪花牛肉、羊肉串、海鲜拼盘", "雪花牛肉", "羊肉串", "海鲜拼盘"},
                {0, "单人午市套餐", "39.90", "52.00", "烤肉饭、例汤", "烤肉饭", "例汤", "小菜"},
                {1, "麻辣火锅双人餐", "158.00", "198.00", "牛油锅底、毛肚、鸭肠", "毛肚", "鸭肠", "肥牛"},
                {2, "快餐A套餐", "18.00", "22.00", "两荤一素一汤", "红烧肉", "炒青菜", "紫菜汤"},
                {3, "番茄锅家庭餐", "188.00", "236.00", "番茄锅底、虾滑、羊肉卷", "虾滑", "羊肉卷", "娃娃菜"}};
        for (int k = 0; k < packs.length; k++) {
            Object[] p = packs[k];
            String id = s.next();
            List<BackendServer.Row> v = new ArrayList<>();
            for (int j = 5; j < 8; j++) v.add(row("variety_name", p[j], "variety_price", String.valueOf(8 * j - 30), "variety_unit", "元"));
            List<String> imgs = new ArrayList<>(Arrays.asList(png("img/package/" + id + "_1.png", 0x2E7D32, "MENU " + (k + 1)),
                    png("img/package/" + id + "_2.png", 0x66BB6A, "MENU " + (k + 1) + "B")));
            BackendServer.Row row = row("id", id, "store_id", storeIds[(int) p[0]], "package_name", p[1], "package_price", p[2],
                    "original_price", p[3], "link_phone", "024-88880001", "store_address", "沈阳市" + stores[(int) p[0]][6],
                    "package_describe", p[4], "varieties", v, "imgs", imgs);
            s.packages.add(row);
            pk.add(row);
        }

        // evaluations of the first package
        String[][] evs = {{"小红", "味道很好，分量足", "5"}, {"阿强", "服务热情，上菜快", "4"}, {"路人甲", "性价比一般", "3"}};
        for (int k = 0; k < evs.length; k++) {
            s.evaluates.add(row("id", s.next(), "package_id", pk.get(0).s("id"), "member_name", evs[k][0],
                    "evaluate_time", daysAgo(k + 1, "yyyy-MM-dd HH:mm"), "evaluate_describe", evs[k][1],
                    "evaluate_star_count", Integer.parseInt(evs[k][2])));
        }

        // products of the mall
        String[][] goods = {{"百家安秘制辣酱", "29.90"}, {"手工牛肉干", "59.00"}, {"火锅底料礼盒", "88.00"}, {"烧烤调料套装", "35.00"},
                {"五常大米5kg", "69.00"}, {"东北木耳礼盒", "99.00"}, {"长白山蜂蜜", "79.00"}, {"百家安定制餐具", "49.00"}};
        for (int k = 0; k < goods.length; k++) {
            String id = s.next();
            s.products.add(row("id", id, "product_name", goods[k][0], "product_price", goods[k][1],
                    "product_describe", goods[k][0] + "，精选原料，产地直发。",
                    "product_img_url", png("img/product/" + id + ".png", 0x1565C0, "GOODS " + (k + 1)),
                    "banners", new ArrayList<>(Arrays.asList(png("img/product/" + id + "_b.png", 0x42A5F5, "GOODS " + (k + 1)))),
                    "imgs", new ArrayList<>(Arrays.asList(png("img/product/" + id + "_d.png", 0x90CAF9, "DETAIL " + (k + 1))))));
        }

        // orders: the customer's package orders at the owner's store (paid, today), and mall orders
        BackendServer.Row addr = s.addresses.get(0);
        Object[][] ords = {{pk.get(0), "1", 1}, {pk.get(1), "2", 1}, {pk.get(2), "5", 2}, {pk.get(0), "1", 2}};
        for (Object[] o : ords) {
            BackendServer.Row p = (BackendServer.Row) o[0];
            int n = (int) o[2];
            s.orders.add(row("order_id", BackendServer.fmt("yyyyMMdd", new Date()) + "000000" + s.next(), "user_id", "1", "product_type", "2", "store_id", p.s("store_id"),
                    "store_name", s.stores.get(0).s("chain_store_name"), "package_id", p.s("id"), "package_name", p.s("package_name"),
                    "package_img", p.<String>l("imgs").get(0), "unit_price", p.s("package_price"), "original_price", p.s("original_price"),
                    "buy_count", String.valueOf(n), "real_pay_money", BackendServer.money(p.s("package_price")).multiply(java.math.BigDecimal.valueOf(n)).toPlainString(),
                    "meal_ticket_count", "0", "receive_name", addr.s("receive_name"), "receive_phone", addr.s("receive_phone"),
                    "detailed_info", addr.s("detailed_info"), "other", "少放辣", "order_status", o[1],
                    "create_order_time", earlier(), "kd_company", "", "kd_num", ""));
        }
        Object[][] mall = {{0, "1", "shunfeng", "SF1234567890"}, {1, "1", "", ""}};
        for (Object[] o : mall) {
            BackendServer.Row p = s.products.get((int) o[0]);
            s.orders.add(row("order_id", BackendServer.fmt("yyyyMMdd", new Date()) + "000000" + s.next(), "user_id", "1", "product_type", "1", "store_id", "0", "store_name", "",
                    "package_id", p.s("id"), "package_name", p.s("product_name"), "package_img", p.s("product_img_url"),
                    "unit_price", p.s("product_price"), "original_price", p.s("product_price"), "buy_count", "1",
                    "real_pay_money", p.s("product_price"), "meal_ticket_count", "0", "receive_name", addr.s("receive_name"),
                    "receive_phone", addr.s("receive_phone"), "detailed_info", addr.s("detailed_info"), "other", "",
                    "order_status", o[1], "create_order_time", earlier(), "kd_company", o[2], "kd_num", o[3]));
        }

        // kitchens with their dishes
        String[][] kits = {{"百家安中央厨房", "123.4650000000,41.8100000000", "统一配送，干净卫生"}, {"百家安北陵厨房", "123.4270000000,41.8400000000", "现点现做，温度刚好"}};
        for (int k = 0; k < kits.length; k++) {
            String id = s.next();
            s.kitchens.add(row("business_hours", "09:00-21:00", "coordinate", kits[k][1],
                    "cover_img", png("img/kitchen/" + id + ".png", 0x6D4C41, "KITCHEN " + (k + 1)), "distance", 0,
                    "feature_food", "红烧肉", "feature_meal", "工作餐", "id", id, "kitchen_address", "沈阳市" + kits[k][0],
                    "kitchen_introduction", kits[k][2], "kitchen_name", kits[k][0], "link_phone", "024-6666000" + (k + 1)));
            String[] dishes = {"红烧肉", "宫保鸡丁", "地三鲜"};
            for (int j = 0; j < dishes.length; j++) {
                String fid = s.next();
                s.foods.add(row("id", fid, "kitchen_id", id, "menu_name", dishes[j], "menu_price", String.valueOf(12 + 4 * j),
                        "menu_introduction", dishes[j] + "，家常味道", "menu_img", png("img/food/" + fid + ".png", 0x8D6E63, "DISH " + (j + 1))));
            }
        }

        // home banners: 1 product detail, 2 web page, 3 HTML
        s.banners.add(row("id", s.next(), "img_url", png("img/banner/home1.png", 0x6A1B9A, "BANNER 1"), "img_type", "1",
                "key_word", s.products.get(0).s("id")));
        s.banners.add(row("id", s.next(), "img_url", png("img/banner/home2.png", 0x8E24AA, "BANNER 2"), "img_type", "2",
                "key_word", s.base() + "img/banner/home2.png"));
        s.banners.add(row("id", s.next(), "img_url", png("img/banner/home3.png", 0xAB47BC, "BANNER 3"), "img_type", "3",
                "key_word", "<h3>新店开业</h3><p>百家安火锅浑南店开业，全场八折。</p>"));
        for (int k = 0; k < 2; k++) {
            s.mallBanners.add(row("id", s.next(), "banner_img_url", png("img/banner/mall" + (k + 1) + ".png", 0x4527A0, "MALL " + (k + 1)),
                    "product_id", s.products.get(k + 2).s("id")));
        }

        // news: info_type 1 (the home list) and 2 (the scrolling headlines)
        for (int k = 0; k < 7; k++) {
            String id = s.next();
            s.infos.add(row("createTime", daysAgo(k, "yyyy-MM-dd HH:mm:ss"), "html_str", "<h3>百家安资讯" + (k + 1) + "</h3><p>资讯正文。</p>",
                    "id", id, "info_content", "百家安餐饮第" + (k + 1) + "条资讯摘要", "info_img_url", png("img/info/" + id + ".png", 0x00695C, "NEWS " + (k + 1)),
                    "info_title", "百家安资讯" + (k + 1), "info_type", "1"));
        }
        for (int k = 0; k < 3; k++) {
            String id = s.next();
            s.infos.add(row("createTime", daysAgo(k, "yyyy-MM-dd HH:mm:ss"), "html_str", "<p>头条" + (k + 1) + "</p>", "id", id,
                    "info_content", "百家安头条" + (k + 1), "info_img_url", "", "info_title", "百家安头条" + (k + 1), "info_type", "2"));
        }

        // sign-in news: three on top, four in the list
        for (int k = 0; k < 7; k++) {
            String id = s.next();
            s.signInfos.add(row("id", id, "news_title", "签到资讯" + (k + 1), "news_content", "签到资讯" + (k + 1) + "摘要",
                    "news_img_url", png("img/sign/" + id + ".png", 0x00838F, "SIGN " + (k + 1)),
                    "html_code", "<h3>签到资讯" + (k + 1) + "</h3>", "isTop", k < 3 ? "1" : "0", "createTime", daysAgo(k, "yyyy-MM-dd HH:mm:ss")));
        }

        // product descriptions: type 1 and type 2
        for (int k = 0; k < 6; k++) {
            String id = s.next(), type = k < 3 ? "1" : "2";
            s.descs.add(row("id", id, "product_type", type, "product_name", (type.equals("1") ? "招牌菜品" : "特色饮品") + (k % 3 + 1),
                    "product_describe", "选料讲究，现做现卖", "img_word", type.equals("1") ? "招牌" : "饮品",
                    "product_img_url", png("img/desc/" + id + ".png", type.equals("1") ? 0x283593 : 0x00897B, "ITEM " + (k + 1)),
                    "product_price", String.valueOf(20 + 6 * k), "html_code", "<h3>产品介绍" + (k + 1) + "</h3>"));
        }

        // company, honours, recharge options
        s.company = row("brief_introduction", "百家安餐饮创立于沈阳，经营烤肉、火锅与快餐连锁。",
                "company_describe", "<p>百家安餐饮以新鲜食材和亲民价格服务每一位顾客。</p>",
                "company_img_url", png("img/company/company.png", 0x1A237E, "COMPANY"), "company_name", "百家安餐饮", "id", "1");
        for (int k = 0; k < 4; k++) {
            s.honors.add(row("honor_img_url", png("img/honor/" + (k + 1) + ".png", 0xFF8F00, "HONOR " + (k + 1)),
                    "honor_type", String.valueOf(k % 2 + 1), "id", s.next()));
        }
        int[][] charge = {{50, 0}, {100, 10}, {200, 30}};
        for (int[] c : charge) s.recharges.add(row("give_count", c[1], "id", s.next(), "quota_count", String.valueOf(c[0])));
    }
}
