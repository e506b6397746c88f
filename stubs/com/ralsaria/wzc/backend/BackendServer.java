/**
 * Stand-in for the app's backend server (the one behind UrlConfig's base addresses), which
 * commands the cars and cannot be had: an OkHttp MockWebServer on this machine whose dispatcher
 * answers the app's endpoints in the envelope the app reads
 * ({"status":{"success":..,"code":"ic0001"|..,"msg":..},"data":..}), keeping what the app sends in
 * memory (BackendStore) so later answers reflect it.
 */
package com.ralsaria.wzc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Serves every route under both API bases (/app and /mini-app), reading query, form, JSON and
 * multipart parameters alike; H5 pages under /h5; uploaded files under /files.
 */
public class BackendServer {
    /** Success code the app compares against (beans.response.StatusCode.success). */
    static final String OK = "ic0001";
    /** Not logged in / login expired: OkHttpUtils clears the session on it. */
    static final String NEED_LOGIN = "ic0002";

    private static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Map<String, String>> lastRequests = new java.util.concurrent.ConcurrentHashMap<>();
    final BackendStore store;
    OrderApi orders;
    String baseUrl;

    public BackendServer() {
        store = new BackendStore();
        new UserApi(this).register();
        new CarApi(this).register();
        new OrderApi(this).register();
    }

    /**
     * Starts the server on 127.0.0.1, points the app at it (system properties "wzc.backend" for
     * the API bases and "wzc.h5" for the H5 pages, read by UrlConfig; they must be set before
     * the app's YwxUrls class is first used) and returns its base address.
     */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = "http://127.0.0.1:" + server.getPort();
        System.setProperty("wzc.backend", baseUrl);
        System.setProperty("wzc.h5", baseUrl + "/h5");
        return baseUrl;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The store, for a test to look at what reached the server (e.g. the issued SMS code). */
    public BackendStore store() {
        return store;
    }

    /** Sets a company setting as the operator does in the back office; getComInfo answers it from then on. */
    public void setCompanySetting(String key, String value) {
        synchronized (store) {
            store.seed.getAsJsonObject("comInfo").addProperty(key, value);
        }
    }

    /** The parameters of the last request to a route (its path under the API bases), or null. */
    public Map<String, String> lastRequest(String path) {
        return lastRequests.get(path);
    }

    /**
     * Plays the WeChat / Alipay payment notice for an out_trade_no the server handed out (see
     * lastPendingPayment); without it such payments stay unpaid.
     */
    public boolean confirmPayment(String outTradeNo) {
        return orders.confirmPayment(outTradeNo);
    }

    /** The newest order the server holds, or null: what a test checks an order against. */
    public JsonObject lastOrder() {
        synchronized (store) {
            return store.orders.isEmpty() ? null : store.orders.get(0).deepCopy();
        }
    }

    /**
     * Plays the platform's back office, which writes a user's notices (the app only reads them and
     * marks them read): the phone's messages become these, unread, the first one newest.
     */
    public void setMessages(String phone, String... contents) {
        synchronized (store) {
            BackendStore.Account account = store.accounts.get(phone);
            account.messages.clear();
            for (int i = contents.length - 1; i >= 0; i--) {
                store.message(account, contents[i]);
            }
        }
    }

    public String lastPendingPayment() {
        synchronized (store) {
            return orders.lastPendingPayment();
        }
    }

    /**
     * Plays the traffic authority's report of a violation (inputType "0") against the account of
     * the phone, on the plate of its latest order; it stays unhandled until the user deals with it.
     * Returns its id, or null when the phone has no account.
     */
    public String reportViolation(String phone, String place, String describe, String cost, String points) {
        return recordCase(phone, "0", place, describe, cost, points);
    }

    /**
     * Plays the back office recording a case against the account of the phone on its latest order:
     * inputType "0" a violation (the user sends photos of its handling), "1" an accident or "2" an
     * other charge (the user pays cost). Returns its id, or null when the phone has no account.
     */
    public String recordCase(String phone, String inputType, String place, String describe, String cost, String points) {
        synchronized (store) {
            BackendStore.Account a = store.accounts.get(phone);
            if (a == null) {
                return null;
            }
            JsonObject order = null;
            for (JsonObject o : store.orders) {
                if (order == null && a.id.equals(UserApi.str(o, "userId"))) {
                    order = o;
                }
            }
            String id = store.nextId();
            long now = System.currentTimeMillis();
            a.violations.add(0, obj("peccancyId", id, "inputType", inputType, "status", "0", "dealStatus", "0", "payStatus", "0",
                    "peccancyPlace", place, "peccancyDescribe", describe, "peccancyCost", cost, "peccancyCore", points,
                    "totalMoney", (int) Double.parseDouble(cost), "penaltyType", describe,
                    "peccancyTime", Times.format(now), "plates", order == null ? "" : UserApi.str(order, "license"),
                    "orderId", order == null ? "" : UserApi.str(order, "orderId"),
                    "orderNumber", order == null ? "" : UserApi.str(order, "orderNumber")));
            return id;
        }
    }

    /**
     * Publishes a new app version (what the maker's release does): updateAppVersion answers it
     * from now on and its download serves the package's bytes.
     */
    public void offerAppVersion(int versionCode, String description, boolean forceUpdate, byte[] apk) {
        synchronized (store) {
            JsonObject v = store.seed.getAsJsonObject("appVersion");
            v.addProperty("versionCode", String.valueOf(versionCode));
            v.addProperty("newVersionDesc", description);
            v.addProperty("forceUpdate", forceUpdate);
            store.uploads.put("/apk/app-" + versionCode + ".apk", apk);
        }
    }

