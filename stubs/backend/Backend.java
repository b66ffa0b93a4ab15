/*
 * Backend stand-in (not part of the app): the state and the actions of the app's server, with the
 * request fields the app sends and the reply shapes its parsers read. Content comes from
 * stubs/backend/content.json. Payments never complete: orders stay unpaid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Backend {
    /** A refused request: its ret code and message. */
    public static class Fail extends Exception {
        final int ret;

        Fail(int ret, String message) {
            super(message);
            this.ret = ret;
        }
    }

    static class User {
        int id;
        String uniqueid, token = "", nickname, mobile = "";
        int coin;
        long vipEnd;
        final Set<Integer> bought = new HashSet<>();
    }

    public static class Order {
        public String orderNo, productId, name, price, status = "unpaid";
        public int userId, payType;
        public boolean vip;
        public long createdAt;
    }

    public final JsonObject content;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<String[]> feedback = new ArrayList<>();
    private int nextUserId = 1;

    Backend(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            content = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    synchronized JsonElement handle(String action, Map<String, String> p) throws Fail {
        switch (action) {
            case "App.Apps.GetConfig":
                return content.get("config");
            case "App.Apps.InitApp":
                return initApp(p);
            case "App.Users.Profile":
                return userJson(login(p));
            case "App.Users.Logout":
                login(p).token = "";
                return new JsonObject();
            case "App.Users.CloseAccount":
                users.remove(login(p).id);
                return new JsonObject();
            case "App.Users.SendCode":
                mobile(p);
                return new JsonObject();
            case "App.Users.BindMobile":
                return bindMobile(p);
            case "App.Home.Categorys":
                return categories(p.getOrDefault("tagName", ""));
            case "App.Home.GetDataListByCategory":
                return courseList(p);
            case "App.Home.GetDataInfo":
                return courseInfo(p);
            case "App.Users.BuySubject":
                return buy(p);
            case "App.Cashier.InitPoints":
                return plans(content.getAsJsonArray("points"));
            case "App.Cashier.InitVip": {
                JsonObject vip = content.getAsJsonObject("vip"), reply = plans(vip.getAsJsonArray("plans"));
                reply.add("image_1", vip.get("image_1"));
                reply.add("image_2", vip.get("image_2"));
                return reply;
            }
            case "App.Cashier.CreateThirdOrder":
                return createOrder(p);
            case "App.Cashier.GetUsersChargeRecord":
                return chargeRecords(p);
            case "App.Apps.FeedBack":
                return feedback(p);
            default:
                throw new Fail(404, "未知接口：" + action);
        }
    }

    private JsonElement initApp(Map<String, String> p) throws Fail {
        String uniqueid = p.getOrDefault("uniqueid", "");
        if (uniqueid.isEmpty()) throw new Fail(400, "缺少设备标识");
        User user = null;
        for (User u : users.values()) if (u.uniqueid.equals(uniqueid)) user = u;
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.uniqueid = uniqueid;
            user.nickname = "居士" + user.id;
            user.coin = content.get("newUserCoin").getAsInt();
            users.put(user.id, user);
        }
        if (user.token.isEmpty()) user.token = UUID.randomUUID().toString().replace("-", "");
        return userJson(user);
    }

    private User login(Map<String, String> p) throws Fail {
        User user = users.get(number(p.get("user_id")));
        if (user == null || user.token.isEmpty() || !user.token.equals(p.get("token"))) throw new Fail(401, "请先登录");
        return user;
    }

    private JsonObject userJson(User user) {
        JsonObject o = new JsonObject(), account = new JsonObject();
        boolean vip = user.vipEnd > System.currentTimeMillis();
        o.addProperty("id", user.id);
        o.addProperty("token", user.token);
        o.addProperty("uniqueid", user.uniqueid);
        o.addProperty("nickname", user.nickname);
        o.addProperty("user_name", user.nickname);
        o.addProperty("mobile", user.mobile);
        o.addProperty("avatar", "");
        o.addProperty("vip", vip ? 1 : 0);
        o.addProperty("end_time", vip ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(user.vipEnd)) : "");
        o.addProperty("status", 1);
        account.addProperty("coin", user.coin);
        account.addProperty("user_id", user.id);
        o.add("account", account);
        return o;
    }

    private String mobile(Map<String, String> p) throws Fail {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return mobile;
    }

    private JsonElement bindMobile(Map<String, String> p) throws Fail {
        User user = login(p);
        String mobile = mobile(p);
        if (!content.get("smsCode").getAsString().equals(p.get("verify_code"))) throw new Fail(400, "验证码错误");
        for (User u : users.values()) if (u != user && mobile.equals(u.mobile)) throw new Fail(400, "该手机号已绑定其他账号");
        user.mobile = mobile;
        return userJson(user);
    }

    private JsonObject categories(String tagName) {
        JsonObject reply = new JsonObject();
        JsonArray list = content.getAsJsonObject("categories").getAsJsonArray(tagName);
        reply.addProperty("formal", "1");
        reply.add("list", list == null ? new JsonArray() : list);
        return reply;
    }

    private JsonObject course(Map<String, String> p) throws Fail {
        for (JsonElement c : content.getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("id").getAsInt() == number(p.get("subject_id"))) return c.getAsJsonObject();
        }
        throw new Fail(404, "课程不存在");
    }

    /** A course as the lists show it: paid when it has a price. */
    private JsonObject courseJson(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "title", "remark", "type", "price", "vip_price", "vip", "describ", "users", "visits"}) {
            o.add(key, c.get(key));
        }
        o.addProperty("cover", c.has("cover") ? c.get("cover").getAsString() : "");
        o.addProperty("paid", Double.parseDouble(c.get("price").getAsString()) > 0 ? 1 : 0);
        o.addProperty("item_count", c.getAsJsonArray("items").size());
        o.addProperty("completed", 0);
        return o;
    }

    private JsonObject courseList(Map<String, String> p) {
        int page = Math.max(1, number(p.get("page"))), rows = Math.max(1, number(p.get("rows")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement c : content.getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("category").getAsInt() == number(p.get("category_id"))) found.add(c.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(found.size(), page * rows); i++) list.add(courseJson(found.get(i)));
        JsonObject reply = new JsonObject();
        reply.addProperty("formal", "1");
        reply.add("list", list);
        return reply;
    }

    /** The course with its episodes; is_auth tells whether the signed-in user has bought it. */
    private JsonObject courseInfo(Map<String, String> p) throws Fail {
        JsonObject c = course(p), info = courseJson(c), reply = new JsonObject();
        User user = users.get(number(p.get("user_id")));
        boolean signedIn = user != null && !user.token.isEmpty() && user.token.equals(p.get("token"));
        int category = c.get("category").getAsInt();
        JsonArray names = new JsonArray();
        for (Map.Entry<String, JsonElement> tag : content.getAsJsonObject("categories").entrySet()) {
            for (JsonElement e : tag.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsInt() == category) names.add(e.getAsJsonObject().get("name"));
            }
        }
        info.addProperty("categoryId", category);
        info.add("category_name", names);
        info.addProperty("is_auth", signedIn && user.bought.contains(c.get("id").getAsInt()) ? 1 : 0);
        info.addProperty("ifLike", 0);
        info.add("user_info", new JsonObject());
        JsonArray items = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.has("url")) item.add("voice_url", item.get("url"));
            item.addProperty("cover", info.get("cover").getAsString());
            items.add(item);
        }
        info.add("items", items);
        reply.addProperty("formal", 1);
        reply.add("info", info);
        reply.add("shareUrl", content.getAsJsonObject("config").get("shareUrl"));
        return reply;
    }

    /** Buys a paid course with points; VIP members pay the VIP price. */
    private JsonElement buy(Map<String, String> p) throws Fail {
        User user = login(p);
        JsonObject c = course(p);
        int id = c.get("id").getAsInt();
        boolean vip = user.vipEnd > System.currentTimeMillis();
        int price = (int) Math.ceil(Double.parseDouble(c.get(vip ? "vip_price" : "price").getAsString()));
        if (Double.parseDouble(c.get("price").getAsString()) <= 0) throw new Fail(400, "免费课程无需购买");
        if (user.bought.contains(id)) throw new Fail(400, "已购买该课程");
        if (user.coin < price) throw new Fail(400, "余额不足");
        user.coin -= price;
        user.bought.add(id);
        return userJson(user);
    }

    private JsonObject plans(JsonArray plans) {
        JsonObject reply = new JsonObject();
        reply.add("chargeRules", plans);
        reply.add("chargeType", content.get("payTypes"));
        return reply;
    }

    /** Creates an unpaid order for a VIP plan or a points option and answers the pay request. */
    private JsonElement createOrder(Map<String, String> p) throws Fail {
        User user = login(p);
        String productId = p.getOrDefault("product_id", "");
        JsonObject plan = null;
        boolean vip = false;
        for (JsonElement e : content.getAsJsonObject("vip").getAsJsonArray("plans")) {
            if (productId.equals(e.getAsJsonObject().get("product_id").getAsString())) { plan = e.getAsJsonObject(); vip = true; }
        }
        for (JsonElement e : content.getAsJsonArray("points")) {
            if (productId.equals(e.getAsJsonObject().get("product_id").getAsString())) plan = e.getAsJsonObject();
        }
        if (plan == null) throw new Fail(400, "商品不存在");
        int payType = number(p.get("payType"));
        if (payType != 1 && payType != 2) throw new Fail(400, "不支持的支付方式");
        Order order = new Order();
        order.orderNo = "Q" + System.currentTimeMillis() + (orders.size() + 1);
        order.userId = user.id;
        order.productId = productId;
        order.name = plan.get("name").getAsString();
        order.price = plan.get("money").getAsString();
        order.payType = payType;
        order.vip = vip;
        order.createdAt = System.currentTimeMillis() / 1000;
        orders.add(order);
        JsonObject request = new JsonObject(), reply = new JsonObject();
        if (payType == 2) {
            // These fields follow the shape of a WeChat Pay app request, but partnerid is fixed
            // text. The sign is the hex hashCode of the JSON built so far, not the WeChat Pay
            // signature, which is computed over the sorted parameters with the merchant's key.
            request.addProperty("appid", content.get("wechatAppId").getAsString());
            request.addProperty("partnerid", "stand-in");
            request.addProperty("prepayid", "wx" + order.orderNo);
            request.addProperty("package", "Sign=WXPay");
            request.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            request.addProperty("timestamp", String.valueOf(order.createdAt));
            request.addProperty("sign", Integer.toHexString(request.toString().hashCode()));
        } else {
            // This order string carries only these three fields. An Alipay app-pay order string
            // also holds app_id, method, biz_content and a sign, and none of these are sent here.
            request.addProperty("str", "out_trade_no=" + order.orderNo + "&total_amount=" + order.price + "&subject=" + order.name);
        }
        reply.add("response", request);
        return reply;
    }

    /** The user's points recharge orders, newest first, paged. */
    private JsonArray chargeRecords(Map<String, String> p) throws Fail {
        User user = login(p);
        int page = Math.max(1, number(p.get("page"))), rows = Math.max(1, number(p.get("rows")));
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).userId == user.id && !orders.get(i).vip) mine.add(orders.get(i));
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(mine.size(), page * rows); i++) {
            Order o = mine.get(i);
            JsonObject record = new JsonObject();
            record.addProperty("orderNo", o.orderNo);
            record.addProperty("name", o.name);
            record.addProperty("price", o.price);
            record.addProperty("payType", o.payType);
            record.addProperty("created_at", o.createdAt);
            record.addProperty("status", o.status);
            list.add(record);
        }
        return list;
    }

    /**
     * For tests only (a payment never completes otherwise): what the pay provider's notice does on a
     * real server. Marks the order paid and extends its user's VIP by the plan's days.
     */
    public synchronized void confirmPaid(String orderNo) {
        for (Order o : orders) {
            if (!o.orderNo.equals(orderNo) || !o.vip) continue;
            o.status = "paid";
            for (JsonElement e : content.getAsJsonObject("vip").getAsJsonArray("plans")) {
                JsonObject plan = e.getAsJsonObject();
                User user = users.get(o.userId);
                if (plan.get("product_id").getAsString().equals(o.productId)) user.vipEnd = Math.max(user.vipEnd, System.currentTimeMillis()) + plan.get("expire").getAsLong() * 86400000L;
            }
        }
    }

    private JsonElement feedback(Map<String, String> p) throws Fail {
        String text = p.getOrDefault("content", "").trim();
        if (text.isEmpty()) throw new Fail(400, "请填写反馈内容");
        feedback.add(new String[]{p.getOrDefault("user_id", ""), text});
        return new JsonPrimitive("");
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
