// Stand-in for the app's backend, a program of its own (kept out of the app's build):
//   java stubs/backend/Backend.java PORT ADS_CONFIG_JSON
// POST /api/ads answers the ads config from the given JSON file; POST /api/token records the
// fields that it receives (printed, one line a request) and answers 200. It listens on
// 127.0.0.1 only.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        byte[] adsConfig = Files.readAllBytes(Paths.get(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/ads", exchange -> {
            if (posted(exchange)) {
                System.out.println("ads config for " + fields(exchange));
                answer(exchange, 200, "application/json", adsConfig);
            }
        });
        server.createContext("/api/token", exchange -> {
            if (posted(exchange)) {
                System.out.println("token registered: " + fields(exchange));
                answer(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    private static boolean posted(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            return true;
        }
        answer(exchange, 405, "text/plain", new byte[0]);
        return false;
    }

    /** The request's form fields, decoded. */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
