package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the app's own servers, which cannot be had here. It listens on this machine
 * (127.0.0.1, the port that res/raw/app_config.json names) and serves:
 * - /events: the analytics upload. It keeps each batch it receives and answers with status 200
 *   under the key that the uploader reads (a hidden string, so the empty key).
 * - /attribution: the attribution check. It keeps each check it receives and answers with the
 *   attribution it holds last (none: an empty message), as the message under the key that
 *   AdHitResult reads (a hidden string, so the empty key).
 * - /adconfig: the ad-unit config request (AdRequestTask). It decodes the request's
 *   request_data (URL-safe Base64 JSON), looks its ad_unit_id up in ad_unit_configs.json beside
 *   this file, and answers {code, message, timestamp, etag, data}: data is that unit's config in
 *   URL-safe Base64 and etag the MD5 of it; an unknown unit gets code 404.
 * - /images/NAME: the image held under NAME (holdImage), as image/png; an unknown one gets 404.
 * - /moloco/...: the Moloco SDK's trackers and metric uploads. It keeps each request's path
 *   (with its query) and body, and answers with status 200.
 */
public final class StandInServer {

    public static final int PORT = 18480;
    public static final String AD_UNIT_CONFIGS = "stubs/stubs/server/ad_unit_configs.json";

    private final HttpServer server;
    private final List<String> eventBatches = new CopyOnWriteArrayList<>();
    private final List<String> attributions = new CopyOnWriteArrayList<>();
    private final List<String> attributionChecks = new CopyOnWriteArrayList<>();
    private final List<String> adConfigRequests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<Map.Entry<String, byte[]>> molocoRequests = new CopyOnWriteArrayList<>();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/events", exchange -> {
            String batch = readBody(exchange);
            answer(exchange, 200, "{\"\":200}");
            eventBatches.add(batch);
        });
        server.createContext("/attribution", exchange -> {
            attributionChecks.add(readBody(exchange));
            String held = attributions.isEmpty() ? "{}" : attributions.get(attributions.size() - 1);
            answer(exchange, 200, "{\"\":" + JSONObject.quote(held) + "}");
        });
        server.createContext("/adconfig", exchange -> {
            String body = readBody(exchange);
            adConfigRequests.add(body);
            try {
                answer(exchange, 200, adConfigAnswer(body));
            } catch (Exception e) {
                answer(exchange, 500, "{\"code\":500,\"message\":\"" + e + "\"}");
            }
        });
        server.createContext("/images/", exchange -> {
            byte[] image = images.get(exchange.getRequestURI().getPath().substring("/images/".length()));
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (image != null) {
                    out.write(image);
                }
            }
        });
        server.createContext("/moloco", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            molocoRequests.add(new AbstractMap.SimpleEntry<>(exchange.getRequestURI().toString(), body));
            answer(exchange, 200, "{}");
        });
    }

    private static String adConfigAnswer(String body) throws Exception {
        String requestData = new org.json.JSONObject(body).getString("request_data");
        String unitId = new org.json.JSONObject(new String(Base64.getUrlDecoder().decode(requestData),
                StandardCharsets.UTF_8)).optString("ad_unit_id");
        org.json.JSONObject configs = new org.json.JSONObject(new String(
                Files.readAllBytes(Paths.get(AD_UNIT_CONFIGS)), StandardCharsets.UTF_8));
        org.json.JSONObject config = configs.optJSONObject(unitId);
        if (config == null) {
            return "{\"code\":404,\"message\":\"no such ad unit\"}";
        }
        byte[] data = config.toString().getBytes(StandardCharsets.UTF_8);
        StringBuilder etag = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            etag.append(String.format("%02x", b));
        }
        return new org.json.JSONObject().put("code", 200).put("message", "success")
                .put("timestamp", System.currentTimeMillis()).put("etag", etag.toString())
                .put("data", Base64.getUrlEncoder().encodeToString(data)).toString();
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The bodies of the event batches received so far, oldest first. */
    public List<String> eventBatches() {
        return eventBatches;
    }

    /** Holds [message] (the attribution check's answer message, a JSON object) for the checks to come. */
    public void holdAttribution(String message) {
        attributions.add(message);
    }

    /** Holds [image] to be served as /images/[name]. */
    public void holdImage(String name, byte[] image) {
        images.put(name, image);
    }

    /** The bodies of the attribution checks received so far, oldest first. */
    public List<String> attributionChecks() {
        return attributionChecks;
    }

    /** The bodies of the ad-config requests received so far, oldest first. */
    public List<String> adConfigRequests() {
        return adConfigRequests;
    }

    /** The Moloco SDK's requests received so far, oldest first: path with query, and body. */
    public List<Map.Entry<String, byte[]>> molocoRequests() {
        return molocoRequests;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
