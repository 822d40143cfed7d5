package dataservice;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the data service behind http://resource.data-service.example, on this machine's
 * loopback. It answers getOssUrlByDataId with the address of the article, the article as a JSON
 * array of one, and the article's picture, from dataservice/articles.json. Point the app at it
 * with the system property data.service.address set to what start() returns.
 */
public final class DataService {

    private static String address;

    private DataService() {
    }

    public static synchronized String start() throws IOException {
        if (address != null) {
            return address;
        }
        Map<String, JsonObject> articles = new Gson().fromJson(
                new InputStreamReader(resource("articles.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, JsonObject>>() {
                }.getType());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/getOssUrlByDataId", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String dataId = query == null ? "" : query.replaceFirst("^.*dataId=([^&]*).*$", "$1");
            JsonObject answer = new JsonObject();
            if (articles.containsKey(dataId)) {
                answer.addProperty("code", 10000);
                answer.addProperty("msg", "success");
                answer.addProperty("data", base(exchange) + "/article/" + dataId);
            } else {
                answer.addProperty("code", 40004);
                answer.addProperty("msg", "没有找到该数据");
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/article/", exchange -> {
            JsonObject article = articles.get(exchange.getRequestURI().getPath().substring("/article/".length()));
            if (article == null) {
                send(exchange, 404, new byte[0]);
            } else {
                String json = "[" + article.toString().replace("{host}", base(exchange)) + "]";
                send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/cover.png", exchange -> send(exchange, 200, resource("cover.png").readAllBytes()));
        server.start();
        address = "127.0.0.1:" + server.getAddress().getPort();
        return address;
    }

    private static InputStream resource(String name) {
        return DataService.class.getResourceAsStream("/dataservice/" + name);
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
