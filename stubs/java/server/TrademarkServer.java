/*
 * A stand-in for the app's backend, which can't be had. It is a small working HTTP server that
 * does the real work (search, detail, history, collections, users, orders, contact, feedback) on
 * in-memory data seeded from trademarks.json, the file beside this one on the class path.
 * It sends nothing anywhere: the codes it would send (captcha, SMS) are printed to stdout,
 * a sign-in stand-in. The endpoints and JSON shapes are the ones the app's requests (api/) read.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's JSON API from one HttpServer on the loopback address, using in-memory data
 * seeded from trademarks.json. handle merges the query string and the form or multipart body into
 * one parameter map. route then picks an endpoint by method and path and wraps JSON answers as
 * {code,msg,data}, with code 0 for success. Endpoints refuse a request by throwing Failure, which
 * route turns into an HTTP 200 carrying the error code; any other RuntimeException becomes a 500
 * in handle. A client gets a token by fetching a captcha, sending an SMS code with it and logging
 * in with that code (or through login/third), then passes the token on later calls.
 */
public class TrademarkServer {

    private static final String JSON = "application/json; charset=utf-8";
    /** Keys of a full mark that a list answer (HotEntity) leaves out. */
    private static final List<String> DETAIL_KEYS = List.of("process", "d_name", "new_time", "new_link_name", "is_collect", "hot");
    /**
     * Holds the title and paragraph of each HTML page served under /page/<name>; any name other
     * than these and logo.png gets a 404.
     */
    private static final Map<String, String[]> PAGES = Map.of(
            "agreement", new String[] {"用户协议", "使用本应用即表示您同意本协议。本页由测试后端生成。"},
            "service", new String[] {"服务条款", "商标查询服务仅供参考。本页由测试后端生成。"},
            "share", new String[] {"商标查询", "随时随地查询商标信息。本页由测试后端生成。"});
    /** Seven-segment digits (bits a..g) and their segments {x, y, w, h}: the captcha needs no font. */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    /**
     * Index s matches bit s of a DIGITS entry, and the offsets are from the digit's top-left
     * corner, so every digit spans 14 by 26 pixels.
     */
    private static final int[][] SEGMENTS = {{0, 0, 14, 3}, {11, 0, 3, 13}, {11, 13, 3, 13},
            {0, 23, 14, 3}, {0, 13, 3, 13}, {0, 0, 3, 13}, {0, 12, 14, 3}};
    /**
     * serializeNulls keeps "data":null in the envelope and null profile fields, and
     * disableHtmlEscaping writes characters such as < and = as they are.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    /**
     * Four threads may run handle at once; route and the public accessors are synchronized, so the
     * maps below change under one lock.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Known only after binding port 0; it ends in a slash, is put in front of relative logo paths
     * and page links, and is the default server list.
     */
    private final String base;
    /**
     * Shared seed marks; detail and brief deep-copy a mark before changing anything.
     */
    private final List<JsonObject> marks = new ArrayList<>();
    /**
     * Every entry is copied into each new user's orders under a fresh order number.
     */
    private final JsonArray orderTemplate;
    private final Random random = new Random();
    /**
     * Latest captcha per client key. A new fetch for the same key replaces it, and sending an SMS
     * does not remove it.
     */
    private final Map<String, String> captchas = new HashMap<>();
    /**
     * Latest SMS code per phone; login checks it but leaves it in place.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Users by key, either "phone:<number>" or "<auth_type>:<uid>", kept for the server's
     * lifetime.
     */
    private final Map<String, User> users = new HashMap<>();
    /**
     * Maps a live token to its user; signIn drops a user's old token first, so each user has at
     * most one entry.
     */
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> contacts = new ArrayList<>();
    /**
     * The address list published through /nodel/bg.gif.
     */
    private List<String> servers;
    /**
     * The code drawn by the latest captcha request, whatever its key.
     */
    private String lastCaptcha;
    /**
     * Counter behind order numbers, shared by all users, so a number is never handed out twice.
     */
    private int nextOrder = 1;

