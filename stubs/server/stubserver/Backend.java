/*
 * Everything made while running (new users, codes, avatars, applications, orders and task ids)
 * lives only in this object's maps and lists. It is lost when the process ends, and this class
 * never writes the data file back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.REFUSED;

/**
 * The stand-in backend's state and answers: products, categories and prices from the data file;
 * users, verify codes, avatars, applications and orders kept in memory. Callers hold its lock.
 * Paths in the data file ("/page/about") are answered prefixed with the base URL the client used.
 */
final class Backend {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CHARS = "10X98765432";
    private static final int UNPAID = 1;
    private static final int PAID = 2;

    private final JsonObject data;
    private final List<JsonObject> loans = new ArrayList<>();
    private final Map<Integer, TradeType> tradeTypes = new LinkedHashMap<>();
    private final List<PayMethod> payMethods = new ArrayList<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, String> openCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> applications = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] apk;
    private long nextUserId = 1;
    private int orderSeq;

    Backend(String dataFile) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, JsonObject.class);
        }
        for (JsonElement loan : data.getAsJsonArray("loans")) {
            loans.add(loan.getAsJsonObject());
        }
        for (TradeType type : GSON.fromJson(data.get("tradeTypes"), TradeType[].class)) {
            tradeTypes.put(type.code, type);
        }
        Collections.addAll(payMethods, GSON.fromJson(data.get("payMethods"), PayMethod[].class));
        for (User user : GSON.fromJson(data.get("users"), User[].class)) {
            users.put(user.userId, user);
            nextUserId = Math.max(nextUserId, user.userId + 1);
            for (Order order : user.orders) {
                order.userId = user.userId;
                orders.add(order);
            }
            user.orders = null;
        }
        apk = makeApk();

        on("sys/init", false, this::init);
        on("sys/sendVerifyCode", false, this::sendVerifyCode);
        on("sys/getInviteShareConfig", false, c -> withBase(data.getAsJsonObject("shareConfig"), c.base, "icon", "url"));
        on("user/login", false, this::login);
        on("user/register", false, this::register);
        on("user/updatePassword", false, this::updatePassword);
        on("user/img", true, this::uploadImage);
        on("user/center", true, this::center);
        on("user/myInviteList", true, this::inviteList);
        on("project/index", false, this::index);
        on("project/categories", false, this::categories);
        on("project/list", false, this::loanList);
        on("project/detail", false, c -> loanJson(loan(c.number("projectId")), c.base));
        on("project/applyLog", true, this::applyLog);
        on("sesame/verifyIdAndName", true, this::verifyIdAndName);
        on("order/checkout", true, this::checkout);
        on("order/create", true, this::createOrder);
        on("order/list", true, this::orderList);
        on("order/detail", true, this::orderDetail);
        on("carrier/saveTaskId", true, this::saveTaskId);
        on("app/checkAppVersion", false, c -> versionCheck(c.number("appVersionCode") < version().get("versionCode").getAsInt(), c.base));
    }

    private void on(String path, boolean login, Handler handler) {
        routes.put(path, new Route(login, handler));
    }

    Route route(String path) {
        return routes.get(path);
    }

    User user(String userId) {
        try {
            return userId == null ? null : users.get(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String verifyCode(String mobile) {
        return sentCodes.get(mobile);
    }

    List<String> applications() {
        return applications;
    }

    String taskId(String orderNo) {
        Order order = order(orderNo);
        return order == null ? null : order.taskId;
    }

    // ---- sys / user

    private JsonElement init(Call c) {
        JsonObject init = withBase(data.getAsJsonObject("init"), c.base, "aboutUrl", "regAgreementUrl", "creditAuthUrl", "loanProjectProcessUrl");
        init.add("userInfo", c.user == null ? null : userJson(c.user, c.base));
        return init;
    }

    private JsonElement sendVerifyCode(Call c) throws StubServer.Refusal {
        String mobile = c.text("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw refuse("手机号码不正确");
        }
        // No message is sent. The six-digit code, 000000 to 999999, is only stored and printed to
        // standard output. sentCodes keeps it for verifyCode(), while openCodes drops it once
        // useCode() accepts it.
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(mobile, code);
        openCodes.put(mobile, code);
        System.out.println("[stub-server] SMS to " + mobile + ": " + code);
        return null;
    }

    /** The code must be the last one sent to that mobile; it is then used up. */
    private void useCode(String mobile, String code) throws StubServer.Refusal {
        if (code.isEmpty() || !code.equals(openCodes.get(mobile))) {
            throw refuse("验证码错误");
        }
        openCodes.remove(mobile);
    }

    private User byMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private JsonElement login(Call c) throws StubServer.Refusal {
        User user = byMobile(c.text("username"));
        if (user == null || !user.password.equals(c.text("input"))) {
            throw refuse("用户名或密码错误");
        }
        user.token = newToken();
        return userJson(user, c.base);
    }

    private JsonElement register(Call c) throws StubServer.Refusal {
        String mobile = c.text("username");
        if (byMobile(mobile) != null) {
            throw refuse("该手机号已注册");
        }
        useCode(mobile, c.text("verifyCode"));
        User user = new User();
        user.userId = nextUserId++;
        user.mobile = mobile;
        user.userName = mobile;
        user.password = c.text("password");
        user.token = newToken();
        users.put(user.userId, user);
        return userJson(user, c.base);
    }

    private JsonElement updatePassword(Call c) throws StubServer.Refusal {
        User user = byMobile(c.text("username"));
        if (user == null) {
            throw refuse("该手机号未注册");
        }
        useCode(user.mobile, c.text("verifyCode"));
        user.password = c.text("newPassword");
        return null;
    }

    private JsonElement uploadImage(Call c) throws StubServer.Refusal {
        byte[] image = c.files.get("file");
        if (image == null || image.length == 0) {
            throw refuse("请选择图片");
        }
        String name = "u" + c.user.userId + "-" + (images.size() + 1) + ".png";
        images.put(name, image);
        c.user.headimg = "/img/" + name;
        return new JsonPrimitive(c.base + c.user.headimg);
    }

    private JsonElement center(Call c) {
        int certified = 0;
        for (Invitee invitee : c.user.invitees) {
            certified += invitee.certified ? 1 : 0;
        }
        JsonObject center = new JsonObject();
        center.addProperty("certifiedCount", certified);
        center.addProperty("unverifiedCount", c.user.invitees.size() - certified);
        return center;
    }

    private JsonElement inviteList(Call c) throws StubServer.Refusal {
        boolean certified = c.number("authType") == 1;
        List<Invitee> matching = new ArrayList<>();
        for (Invitee invitee : c.user.invitees) {
            if (invitee.certified == certified) {
                matching.add(invitee);
            }
        }
        JsonArray list = new JsonArray();
        for (Invitee invitee : page(matching, c)) {
            JsonObject row = new JsonObject();
            row.addProperty("userName", invitee.userName);
            row.addProperty("inviteTime", invitee.inviteTime);
            list.add(row);
        }
        return listOf(list);
    }

    // ---- loans

    private JsonElement index(Call c) {
        JsonObject index = new JsonObject();
        JsonArray hot = new JsonArray();
        JsonArray fresh = new JsonArray();
        for (JsonObject loan : loans) {
            if (loan.get("isHot").getAsInt() == 1) {
                hot.add(loanJson(loan, c.base));
            }
            if (loan.get("isNew").getAsInt() == 1) {
                fresh.add(loanJson(loan, c.base));
            }
        }
        index.add("hotProjectList", hot);
        index.add("newProjectList", fresh);
        return index;
    }

    private JsonElement categories(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            list.add(withBase(category.getAsJsonObject(), c.base, "icon"));
        }
        return listOf(list);
    }

    /** categoryId 0 = all; isHot / isNew -1 = either; topNum above 0 limits the count before paging. */
    private JsonElement loanList(Call c) throws StubServer.Refusal {
        long topNum = c.number("topNum");
        long isHot = c.number("isHot");
        long isNew = c.number("isNew");
        long categoryId = c.number("categoryId");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject loan : loans) {
            if ((categoryId == 0 || loan.get("categoryId").getAsLong() == categoryId)
                    && (isHot == -1 || loan.get("isHot").getAsLong() == isHot)
                    && (isNew == -1 || loan.get("isNew").getAsLong() == isNew)
                    && (topNum <= 0 || matching.size() < topNum)) {
                matching.add(loan);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject loan : page(matching, c)) {
            list.add(loanJson(loan, c.base));
        }
        return listOf(list);
    }

    private JsonObject loan(long loanId) throws StubServer.Refusal {
        for (JsonObject loan : loans) {
            if (loan.get("loanId").getAsLong() == loanId) {
                return loan;
            }
        }
        throw refuse("产品不存在");
    }

    private JsonObject loanJson(JsonObject loan, String base) {
        JsonObject json = withBase(loan, base, "logo");
        json.addProperty("applyUrl", base + "/page/apply/" + loan.get("loanId").getAsLong());
        return json;
    }

    private JsonElement applyLog(Call c) throws StubServer.Refusal {
        JsonObject loan = loan(c.number("projectId"));
        applications.add(c.user.userId + ":" + loan.get("loanId").getAsLong() + ":" + LocalDateTime.now().format(TIME));
        System.out.println("[stub-server] user " + c.user.userId + " applied for " + loan.get("name").getAsString());
        return null;
    }

    // ---- identity and orders

    private JsonElement verifyIdAndName(Call c) throws StubServer.Refusal {
        if (c.text("name").isEmpty()) {
            throw refuse("请输入姓名");
        }
        if (!validIdCard(c.text("idCardNum"))) {
            throw refuse("身份证号码不正确");
        }
        return null;
    }

    /** 18 characters: 17 digits with a plausible birth date, then the ISO 7064 MOD 11-2 check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (Character.toUpperCase(id.charAt(17)) != ID_CHECK_CHARS.charAt(sum % 11)) {
            return false;
        }
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.getYear() >= 1900 && !birth.isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private TradeType tradeType(Call c) throws StubServer.Refusal {
        TradeType type = tradeTypes.get((int) c.number("tradeType"));
        if (type == null) {
            throw refuse("不支持的查询类型");
        }
        return type;
    }

    private JsonElement checkout(Call c) throws StubServer.Refusal {
        TradeType type = tradeType(c);
        JsonObject info = new JsonObject();
        info.addProperty("finalAmount", type.price);
        info.addProperty("tradeName", type.name);
        JsonArray payments = new JsonArray();
        for (PayMethod method : payMethods) {
            JsonObject payment = new JsonObject();
            payment.addProperty("name", method.name);
            payment.addProperty("payType", method.payType);
            payment.addProperty("selected", payments.size() == 0);
            payments.add(payment);
        }
        info.add("payments", payments);
        return info;
    }

    /**
     * No payment is taken here, and no code in this class changes an order's status. So every
     * order made by this method stays UNPAID, and only orders loaded from the data file can be
     * PAID. Its thirdAuthUrl stays null, so url() returns null for that reply field.
     */
    private JsonElement createOrder(Call c) throws StubServer.Refusal {
        TradeType type = tradeType(c);
        int payType = (int) c.number("payType");
        boolean known = false;
        for (PayMethod method : payMethods) {
            known |= method.payType == payType;
        }
        if (!known) {
            throw refuse("请选择支付方式");
        }
        Order order = new Order();
        LocalDateTime now = LocalDateTime.now();
        do {
            order.orderNo = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++orderSeq % 10000);
        } while (order(order.orderNo) != null);
        order.userId = c.user.userId;
        order.tradeType = type.code;
        order.payType = payType;
        order.status = UNPAID;
        order.amount = type.price;
        order.createTime = now.format(TIME);
        order.name = c.text("name");
        order.mobile = c.text("mobile");
        order.idCardNo = c.text("idCardNo");
        order.redirectUrl = c.text("redirectUrl");
        orders.add(order);

        JsonObject pay = new JsonObject();
        pay.addProperty("orderNo", order.orderNo);
        pay.addProperty("payType", order.payType);
        pay.addProperty("tradeType", order.tradeType);
        pay.addProperty("surplusAmount", order.amount);
        pay.addProperty("thirdAuthUrl", url(c.base, order.thirdAuthUrl));
        pay.add("bizParameters", bizParameters(order, c.base));
        return pay;
    }

    /** What the pay SDK gets for an unpaid order: its return page and the order-info string. */
    private JsonObject bizParameters(Order order, String base) {
        String redirect = order.redirectUrl == null || order.redirectUrl.isEmpty() ? base + "/pay/return/order" : order.redirectUrl;
        JsonObject biz = new JsonObject();
        biz.addProperty("returnUrl", redirect + "?orderId=" + order.orderNo);
        biz.addProperty("wapPayUrl", (String) null);
        biz.addProperty("bizPackage", "app_id=" + encode(data.get("payAppId").getAsString())
                + "&out_trade_no=" + order.orderNo
                + "&total_amount=" + order.amount.toPlainString()
                + "&subject=" + encode(tradeTypes.get(order.tradeType).name));
        return biz;
    }

    private Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    private Order ownOrder(Call c, String field) throws StubServer.Refusal {
        Order order = order(c.text(field));
        if (order == null || order.userId != c.user.userId) {
            throw refuse("订单不存在");
        }
        return order;
    }

    private JsonElement orderList(Call c) throws StubServer.Refusal {
        List<Order> own = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).userId == c.user.userId) {
                own.add(orders.get(i));
            }
        }
        own.sort((a, b) -> b.createTime.compareTo(a.createTime));
        JsonArray list = new JsonArray();
        for (Order order : page(own, c)) {
            JsonObject row = new JsonObject();
            row.addProperty("orderId", order.orderNo);
            row.addProperty("orderName", tradeTypes.get(order.tradeType).name);
            row.addProperty("desc", "订单金额：" + order.amount.toPlainString() + "元");
            row.addProperty("createTime", order.createTime);
            row.addProperty("statusName", order.status == PAID ? "已支付" : "待支付");
            row.addProperty("status", order.status);
            row.addProperty("thirdAuthUrl", url(c.base, order.thirdAuthUrl));
            list.add(row);
        }
        return listOf(list);
    }

    private JsonElement orderDetail(Call c) throws StubServer.Refusal {
        Order order = ownOrder(c, "orderId");
        JsonObject detail = new JsonObject();
        detail.addProperty("name", order.name);
        detail.addProperty("mobile", order.mobile);
        detail.addProperty("idCardNo", order.idCardNo);
        detail.addProperty("orderNo", order.orderNo);
        detail.addProperty("payType", order.payType);
        detail.addProperty("tradeType", order.tradeType);
        detail.addProperty("thirdAuthUrl", url(c.base, order.thirdAuthUrl));
        detail.add("bizParameters", order.status == UNPAID ? bizParameters(order, c.base) : null);
        return detail;
    }

    /**
     * The task id is only stored on the order and logged. Nothing is fetched or authorised with
     * it, and taskId() hands it back to callers.
     */
    private JsonElement saveTaskId(Call c) throws StubServer.Refusal {
        Order order = ownOrder(c, "orderId");
        if (c.text("taskId").isEmpty()) {
            throw refuse("任务编号为空");
        }
        order.taskId = c.text("taskId");
        System.out.println("[stub-server] order " + order.orderNo + ": task " + order.taskId);
        return null;
    }

    // ---- update check

    private JsonObject version() {
        return data.getAsJsonObject("appVersion");
    }

    /** data {versionInfo} when there is a newer version, else data {}. */
    private JsonElement versionCheck(boolean newer, String base) {
        JsonObject result = new JsonObject();
        if (newer) {
            JsonObject info = new JsonObject();
            info.addProperty("version", version().get("version").getAsString());
            info.addProperty("versionCode", version().get("versionCode").getAsInt());
            info.addProperty("updateType", version().get("updateType").getAsInt());
            info.addProperty("size", apk.length);
            info.addProperty("updateDesc", version().get("updateDesc").getAsString());
            info.addProperty("updateLink", base + apkPath());
            info.addProperty("md5", StubServer.md5(apk).toLowerCase());
            result.add("versionInfo", info);
        }
        return result;
    }

    private String apkPath() {
        return "/download/loanmarket-" + version().get("version").getAsString() + ".apk";
    }

    /** A zip with the release notes, standing in for the new version's package. */
    private byte[] makeApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("assets/release.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(StubServer.bytes(version().get("version").getAsString() + "\n" + version().get("updateDesc").getAsString()));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Negative when version a is older than b (dotted numbers, missing parts are 0). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- GET: update check, pages, images

    StubServer.Reply get(String path, Map<String, String> query, String base) throws IOException {
        if (path.equals("/app/checkAppVersion")) {
            String appVersion = query.containsKey("appVersion") ? query.get("appVersion") : "0";
            return StubServer.json(StubServer.SUCCESS, "成功",
                    versionCheck(compareVersions(appVersion, version().get("version").getAsString()) < 0, base));
        }
        if (path.equals(apkPath())) {
            return new StubServer.Reply(200, "application/vnd.android.package-archive", apk);
        }
        if (path.startsWith("/page/apply/")) {
            try {
                return applyPage(loan(Long.parseLong(path.substring("/page/apply/".length()))));
            } catch (NumberFormatException | StubServer.Refusal e) {
                return null;
            }
        }
        if (path.startsWith("/page/")) {
            JsonElement page = data.getAsJsonObject("pages").get(path.substring("/page/".length()));
            return page == null ? null : html(page.getAsJsonObject().get("title").getAsString(),
                    paragraphs(page.getAsJsonObject().get("text").getAsString()));
        }
        Order order = order(query.get("orderId"));
        if (path.startsWith("/pay/return/") && order != null) {
            TradeType type = tradeTypes.get(order.tradeType);
            String body = paragraphs("订单号：" + order.orderNo + "\n" + type.name + "，金额 " + order.amount.toPlainString()
                    + " 元\n订单状态：" + (order.status == PAID ? "已支付" : "待支付"));
            if (order.tradeType == 3) {
                body += "<p><a href=\"" + base + "/auth/taobao_auth?orderId=" + order.orderNo + "\">去淘宝授权</a></p>";
            }
            return html("支付完成", body);
        }
        if (path.equals("/auth/taobao_auth") && order != null) {
            return html("淘宝授权", paragraphs("订单号：" + order.orderNo + "\n请登录淘宝账号，授权读取订单数据以生成淘宝报告。"));
        }
        if (path.equals("/auth/jd") && order != null) {
            return html("京东授权", paragraphs("订单号：" + order.orderNo + "\n请登录京东账号，授权读取订单数据以生成京东报告。"));
        }
        if (path.startsWith("/img/") && images.containsKey(path.substring(5))) {
            byte[] image = images.get(path.substring(5));
            boolean jpeg = image.length > 1 && (image[0] & 0xff) == 0xFF && (image[1] & 0xff) == 0xD8;
            return new StubServer.Reply(200, jpeg ? "image/jpeg" : "image/png", image);
        }
        if (path.startsWith("/static/") && path.endsWith(".png")) {
            return new StubServer.Reply(200, "image/png", solidPng(path));
        }
        return null;
    }

    private StubServer.Reply applyPage(JsonObject loan) {
        String unit = loan.get("dayUnitName").getAsString();
        JsonArray money = loan.getAsJsonArray("enableMoney");
        JsonArray deadline = loan.getAsJsonArray("deadline");
        String text = "额度：" + money.get(0).getAsString() + "~" + money.get(money.size() - 1).getAsString() + " 元\n"
                + "期限：" + deadline.get(0).getAsString() + "~" + deadline.get(deadline.size() - 1).getAsString() + " " + unit + "\n"
                + loan.get("rateName").getAsString() + "：" + loan.get("interestRate").getAsString() + "%\n"
                + "最快 " + loan.get("fastestGetTime").getAsString() + " 天放款，请按提示填写申请资料。";
        return html(loan.get("name").getAsString() + " 申请", paragraphs(text));
    }

    private static StubServer.Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
        return new StubServer.Reply(200, "text/html;charset=utf-8", StubServer.bytes(page));
    }

    private static String paragraphs(String text) {
        StringBuilder html = new StringBuilder();
        for (String line : text.split("\n")) {
            html.append("<p>").append(escape(line)).append("</p>");
        }
        return html.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 96x96 placeholder whose colour follows the path. */
    private static byte[] solidPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3070C0 ^ (path.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers

    /** A copy of the object with the named paths made absolute. */
    private static JsonObject withBase(JsonObject object, String base, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) {
            JsonElement value = copy.get(key);
            if (value != null && value.isJsonPrimitive()) {
                copy.addProperty(key, url(base, value.getAsString()));
            }
        }
        return copy;
    }

    private static String url(String base, String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    private static JsonObject userJson(User user, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.userId);
        json.addProperty("userName", user.userName);
        json.addProperty("userToken", user.token);
        json.addProperty("headimg", url(base, user.headimg));
        return json;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    /** The page of pageIndex (from 1) and pageSize. */
    private static <T> List<T> page(List<T> all, Call c) throws StubServer.Refusal {
        long index = Math.max(1, c.number("pageIndex"));
        long size = Math.max(1, c.number("pageSize"));
        long from = Math.min(all.size(), (index - 1) * size);
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /**
     * Tokens are kept only in memory, because User.token is transient and never read from the data
     * file. Users loaded from that file therefore have no token until they log in, and every token
     * is gone after a restart.
     */
    private String newToken() {
        byte[] token = new byte[16];
        random.nextBytes(token);
        return StubServer.md5(token).toLowerCase();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer.Refusal refuse(String message) {
        return new StubServer.Refusal(REFUSED, message);
    }

    // ---- types

    interface Handler {
        JsonElement handle(Call call) throws StubServer.Refusal;
    }

    static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    /** One signed call: form fields, uploaded files, this server's base URL as the client named it, the logged-in user or null. */
    static final class Call {
        final Map<String, String> form;
        final Map<String, byte[]> files;
        final String base;
        final User user;

        Call(Map<String, String> form, Map<String, byte[]> files, String base, User user) {
            this.form = form;
            this.files = files;
            this.base = base;
            this.user = user;
        }

        String text(String name) {
            String value = form.get(name);
            return value == null ? "" : value.trim();
        }

        long number(String name) throws StubServer.Refusal {
            try {
                return Long.parseLong(text(name));
            } catch (NumberFormatException e) {
                throw refuse("参数错误：" + name);
            }
        }
    }

    static final class User {
        long userId;
        String mobile;
        String userName;
        /** Upper-case MD5 hex of the password. */
        String password;
        /** Path of the avatar on this server, or null. */
        String headimg;
        List<Invitee> invitees = new ArrayList<>();
        List<Order> orders;
        transient String token;
    }

    static final class Invitee {
        String userName;
        String inviteTime;
        boolean certified;
    }

    static final class Order {
        String orderNo;
        int tradeType;
        int payType;
        int status;
        BigDecimal amount;
        String createTime;
        String name;
        String mobile;
        String idCardNo;
        /** Path of the authorisation page once paid, or null. */
        String thirdAuthUrl;
        String redirectUrl;
        String taskId;
        transient long userId;
    }

    static final class TradeType {
        int code;
        String name;
        BigDecimal price;
    }

    static final class PayMethod {
        String name;
        int payType;
    }
}
