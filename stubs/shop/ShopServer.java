// Replacement for the shop server: a small working one on the JDK's HTTP server, on 127.0.0.1.
// In-process: ShopServer.start(0) takes a free port; command line: java shop.ShopServer [port] (8080).
package shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ShopServer {
    // the secret PayActivity signs with
    static final String SECRET = "SIGN_SECRET_PLACEHOLDER";
    final Set<String> orders = ConcurrentHashMap.newKeySet();
    final AtomicLong next = new AtomicLong(System.currentTimeMillis());

    public static HttpServer start(int port) throws IOException {
        ShopServer shop = new ShopServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", shop::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("shop server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress().getPort());
    }

    void handle(HttpExchange exchange) throws IOException {
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JSONObject answer;
        try {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            answer = answer(exchange.getRequestURI().getPath(), form, host);
        } catch (RuntimeException e) {
            answer = new JSONObject().fluentPut("status", 0).fluentPut("message", "bad request: " + e);
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    JSONObject answer(String path, Map<String, String> form, String host) {
        JSONObject answer = new JSONObject();
        if (path.equals("/wdj_pay/wap_do_pay")) {
            String uid = form.get("uid"), money = form.getOrDefault("money", "0");
            if (uid == null || uid.isEmpty() || Double.parseDouble(money) <= 0) return answer.fluentPut("status", "0");
            String no = String.valueOf(next.incrementAndGet());
            orders.add(no);
            String nonce = DigestUtils.md5Hex(no + uid);
            JSONObject data = new JSONObject().fluentPut("order_no", no).fluentPut("money", money)
                    .fluentPut("body", "uid " + uid + " " + form.get("pay_type") + " " + money)
                    .fluentPut("notify_url", host + "/wdj_pay/notify").fluentPut("prepay_id", "wx" + no)
                    .fluentPut("nonce_str", nonce).fluentPut("sign", DigestUtils.md5Hex("wx" + no + nonce + SECRET));
            return answer.fluentPut("status", "1").fluentPut("dingdanhao", no).fluentPut("data", data);
        }
        boolean signed = DigestUtils.md5Hex(form.get("partner") + form.get("timestamp") + SECRET).equals(form.get("sign"));
        if (path.equals("/goods/replace_pay")) {
            String no = form.get("dingdanhao");
            if (!signed || !orders.contains(no)) return answer.fluentPut("status", "0");
            return answer.fluentPut("status", "1").fluentPut("url", host + "/goods/pay_for_friend?dingdanhao=" + no);
        }
        if (path.equals("/cart/do_pay")) {
            JSONArray lines = signed ? JSON.parseArray(form.get("info")) : null;
            if (lines == null || lines.isEmpty()) return answer.fluentPut("status", 0).fluentPut("message", signed ? "购物车为空" : "签名错误");
            int total = 0;
            for (int i = 0; i < lines.size(); i++) total += lines.getJSONObject(i).getIntValue("num");
            JSONObject data = new JSONObject().fluentPut("count", lines.size()).fluentPut("zongrenci", total).fluentPut("list", lines);
            return answer.fluentPut("status", 1).fluentPut("message", "购买成功").fluentPut("data", data);
        }
        return answer.fluentPut("status", 0).fluentPut("message", "no such address: " + path);
    }
}