    /**
     * One account. token is null until sign-in and after logout, history keeps at most ten
     * keywords with the newest first, and collects also keeps the newest first.
     */
    private static final class User {
        String key, nickName, signature, sex, avatar, phone, token;
        final LinkedList<String> history = new LinkedList<>();
        final List<JsonObject> collects = new ArrayList<>();
        final List<Map<String, String>> orders = new ArrayList<>();
    }

    private record Reply(int status, String type, byte[] body) {}

    /** Thrown while answering a request to send {"code":code,"msg":msg,"data":null}. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private TrademarkServer() throws IOException {
        JsonObject seed;
        // Reads trademarks.json from the class path beside this class; if it is missing,
        // requireNonNull throws NullPointerException.
        try (Reader in = new InputStreamReader(
                Objects.requireNonNull(TrademarkServer.class.getResourceAsStream("trademarks.json")), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        orderTemplate = seed.getAsJsonArray("orders");
        // Port 0 asks the system for a free port, and the next line reads the chosen port back to
        // build base.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        servers = List.of(base);
        for (JsonElement e : seed.getAsJsonArray("marks")) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "logo_src").startsWith("http")) m.addProperty("logo_src", base + str(m, "logo_src"));
            marks.add(m);
        }
        // One context covers every path, and route does all the dispatching.
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Binds 127.0.0.1 on a free port, starts serving and returns the server. */
    public static TrademarkServer start() {
        // Headless mode lets ImageIO and Graphics2D draw the captcha and logo pictures without a
        // display; it is set before any image is made.
        System.setProperty("java.awt.headless", "true");
        try {
            TrademarkServer server = new TrademarkServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    /**
     * The URL the app fetches its server list from, answered by the bg.gif case in route.
     */
    public String configUrl() {
        return base + "nodel/bg.gif";
    }

    /**
     * List.copyOf takes a snapshot, so later changes to the caller's list don't change answers.
     */
    public synchronized void setServers(List<String> urls) {
        servers = List.copyOf(urls);
    }

    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    public synchronized String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Returns a copy, so callers can walk it while requests keep adding entries.
     */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<Map<String, String>> contacts() {
        return new ArrayList<>(contacts);
    }

    /**
     * Stops at once without waiting for exchanges in progress, then lets the pool finish queued
     * tasks and end.
     */
    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    /**
     * Reads the query first and the body second, so a body field replaces a query field of the
     * same name.
     */
    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, p);
            } else {
                // Any body that is not multipart is read as URL-encoded text; an empty GET body
                // adds nothing.
                parseForm(new String(body, UTF_8), p);
            }
            reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), p);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        // A length of -1 tells HttpServer that no body follows, whereas 0 would mean a chunked
        // body of unknown length.
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        ex.getResponseBody().write(reply.body());
        ex.close();
    }

    /**
     * Being synchronized, it lets only one request at a time read or change the shared maps, users
     * and counters.
     */
    private synchronized Reply route(String method, String path, Map<String, String> p) {
        try {
            return switch (method + " " + path) {
                case "GET /nodel/bg.gif" -> {
                    // Joins the servers with "|", encodes them as UTF-8 and writes them as
                    // upper-case hex between fixed text, so a single address "ab" gives "6162" in
                    // the middle; it is sent as text/plain despite the .gif path.
                    String hex = HexFormat.of().withUpperCase().formatHex(String.join("|", servers).getBytes(UTF_8));
                    yield new Reply(200, "text/plain; charset=utf-8", ("GIF89a5B2D3E" + hex + "3C2D5D").getBytes(UTF_8));
                }
                case "GET /api/ping" -> ok(null);
                case "GET /api/config" -> {
                    JsonObject config = obj("agreement", "page/agreement", "service", base + "page/service");
                    config.add("share", obj("title", "商标查询", "description", "随时随地查询商标信息",
                            "url", "page/share", "image", base + "page/logo.png"));
                    yield ok(config);
                }
                // Lists only the marks whose hot flag is true, each trimmed by brief.
                case "GET /api/hot" -> ok(marks.stream().filter(m -> m.has("hot") && m.get("hot").getAsBoolean())
                        .map(TrademarkServer::brief).toList());
                case "GET /api/search" -> ok(search(p));
                // Each stored keyword becomes {"content": keyword}, with the newest first.
                case "GET /api/history" -> ok(user(p).history.stream().map(k -> obj("content", k)).toList());
                case "POST /api/history/clear" -> {
                    user(p).history.clear();
                    yield ok(null);
                }
                case "GET /api/detail" -> ok(detail(p));
                case "POST /api/collect/add" -> {
                    User u = user(p);
                    // The mark id arrives under the empty parameter name. An unknown id makes mark
                    // throw 100824 before anything is stored.
                    int id = mark(p.get("")).get("id").getAsInt();
                    // Collecting an already collected mark changes nothing and still answers ok.
                    if (u.collects.stream().noneMatch(c -> c.get("s_id").getAsInt() == id)) {
                        JsonObject c = new JsonObject();
                        c.addProperty("s_id", id);
                        // The stored card takes its display fields from the request, not from the
                        // mark, and a field that was not sent is stored as an empty string.
                        for (String k : List.of("s_avatar", "s_code", "s_name", "s_sign")) c.addProperty(k, p.getOrDefault(k, ""));
                        u.collects.add(0, c);
                    }
                    yield ok(null);
                }
                case "POST /api/collect/delete" -> {
                    // Compares the id as a string with the empty-named parameter; an unknown id
                    // removes nothing and still answers ok.
                    user(p).collects.removeIf(c -> c.get("s_id").getAsString().equals(p.get("")));
                    yield ok(null);
                }
                case "GET /api/collect/list" -> ok(user(p).collects);
                case "GET /api/captcha" -> {
                    // Each fetch makes a new four-digit code for the key (an empty key if none is
                    // sent) and answers with its picture.
                    String key = p.getOrDefault("key", "");
                    lastCaptcha = digits(4);
                    captchas.put(key, lastCaptcha);
                    System.out.println("captcha " + key + ": " + lastCaptcha);
                    yield new Reply(200, "image/png", picture(100, 40, lastCaptcha));
                }
                case "POST /api/sms/send" -> {
                    String want = captchas.get(p.getOrDefault("key", ""));
                    // Needs the latest captcha for the same key, compared exactly; otherwise the
                    // request fails with 100410.
                    require(want != null && want.equals(p.get("verify_code")), 100410, "图形验证码错误");
                    String phone = p.getOrDefault("phone", "");
                    // A new six-digit code replaces any earlier one for this phone.
                    smsCodes.put(phone, digits(6));
                    System.out.println("sms " + phone + ": " + smsCodes.get(phone));
                    yield ok(null);
                }
                case "POST /api/login" -> {
                    String phone = p.getOrDefault("phone", "");
                    String code = smsCodes.get(phone);
                    // Fails with 100411 when no code was sent to this phone or the code differs.
                    require(code != null && code.equals(p.get("code")), 100411, "验证码错误");
                    // The default nickname adds the last four characters of the phone, so
                    // 13800001234 gives 用户1234; a phone shorter than four characters is used
                    // whole.
                    String nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    // A returning phone gets its existing user back, and only a new user takes
                    // these defaults.
                    yield ok(signIn(userFor("phone:" + phone, nick, "0", "", phone)));
                }
                case "POST /api/login/third" -> {
                    String uid = p.getOrDefault("uid", "");
                    // Accepts any non-empty uid. The key joins auth_type and uid, so one uid under
                    // two auth types makes two separate users.
                    require(!uid.isEmpty(), 100412, "授权失败");
                    yield ok(signIn(userFor(p.getOrDefault("auth_type", "") + ":" + uid,
                            p.getOrDefault("nick_name", ""), p.getOrDefault("sex", "0"), p.getOrDefault("avatar", ""), "")));
                }
                case "GET /api/user/check" -> {
                    // Only validates the token: it answers ok when signed in and 100401 otherwise.
                    user(p);
                    yield ok(null);
                }
                case "GET /api/user/info" -> ok(info(user(p)));
                case "POST /api/user/update" -> {
                    User u = user(p);
                    // Each field changes only if it was sent, and an empty value that was sent
                    // still replaces the old one.
                    u.nickName = p.getOrDefault("nick_name", u.nickName);
                    u.signature = p.getOrDefault("signature", u.signature);
                    u.sex = p.getOrDefault("sex", u.sex);
                    yield ok(null);
                }
                case "POST /api/logout" -> {
                    String token = p.getOrDefault("token_id", "");
                    // token_id wins, and token is read only when token_id is missing or empty.
                    // Removing the entry ends the session, and clearing u.token leaves signIn
                    // nothing stale to drop later.
                    User u = tokens.remove(token.isEmpty() ? p.getOrDefault("token", "") : token);
                    require(u != null, 100401, "请先登录");
                    u.token = null;
                    yield ok(null);
                }
                case "GET /api/order/list" -> ok(user(p).orders);
                case "POST /api/order/delete" -> {
                    // removeIf reports whether an order matched; when no order has this order_no,
                    // the request fails with 100404.
                    require(user(p).orders.removeIf(o -> o.get("order_no").equals(p.get("order_no"))), 100404, "订单不存在");
                    yield ok(null);
                }
                case "POST /api/contact" -> {
                    // Records the requested contact type with the user's key, and the answer's
                    // data is a fixed message.
                    contacts.add(Map.of("type", p.getOrDefault("type", ""), "user", user(p).key));
                    yield ok("已记录");
                }
                case "POST /api/feedback" -> {
                    user(p);
                    Map<String, String> feedback = new LinkedHashMap<>();
                    // pictures holds the count parseMultipart stored, or whatever a plain form
                    // sent under that name; a missing field is stored as an empty string.
                    for (String k : List.of("category", "content", "contact", "pictures")) feedback.put(k, p.getOrDefault(k, ""));
                    feedbacks.add(feedback);
                    yield ok(null);
                }
                // Any other GET under /page/ goes to page, and every other request gets an HTTP
                // 404 with code 100404.
                default -> method.equals("GET") && path.startsWith("/page/") ? page(path.substring(6))
                        : new Reply(404, JSON, body(100404, "接口不存在", null));
            };
        } catch (Failure f) {
            // Refusals go out as HTTP 200, so the client reads the error from code and msg in the
            // JSON.
            return new Reply(200, JSON, body(f.code, f.getMessage(), null));
        }
    }

    /**
     * With a valid token and a non-empty keyword, it first records the keyword in history. It then
     * matches case-insensitively as a substring of name, apply_no or apply_name_cn.
     */
    private List<JsonObject> search(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim();
        User u = tokens.get(p.get("token"));
        if (u != null && !keyword.isEmpty()) {
            // Removing the keyword first moves a repeated search to the front instead of listing
            // it twice; the loop then cuts the list to ten, dropping the oldest.
            u.history.remove(keyword);
            u.history.addFirst(keyword);
            while (u.history.size() > 10) u.history.removeLast();
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        // An empty keyword matches nothing, so it ends in the 100404 failure below.
        List<JsonObject> found = marks.stream()
                .filter(m -> !k.isEmpty() && List.of("name", "apply_no", "apply_name_cn").stream()
                        .anyMatch(f -> str(m, f).toLowerCase(Locale.ROOT).contains(k)))
                .map(TrademarkServer::brief).toList();
        // No match is reported as a Failure, not as an empty list.
        require(!found.isEmpty(), 100404, "暂无搜索结果");
        return found;
    }

    private JsonObject detail(Map<String, String> p) {
        // Works on a deep copy, so the added fields and the sort never change the seed mark.
        JsonObject m = mark(p.get("id")).deepCopy();
        m.remove("hot");
        User u = tokens.get(p.get("token"));
        int id = m.get("id").getAsInt();
        // A missing or unknown token gives is_collect false instead of a failure.
        m.addProperty("is_collect", u != null && u.collects.stream().anyMatch(c -> c.get("s_id").getAsInt() == id));
        // asList is a view backed by the copy's process array, so sorting it also reorders the
        // steps sent to the client.
        List<JsonElement> steps = m.getAsJsonArray("process").asList();
        // Dates compare as text, which matches time order only for a fixed-width form such as
        // yyyy-MM-dd; a missing date reads as empty and sorts first.
        steps.sort(Comparator.comparing(e -> str(e.getAsJsonObject(), "date_time")));
        // The last step after sorting supplies new_link_name and new_time; with no steps, both
        // become empty strings.
        JsonObject last = steps.isEmpty() ? new JsonObject() : steps.get(steps.size() - 1).getAsJsonObject();
        m.addProperty("new_link_name", str(last, "link_name"));
        m.addProperty("new_time", str(last, "date_time"));
        return m;
    }

    /**
     * Searches in order and compares ids as strings, so "7" finds a mark whose id is the number 7;
     * a null or unknown id throws Failure 100824.
     */
    private JsonObject mark(String id) {
        for (JsonObject m : marks) {
            if (m.get("id").getAsString().equals(id)) return m;
        }
        throw new Failure(100824, "该商标不存在");
    }

    /** A mark as a list answer carries it: HotEntity keys only (there, process would be a string). */
    private static JsonObject brief(JsonObject m) {
        // Deep-copies the mark, so removing the keys leaves the seed mark whole.
        JsonObject o = m.deepCopy();
        DETAIL_KEYS.forEach(o::remove);
        return o;
    }

    /**
     * Resolves the token parameter. A missing, unknown or logged-out token throws 100401, and
     * every endpoint calls this before it changes anything.
     */
    private User user(Map<String, String> p) {
        User u = tokens.get(p.get("token"));
        require(u != null, 100401, "请先登录");
        return u;
    }

    /** The user for key, created with these values (and the template orders) on first sign-in. */
    private User userFor(String key, String nickName, String sex, String avatar, String phone) {
        // computeIfAbsent runs the block only for a new key, so a returning user keeps its data
        // and these arguments are ignored.
        return users.computeIfAbsent(key, k -> {
            User u = new User();
            u.key = k;
            u.nickName = nickName;
            u.signature = "";
            u.sex = sex;
            u.avatar = avatar;
            u.phone = phone;
            for (JsonElement e : orderTemplate) {
                Map<String, String> order = new LinkedHashMap<>();
                // Order numbers come from the shared counter: the first order of the server's life
                // is TM10000001, the next TM10000002.
                order.put("order_no", "TM" + (10000000 + nextOrder++));
                // Every template field is stored as its getAsString text after order_no.
                e.getAsJsonObject().entrySet().forEach(f -> order.put(f.getKey(), f.getValue().getAsString()));
                u.orders.add(order);
            }
            return u;
        });
    }

    /**
     * Replaces the user's previous token, so signing in again ends the older session. The answer
     * is the profile plus a new 32-character hex token.
     */
    private JsonObject signIn(User u) {
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        JsonObject o = info(u);
        o.addProperty("token", u.token);
        return o;
    }

    /**
     * The profile without the token; users from login/third have an empty phone.
     */
    private static JsonObject info(User u) {
        return obj("nick_name", u.nickName, "signature", u.signature, "sex", u.sex, "avatar", u.avatar, "phone", u.phone);
    }

    private Reply page(String name) {
        // logo.png is a 48 by 48 picture with the random lines and no digits.
        if (name.equals("logo.png")) return new Reply(200, "image/png", picture(48, 48, ""));
        String[] page = PAGES.get(name);
        if (page == null) return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head>"
                + "<body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    /** A small PNG: a light ground with a few lines, and the digits drawn as seven segments. */
    private byte[] picture(int width, int height, String digits) {
        // Draws a light background, six random lines, and then each digit from its segment mask.
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3F8));
        g.fillRect(0, 0, width, height);
        for (int i = 0; i < 6; i++) {
            // Adds a random value to mid grey, so the lines stay fairly light and the sum never
            // passes 0xFFFFFE.
            g.setColor(new Color(0x808080 + random.nextInt(0x7F7F7F)));
            g.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height));
        }
        g.setColor(new Color(0x1F3A5F));
        for (int i = 0; i < digits.length(); i++) {
            // Digits are placed 22 pixels apart from x=12, so four digits end at 12+3*22+14=92,
            // inside the 100-pixel width. Each digit also shifts down 0 to 3 pixels at random,
            // ending by y=35 of 40.
            int x = 12 + i * 22;
            int y = 6 + random.nextInt(4);
            for (int s = 0; s < 7; s++) {
                int[] r = SEGMENTS[s];
                // Bit s of the digit's mask selects segment s. The character is used as an index
                // into DIGITS, so it must be 0-9.
                if ((DIGITS[digits.charAt(i) - '0'] >> s & 1) != 0) g.fillRect(x + r[0], y + r[1], r[2], r[3]);
            }
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Makes n random decimal digits and keeps leading zeros, for example "0427".
     */
    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    /**
     * Wraps data as {"code":0,"msg":"ok","data":...}; toJsonTree turns null into JSON null, which
     * serializeNulls keeps in the output.
     */
    private static Reply ok(Object data) {
        return new Reply(200, JSON, body(0, "ok", GSON.toJsonTree(data)));
    }

    private static byte[] body(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return GSON.toJson(o).getBytes(UTF_8);
    }

    /** A JSON object of string values from key, value pairs, in order. */
    private static JsonObject obj(String... pairs) {
        // Reads the arguments two at a time. An odd count throws ArrayIndexOutOfBoundsException,
        // and a null value becomes JSON null.
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static void require(boolean ok, int code, String msg) {
        if (!ok) throw new Failure(code, msg);
    }

    /**
     * A missing or JSON-null key reads as "", so callers can compare and sort without null checks;
     * an object or array value makes getAsString throw.
     */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Form pairs into p; an empty key "" stays a parameter named "" (the app sends the mark id so). */
    private static void parseForm(String s, Map<String, String> p) {
        // A null query adds nothing, and empty pairs such as the middle of "a=1&&b=2" are skipped.
        for (String pair : s == null ? new String[0] : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            // A pair without = is a key with an empty value, so "=7" gives key "" the value "7",
            // and "x" gives "x" the value "". A later duplicate replaces an earlier one.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** Text parts into p by name; parts with a filename are pictures, counted into p["pictures"]. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> p) {
        // Takes the text after boundary= up to any ; and strips quotes, so boundary="abc"; x gives
        // abc.
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        Pattern namePattern = Pattern.compile("name=\"([^\"]*)\"");
        int pictures = 0;
        // ISO-8859-1 maps each byte to one char, so splitting keeps even binary file bytes intact;
        // text values are turned back into UTF-8 below.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            // Skips pieces with no blank line after their headers, such as the preamble and the
            // closing "--".
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            // Drops the CRLF that comes before the next boundary.
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = namePattern.matcher(head);
            // Counts any part with filename= as a picture whatever its name, and discards its
            // content.
            if (head.contains("filename=")) {
                pictures++;
            } else if (name.find()) {
                p.put(new String(name.group(1).getBytes(ISO_8859_1), UTF_8), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
        // Always written, so it is 0 for a multipart body without files and replaces any text
        // field named pictures.
        p.put("pictures", String.valueOf(pictures));
    }
}
