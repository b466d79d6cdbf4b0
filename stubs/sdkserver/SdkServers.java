/*
 * Answers each request from the in-memory seed data, chosen by path suffix and query parameters.
 * Every reply is sent with HTTP status 200; the outcome is in the JSON code field, where 1001
 * means refused and 500 means a JSON error. Orders and used purchase tokens exist only while this
 * instance runs, so each new server starts with none.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the SDK's servers: one HTTP server on 127.0.0.1 whose data is seeded from
 * stubs/sdk-servers.json and kept in memory. It answers the switch config, products, the pay
 * switch, order creation, purchase feedback and the session check from each request's query.
 * Unknown input gets code 1001 and a msg.
 */
public class SdkServers {
    public static final String SEED = "stubs/sdk-servers.json";

    public final HttpServer server;
    /** The seeded data; a run may change it. */
    public final JSONObject data;
    /** Orders made by initPayToGameGooglePay, by OrderId. */
    public final Map<String, JSONObject> orders = new HashMap<>();
    /** Purchase tokens already delivered. */
    public final Set<String> usedTokens = new HashSet<>();
    private int orderCount;

    public SdkServers(File seed) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body;
                try {
                    body = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery())).toString();
                } catch (JSONException e) {
                    body = "{\"code\":500,\"msg\":" + JSONObject.quote(e.toString()) + "}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    /** The base URL, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized JSONObject answer(String path, Map<String, String> q) throws JSONException {
        if (path.endsWith("/acqddq/switchSDK/index_all")) {
            JSONObject game = data.getJSONObject("switch").optJSONObject(q.get("gameCode"));
            JSONObject config = game == null ? null : game.optJSONObject(q.get("packageName"));
            return config == null ? refuse("unknown game or package") : ok(config, 1000);
        }
        if (path.endsWith("/xaliwq/iapGc/v2/getProductID")) {
            JSONObject game = data.getJSONObject("products").optJSONObject(q.get("gameCode"));
            JSONObject product = game == null ? null : game.optJSONObject(q.get("itemCode"));
            return product == null ? refuse("unknown itemCode") : ok(product, 1000);
        }
        if (path.endsWith("/acqddq/gpcc/v2/googleplay_change")) {
            JSONObject bmap = data.getJSONObject("payChange").optJSONObject(q.get("packageName"));
            return bmap == null ? refuse("unknown package") : new JSONObject().put("code", 1000).put("bmap", bmap);
        }
        if (path.endsWith("/xaliwq/iapGc/v2/initPayToGameGooglePay")) {
            if (account(q.get("passport")) == null || q.get("itemCode") == null) {
                return refuse("unknown passport or item");
            }
            String orderId = "LP" + (++orderCount);
            orders.put(orderId, new JSONObject().put("OrderId", orderId).put("itemCode", q.get("itemCode"))
                    .put("passport", q.get("passport")).put("delivered", false));
            return new JSONObject().put("code", 9).put("itemCode", q.get("itemCode")).put("OrderId", orderId);
        }
        if (path.endsWith("/xaliwq/iapGc/v2/googlePayFeedBack")) {
            JSONObject order = orders.get(q.get("orderID"));
            if (order == null || !order.getString("itemCode").equals(q.get("productId"))) {
                return refuse("unknown order or product");
            }
            String token = q.get("purchaseToken");
            if (token == null || token.isEmpty() || !usedTokens.add(token)) {
                return refuse("purchase token already used");
            }
            order.put("delivered", true);
            return new JSONObject().put("code", 1000).put("msg", "delivered");
        }
        if (path.endsWith("/qiwjdw/login/userPassportLogin")) {
            JSONObject account = account(q.get("passport"));
            if (account != null && account.getString("t").equals(q.get("t")) && account.getString("ck").equals(q.get("ck"))) {
                return new JSONObject().put("code", 1000).put("msg", "ok");
            }
            return refuse("Your session has expired, please log in again");
        }
        return refuse("unknown path " + path);
    }

    private JSONObject account(String passport) throws JSONException {
        JSONArray accounts = data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("passport").equals(passport)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok(JSONObject fields, int code) throws JSONException {
        return new JSONObject(fields.toString()).put("code", code);
    }

    private static JSONObject refuse(String msg) throws JSONException {
        return new JSONObject().put("code", 1001).put("msg", msg);
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
