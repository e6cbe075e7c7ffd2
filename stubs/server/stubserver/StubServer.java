/*
 * Serves HTTP on the loopback address with a four-thread pool: GET requests go to Backend.get, and
 * POST requests go through post. post parses a URL-encoded or multipart body and checks an
 * upper-case MD5 sign over five headers plus the form fields. It then checks the login for routes
 * that need it and calls the route's handler. User lookup, handler calls and the verifyCode,
 * taskId and applications queries all hold the lock on backend, so they never overlap. API answers
 * are JSON with HTTP 200 carrying resultCode, resultMsg and data, and a Refusal supplies its own
 * code. Paths with no match get 404, and runtime exceptions get 500.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on loopback that serves every
 * endpoint of http/ApiService (signed POSTs answering {"resultCode", "resultMsg", "data"}), the
 * update check and the web pages and images the app opens. Its state is kept in memory (Backend),
 * seeded from a data file (data.json).
 */
public class StubServer {

    static final int SUCCESS = 200;
    static final int NOT_LOGIN = 401;
    static final int TOKEN_EXPIRED = 402;
    static final int BAD_SIGN = 403;
    static final int REFUSED = 500;
    /** The app's signing secret (base/Constants.APP_SECRET). */
    static final String APP_SECRET = "lorsatec-loanmarket-secret";
    /** Headers that http/HeaderIntercepter puts into the signed values. */
    private static final String[] SIGNED_HEADERS = {"merchantId", "userId", "userToken", "cityCode", "cityName"};
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;

    private StubServer(HttpServer server, ExecutorService executor, Backend backend) {
        this.server = server;
        this.executor = executor;
        this.backend = backend;
    }

    /**
     * Loads the data file and serves on the loopback address at that port.
     */
    public static StubServer start(int port, String dataFile) {
        try {
            Backend backend = new Backend(dataFile);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4);
            final StubServer stub = new StubServer(server, executor, backend);
            server.createContext("/", stub::handle);
            server.setExecutor(executor);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * @return the last verify code sent to that mobile, or null
     */
    public String verifyCode(String mobile) {
        synchronized (backend) {
            return backend.verifyCode(mobile);
        }
    }

    /**
     * @return the data-authorisation task id saved on that order, or null
     */
    public String taskId(String orderNo) {
        synchronized (backend) {
            return backend.taskId(orderNo);
        }
    }

    /**
     * @return the loan applications recorded, each "userId:loanId:time"
     */
    public List<String> applications() {
        synchronized (backend) {
            return new ArrayList<>(backend.applications());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + server.getAddress().getPort());
            String path = exchange.getRequestURI().getPath();
            Reply reply = null;
            if ("GET".equals(exchange.getRequestMethod())) {
                Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
                synchronized (backend) {
                    reply = backend.get(path, query, base);
                }
            } else if ("POST".equals(exchange.getRequestMethod())) {
                reply = post(exchange, path.substring(1), base);
            }
            send(exchange, reply != null ? reply : new Reply(404, "text/plain;charset=utf-8", bytes("Not Found")));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, new Reply(500, "text/plain;charset=utf-8", bytes(String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    /**
     * A signed API call: checks the sign, then the login when the endpoint needs one.
     */
    private Reply post(HttpExchange exchange, String path, String base) throws IOException {
        Backend.Route route = backend.route(path);
        if (route == null) {
            return null;
        }
        Headers headers = exchange.getRequestHeaders();
        byte[] body = readAll(exchange.getRequestBody());
        String type = headers.getFirst("Content-Type");
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type), form, files);
        } else {
            form = parseForm(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, String> signed = new HashMap<>();
        for (String name : SIGNED_HEADERS) {
            String value = headers.getFirst(name);
            signed.put(name, value == null ? "" : value);
        }
        signed.putAll(form);
        signed.remove("sign");
        String sign = form.get("sign");
        if (sign == null || !sign.equals(sign(signed, APP_SECRET))) {
            return json(BAD_SIGN, "签名错误", null);
        }

        synchronized (backend) {
            Backend.User user = backend.user(headers.getFirst("userId"));
            boolean tokenValid = user != null && user.token != null && user.token.equals(headers.getFirst("userToken"));
            if (route.login && user == null) {
                return json(NOT_LOGIN, "请先登录", null);
            }
            if (route.login && !tokenValid) {
                return json(TOKEN_EXPIRED, "登录已过期，请重新登录", null);
            }
            try {
                return json(SUCCESS, "成功", route.handler.handle(new Backend.Call(form, files, base, tokenValid ? user : null)));
            } catch (Refusal r) {
                return json(r.code, r.getMessage(), null);
            }
        }
    }

    /**
     * The rule of utils/SignUtl: entries sorted by name, empty names and values left out, joined as
     * name=value&amp;... with "key=" + secret at the end, then the upper-case hex MD5.
     */
    static String sign(Map<String, String> params, String secret) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getKey() == null || entry.getKey().isEmpty() || entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(secret);
        return md5(bytes(text.toString()));
    }

    /**
     * @return upper-case hex MD5
     */
    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Reply json(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", code);
        result.addProperty("resultMsg", msg);
        result.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(200, "application/json;charset=utf-8", bytes(GSON.toJson(result)));
    }

    static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Splits on &amp; and =, then URL-decodes each name and value.
     */
    static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw == null) {
            return form;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] nameValue = pair.split("=", 2);
            form.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        return form;
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    /**
     * Parts with a filename go to files, the others to form as UTF-8 text.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        // ISO-8859-1 maps each byte to one char, so text indexes are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
            int start = text.indexOf("\r\n", pos) + 2;
            int end = text.indexOf("\r\n" + delimiter, start);
            int headerEnd = text.indexOf("\r\n\r\n", start);
            if (end < 0 || headerEnd < 0 || headerEnd > end) {
                break;
            }
            String partHeaders = text.substring(start, headerEnd);
            String name = attribute(partHeaders, "name");
            String filename = attribute(partHeaders, "filename");
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            if (filename != null) {
                files.put(name, content);
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String attribute(String partHeaders, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(partHeaders);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    /** An HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A refused call: its resultCode and the message the app shows. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
