/*
 * Stand-in for the app's three servers, on one JDK HttpServer at a free local port.
 * Licence server: answers challenges, accepts enrolment, and always refuses status and activation
 * with {"message": ...}; it never grants a licence. Update server: serves the manifest from the
 * run's folder (update.json, where "{stub}" becomes this server's address; {"available":false}
 * without it) and any file of that folder under /files/. Diagnostics server: keeps every body it
 * is sent (in memory and in diagnostics.jsonl of the folder). start() points the app at it through
 * the system properties smss.licence.url, smss.update.url and smss.diagnostics.url, and registers
 * the AndroidKeyStore stand-in.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StubServers {
    private static StubServers running;

    public final String base;
    /** Licence operations received, in order ("challenge", "enroll", "status", "activate"). */
    public final List<String> licenceRequests = new CopyOnWriteArrayList<>();
    /** Bodies the diagnostics endpoint received. */
    public final List<String> diagnostics = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private volatile File dir;

    /** Starts the servers once per class loader (later calls only change the folder) and sets the properties. */
    public static synchronized StubServers start(File dir) throws IOException {
        if (running == null) running = new StubServers();
        running.dir = dir;
        System.setProperty("smss.licence.url", running.base + "/v1/licensing");
        System.setProperty("smss.update.url", running.base + "/v1/app/update");
        System.setProperty("smss.diagnostics.url", running.base + "/v1/diagnostics");
        AndroidKeyStoreStub.register();
        return running;
    }

    private StubServers() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/v1/licensing/", this::licence);
        server.createContext("/v1/app/update", exchange -> {
            File manifest = new File(dir, "update.json");
            String json = manifest.isFile() ? Files.readString(manifest.toPath()).replace("{stub}", base) : "{\"available\":false}";
            answer(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            if (file.isFile()) answer(exchange, 200, Files.readAllBytes(file.toPath()));
            else answer(exchange, 404, new byte[0]);
        });
        server.createContext("/v1/diagnostics", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            diagnostics.add(body);
            Files.writeString(new File(dir, "diagnostics.jsonl").toPath(), body + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            answer(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    private void licence(HttpExchange exchange) throws IOException {
        String operation = new File(exchange.getRequestURI().getPath()).getName();
        exchange.getRequestBody().readAllBytes();
        licenceRequests.add(operation);
        String json;
        int status = 200;
        switch (operation) {
            case "challenge":
                json = "{\"challengeId\":\"" + UUID.randomUUID() + "\",\"nonce\":\"" + UUID.randomUUID() + "\"}";
                break;
            case "enroll":
                json = "{}";
                break;
            case "activate":
                status = 403;
                json = "{\"message\":\"Key không hợp lệ hoặc chưa được cấp (máy chủ thử)\"}";
                break;
            default:
                status = 403;
                json = "{\"message\":\"Máy này chưa có giấy phép (máy chủ thử)\"}";
        }
        answer(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
        synchronized (StubServers.class) {
            if (running == this) running = null;
        }
    }
}
