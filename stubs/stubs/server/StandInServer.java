package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's own servers, which cannot be had here. It listens on this machine
 * (127.0.0.1, the port that res/raw/app_config.json names) and serves:
 * - /events: the analytics upload. It keeps each batch it receives and answers with status 200
 *   under the key that the uploader reads (a hidden string, so the empty key).
 */
public final class StandInServer {

    public static final int PORT = 18480;

    private final HttpServer server;
    private final List<String> eventBatches = new CopyOnWriteArrayList<>();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/events", exchange -> {
            String batch = readBody(exchange);
            answer(exchange, 200, "{\"\":200}");
            eventBatches.add(batch);
        });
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
