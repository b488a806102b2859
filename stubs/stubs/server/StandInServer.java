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
import java.util.HashMap;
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
 * - /requests: the SDKs' plain requests (RequestClient). It keeps each one (method, headers, body)
 *   and answers {"received":<the body's length>}.
 * - /metrics: BidMachine's analytics metrics (a protobuf batch). It keeps each batch and answers
 *   with status 200.
 * - /moved/...: a ktor client's request; it redirects (302) to /echo.
 * - /echo: answers the status held next (holdStatus), else 200.
 * Both keep each request as its method, path, query and X- headers (clientRequests).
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
    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private final List<byte[]> metricsBatches = new CopyOnWriteArrayList<>();
    private final List<String> clientRequests = new CopyOnWriteArrayList<>();
    private final List<Integer> heldStatuses = new CopyOnWriteArrayList<>();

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
        server.createContext("/requests", exchange -> {
            String body = readBody(exchange);
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            Map<String, Object> request = new HashMap<>();
            request.put("method", exchange.getRequestMethod());
            request.put("headers", new JSONObject(headers));
            request.put("body", body);
            requests.add(new JSONObject(request));
            answer(exchange, 200, "{\"received\":" + body.length() + "}");
        });
        server.createContext("/metrics", exchange -> {
            metricsBatches.add(exchange.getRequestBody().readAllBytes());
            answer(exchange, 200, "{}");
        });
        server.createContext("/moved/", exchange -> {
            clientRequests.add(describe(exchange));
            exchange.getResponseHeaders().add("Location", "/echo");
            answer(exchange, 302, "{}");
        });
        server.createContext("/echo", exchange -> {
            clientRequests.add(describe(exchange));
            answer(exchange, heldStatuses.isEmpty() ? 200 : heldStatuses.remove(0), "{}");
        });
    }

    private static String describe(HttpExchange exchange) {
        StringBuilder line = new StringBuilder(exchange.getRequestMethod()).append(' ').append(exchange.getRequestURI());
        new java.util.TreeMap<>(exchange.getRequestHeaders()).forEach((name, values) -> {
            if (name.startsWith("X-")) line.append(' ').append(name).append('=').append(String.join(",", values));
        });
        return line.toString();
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

    /** The plain requests received so far (method, headers, body), oldest first. */
    public List<JSONObject> requests() {
        return requests;
    }

    /** The bodies of the ad-config requests received so far, oldest first. */
    public List<String> adConfigRequests() {
        return adConfigRequests;
    }

    /** The Moloco SDK's requests received so far, oldest first: path with query, and body. */
    public List<Map.Entry<String, byte[]>> molocoRequests() {
        return molocoRequests;
    }

    /** The metrics batches (protobuf bodies) received so far, oldest first. */
    public List<byte[]> metricsBatches() {
        return metricsBatches;
    }

    /** Makes the next /echo answer [status] (once), after those held before it. */
    public void holdStatus(int status) {
        heldStatuses.add(status);
    }

    /** The requests that /moved/ and /echo received so far, oldest first. */
    public List<String> clientRequests() {
        return clientRequests;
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