    interface Handler {
        MockResponse handle(Req req) throws Exception;
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    /** A route open to everyone. */
    void open(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    /** A route that needs a logged-in user (the JSESSIONID cookie or the token header). */
    void user(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    private MockResponse answer(RecordedRequest request) {
        try {
            Req req = new Req(request);
            String path = req.path;
            if (path.startsWith("/files/")) {
                byte[] bytes = store.uploads.get(path.substring("/files".length()));
                return bytes == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(bytes));
            }
            if (path.startsWith("/h5/")) {
                // Every H5 page here is a placeholder showing only its own path under a fixed
                // title, instead of the real page's content.
                return html("页面", "<p>" + escape(path.substring(3)) + "</p>");
            }
            if (path.startsWith("/app/")) {
                path = path.substring(4);
            } else if (path.startsWith("/mini-app/")) {
                path = path.substring(9);
            }
            lastRequests.put(path, new LinkedHashMap<>(req.params));
            Route route = routes.get(path);
            if (route == null && path.startsWith(OrderApi.RENEWAL_BY_ID)) {
                req.params.put("renewId", path.substring(OrderApi.RENEWAL_BY_ID.length()));
                route = routes.get(OrderApi.RENEWAL_BY_ID);
            }
            if (route == null) {
                return new MockResponse().setResponseCode(404).setBody("no route " + path);
            }
            req.account = store.accountByToken(req.token());
            if (route.login && req.account == null) {
                return fail(NEED_LOGIN, "登录已过期，请重新登录");
            }
            synchronized (store) {
                return route.handler.handle(req);
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    // ------------------------------------------------------------------ answers

    static MockResponse ok(Object data) {
        return envelope(true, OK, "操作成功", data);
    }

    static MockResponse okMsg(String msg, Object data) {
        return envelope(true, OK, msg, data);
    }

    static MockResponse fail(String code, String msg) {
        return envelope(false, code, msg, null);
    }

    static MockResponse envelope(boolean success, String code, String msg, Object data) {
        return json(envelopeJson(success, code, msg, data));
    }

    static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(body.toString());
    }

    static JsonObject envelopeJson(boolean success, String code, String msg, Object data) {
        JsonObject status = new JsonObject();
        status.addProperty("success", success);
        status.addProperty("code", code);
        status.addProperty("msg", msg);
        JsonObject body = new JsonObject();
        body.add("status", status);
        if (data != null) {
            body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return body;
    }

    static MockResponse html(String title, String content) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h2>" + escape(title) + "</h2>" + content + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8").setBody(page);
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A JSON object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    // ------------------------------------------------------------------ request

    /** One uploaded file part. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A request with its parameters read from the query, a form, a JSON object or a multipart body. */
    static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject json = new JsonObject();
        final RecordedRequest raw;
        BackendStore.Account account;

        Req(RecordedRequest raw) throws IOException {
            this.raw = raw;
            HttpUrl url = raw.getRequestUrl();
            path = url.encodedPath();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            String type = raw.getHeader("Content-Type");
            byte[] body = raw.getBody().readByteArray();
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } else if (type.startsWith("application/json")) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        if (entry.getValue().isJsonPrimitive()) {
                            params.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            } else if (type.startsWith("multipart/")) {
                readMultipart(type.substring(type.indexOf("boundary=") + 9), body);
            }
        }

        private void readMultipart(String boundary, byte[] body) {
            ByteString all = ByteString.of(body);
            ByteString delimiter = ByteString.encodeUtf8("--" + boundary);
            ByteString headerEnd = ByteString.encodeUtf8("\r\n\r\n");
            int start = all.indexOf(delimiter);
            while (start >= 0) {
                int partStart = start + delimiter.size() + 2; // skip CRLF after the delimiter
                int next = all.indexOf(delimiter, partStart);
                if (next < 0) {
                    break;
                }
                int headersEnd = all.indexOf(headerEnd, partStart);
                String headers = all.substring(partStart, headersEnd).utf8();
                byte[] content = all.substring(headersEnd + 4, next - 2).toByteArray(); // minus CRLF
                String name = headerValue(headers, "name");
                String filename = headerValue(headers, "filename");
                if (filename != null) {
                    files.add(new Part(name, filename, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String headerValue(String headers, String key) {
            Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        /** The session: the JSESSIONID cookie (baseUrl requests) or the token header (baseUrl2). */
        String token() {
            String cookie = raw.getHeader("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    c = c.trim();
                    if (c.startsWith("JSESSIONID=")) {
                        return c.substring("JSESSIONID=".length());
                    }
                }
            }
            String token = raw.getHeader("token");
            return token != null ? token : params.get("JSESSIONID");
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String name) {
            try {
                return Double.parseDouble(p(name).trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    /** The page slice [pageNum*rows, +rows) of a list; pageNum counts from 0 as the app sends it. */
    static <T> List<T> page(List<T> list, Req req) {
        int rows = Math.max(1, req.i("rows", 10));
        int from = Math.max(0, req.i("pageNum", 0)) * rows;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    static JsonArray pageArray(JsonArray list, Req req) {
        List<JsonElement> all = new ArrayList<>();
        list.forEach(all::add);
        JsonArray out = new JsonArray();
        page(all, req).forEach(out::add);
        return out;
    }
}
