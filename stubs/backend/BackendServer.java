// Stand-in for the app's backend (which cannot be reached here): an in-memory HTTP server on 127.0.0.1
// that speaks the app's api.php protocol (form posts with API, data, token, from; JSON answers) for
// staff login, messages and delivery orders, and serves the agreement pages.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-M-d");
    private static final Map<String, String> AGREEMENTS = Map.of(
            "protocol", "用户服务协议", "privacy_policy", "隐私政策", "privacy_protocol", "隐私保护协议");
    private static final String LOGIN = "staff/entry/login", PROTOCOL = "staff/index/protocol";
    private static final Set<String> APIS = Set.of(LOGIN, PROTOCOL, "staff/mesg/items", "staff/mesg/read",
            "staff/order/index", "staff/order/detail", "staff/order/allroute", "staff/order/qiang",
            "staff/order/toshop", "staff/order/pei", "staff/order/cancel", "staff/order/transfer",
            "staff/order/cancel_transfer", "staff/order/complete");

    static class Staff {
        final String staff_id, mobile, passwd, from = "staff";

        Staff(String staffId, String mobile, String passwd) {
            this.staff_id = staffId;
            this.mobile = mobile;
            this.passwd = passwd;
        }
    }

    static class Message {
        final String msg_id, content, dateline;
        String is_read;

        Message(String msgId, String content, long dateline, String isRead) {
            this.msg_id = msgId;
            this.content = content;
            this.dateline = String.valueOf(dateline);
            this.is_read = isRead;
        }
    }

    static class Order {
        String order_id, type, from, address;
        int order_status;
        String staff_id;
        int aide_status;
        String is_paidan = "0";
        long paidan_time;
        int refund_status;
        long dateline;
        transient List<Map<String, Object>> route;
    }

    private static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private long tokenCounter;
    private long now;
    private List<Staff> staff;
    private Map<String, String> tokens;
    private Map<String, Map<String, Message>> messages;
    private Map<String, Order> orders;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        reset();
    }

    public int port() { return server.getAddress().getPort(); }

    public void start() { server.start(); }

    public void stop() { server.stop(0); }

    public synchronized void reset() {
        now = System.currentTimeMillis() / 1000;
        staff = List.of(new Staff("1", "13800000001", "123456"), new Staff("2", "13800000002", "123456"));
        tokens = new HashMap<>();
        messages = new HashMap<>();
        Map<String, Message> own = new LinkedHashMap<>();
        for (int n = 1; n <= 25; n++) {
            own.put(String.valueOf(n), new Message(String.valueOf(n), "消息 " + n, now - n * 3600L, n % 2 == 1 ? "0" : "1"));
        }
        messages.put("1", own);
        orders = new TreeMap<>(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
        order("101", 0, "0", "song", "paotui");
        Order o = order("102", 1, "1", "", "paotui");
        o.is_paidan = "1";
        o.paidan_time = now + 300;
        order("103", 1, "1", "", "paotui");
        order("104", 2, "1", "", "waimai");
        order("105", 3, "1", "", "paotui");
        o = order("106", 1, "2", "", "paotui");
        o.aide_status = 2;
        o.paidan_time = now + 300;
        order("107", 4, "1", "", "paotui").dateline = now - 86400;
        order("108", 4, "1", "", "paotui").dateline = now - 2 * 86400;
        order("109", 8, "1", "", "paotui");
        order("110", 1, "1", "", "paotui").refund_status = 1;
    }

    private Order order(String id, int status, String staffId, String type, String from) {
        int n = Integer.parseInt(id) - 100;
        Order o = new Order();
        o.order_id = id;
        o.order_status = status;
        o.staff_id = staffId;
        o.type = type;
        o.from = from;
        o.address = "幸福路 " + n + " 号";
        o.dateline = now - 600;
        o.route = List.of(point("商家街 " + n + " 号店", 31.2300 + n * 0.002, 121.4700 + n * 0.002),
                point(o.address, 31.2400 + n * 0.003, 121.4800 + n * 0.003));
        orders.put(id, o);
        return o;
    }

    private static Map<String, Object> point(String address, double lat, double lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("address", address);
        p.put("lat", lat);
        p.put("lng", lng);
        return p;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith("/agreement/") && path.endsWith(".html")
                    ? path.substring("/agreement/".length(), path.length() - ".html".length()) : null;
            if (path.equals("/api.php")) {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String host = ex.getRequestHeaders().getFirst("Host");
                String body = gson.toJson(answer(form, host != null ? host : "127.0.0.1:" + port()));
                send(ex, 200, "application/json; charset=utf-8", body);
            } else if (name != null && AGREEMENTS.containsKey(name)) {
                String title = AGREEMENTS.get(name);
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + title + "</title></head><body><h1>" + title + "</h1><p>" + title + "（示例文本）</p></body></html>");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private synchronized JsonObject answer(Map<String, String> form, String host) {
        JsonObject reply = new JsonObject();
        try {
            JsonElement data = gson.toJsonTree(call(form.getOrDefault("API", ""), parseData(form.get("data")),
                    form.get("token"), host));
            reply.addProperty("error", 0);
            reply.addProperty("message", "ok");
            reply.add("data", data);
        } catch (Fail f) {
            reply.addProperty("error", 1);
            reply.addProperty("message", f.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        }
        return reply;
    }

    private static JsonObject parseData(String data) {
        if (data == null || data.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(data);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
        }
        throw new Fail("参数错误");
    }

    private static String arg(JsonObject d, String key) {
        JsonElement e = d.get(key);
        if (e == null || e.isJsonNull()) return "";
        return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
    }

    private static int page(JsonObject d) {
        String p = arg(d, "page");
        try {
            return p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    private Object call(String api, JsonObject d, String token, String host) {
        if (!APIS.contains(api)) throw new Fail("未知接口");
        String s = token == null ? null : tokens.get(token);
        if (s == null && !api.equals(LOGIN) && !api.equals(PROTOCOL)) throw new Fail("请先登录");
        switch (api) {
            case LOGIN:
                return login(arg(d, "mobile"), arg(d, "passwd"));
            case PROTOCOL:
                Map<String, String> urls = new LinkedHashMap<>();
                for (String name : List.of("protocol", "privacy_policy", "privacy_protocol")) {
                    urls.put(name, "http://" + host + "/agreement/" + name + ".html");
                }
                return urls;
            case "staff/mesg/items":
                return Map.of("items", messages.getOrDefault(s, Map.of()).values().stream()
                        .sorted(Comparator.comparingLong((Message m) -> Long.parseLong(m.dateline)).reversed())
                        .skip((page(d) - 1L) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList()));
            case "staff/mesg/read":
                markRead(s, arg(d, "msg_id"));
                return null;
            case "staff/order/index":
                return Map.of("items", listOrders(s, d));
            case "staff/order/detail":
                return find(d);
            case "staff/order/allroute":
                return Map.of("items", find(d).route);
            default:
                return operate(api.substring("staff/order/".length()), find(d), s, d);
        }
    }

    private Map<String, String> login(String mobile, String passwd) {
        for (Staff st : staff) {
            if (st.mobile.equals(mobile) && st.passwd.equals(passwd)) {
                String token = "tk-" + st.staff_id + "-" + (++tokenCounter);
                tokens.put(token, st.staff_id);
                Map<String, String> data = new LinkedHashMap<>();
                data.put("staff_id", st.staff_id);
                data.put("token", token);
                data.put("from", st.from);
                return data;
            }
        }
        throw new Fail("账号或密码错误");
    }

    private void markRead(String s, String ids) {
        Map<String, Message> own = messages.getOrDefault(s, Map.of());
        List<Message> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.isBlank()) continue;
            Message m = own.get(id.trim());
            if (m == null) throw new Fail("消息不存在");
            found.add(m);
        }
        if (found.isEmpty()) throw new Fail("没有未读消息");
        found.forEach(m -> m.is_read = "1");
    }

    private static boolean open(Order o) {
        return (o.order_status == 0 || o.order_status == 2) && o.staff_id.equals("0");
    }

    private static boolean active(Order o) {
        return o.order_status >= 1 && o.order_status <= 3;
    }

    private List<Order> listOrders(String s, JsonObject d) {
        Predicate<Order> wanted;
        switch (arg(d, "status")) {
            case "1":
                wanted = o -> open(o) || active(o) && (o.staff_id.equals(s) || o.aide_status == 2);
                break;
            case "2":
                wanted = o -> o.staff_id.equals(s) && o.order_status == 4;
                break;
            case "3":
                wanted = o -> o.staff_id.equals(s) && (o.order_status == -2 || o.order_status == 8
                        || o.refund_status >= 1 && o.refund_status <= 3);
                break;
            default:
                throw new Fail("参数错误");
        }
        String num = arg(d, "order_num");
        LocalDate from = day(arg(d, "start_time")), to = day(arg(d, "end_time")), on = day(arg(d, "date"));
        int page = page(d);
        return orders.values().stream().filter(wanted)
                .filter(o -> num.isEmpty() || o.order_id.equals(num))
                .filter(o -> {
                    LocalDate t = Instant.ofEpochSecond(o.dateline).atZone(ZoneId.systemDefault()).toLocalDate();
                    return (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to)) && (on == null || t.equals(on));
                })
                .skip((page - 1L) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
    }

    private static LocalDate day(String text) {
        if (text.isEmpty()) return null;
        try {
            return LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            throw new Fail("参数错误");
        }
    }

    private Order find(JsonObject d) {
        Order o = orders.get(arg(d, "order_id"));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static void require(boolean allowed) {
        if (!allowed) throw new Fail("订单状态不允许此操作");
    }

    private Order operate(String op, Order o, String s, JsonObject d) {
        boolean mine = o.staff_id.equals(s), dispatched = o.is_paidan.equals("1"), transferring = o.aide_status == 2;
        switch (op) {
            case "qiang":
                require(open(o) || dispatched && mine || transferring && active(o) && !mine);
                o.staff_id = s;
                o.is_paidan = "0";
                o.aide_status = 0;
                if (o.order_status == 0) o.order_status = 1;
                break;
            case "toshop":
                require(mine && o.order_status == 2 && o.aide_status == 0);
                o.order_status = 1;
                break;
            case "pei":
                require(mine && (o.order_status == 1 || o.order_status == 2) && !transferring && !dispatched);
                o.order_status = 3;
                break;
            case "cancel":
                require(dispatched && mine);
                o.staff_id = "0";
                o.is_paidan = "0";
                if (o.order_status == 1) o.order_status = 0;
                break;
            case "transfer":
                if (!Set.of("1", "2").contains(arg(d, "type"))) throw new Fail("参数错误");
                require(mine && active(o) && !transferring && !dispatched);
                o.aide_status = 2;
                o.paidan_time = System.currentTimeMillis() / 1000 + 300;
                break;
            case "cancel_transfer":
                require(mine && transferring);
                o.aide_status = 0;
                break;
            default:
                require(mine && o.order_status == 3 && !transferring);
                o.order_status = 4;
        }
        return o;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port() + "/ (login 13800000001 / 123456)");
    }
}
